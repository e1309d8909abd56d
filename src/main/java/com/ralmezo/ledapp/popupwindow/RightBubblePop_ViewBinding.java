/*
 * Connects RightBubblePop's recyclerview field to the inflated layout; ButterKnife.bind locates
 * this class by name and constructs it.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class RightBubblePop_ViewBinding implements Unbinder {
    private RightBubblePop target;

    public RightBubblePop_ViewBinding(RightBubblePop target, View source) {
        this.target = target;

        // Fails with IllegalStateException if the view is absent or of another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RightBubblePop target = this.target;
        // Unbinding twice throws, since target is nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
    }
}
