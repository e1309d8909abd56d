// Stands in for fastshape's MyTextView (served by no registry); callers use it as a plain TextView.
package com.github.fastshape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
