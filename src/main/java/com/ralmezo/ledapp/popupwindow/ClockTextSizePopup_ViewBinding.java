/*
 * Connects a ClockTextSizePopup to its inflated views. The constructor binds the confirm and
 * cancel text views and the seek bar into the popup's fields, and routes clicks on both text views
 * to the popup's click method through debouncing listeners. The two clicked views are also kept
 * here so that unbind can detach their listeners after nulling the fields.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class ClockTextSizePopup_ViewBinding implements Unbinder {
  private ClockTextSizePopup target;

  /**
   * Kept so unbind can remove the listener from the confirm view; the next field holds the cancel
   * view for the same reason.
   */
  private View view2131296933;

  private View view2131296932;

  public ClockTextSizePopup_ViewBinding(final ClockTextSizePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view2131296933 = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
  }

  @Override
  public void unbind() {
    ClockTextSizePopup target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;

    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
