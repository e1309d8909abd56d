/*
 * Numeric input dialog built on MyBasePopupWindow. The constructor stores the type and the initial
 * text, and data() configures et_name from them: "ipAddress" allows digits and dots, and any other
 * type allows a signed number of up to four characters. Taps on the two cancel ids close the
 * window.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ScreenParameterPopup extends MyBasePopupWindow {


    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Selects the input rules in data(); it must be non-null because data() calls equals on it.
     */
    String type;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    String name;


    public ScreenParameterPopup(String type, String name, Context context, String title) {
        super(context);
        this.name = name;
        this.type = type;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_screen_parameter);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
        if (type.equals("ipAddress")) {
            et_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_name.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            et_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // The four-character limit includes the sign: "-999" fits, but "12345" does not.
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        // LengthFilter also applies to setText, so outside the ipAddress case an initial name of
        // "12345" shows as "1234"; a null name leaves the field empty.
        et_name.setText(name);
    }

    @OnClick({2131296933, 2131296932, 2131296563, 2131296726})
    @Override
    protected void click(View view) {
        // Only the two cancel ids close the popup; any other bound id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_popup_window_cancel:
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;

        }
    }

}
