/*
 * Connects ChangeWifiTipPop's annotated fields and its onClick handler to views in the inflated
 * layout, in the form ButterKnife.bind finds by adding _ViewBinding to the target class name. The
 * constructor does every lookup and installs both click listeners at once. unbind reverses that
 * work and may be called only once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChangeWifiTipPop_ViewBinding implements Unbinder {
    private ChangeWifiTipPop target;

    /**
     * Kept so unbind can detach the click listeners from the buttons.
     */
    private View viewDetermine;
    private View viewCancel;

    public ChangeWifiTipPop_ViewBinding(ChangeWifiTipPop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the layout lacks
        // the id, so a renamed id fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
        // castView throws if the view found is not a MyTextView.
        target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
        viewDetermine = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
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
        target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeWifiTipPop target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtv_popup_window_determine = null;
        target.mtv_popup_window_cancle = null;
        target.tv_popup_window_title = null;
        target.tv_tip = null;
        target.tv_tip2 = null;

        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
