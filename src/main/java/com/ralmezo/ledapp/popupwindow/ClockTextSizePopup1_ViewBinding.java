/*
 * Wires a ClockTextSizePopup1's views into its fields and clears them again. The constructor looks
 * up the seek bar, the two text buttons and the title by id in the given source view, and unbind
 * later nulls the same four fields. No click listeners are attached here.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class ClockTextSizePopup1_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ClockTextSizePopup1 target;

  public ClockTextSizePopup1_ViewBinding(ClockTextSizePopup1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named type, so
    // the layout must hold all four views.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockTextSizePopup1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar = null;
    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_popup_window_title = null;
  }
}
