/*
 * Connects BordersPopup1's annotated view fields to the views in its inflated content and clears
 * them again on unbind. Each lookup goes through helpers that require the view id to exist in
 * source and the view to match the field's type.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class BordersPopup1_ViewBinding implements Unbinder {
  private BordersPopup1 target;

  public BordersPopup1_ViewBinding(BordersPopup1 target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BordersPopup1 target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_popup_window_title = null;
  }
}
