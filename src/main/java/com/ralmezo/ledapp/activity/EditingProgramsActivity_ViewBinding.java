/*
 * Looks up the overlay, touch view, container parent and program container in the given root view
 * and stores them in EditingProgramsActivity's fields. Clicks on the overlay go to onClickOverlay
 * through a debounced listener. unbind clears those fields and detaches the listener, and it may
 * run only once per binding.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.ContainerRelativeLayout;
import com.ralmezo.ledshow.R;

public class EditingProgramsActivity_ViewBinding implements Unbinder {
    private EditingProgramsActivity target;
    /**
     * Keeps the overlay view so unbind can remove the click listener it set.
     */
    private View view7f090422;

    public EditingProgramsActivity_ViewBinding(EditingProgramsActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EditingProgramsActivity_ViewBinding(final EditingProgramsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_editing_programs_activity_overlay, "field 'overlay' and method 'onClickOverlay'");
        target.overlay = view;
        view7f090422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOverlay();
            }
        });
        target.touchView = Utils.findRequiredView(source, R.id.v_editing_programs_activity_touch, "field 'touchView'");
        target.containerParent = Utils.findRequiredViewAsType(source, R.id.fl_editing_programs_container_parent, "field 'containerParent'", FrameLayout.class);
        target.programContainer = Utils.findRequiredViewAsType(source, R.id.rl_editing_programs_container, "field 'programContainer'", ContainerRelativeLayout.class);
    }

    @Override
    public void unbind() {
        EditingProgramsActivity target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlay = null;
        target.touchView = null;
        target.containerParent = null;
        target.programContainer = null;

        view7f090422.setOnClickListener(null);
        view7f090422 = null;
    }
}
