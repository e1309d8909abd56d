/*
 * Shows the area-type menu from popup_window_area and turns a tap on the text, time or dial row
 * into a sticky AddAreaEvent carrying the tapped view's id.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ralmezo.ledapp.event.AddAreaEvent;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

public class AddAreaPopup extends MyBasePopupWindow {

  public AddAreaPopup(Context context) {
    super(context);
    setPopup(this);
  }

  @OnClick({R.id.ll_popup_window_area_text, R.id.ll_popup_window_area_time, R.id.ll_popup_window_area_dial})
  @Override
  protected void click(View v) {
    // Dismisses before posting. EventBus keeps a sticky event and also delivers it to subscribers
    // that register later. Ids other than the three listed post nothing.
    dismiss();
    switch (v.getId()) {
      case R.id.ll_popup_window_area_text:
        //文本
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_time:
        //时间
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_dial:
        //模拟表盘
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      default:
        break;
    }
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.popup_window_area);
  }

  @Override
  protected void init() {

  }

  @Override
  protected void data() {

  }
}
