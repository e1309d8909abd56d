/*
 * Links CancelWifiHintPop's fields to its content views and sends clicks on its two buttons to the
 * popup's onClick through debouncing listeners. It keeps the two clickable views so unbind can
 * remove their listeners after clearing the fields.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class CancelWifiHintPop_ViewBinding implements Unbinder {
  private CancelWifiHintPop target;

  private View determineView;
  private View cancleView;

  public CancelWifiHintPop_ViewBinding(final CancelWifiHintPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineView = view;
    // The debouncing wrapper ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onClick, and with it dismiss, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'tvHintText'", TextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelWifiHintPop target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tvHintText = null;
    target.tv_popup_window_title = null;

    // The listeners are removed through the kept references, since the target's fields were just
    // cleared and can no longer reach these views.
    determineView.setOnClickListener(null);
    determineView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
