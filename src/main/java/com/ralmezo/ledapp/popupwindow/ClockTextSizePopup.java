/*
 * Picks a clock text size with a BxSeekbar, using the hooks of MyBasePopupWindow:
 * onCreateContentView supplies the layout, data fills the seek bar and click handles the buttons.
 * textSize starts at the constructor value and follows every seek bar change, and callers read it
 * with getTextSize.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class ClockTextSizePopup extends MyBasePopupWindow{

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;//确定
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;//取消
    int textSize = 0;

    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;

    public ClockTextSizePopup(int textSize, Context mContext, String title) {
        super(mContext);
        this.textSize = textSize;
        initClick();

        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        // Shows the stored size first, then keeps textSize equal to the seek bar's latest value.
        seek_bar.setValue(textSize);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                textSize = value;
            }
        });
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.mtv_popup_window_determine:
                break;
            case R.id.mtv_popup_window_cancle:
                // Cancel closes the popup and leaves textSize at whatever the seek bar last
                // reported.
                dismiss();
                break;
        }
    }

    /**
     * 设置布局
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_clock_text_size);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getTextSize(){
        return textSize;
    }

}
