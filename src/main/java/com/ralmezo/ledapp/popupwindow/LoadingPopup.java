/*
 * A popup on MyBasePopupWindow that shows the loading_popup_window layout. Its init, click and
 * data hooks are empty, so this class fills in and handles nothing in that layout.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledshow.R;

public class LoadingPopup extends MyBasePopupWindow {
    public LoadingPopup(Context context) {
        super(context);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void data() {
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.loading_popup_window);
    }
}
