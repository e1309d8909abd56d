/*
 * Connects ProgramNamePopup1's five annotated fields to views in its inflated layout for
 * ButterKnife, and clears them again on unbind.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramNamePopup1_ViewBinding implements Unbinder {
  private ProgramNamePopup1 target;

  /**
   * Every lookup is required and typed. A missing id, or a view of another class, makes
   * findRequiredViewAsType throw, with the quoted field name in the message.
   */
  public ProgramNamePopup1_ViewBinding(ProgramNamePopup1 target, View source) {
    this.target = target;

    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_popup_window_cancel = Utils.findRequiredViewAsType(source, R.id.iv_popup_window_cancel, "field 'iv_popup_window_cancel'", ImageView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramNamePopup1 target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again. After
    // unbind, any popup code that touches these fields gets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.et_name = null;
    target.iv_popup_window_cancel = null;
    target.tv_popup_window_title = null;
  }
}
