package com.ralmezo.ledapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports when a scroll has come to rest, and whether it rests at
 * the left edge, the right edge or in between. startScrollerTask() is called when the finger is
 * lifted; the position is then sampled every CHECK_DELAY ms until it stops changing.
 */
public class ScrollViewCustom extends HorizontalScrollView {
    private static final int CHECK_DELAY = 100;

    private OnScrollStopListner onScrollStopListner;
    private int lastScrollX;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int scrollX = getScrollX();
            if (scrollX != lastScrollX) {
                lastScrollX = scrollX;
                postDelayed(this, CHECK_DELAY);
                return;
            }
            if (onScrollStopListner == null) {
                return;
            }
            onScrollStopListner.onScrollStoped();
            int maxScroll = getChildCount() == 0 ? 0
                    : Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
            if (scrollX <= 0) {
                onScrollStopListner.onScrollToLeftEdge();
            } else if (scrollX >= maxScroll) {
                onScrollStopListner.onScrollToRightEdge();
            } else {
                onScrollStopListner.onScrollToMiddle();
            }
        }
    };

    public interface OnScrollStopListner {
        void onScrollStoped();

        void onScrollToLeftEdge();

        void onScrollToRightEdge();

        void onScrollToMiddle();
    }

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStopListner(OnScrollStopListner listener) {
        this.onScrollStopListner = listener;
    }

    public void startScrollerTask() {
        lastScrollX = getScrollX();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, CHECK_DELAY);
    }
}
