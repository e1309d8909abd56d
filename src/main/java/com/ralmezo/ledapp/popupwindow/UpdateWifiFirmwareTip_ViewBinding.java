/*
 * Connects an UpdateWifiFirmwareTip to the views inside a given root: it assigns the four bound
 * fields and routes clicks on both buttons to the popup's onClick. unbind clears those fields and
 * listeners, and works once per binding.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class UpdateWifiFirmwareTip_ViewBinding implements Unbinder {
  private UpdateWifiFirmwareTip target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields have been nulled.
   */
  private View determineButtonView;

  private View cancelButtonView;

  /**
   * Each lookup is required; a missing id throws, naming the field in the message.
   */
  public UpdateWifiFirmwareTip_ViewBinding(UpdateWifiFirmwareTip target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineButtonView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title and message views only get fields, with no click handling.
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateWifiFirmwareTip target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_popup_window_title = null;
    target.tv_tip = null;

    // Removes the listeners so the buttons no longer hold a reference to the popup.
    determineButtonView.setOnClickListener(null);
    determineButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
