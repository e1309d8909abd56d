/*
 * Connects SystemSettingHintPop's @BindView fields and its @OnClick handler to views found in the
 * inflated layout, and undoes that wiring in unbind().
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class SystemSettingHintPop_ViewBinding implements Unbinder {
  private SystemSettingHintPop target;

  private View view7f0902a3;

  private View view7f0902a2;

  public SystemSettingHintPop_ViewBinding(SystemSettingHintPop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'tvHintText'", TextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtv_determine, "method 'onClick'");
    view7f0902a3 = view;
    // Both buttons route to the same onClick through a debouncing listener, so rapid repeat taps
    // are dropped; onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_cancel, "method 'onClick'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingHintPop target = this.target;
    // unbind() may run only once: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHintText = null;
    target.tv_popup_window_title = null;

    // Removing the listeners and nulling the fields leaves this binding with no references to the
    // views or the popup.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
