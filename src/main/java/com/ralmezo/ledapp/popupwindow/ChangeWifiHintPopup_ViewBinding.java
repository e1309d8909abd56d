/*
 * Binds the views of a ChangeWifiHintPopup into its fields and routes its clicks, then undoes that
 * wiring on unbind. The constructor finds each required view inside the source view and casts it
 * into the matching target field. It attaches debouncing listeners to the confirm text view and
 * the change-password row, and both listeners forward to target.onClick. The two clickable views
 * are also kept in this object so that unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChangeWifiHintPopup_ViewBinding implements Unbinder {
  private ChangeWifiHintPopup target;

  private View mtvPopupWindowDetermineView;

  private View llClickChangePwdView;

  public ChangeWifiHintPopup_ViewBinding(final ChangeWifiHintPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_change_pwd, "field 'll_click_change_pwd' and method 'onClick'");
    target.ll_click_change_pwd = Utils.castView(view, R.id.ll_click_change_pwd, "field 'll_click_change_pwd'", LinearLayout.class);
    llClickChangePwdView = view;
    // Both clickable views share target.onClick, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeWifiHintPopup target = this.target;
    // The target is set to null on the first call, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.ll_click_change_pwd = null;
    target.tv_popup_window_title = null;

    // Listeners are detached here because the views may outlive this binding, and each anonymous
    // listener still holds the target.
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    llClickChangePwdView.setOnClickListener(null);
    llClickChangePwdView = null;
  }
}
