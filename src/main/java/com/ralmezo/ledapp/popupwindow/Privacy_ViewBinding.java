/*
 * Binds the privacy popup's views to a Privacy instance and sends clicks from seven views to its
 * single click(View) method. The constructor looks up each view in the source tree and stores five
 * of them in the target's fields: the checkbox and four text views. It puts a debouncing listener
 * on all seven clickable views. The three views bound only for their click are kept just in this
 * class's fields. unbind() clears the target's fields and detaches every listener, and may run
 * only once per binding.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class Privacy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the binding as already cleared.
   */
  private Privacy target;

  private View tvAgreementPopupWindowView;

  private View mtvPopupWindowCancleView;

  private View tvPrivacyPolicyView;

  private View tvUserAgreementView;

  private View tvPrivacyPopupWindowView;

  private View mtvPopupWindowDetermineView;

  private View ivPopupWindowCancelView;

  /**
   * Every lookup uses the required-view helpers, so a missing id in source or a view of the wrong
   * type throws IllegalStateException naming the field or method, and binding stops at that view.
   */
  public Privacy_ViewBinding(final Privacy target, View source) {
    this.target = target;

    target.cb_privacy_popup_window = Utils.findRequiredViewAsType(source, R.id.cb_privacy_popup_window, "field 'cb_privacy_popup_window'", CheckBox.class);
    // Reused for each clickable view: looked up, cast into a target field where one exists, kept
    // in its own field for unbind(), then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement_popup_window, "field 'tv_agreement_popup_window' and method 'click'");
    target.tv_agreement_popup_window = Utils.castView(view, R.id.tv_agreement_popup_window, "field 'tv_agreement_popup_window'", TextView.class);
    tvAgreementPopupWindowView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread after a handled click, so a quick double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", TextView.class);
    mtvPopupWindowCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'click'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'click'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views are bound only for their click, so the target has no field for them
    // and only this class keeps the view reference.
    view = Utils.findRequiredView(source, R.id.tv_privacy_popup_window, "method 'click'");
    tvPrivacyPopupWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    mtvPopupWindowDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_popup_window_cancel, "method 'click'");
    ivPopupWindowCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Privacy target = this.target;
    // Calling unbind() a second time throws here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_privacy_popup_window = null;
    target.tv_agreement_popup_window = null;
    target.mtv_popup_window_cancle = null;
    target.tv_privacy_policy = null;
    target.tv_user_agreement = null;

    // Listeners are removed so the views no longer reach the target through the anonymous listener
    // classes, and then the references are dropped.
    tvAgreementPopupWindowView.setOnClickListener(null);
    tvAgreementPopupWindowView = null;
    mtvPopupWindowCancleView.setOnClickListener(null);
    mtvPopupWindowCancleView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPopupWindowView.setOnClickListener(null);
    tvPrivacyPopupWindowView = null;
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    ivPopupWindowCancelView.setOnClickListener(null);
    ivPopupWindowCancelView = null;
  }
}
