/*
 * Fills the four view fields of a LeastProgramPopup1 from its inflated layout and fails fast if
 * any id is missing or has the wrong type. No click listeners are attached here, because the popup
 * sets its own cancel listener. unbind therefore only nulls the fields, and it throws if it was
 * already called.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class LeastProgramPopup1_ViewBinding implements Unbinder {
  private LeastProgramPopup1 target;

  @UiThread
  public LeastProgramPopup1_ViewBinding(LeastProgramPopup1 target, View source) {
    this.target = target;

    // This runs before the popup's initData reads tv_content and tv_popup_window_title, because
    // ButterKnife.bind is called first in the popup's constructor.
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeastProgramPopup1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_content = null;
    target.tv_popup_window_title = null;
  }
}
