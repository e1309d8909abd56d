/*
 * Shows a weekday picker built on MyBasePopupWindow that inflates pop_program_week and sets seven
 * checkboxes from the bits of playWeek. Clicks on the confirm and cancel buttons reach click
 * through the @OnClick binding, and only cancel closes the popup.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

//方案播放星期弹窗
public class ProgramWeekPopup extends MyBasePopupWindow {
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.cb_checkbox1)
    CheckBox cb_checkbox1;
    @BindView(R.id.cb_checkbox2)
    CheckBox cb_checkbox2;
    @BindView(R.id.cb_checkbox3)
    CheckBox cb_checkbox3;
    @BindView(R.id.cb_checkbox4)
    CheckBox cb_checkbox4;
    @BindView(R.id.cb_checkbox5)
    CheckBox cb_checkbox5;
    @BindView(R.id.cb_checkbox6)
    CheckBox cb_checkbox6;
    @BindView(R.id.cb_checkbox7)
    CheckBox cb_checkbox7;

    /**
     * Day bit mask: bit 0 drives the first checkbox and bit 6 the seventh. Any higher bits are
     * ignored.
     */
    int playWeek;

    public ProgramWeekPopup(int playWeek, Context context, String title) {
        super(context);
        this.playWeek = playWeek;
        initClick();
        setPopupTitle(title);
        setPopup(ProgramWeekPopup.this);

    }

    @Override
    protected void data() {
        getWeekUI();
    }

    @Override
    protected void init() {
    }

    //按位计算选中的星期
    private void getWeekUI() {
        // Each line shifts one bit down to position 0, masks it and compares it with 1. Example:
        // playWeek 5 is binary 101, so only bits 0 and 2 are set and checkboxes 1 and 3 are
        // checked. A value of 0 clears all seven.
        boolean check0 = (1 == (playWeek & 0x01));
        boolean check1 = (1 == ((playWeek >> 1) & 0x01));
        boolean check2 = (1 == ((playWeek >> 2) & 0x01));
        boolean check3 = (1 == ((playWeek >> 3) & 0x01));
        boolean check4 = (1 == ((playWeek >> 4) & 0x01));
        boolean check5 = (1 == ((playWeek >> 5) & 0x01));
        boolean check6 = (1 == ((playWeek >> 6) & 0x01));

        cb_checkbox1.setChecked(check0);
        cb_checkbox2.setChecked(check1);
        cb_checkbox3.setChecked(check2);
        cb_checkbox4.setChecked(check3);
        cb_checkbox5.setChecked(check4);
        cb_checkbox6.setChecked(check5);
        cb_checkbox7.setChecked(check6);

    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    protected void click(View v) {
        // Only the cancel id is acted on, and it dismisses the popup. Any other id takes the empty
        // default branch.
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancle: // 取消
                dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_program_week);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
