// Stands in for ProgressLayout (com.nguyenhoanglam, served by no registry); callers only look it up as a view.
package com.nguyenhoanglam.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {
    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
