/*
 * Popup that lets the user choose a play mode, by count or by time, and shows the current play
 * time in the matching input. The constructor stores the mode and time, then hands setup to the
 * MyBasePopupWindow methods. data() fills the views from the stored values. click() keeps the two
 * radio buttons mutually exclusive and dismisses on cancel.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramByTimePopup extends MyBasePopupWindow {
    @BindView(R.id.btn_count)
    RadioButton btn_count;

    @BindView(R.id.btn_time)
    RadioButton btn_time;

    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.et_time)
    EditText et_time;

    /**
     * 1 selects count mode; any other value selects time mode, as data() shows.
     */
    int playMode;
    /**
     * Shown as text in whichever input the mode selects.
     */
    int playTime;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.rg_check)
    RadioGroup rg_check;

    public ProgramByTimePopup(int playMode, int playTime, Context mContext, String title) {
        super(mContext);
        // Stored before the base-class setup calls below, so the values are in place for anything
        // those calls run.
        this.playMode = playMode;
        this.playTime = playTime;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() { }

    @Override
    @OnClick({ R.id.btn_count,R.id.btn_time, R.id.mtv_popup_window_cancle,R.id.mtv_popup_window_determine})
    protected   void click(View v) {
        // Checking one radio button clears the other by hand, so exactly one of them stays
        // checked.
        switch (v.getId()) {
            case R.id.btn_count:
                btn_count.setChecked(true);
                btn_time.setChecked(false);
                break;
            case R.id.btn_time:
                btn_count.setChecked(false);
                btn_time.setChecked(true);
                break;
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
        }
    }
    @Override
    protected void data() {
        // Example: playMode 1 and playTime 5 check btn_count and put "5" in et_count; playMode 2
        // with the same time checks btn_time and puts "5" in et_time, leaving et_count untouched.
        if (playMode == 1) {
            btn_count.setChecked(true);
            btn_time.setChecked(false);
            et_count.setText(playTime + "");
        } else {
            btn_time.setChecked(true);
            btn_count.setChecked(false);
            et_time.setText(playTime + "");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_bytime);
    }
}
