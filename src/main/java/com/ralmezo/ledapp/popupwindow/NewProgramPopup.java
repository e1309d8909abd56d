/*
 * Popup built from pop_add_program that shows an editable name, filled in from the constructor
 * argument, and closes when its cancel text is tapped.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class NewProgramPopup extends MyBasePopupWindow {


    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.et_name)
    EditText et_name;
    String name;

    /**
     * Order matters here. name must be set before setPopup, whose data() copies it into et_name,
     * and initClick must run before setPopupTitle so the title view exists.
     */
    public NewProgramPopup(String name, Context context, String title) {
        super(context);
        this.name = name;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
        et_name.setText(name);
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle, 2131296563})
    @Override
    protected void click(View v) {
        // Of the bound views, only the cancel text acts here; clicks on the others return without
        // effect.
        if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        // 布局id
        return createPopupById(R.layout.pop_add_program);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
