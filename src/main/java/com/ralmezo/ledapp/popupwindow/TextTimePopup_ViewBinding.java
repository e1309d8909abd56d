/*
 * Connects a TextTimePopup to its layout. The determine and cancel views and the seek bar are
 * found by id and stored in the popup's fields. Taps on both buttons go to the popup's click
 * method through debouncing listeners. unbind() releases the fields and listeners once, and a
 * second call throws IllegalStateException.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextTimePopup_ViewBinding implements Unbinder {
  private TextTimePopup target;

  private View determineClickView;
  private View cancleClickView;

  public TextTimePopup_ViewBinding(final TextTimePopup target, View source) {
    this.target = target;

    View view;
    // The description names the click method, so a missing view reports both the field binding and
    // the click binding that failed.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The seek bar only gets a field; TextTimePopup's data() attaches its value listener.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
  }

  @Override
  public void unbind() {
    TextTimePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;

    // Listeners are removed through the saved views because the popup's fields were nulled just
    // above.
    determineClickView.setOnClickListener(null);
    determineClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
