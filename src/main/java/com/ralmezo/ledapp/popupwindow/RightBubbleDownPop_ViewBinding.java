/*
 * Connects RightBubbleDownPop's recyclerview field to its inflated layout; ButterKnife.bind finds
 * this class by the target's class name and calls its constructor.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class RightBubbleDownPop_ViewBinding implements Unbinder {
    private RightBubbleDownPop target;

    public RightBubbleDownPop_ViewBinding(RightBubbleDownPop target, View source) {
        this.target = target;

        // Throws IllegalStateException when the view is missing or is not a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RightBubbleDownPop target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
    }
}
