/*
 * Binds the views of a ChangeWifiPsdPop into its fields and routes its button clicks, then undoes
 * that wiring on unbind. The confirm and cancel text views each get a debouncing listener that
 * forwards to target.onClick. The name, password and title views are only looked up and cast. The
 * two clickable views are kept in this object so unbind can detach their listeners.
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

public class ChangeWifiPsdPop_ViewBinding implements Unbinder {
  private ChangeWifiPsdPop target;

  private View mtvPopupWindowDetermineView;

  private View mtvPopupWindowCancleView;

  public ChangeWifiPsdPop_ViewBinding(final ChangeWifiPsdPop target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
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
    // Filling these fields here is what lets the target's initView set the name text right after
    // binding.
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
    target.et_wifi_password = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'et_wifi_password'", EditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeWifiPsdPop target = this.target;
    // Nulling the target on the first call makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.et_wifi_name = null;
    target.et_wifi_password = null;
    target.tv_popup_window_title = null;

    // Detaching the listeners removes their reference to the target, since each anonymous listener
    // captured it at construction.
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    mtvPopupWindowCancleView.setOnClickListener(null);
    mtvPopupWindowCancleView = null;
  }
}
