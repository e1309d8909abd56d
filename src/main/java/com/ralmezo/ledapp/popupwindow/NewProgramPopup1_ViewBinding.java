/*
 * Looks up the four views of NewProgramPopup1 in a source view and assigns them to its
 * package-visible fields; unbind clears them again.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class NewProgramPopup1_ViewBinding implements Unbinder {
  private NewProgramPopup1 target;

  public NewProgramPopup1_ViewBinding(NewProgramPopup1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewProgramPopup1 target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.et_name = null;
    target.tv_popup_window_title = null;
  }
}
