package com.ralmezo.ledapp.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window for the soft keyboard: when the visible part of the content
 * shrinks by more than a quarter the keyboard is taken as shown, and when it grows back the
 * keyboard is taken as hidden and the focused text field gives up its focus (so its cursor goes).
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final View contentView;
    private boolean keyboardShown;

    public KeyboardChangeListener(Activity activity) {
        this.activity = activity;
        this.contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        int total = contentView.getRootView().getHeight();
        if (total == 0) {
            return;
        }
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        boolean shown = total - visible.bottom > total / 4;
        if (keyboardShown && !shown) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                focus.clearFocus();
            }
        }
        keyboardShown = shown;
    }
}
