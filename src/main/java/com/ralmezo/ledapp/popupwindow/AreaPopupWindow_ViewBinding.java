/*
 * Binds the seven views of AreaPopupWindow by id from its inflated layout and clears them on
 * unbind. ButterKnife.bind in the popup's constructor finds this class by its name.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class AreaPopupWindow_ViewBinding
    implements Unbinder {
  private AreaPopupWindow target;

  public AreaPopupWindow_ViewBinding(AreaPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when a view is missing or of another
    // type, naming the field in the message.
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    target.et_x = Utils.findRequiredViewAsType(source, R.id.et_x, "field 'et_x'", EditText.class);
    target.et_y = Utils.findRequiredViewAsType(source, R.id.et_y, "field 'et_y'", EditText.class);
    target.et_width = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'et_width'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing again.
    AreaPopupWindow target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_popup_window_title = null;
    target.et_x = null;
    target.et_y = null;
    target.et_width = null;
    target.et_height = null;
  }
}
