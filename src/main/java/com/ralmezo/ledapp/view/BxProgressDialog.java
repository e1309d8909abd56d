/*
 * Provides a modal progress dialog built from the dialog_progress layout whose message text can be
 * changed while it is open. The message view is looked up in onCreate, which runs on the first
 * show, so setMsg calls made before that are dropped.
 */
package com.ralmezo.ledapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ralmezo.ledshow.R;

public class BxProgressDialog extends AlertDialog {

    private TextView mTvMsg;

    public BxProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        mTvMsg = findViewById(R.id.progress_msg);
    }

    public void setMsg(String msg) {
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
        }
    }

    public void setMsg(int resid) {
        if (mTvMsg != null) {
            mTvMsg.setText(resid);
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after showing, so back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
    }

    /**
     * Unlike the other two show variants, this one does not call setCancelable(false) itself.
     */
    public void show(String message) {
        super.show();
        if (message != null) {
            setMsg(message);
        }
    }

    public void show(int resid) {
        super.show();
        setCancelable(false);
        setMsg(resid);
    }
}
