/*
 * Links the VoiceSetActivity's view fields to views found in a layout and sends their clicks to
 * the activity's click method. The constructor looks up each view by id under a root view, casts
 * it to the field's type and stores it on the activity. It also attaches a debouncing click
 * listener that forwards to click(View). A private copy of each clickable view is kept so that
 * unbind can detach the listeners after it has nulled the activity's fields. A binding can be
 * unbound once; a second unbind throws.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

public class VoiceSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private VoiceSetActivity target;

  /**
   * Each clickable view is also held here, not only on the activity, so unbind can still remove
   * its listener after the activity's fields are cleared.
   */
  private View view7f090414;

  private View view7f090415;

  private View view7f090417;

  private View view7f090416;

  private View view7f09040f;

  private View view7f090412;

  private View view7f090410;

  private View view7f090411;

  private View view7f090413;

  private View view7f0901c7;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * the window or the required-view lookups fail.
   */
  public VoiceSetActivity_ViewBinding(VoiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSetActivity_ViewBinding(final VoiceSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // ProgramItemNormalView; the quoted text is what those errors report.
    view = Utils.findRequiredView(source, R.id.tv_voice_speech, "field 'tv_voice_speech' and method 'click'");
    target.tv_voice_speech = Utils.castView(view, R.id.tv_voice_speech, "field 'tv_voice_speech'", ProgramItemNormalView.class);
    view7f090414 = view;
    // The listener ignores a click that comes right after another, so a double tap reaches click
    // only once. All ten listeners call the same click(View), so the activity tells them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_speed, "field 'tv_voice_speed' and method 'click'");
    target.tv_voice_speed = Utils.castView(view, R.id.tv_voice_speed, "field 'tv_voice_speed'", ProgramItemNormalView.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_volume, "field 'tv_voice_volume' and method 'click'");
    target.tv_voice_volume = Utils.castView(view, R.id.tv_voice_volume, "field 'tv_voice_volume'", ProgramItemNormalView.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'click'");
    target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", ProgramItemNormalView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_interval, "field 'tv_voice_interval' and method 'click'");
    target.tv_voice_interval = Utils.castView(view, R.id.tv_voice_interval, "field 'tv_voice_interval'", ProgramItemNormalView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_number, "field 'tv_voice_number' and method 'click'");
    target.tv_voice_number = Utils.castView(view, R.id.tv_voice_number, "field 'tv_voice_number'", ProgramItemNormalView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_language, "field 'tv_voice_language' and method 'click'");
    target.tv_voice_language = Utils.castView(view, R.id.tv_voice_language, "field 'tv_voice_language'", ProgramItemNormalView.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_letter, "field 'tv_voice_letter' and method 'click'");
    target.tv_voice_letter = Utils.castView(view, R.id.tv_voice_letter, "field 'tv_voice_letter'", ProgramItemNormalView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_play_mode, "field 'tv_voice_play_mode' and method 'click'");
    target.tv_voice_play_mode = Utils.castView(view, R.id.tv_voice_play_mode, "field 'tv_voice_play_mode'", ProgramItemNormalView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title is bound without a listener, so it needs no private copy for unbind.
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    // The back arrow gets a click handler but no field on the activity, so it lives only in
    // view7f0901c7.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'click'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSetActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released once this line
    // runs.
    this.target = null;

    target.tv_voice_speech = null;
    target.tv_voice_speed = null;
    target.tv_voice_volume = null;
    target.tv_voice_time = null;
    target.tv_voice_interval = null;
    target.tv_voice_number = null;
    target.tv_voice_language = null;
    target.tv_voice_letter = null;
    target.tv_voice_play_mode = null;
    target.tv_center_title = null;

    // Listeners are removed through the private copies because the activity's fields are already
    // null; the back arrow exists only here.
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
