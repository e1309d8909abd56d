/*
 * Binds the views of a ChangeWifiPopup into its fields and routes its button clicks, then undoes
 * that wiring on unbind. Confirm and cancel each get a debouncing listener that forwards to
 * target.onClick, where a switch on the view id separates them. The title, name, password and hint
 * views are only looked up and cast into fields. The two clickable views are also kept in this
 * object so unbind can later detach their listeners.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChangeWifiPopup_ViewBinding implements Unbinder {
  private ChangeWifiPopup target;

  private View mtvPopupWindowDetermineView;

  private View mtvPopupWindowCancleView;

  public ChangeWifiPopup_ViewBinding(final ChangeWifiPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and castView throws
    // when the view is not a MyTextView.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled.
    // This prevents a double tap on confirm from starting two worker threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    mtvPopupWindowCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views have no click handlers, so only their fields are filled. No references to
    // them are kept for unbind.
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
    target.et_wifi_password = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'et_wifi_password'", EditText.class);
    target.tv_pwd_hint = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint, "field 'tv_pwd_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeWifiPopup target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_popup_window_title = null;
    target.et_wifi_name = null;
    target.et_wifi_password = null;
    target.tv_pwd_hint = null;

    // Fields are cleared first, then each listener is detached. This drops the listeners' hold on
    // the target even if the views stay alive.
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    mtvPopupWindowCancleView.setOnClickListener(null);
    mtvPopupWindowCancleView = null;
  }
}
