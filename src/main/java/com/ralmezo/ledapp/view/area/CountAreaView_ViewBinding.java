/*
 * Connects the eight row views of CountAreaView to its click method and later detaches them. The
 * two-argument constructor looks up each row by id in source, keeps it in a field and sets a
 * DebouncingOnClickListener that forwards the tapped view to target.click, where the switch on id
 * picks the editor. unbind clears target first, then removes each listener and drops each view
 * reference. A second call throws IllegalStateException because target is already null.
 */
package com.ralmezo.ledapp.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class CountAreaView_ViewBinding implements Unbinder {
    private CountAreaView target;

    /**
     * One field per bound row, kept so unbind can remove its listener.
     */
    private View view7f0901e7;
    private View view7f0901e8;
    private View view7f0901f9;
    private View view7f0901be;
    private View view7f0901ea;
    private View view7f0901fd;
    private View view7f0901fa;
    private View view7f0901e2;

    /**
     * CountAreaView is itself a View, so it serves as both the target and the root in which the
     * rows are looked up.
     */
    public CountAreaView_ViewBinding(CountAreaView target) {
        this(target, target);
    }

    public CountAreaView_ViewBinding(final CountAreaView target, View source) {
        this.target = target;

        View view;
        // The row is required; the description names the click method that needed it if the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.iv_target_data, "method 'click'");
        view7f0901e7 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the same
        // popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_target_time, "method 'click'");
        view7f0901e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fixed_text, "method 'click'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_text_color, "method 'click'");
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_time_color, "method 'click'");
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_single_line, "method 'click'");
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, since the view fields are already null after the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
    }
}
