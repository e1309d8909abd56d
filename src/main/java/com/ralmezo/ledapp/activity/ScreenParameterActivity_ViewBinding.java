/*
 * Connects ScreenParameterActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the activity's matching field. Each clickable view also gets a
 * debounced listener that forwards to the activity's single click(View) method, so that method has
 * to tell the views apart by id. The clickable views are kept in this binder's own fields as well,
 * so unbind() can later detach their listeners. unbind() clears the activity's fields and those
 * listeners, and it may run only once per binder; a second call throws IllegalStateException.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView2;
import com.ralmezo.ledshow.R;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release all bindings
 * with one unbind() call.
 */
public class ScreenParameterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private ScreenParameterActivity target;

  /**
   * Each View field from here down holds one view that received a click listener, so unbind() can
   * remove that listener. Views without clicks, such as the title, hub_line and cl_operate_2, have
   * no entry here.
   */
  private View leftBackView;

  private View readBackView;

  private View confirmView;

  private View scanModeView;

  private View oePolarityView;

  private View dataPolarityView;

  private View screenWidthView;

  private View screenHeightView;

  private View ipAddressView;

  private View colorModeView;

  private View hubView;

  private View lineDecodingView;

  private View driverChipView;

  private View autoScanCheckView;

  private View stopScanAndSaveView;

  private View lastView;

  private View nextView;

  private View pauseView;

  private View scanModeListView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's view tree. Call this only after the content view has been set, or the required
   * lookups fail.
   */
  public ScreenParameterActivity_ViewBinding(ScreenParameterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent, ButterKnife throws IllegalStateException
   * with the quoted description in its message, and castView throws if the view is not of the
   * requested class. Layout changes must therefore keep these ids and types.
   */
  public ScreenParameterActivity_ViewBinding(final ScreenParameterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method because this one view serves both.
    // The same found view is cast for the field, saved for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_read_back, "field 'tv_read_back' and method 'click'");
    target.tv_read_back = Utils.castView(view, R.id.tv_read_back, "field 'tv_read_back'", TextView.class);
    readBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been let
    // through on the main thread, so a quick double tap calls target.click only once. The
    // anonymous listener captures target directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'click'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title only fills a field and has no click binding, so unbind() has no listener to clear
    // for it.
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pin_scan_mode, "field 'pin_scan_mode' and method 'click'");
    target.pin_scan_mode = Utils.castView(view, R.id.pin_scan_mode, "field 'pin_scan_mode'", ProgramItemNormalView.class);
    scanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pis_oe_polarity, "field 'pis_oe_polarity' and method 'click'");
    target.pis_oe_polarity = Utils.castView(view, R.id.pis_oe_polarity, "field 'pis_oe_polarity'", ProgramItemSwitchView2.class);
    oePolarityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pis_data_polarity, "field 'pis_data_polarity' and method 'click'");
    target.pis_data_polarity = Utils.castView(view, R.id.pis_data_polarity, "field 'pis_data_polarity'", ProgramItemSwitchView2.class);
    dataPolarityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_screen_width, "field 'pin_screen_width' and method 'click'");
    target.pin_screen_width = Utils.castView(view, R.id.pin_screen_width, "field 'pin_screen_width'", ProgramItemNormalView.class);
    screenWidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_screen_height, "field 'pin_screen_height' and method 'click'");
    target.pin_screen_height = Utils.castView(view, R.id.pin_screen_height, "field 'pin_screen_height'", ProgramItemNormalView.class);
    screenHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_ip_address, "field 'pin_ip_address' and method 'click'");
    target.pin_ip_address = Utils.castView(view, R.id.pin_ip_address, "field 'pin_ip_address'", ProgramItemNormalView.class);
    ipAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_color_mode, "field 'pin_color_mode' and method 'click'");
    target.pin_color_mode = Utils.castView(view, R.id.pin_color_mode, "field 'pin_color_mode'", ProgramItemNormalView.class);
    colorModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_hub, "field 'pin_hub' and method 'click'");
    target.pin_hub = Utils.castView(view, R.id.pin_hub, "field 'pin_hub'", ProgramItemNormalView.class);
    hubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type with this id satisfies the binding.
    target.hub_line = Utils.findRequiredView(source, R.id.hub_line, "field 'hub_line'");
    view = Utils.findRequiredView(source, R.id.pin_line_decoding, "field 'pin_line_decoding' and method 'click'");
    target.pin_line_decoding = Utils.castView(view, R.id.pin_line_decoding, "field 'pin_line_decoding'", ProgramItemNormalView.class);
    lineDecodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_driver_chip, "field 'pin_driver_chip' and method 'click'");
    target.pin_driver_chip = Utils.castView(view, R.id.pin_driver_chip, "field 'pin_driver_chip'", ProgramItemNormalView.class);
    driverChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_autoScan_check, "field 'tv_autoScan_check' and method 'click'");
    target.tv_autoScan_check = Utils.castView(view, R.id.tv_autoScan_check, "field 'tv_autoScan_check'", TextView.class);
    autoScanCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A container fetched for the activity to use; it is not clickable here.
    target.cl_operate_2 = Utils.findRequiredViewAsType(source, R.id.cl_operate_2, "field 'cl_operate_2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stop_scan_and_save, "field 'tv_stop_scan_and_save' and method 'click'");
    target.tv_stop_scan_and_save = Utils.castView(view, R.id.tv_stop_scan_and_save, "field 'tv_stop_scan_and_save'", TextView.class);
    stopScanAndSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'click'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tv_pause' and method 'click'");
    target.tv_pause = Utils.castView(view, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_scan_mode_list, "field 'pin_scan_mode_list' and method 'click'");
    target.pin_scan_mode_list = Utils.castView(view, R.id.pin_scan_mode_list, "field 'pin_scan_mode_list'", ProgramItemNormalView.class);
    scanModeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back arrow is bound only to the click method and has no field on the activity, so its
    // reference lives only in leftBackView.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'click'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing it, so the rest of the method can still reach the
    // activity.
    ScreenParameterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind() hits the check above and throws instead
    // of running again.
    this.target = null;

    // Nulls every view field on the activity so it no longer points at views of a layout that may
    // be discarded. Code in the activity must not read these fields after unbind().
    target.tv_read_back = null;
    target.tv_confirm = null;
    target.tv_center_title = null;
    target.pin_scan_mode = null;
    target.pis_oe_polarity = null;
    target.pis_data_polarity = null;
    target.pin_screen_width = null;
    target.pin_screen_height = null;
    target.pin_ip_address = null;
    target.pin_color_mode = null;
    target.pin_hub = null;
    target.hub_line = null;
    target.pin_line_decoding = null;
    target.pin_driver_chip = null;
    target.tv_autoScan_check = null;
    target.cl_operate_2 = null;
    target.tv_stop_scan_and_save = null;
    target.tv_last = null;
    target.tv_next = null;
    target.tv_pause = null;
    target.pin_scan_mode_list = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer keep it reachable. These fields are non-null only between construction and the
    // first unbind().
    readBackView.setOnClickListener(null);
    readBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    scanModeView.setOnClickListener(null);
    scanModeView = null;
    oePolarityView.setOnClickListener(null);
    oePolarityView = null;
    dataPolarityView.setOnClickListener(null);
    dataPolarityView = null;
    screenWidthView.setOnClickListener(null);
    screenWidthView = null;
    screenHeightView.setOnClickListener(null);
    screenHeightView = null;
    ipAddressView.setOnClickListener(null);
    ipAddressView = null;
    colorModeView.setOnClickListener(null);
    colorModeView = null;
    hubView.setOnClickListener(null);
    hubView = null;
    lineDecodingView.setOnClickListener(null);
    lineDecodingView = null;
    driverChipView.setOnClickListener(null);
    driverChipView = null;
    autoScanCheckView.setOnClickListener(null);
    autoScanCheckView = null;
    stopScanAndSaveView.setOnClickListener(null);
    stopScanAndSaveView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    scanModeListView.setOnClickListener(null);
    scanModeListView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
