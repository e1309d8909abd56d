/*
 * Connects ModulePopup's field and click handler to views in its inflated layout, and is created
 * by ButterKnife.bind in ModulePopup's constructor. The constructor fills module_recycler and
 * routes both the confirm and cancel buttons to ModulePopup.onClick. unbind reverses this once,
 * clearing the field and both listeners.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class ModulePopup_ViewBinding implements Unbinder {
    private ModulePopup target;

    private View view7f0902a5;
    private View view7f0902a4;

    public ModulePopup_ViewBinding(final ModulePopup target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field or method, if the id is absent from the
        // layout, so the layout and these bindings must stay in step.
        target.module_recycler = Utils.findRequiredViewAsType(source, R.id.module_recycler, "field 'module_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'onClick'");
        view7f0902a5 = view;
        // The debouncing listener drops clicks that follow one another too quickly, so one tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "method 'onClick'");
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModulePopup target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.module_recycler = null;

        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
    }
}
