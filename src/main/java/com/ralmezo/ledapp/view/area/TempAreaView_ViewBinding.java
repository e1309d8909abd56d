/*
 * Binds the fourteen child views of a TempAreaView to its fields and sends every click on them to
 * the view's click method, using ButterKnife helpers. The constructor looks up each id under the
 * given root, casts the view to its declared item type, stores it in a target field and in a
 * private view field, then attaches a debouncing listener. unbind reverses this: it nulls the
 * target fields and detaches each listener through the stored views. One binding object serves one
 * target, and unbind may run only once, after the constructor has finished.
 */
package com.ralmezo.ledapp.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.item.ProgramItemColorView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

/**
 * An instance owns the link between one TempAreaView and its child views from construction until
 * unbind; it keeps no other state.
 */
public class TempAreaView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private TempAreaView target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener after the target's
   * own fields have already been nulled.
   */
  private View view7f0902f6;

  private View view7f0902ef;

  private View view7f0902f2;

  private View view7f0902f0;

  private View view7f0902f3;

  private View view7f0902fd;

  private View view7f0902f4;

  private View view7f0902f7;

  private View view7f0902dc;

  private View view7f0902f1;

  private View view7f0902db;

  private View view7f0901e2;

  private View view7f0902f5;

  private View view7f0902ee;

  /**
   * Uses the target as its own search root, so the fourteen ids must be found among the
   * TempAreaView's own descendants.
   */
  public TempAreaView_ViewBinding(TempAreaView target) {
    this(target, target);
  }

  /**
   * The steps run in a fixed order, and findRequiredView throws IllegalStateException when an id
   * is absent, naming the field and the method click. castView throws when the view has another
   * type. A failure partway leaves the earlier fields and listeners set and the later ones unset,
   * and the binding object is never returned to unbind them.
   */
  public TempAreaView_ViewBinding(final TempAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type' and method 'click'");
    target.pinv_temp_sensor_type = Utils.castView(view, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type'", ProgramItemNormalView.class);
    view7f0902f6 = view;
    // Every listener in this constructor calls the same target.click(v), so click must tell the
    // fourteen views apart by v's id. DebouncingOnClickListener ignores a further click until the
    // main thread re-enables it, so two very fast taps call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location' and method 'click'");
    target.pinv_temp_access_location = Utils.castView(view, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location'", ProgramItemNormalView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_company, "field 'pinv_temp_company' and method 'click'");
    target.pinv_temp_company = Utils.castView(view, R.id.pinv_temp_company, "field 'pinv_temp_company'", ProgramItemNormalView.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy' and method 'click'");
    target.pinv_temp_accuracy = Utils.castView(view, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy'", ProgramItemNormalView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value' and method 'click'");
    target.pinv_temp_correction_value = Utils.castView(view, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value'", ProgramItemNormalView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This item is checked as a ProgramItemSwitchView, not as a ProgramItemNormalView like most of
    // the others. A layout that declares it with another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text' and method 'click'");
    target.pisv_temp_fixed_text = Utils.castView(view, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text'", ProgramItemSwitchView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type' and method 'click'");
    target.pinv_temp_font_type = Utils.castView(view, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type'", ProgramItemNormalView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size' and method 'click'");
    target.pinv_temp_text_size = Utils.castView(view, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size'", ProgramItemNormalView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The two color items here and below are cast to ProgramItemColorView, so their layout entries
    // must use that class.
    view = Utils.findRequiredView(source, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color' and method 'click'");
    target.picv_temp_normal_color = Utils.castView(view, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color'", ProgramItemColorView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions' and method 'click'");
    target.pinv_temp_alarm_conditions = Utils.castView(view, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions'", ProgramItemNormalView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color' and method 'click'");
    target.picv_temp_alarm_color = Utils.castView(view, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color'", ProgramItemColorView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Although its id lacks the pinv_temp_ prefix, this view is bound the same way and its clicks
    // also reach target.click.
    view = Utils.findRequiredView(source, R.id.iv_single_line, "field 'iv_single_line' and method 'click'");
    target.iv_single_line = Utils.castView(view, R.id.iv_single_line, "field 'iv_single_line'", ProgramItemNormalView.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_model, "field 'pinv_temp_model' and method 'click'");
    target.pinv_temp_model = Utils.castView(view, R.id.pinv_temp_model, "field 'pinv_temp_model'", ProgramItemNormalView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_Unit_ratio, "field 'pinv_temp_Unit_ratio' and method 'click'");
    target.pinv_temp_Unit_ratio = Utils.castView(view, R.id.pinv_temp_Unit_ratio, "field 'pinv_temp_Unit_ratio'", ProgramItemNormalView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TempAreaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all fourteen fields on the TempAreaView are null, so any later use of them in
    // that class must expect null.
    target.pinv_temp_sensor_type = null;
    target.pinv_temp_access_location = null;
    target.pinv_temp_company = null;
    target.pinv_temp_accuracy = null;
    target.pinv_temp_correction_value = null;
    target.pisv_temp_fixed_text = null;
    target.pinv_temp_font_type = null;
    target.pinv_temp_text_size = null;
    target.picv_temp_normal_color = null;
    target.pinv_temp_alarm_conditions = null;
    target.picv_temp_alarm_color = null;
    target.iv_single_line = null;
    target.pinv_temp_model = null;
    target.pinv_temp_Unit_ratio = null;

    // Each anonymous listener captures the target, so clearing the listeners stops the views from
    // holding the TempAreaView. The stored view field is then dropped as well.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
