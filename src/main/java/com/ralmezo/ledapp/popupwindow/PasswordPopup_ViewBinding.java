/*
 * Binds PasswordPopup's edit text and title fields from a source view and sends clicks on its
 * confirm and cancel views to its onClick; unbind reverses both.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class PasswordPopup_ViewBinding implements Unbinder {
  private PasswordPopup target;

  /**
   * Holds the confirm view so that unbind can detach its listener.
   */
  private View view2131296933;

  /**
   * Holds the cancel view so that unbind can detach its listener.
   */
  private View view2131296932;

  public PasswordPopup_ViewBinding(PasswordPopup target, View source) {
    this.target = target;

    View view;
    target.mMyEditText = Utils.findRequiredViewAsType(source, R.id.met_password, "field 'mMyEditText'", AppCompatEditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    // findRequiredView throws if the id is absent, and the message names onClick as the binding
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'onClick'");
    view2131296933 = view;
    // The listener's doClick passes the clicked view on, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "method 'onClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordPopup target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyEditText = null;
    target.tv_popup_window_title = null;

    // Removing the listeners drops the references to target held by the anonymous listeners.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
