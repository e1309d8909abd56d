/*
 * Binds ProgramWeekPopup's two buttons and seven checkboxes to the inflated layout, and routes
 * both buttons' clicks to the popup's click method. Each button's view is kept in a holder field,
 * so unbind can detach its listener after the popup's fields are nulled. The checkboxes get no
 * listeners.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramWeekPopup_ViewBinding implements Unbinder {
  private ProgramWeekPopup target;

  private View determineViewHolder;
  private View cancleViewHolder;

  public ProgramWeekPopup_ViewBinding(final ProgramWeekPopup target, View source) {
    this.target = target;

    View view;
    // Calls findRequiredView and then castView instead of one typed lookup, so the raw view stays
    // available for the listener and the holder. Either step throws if the id is missing or the
    // class differs.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineViewHolder = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so
    // rapid taps do not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cancel button is bound the same way. click tells the two buttons apart only by view id.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    cancleViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cb_checkbox1 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox1, "field 'cb_checkbox1'", CheckBox.class);
    target.cb_checkbox2 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox2, "field 'cb_checkbox2'", CheckBox.class);
    target.cb_checkbox3 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox3, "field 'cb_checkbox3'", CheckBox.class);
    target.cb_checkbox4 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox4, "field 'cb_checkbox4'", CheckBox.class);
    target.cb_checkbox5 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox5, "field 'cb_checkbox5'", CheckBox.class);
    target.cb_checkbox6 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox6, "field 'cb_checkbox6'", CheckBox.class);
    target.cb_checkbox7 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox7, "field 'cb_checkbox7'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProgramWeekPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind throws before it reaches the holders, which
    // are already null by then.
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.cb_checkbox1 = null;
    target.cb_checkbox2 = null;
    target.cb_checkbox3 = null;
    target.cb_checkbox4 = null;
    target.cb_checkbox5 = null;
    target.cb_checkbox6 = null;
    target.cb_checkbox7 = null;

    // Removing the listeners stops the views from holding the popup through the anonymous
    // listeners, which capture target.
    determineViewHolder.setOnClickListener(null);
    determineViewHolder = null;
    cancleViewHolder.setOnClickListener(null);
    cancleViewHolder = null;
  }
}
