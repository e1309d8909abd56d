/*
 * Popup for entering a program name. The constructor stores the starting name and runs the
 * MyBasePopupWindow setup, data() puts that name into the input, and click() dismisses on either
 * cancel control.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramNamePopup extends MyBasePopupWindow {

    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Starting text for et_name, applied in data().
     */
    String name;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    public ProgramNamePopup(String name, Context mContext, String title) {
        super(mContext);
        // Stored before the base-class setup calls, so it is in place for anything they trigger.
        this.name = name;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    @OnClick({R.id.iv_popup_window_cancel, R.id.mtv_popup_window_cancle, R.id.ll_topic_eval, R.id.mtv_popup_window_determine})
    protected void click(View v) {
        // Both the close icon and the cancel text dismiss the popup; the other ids listed in the
        // annotation reach no case here and do nothing.
        switch (v.getId()) {
            case R.id.iv_popup_window_cancel:
                dismiss();
                break;
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
        }
    }

    @Override
    protected void data() {
        et_name.setText(name);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_name);
    }
}
