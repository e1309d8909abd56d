/*
 * Popup for choosing a stay duration on a BxSeekbar. stayTime starts from the constructor
 * argument, and data() shows it on the slider and overwrites it on every slider change.
 * getStayTime() hands back the latest value, and only the cancel button dismisses the window here.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextTimePopup extends MyBasePopupWindow {
    int stayTime;//停留时长
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;
    public TextTimePopup(int stayTime,Context context,String title){
        super(context);
        this.stayTime=stayTime;
        this.initClick();
        this.setPopupTitle(title);
        this.setPopup(this);
    }

    @Override
    protected void data() {
        seek_bar.setValue(stayTime);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                stayTime=value;
            }
        });
    }



    @Override
    @OnClick({R.id.mtv_popup_window_determine,R.id.mtv_popup_window_cancle})
    protected void click(View view) {
        // Both buttons arrive here, but a determine tap does nothing in this method.
        int id=view.getId();
        if(id==R.id.mtv_popup_window_cancle){
            dismiss();
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_text_time);
    }

    @Override
    protected void init() {
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns the slider's last value even after cancel, because cancel only dismisses and never
     * restores the starting value.
     */
    public int getStayTime(){
        return stayTime;
    }


}
