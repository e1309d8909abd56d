package com.ralmezo.ledapp.module.firmware.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * The firmware list's scroll view: pulled down at its top, the content follows the finger at half
 * speed and springs back when released; a pull of at least PULL_TRIGGER px calls the pressed
 * listener (the list's refresh). setScrollEnable(false) switches the pull off while the list
 * inside is not at its top.
 */
public class BounceScrollView extends ScrollView {
    private static final float PULL_TRIGGER = 120f;

    private OnPressedListener onPressedListener;
    private boolean scrollEnable = true;
    private float startY;
    private boolean pulling;
    private int pulled;

    public interface OnPressedListener {
        void onPressed();
    }

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPressedListener(OnPressedListener onPressedListener) {
        this.onPressedListener = onPressedListener;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && scrollEnable
                && getScrollY() == 0 && ev.getY() - startY > 0) {
            pulling = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0 || !scrollEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling || (getScrollY() == 0 && ev.getY() - startY > 0)) {
                    pulling = true;
                    pulled = (int) Math.max(0, (ev.getY() - startY) / 2);
                    getChildAt(0).setTranslationY(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void release(boolean byFinger) {
        TranslateAnimation back = new TranslateAnimation(0, 0, pulled, 0);
        back.setDuration(200);
        getChildAt(0).setTranslationY(0);
        getChildAt(0).startAnimation(back);
        boolean trigger = byFinger && pulled >= PULL_TRIGGER / 2;
        pulling = false;
        pulled = 0;
        if (trigger && onPressedListener != null) {
            onPressedListener.onPressed();
        }
    }
}
