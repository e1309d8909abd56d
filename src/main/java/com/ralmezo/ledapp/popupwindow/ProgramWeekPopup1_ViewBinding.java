/*
 * Connects ProgramWeekPopup1's ten annotated fields to views in the inflated layout for
 * ButterKnife: two buttons, seven day checkboxes and the title. It nulls them again on unbind.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramWeekPopup1_ViewBinding implements Unbinder {
  private ProgramWeekPopup1 target;

  /**
   * Every lookup is required and typed. findRequiredViewAsType throws if an id is missing from
   * source or the view has the wrong class, and the message names the quoted field. No click
   * listeners are set here, so button handling is left entirely to the popup's initListener.
   */
  public ProgramWeekPopup1_ViewBinding(ProgramWeekPopup1 target, View source) {
    this.target = target;

    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.cb_checkbox1 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox1, "field 'cb_checkbox1'", CheckBox.class);
    target.cb_checkbox2 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox2, "field 'cb_checkbox2'", CheckBox.class);
    target.cb_checkbox3 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox3, "field 'cb_checkbox3'", CheckBox.class);
    target.cb_checkbox4 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox4, "field 'cb_checkbox4'", CheckBox.class);
    target.cb_checkbox5 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox5, "field 'cb_checkbox5'", CheckBox.class);
    target.cb_checkbox6 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox6, "field 'cb_checkbox6'", CheckBox.class);
    target.cb_checkbox7 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox7, "field 'cb_checkbox7'", CheckBox.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramWeekPopup1 target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating.
    // After unbind, the popup's getWeekUI and initData would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.cb_checkbox1 = null;
    target.cb_checkbox2 = null;
    target.cb_checkbox3 = null;
    target.cb_checkbox4 = null;
    target.cb_checkbox5 = null;
    target.cb_checkbox6 = null;
    target.cb_checkbox7 = null;
    target.tv_popup_window_title = null;
  }
}
