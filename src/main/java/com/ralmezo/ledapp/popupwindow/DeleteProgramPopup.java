/*
 * Shows a titled message with confirm and cancel buttons on top of the shared base popup. The
 * constructor stores the message and passes the title to the base class, data writes the message
 * into its text view, and a cancel click closes the popup.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class DeleteProgramPopup extends MyBasePopupWindow{

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    /**
     * Stored here and written to tv_message only when data runs.
     */
    String message;
    public DeleteProgramPopup(Context context, String message, String title) {
        super(context);
        this.message = message;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
        tv_message.setText(message);
    }

    @Override
    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    protected void click(View v) {
        // Only a cancel click triggers an action here.
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_delete_program);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
