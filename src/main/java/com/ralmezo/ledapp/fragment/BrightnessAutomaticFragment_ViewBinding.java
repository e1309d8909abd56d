/*
 * Binds the automatic-brightness fragment's layout to its fields: four numbered rows, each with a
 * checkbox, a button, a seek bar and a text view, plus one MyTextView at the end. The constructor
 * looks up every view in the source layout, stores it on the target and routes clicks on the four
 * buttons and the MyTextView to the target's single click method. unbind undoes this once, nulling
 * all seventeen target fields and removing the five click listeners so the views stop holding the
 * fragment.
 */
package com.ralmezo.ledapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

/**
 * A null target marks the binding as already cleared.
 */
public class BrightnessAutomaticFragment_ViewBinding implements Unbinder {
  private BrightnessAutomaticFragment target;

  /**
   * Stored only so unbind can detach this button's listener; checkboxes, seek bars and text views
   * get no listener and need no such field.
   */
  private View btnBrightnessAutomaticFragment1View;

  private View btnBrightnessAutomaticFragment2View;

  private View btnBrightnessAutomaticFragment3View;

  private View btnBrightnessAutomaticFragment4View;

  private View mtvBrightnessAutomaticFragmentView;

  /**
   * All lookups are required, so a missing id or a view of another type makes this constructor
   * throw; fields assigned before the failing lookup stay set on the target.
   */
  public BrightnessAutomaticFragment_ViewBinding(final BrightnessAutomaticFragment target,
                                                 View source) {
    this.target = target;

    View view;
    // Each row is bound in the same order: checkbox, then the button with its click listener, then
    // the seek bar, then the text view.
    target.cb_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_1, "field 'cb_brightness_automatic_fragment_1'", CheckBox.class);
    // The button is found as a plain View and cast in a second step because the uncast view is
    // also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_1, "field 'btn_brightness_automatic_fragment_1' and method 'click'");
    target.btn_brightness_automatic_fragment_1 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_1, "field 'btn_brightness_automatic_fragment_1'", Button.class);
    btnBrightnessAutomaticFragment1View = view;
    // Every listener forwards to the same target.click, so the fragment must tell the buttons
    // apart by the clicked view's id; the debouncing listener drops a click that arrives before
    // its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The seek bar and text view are bound without listeners, so any change handling has to be set
    // up by the fragment itself.
    target.sb_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_1, "field 'sb_brightness_automatic_fragment_1'", SeekBar.class);
    target.tv_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_1, "field 'tv_brightness_automatic_fragment_1'", TextView.class);
    target.cb_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_2, "field 'cb_brightness_automatic_fragment_2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_2, "field 'btn_brightness_automatic_fragment_2' and method 'click'");
    target.btn_brightness_automatic_fragment_2 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_2, "field 'btn_brightness_automatic_fragment_2'", Button.class);
    btnBrightnessAutomaticFragment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.sb_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_2, "field 'sb_brightness_automatic_fragment_2'", SeekBar.class);
    target.tv_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_2, "field 'tv_brightness_automatic_fragment_2'", TextView.class);
    target.cb_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_3, "field 'cb_brightness_automatic_fragment_3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_3, "field 'btn_brightness_automatic_fragment_3' and method 'click'");
    target.btn_brightness_automatic_fragment_3 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_3, "field 'btn_brightness_automatic_fragment_3'", Button.class);
    btnBrightnessAutomaticFragment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.sb_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_3, "field 'sb_brightness_automatic_fragment_3'", SeekBar.class);
    target.tv_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_3, "field 'tv_brightness_automatic_fragment_3'", TextView.class);
    target.cb_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_4, "field 'cb_brightness_automatic_fragment_4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_4, "field 'btn_brightness_automatic_fragment_4' and method 'click'");
    target.btn_brightness_automatic_fragment_4 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_4, "field 'btn_brightness_automatic_fragment_4'", Button.class);
    btnBrightnessAutomaticFragment4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.sb_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_4, "field 'sb_brightness_automatic_fragment_4'", SeekBar.class);
    target.tv_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_4, "field 'tv_brightness_automatic_fragment_4'", TextView.class);
    // The MyTextView after the four rows is both stored on the target and clickable.
    view = Utils.findRequiredView(source, R.id.mtv_brightness_automatic_fragment, "field 'mtv_brightness_automatic_fragment' and method 'click'");
    target.mtv_brightness_automatic_fragment = Utils.castView(view, R.id.mtv_brightness_automatic_fragment, "field 'mtv_brightness_automatic_fragment'", MyTextView.class);
    mtvBrightnessAutomaticFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * Must follow construction and may run only once; afterwards the target's view fields are null,
   * so the fragment must not read them.
   */
  @Override
  public void unbind() {
    BrightnessAutomaticFragment target = this.target;
    // A repeated call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.cb_brightness_automatic_fragment_1 = null;
    target.btn_brightness_automatic_fragment_1 = null;
    target.sb_brightness_automatic_fragment_1 = null;
    target.tv_brightness_automatic_fragment_1 = null;
    target.cb_brightness_automatic_fragment_2 = null;
    target.btn_brightness_automatic_fragment_2 = null;
    target.sb_brightness_automatic_fragment_2 = null;
    target.tv_brightness_automatic_fragment_2 = null;
    target.cb_brightness_automatic_fragment_3 = null;
    target.btn_brightness_automatic_fragment_3 = null;
    target.sb_brightness_automatic_fragment_3 = null;
    target.tv_brightness_automatic_fragment_3 = null;
    target.cb_brightness_automatic_fragment_4 = null;
    target.btn_brightness_automatic_fragment_4 = null;
    target.sb_brightness_automatic_fragment_4 = null;
    target.tv_brightness_automatic_fragment_4 = null;
    target.mtv_brightness_automatic_fragment = null;

    // Each listener is removed before its reference is nulled; otherwise the view would keep the
    // anonymous listener and, through it, the fragment.
    btnBrightnessAutomaticFragment1View.setOnClickListener(null);
    btnBrightnessAutomaticFragment1View = null;
    btnBrightnessAutomaticFragment2View.setOnClickListener(null);
    btnBrightnessAutomaticFragment2View = null;
    btnBrightnessAutomaticFragment3View.setOnClickListener(null);
    btnBrightnessAutomaticFragment3View = null;
    btnBrightnessAutomaticFragment4View.setOnClickListener(null);
    btnBrightnessAutomaticFragment4View = null;
    mtvBrightnessAutomaticFragmentView.setOnClickListener(null);
    mtvBrightnessAutomaticFragmentView = null;
  }
}
