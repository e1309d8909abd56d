/*
 * Connects ChooseWifiPopup's annotated fields and its onClick handler to views in the inflated
 * layout, in the form ButterKnife.bind finds by adding _ViewBinding to the target class name. The
 * constructor looks up the two buttons, the recyclerview and the title, and gives each button a
 * debounced listener that calls target.onClick. unbind clears all of that and may be called only
 * once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChooseWifiPopup_ViewBinding implements Unbinder {
    private ChooseWifiPopup target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View viewDetermine;
    private View viewCancel;

    public ChooseWifiPopup_ViewBinding(ChooseWifiPopup target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field if the layout has no such id, so a layout
        // mismatch shows up when the popup is built.
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
        target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
        viewDetermine = view;
        // The debouncing wrapper drops rapid repeat clicks, so one quick double tap dismisses only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
        target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fails unless the view exists and is a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseWifiPopup target = this.target;
        // A repeat call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtv_popup_window_determine = null;
        target.mtv_popup_window_cancle = null;
        target.recyclerview = null;
        target.tv_popup_window_title = null;

        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
