/*
 * Binds TextSizePop's seek_bar and title fields to views in its layout, with no click handlers,
 * and clears both fields in unbind().
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextSizePop_ViewBinding implements Unbinder {
  private TextSizePop target;

  public TextSizePop_ViewBinding(TextSizePop target, View source) {
    this.target = target;

    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TextSizePop target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar = null;
    target.tv_popup_window_title = null;
  }
}
