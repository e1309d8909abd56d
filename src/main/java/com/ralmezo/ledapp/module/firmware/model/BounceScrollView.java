/*
 * A ScrollView that watches the vertical distance between each ACTION_DOWN and the following
 * ACTION_UP. Every event still goes through to the normal ScrollView handling. setScrollEnable
 * controls both the pull-down callback and whether the view steals touches from its child.
 */
package com.ralmezo.ledapp.module.firmware.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose pull-down (a drag of at least 60 dp released while enabled) calls the pressed
 * listener; disabled, it leaves the touches to its child.
 */
public class BounceScrollView extends ScrollView {
    private OnPressedListener onPressedListener;
    private boolean scrollEnable = true;
    /**
     * Y position of the last ACTION_DOWN, in this view's coordinates.
     */
    private float downY;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPressedListener(OnPressedListener onPressedListener) {
        this.onPressedListener = onPressedListener;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The threshold is 60 dp in pixels. For example, at density 3 it is 180 px, so a down at y
        // 100 and an up at y 300 (200 px apart) calls onPressed. An up at y 250 does not.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && scrollEnable && onPressedListener != null
                && ev.getY() - downY >= 60 * getResources().getDisplayMetrics().density) {
            onPressedListener.onPressed();
        }
        // The event is always passed on, so the content scrolls normally even when onPressed
        // fires.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the view never intercepts, so the child keeps receiving the moves.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    public interface OnPressedListener {
        void onPressed();
    }
}
