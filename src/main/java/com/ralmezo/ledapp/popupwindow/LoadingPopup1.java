package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralmezo.ledshow.R;

/**
 * Busy indicator shown while the app talks to the controller or the cloud. It covers the whole
 * window, so the screen below takes no taps, and dims the activity until dismissed. Taps outside
 * do not close it; the caller dismisses it when the work is done.
 */
public class LoadingPopup1 extends PopupWindow {
    private final View mContentView;

    public LoadingPopup1(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.loading_popup_window, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // The same attributes object is restored when the popup closes.
        final WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = 0.6f;
        context.getWindow().setAttributes(attributes);
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            context.getWindow().setAttributes(attributes);
        });
    }
}
