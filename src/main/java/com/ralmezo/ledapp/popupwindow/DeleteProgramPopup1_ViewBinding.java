/*
 * Binds the confirm and cancel text buttons, the message and the title of a DeleteProgramPopup1
 * into its fields from the source view, and unbind nulls the same four fields. It attaches no
 * listeners; the popup sets its own cancel listener.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class DeleteProgramPopup1_ViewBinding implements Unbinder {
  private DeleteProgramPopup1 target;

  public DeleteProgramPopup1_ViewBinding(DeleteProgramPopup1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteProgramPopup1 target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_message = null;
    target.tv_popup_window_title = null;
  }
}
