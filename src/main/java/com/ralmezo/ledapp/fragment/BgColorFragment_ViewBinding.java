/*
 * Binds the background-color fragment's views and clicks. The constructor finds each required view
 * in the source layout, casts it to the field's type, stores it on the target and hooks four views
 * to the target's click method. unbind is the matching teardown and may run only once: it nulls
 * the target's fields and removes the listeners, so neither the views nor the listeners keep the
 * fragment reachable.
 */
package com.ralmezo.ledapp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.item.ProgramItemColorView2;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

public class BgColorFragment_ViewBinding implements Unbinder {
  private BgColorFragment target;

  /**
   * Raw view references kept only so unbind can remove their listeners.
   */
  private View pinvBgColorTypeView;

  private View pinvZoomModeView;

  private View pinvBgColorView;

  private View ivBgColorBackView;

  /**
   * Every lookup is required, so a layout that lacks any of these six ids, or holds one of the
   * wrong type, makes construction throw.
   */
  public BgColorFragment_ViewBinding(final BgColorFragment target, View source) {
    this.target = target;

    View view;
    target.child_content = Utils.findRequiredViewAsType(source, R.id.child_content, "field 'child_content'", FrameLayout.class);
    // The switch field is filled from the view with id pis_dazzle.
    target.pis_bg_color = Utils.findRequiredViewAsType(source, R.id.pis_dazzle, "field 'pis_bg_color'", ProgramItemSwitchView.class);
    view = Utils.findRequiredView(source, R.id.pinv_bg_color_type, "field 'pinv_bg_color_type' and method 'click'");
    target.pinv_bg_color_type = Utils.castView(view, R.id.pinv_bg_color_type, "field 'pinv_bg_color_type'", ProgramItemNormalView.class);
    pinvBgColorTypeView = view;
    // The debouncing listener drops a click that arrives before its own posted re-enable runs, so
    // a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_zoom_mode, "field 'pinv_zoom_mode' and method 'click'");
    target.pinv_zoom_mode = Utils.castView(view, R.id.pinv_zoom_mode, "field 'pinv_zoom_mode'", ProgramItemNormalView.class);
    pinvZoomModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_bg_color, "field 'pinv_bg_color' and method 'click'");
    target.pinv_bg_color = Utils.castView(view, R.id.pinv_bg_color, "field 'pinv_bg_color'", ProgramItemColorView2.class);
    pinvBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back icon is bound only for clicks, and the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_bg_color_back, "method 'click'");
    ivBgColorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BgColorFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.child_content = null;
    target.pis_bg_color = null;
    target.pinv_bg_color_type = null;
    target.pinv_zoom_mode = null;
    target.pinv_bg_color = null;

    pinvBgColorTypeView.setOnClickListener(null);
    pinvBgColorTypeView = null;
    pinvZoomModeView.setOnClickListener(null);
    pinvZoomModeView = null;
    pinvBgColorView.setOnClickListener(null);
    pinvBgColorView = null;
    ivBgColorBackView.setOnClickListener(null);
    ivBgColorBackView = null;
  }
}
