/*
 * Looks up the two menu item text views of a CloudPopup1 by id in the source view and stores them
 * in its fields; unbind nulls them and throws if called a second time. Either lookup fails when
 * its id is absent or the view is not a TextView.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class CloudPopup1_ViewBinding implements Unbinder {
  private CloudPopup1 target;

  public CloudPopup1_ViewBinding(CloudPopup1 target, View source) {
    this.target = target;

    target.tv_popup_menu_item1 = Utils.findRequiredViewAsType(source, R.id.tv_popup_menu_item1, "field 'tv_popup_menu_item1'", TextView.class);
    target.tv_popup_menu_item2 = Utils.findRequiredViewAsType(source, R.id.tv_popup_menu_item2, "field 'tv_popup_menu_item2'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudPopup1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_popup_menu_item1 = null;
    target.tv_popup_menu_item2 = null;
  }
}
