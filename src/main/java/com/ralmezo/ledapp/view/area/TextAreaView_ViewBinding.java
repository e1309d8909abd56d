/*
 * Binds the text area view's toolbar, editor, alignment and program item views to fields of a
 * TextAreaView through ButterKnife helpers. Eleven of them also get a debouncing click listener
 * that forwards to the view's click method. The constructor fills twenty-six target fields in a
 * fixed order, and only the clickable views are also kept in private view fields. unbind then
 * nulls all twenty-six fields and removes the eleven listeners, and it may be called once.
 */
package com.ralmezo.ledapp.view.area;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.ScrollViewCustom;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

/**
 * An instance ties one TextAreaView to its children from construction until unbind.
 */
public class TextAreaView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and a
   * further unbind call then throws.
   */
  private TextAreaView target;

  /**
   * Each view field here holds one of the eleven clickable views. It exists only so unbind can
   * detach that view's listener.
   */
  private View view7f0902a8;

  private View view7f0902a7;

  private View view7f0902ea;

  private View view7f0902ed;

  private View view7f0902ec;

  private View view7f0902eb;

  private View view7f0902e8;

  private View view7f0902e9;

  private View view7f0901ee;

  private View view7f0900a1;

  private View view7f0900a2;

  /**
   * Searches for every id below the TextAreaView itself, so the layout it inflates must contain
   * all of them.
   */
  public TextAreaView_ViewBinding(TextAreaView target) {
    this(target, target);
  }

  /**
   * The lookups run in order, and a missing id or a wrong view class throws IllegalStateException,
   * whose message names the field and, for clickable views, the method click. Fields bound before
   * the failure stay set, and the returned object that unbind would use is never produced.
   */
  public TextAreaView_ViewBinding(final TextAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface' and method 'click'");
    target.mtv_text_edit_activity_action_bar_typeface = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface'", MyTextView.class);
    view7f0902a8 = view;
    // The eleven listeners all call target.click(v), so click must branch on v's id. The
    // debouncing base class ignores a second click until the main thread re-enables it, so a
    // double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size' and method 'click'");
    target.mtv_text_edit_activity_action_bar_font_size = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size'", MyTextView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. The fifteen views bound
    // this way get no listener and no stored view field, so unbind only nulls their target fields.
    target.et_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.et_text_edit_activity, "field 'et_text_edit_activity'", EditText.class);
    target.ll_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.ll_text_edit_activity, "field 'll_text_edit_activity'", LinearLayout.class);
    // The three style CheckBoxes are bound without a click handler. Anything that reacts to their
    // state must be set up outside this class.
    target.iv_text_edit_activity_action_bar_thickening = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_thickening, "field 'iv_text_edit_activity_action_bar_thickening'", CheckBox.class);
    target.iv_text_edit_activity_action_bar_italics = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_italics, "field 'iv_text_edit_activity_action_bar_italics'", CheckBox.class);
    target.iv_text_edit_activity_action_bar_underline = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_underline, "field 'iv_text_edit_activity_action_bar_underline'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pinv_multi_line_display, "field 'pinv_multi_line_display' and method 'click'");
    target.pinv_multi_line_display = Utils.castView(view, R.id.pinv_multi_line_display, "field 'pinv_multi_line_display'", ProgramItemNormalView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_stunt_mode, "field 'pinv_stunt_mode' and method 'click'");
    target.pinv_stunt_mode = Utils.castView(view, R.id.pinv_stunt_mode, "field 'pinv_stunt_mode'", ProgramItemNormalView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_speed_class, "field 'pinv_speed_class' and method 'click'");
    target.pinv_speed_class = Utils.castView(view, R.id.pinv_speed_class, "field 'pinv_speed_class'", ProgramItemNormalView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_residence_time, "field 'pinv_residence_time' and method 'click'");
    target.pinv_residence_time = Utils.castView(view, R.id.pinv_residence_time, "field 'pinv_residence_time'", ProgramItemNormalView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The id pinv_bg_color_type fills the field pinv_bg_color, so an error message here names the
    // field, not the id.
    view = Utils.findRequiredView(source, R.id.pinv_bg_color_type, "field 'pinv_bg_color' and method 'click'");
    target.pinv_bg_color = Utils.castView(view, R.id.pinv_bg_color_type, "field 'pinv_bg_color'", ProgramItemNormalView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_bg_dazzle, "field 'pinv_bg_dazzle' and method 'click'");
    target.pinv_bg_dazzle = Utils.castView(view, R.id.pinv_bg_dazzle, "field 'pinv_bg_dazzle'", ProgramItemNormalView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound as a ScrollViewCustom, so the layout entry for this id must be that class or a
    // subclass.
    target.scroview = Utils.findRequiredViewAsType(source, R.id.scroview, "field 'scroview'", ScrollViewCustom.class);
    target.iv_scoll_right = Utils.findRequiredViewAsType(source, R.id.iv_scoll_right, "field 'iv_scoll_right'", ImageView.class);
    // Each RadioGroup and its three RadioButtons are bound as separate fields, with no listener
    // set here. Reacting to checked changes is left to the target class.
    target.rg_align_horizontal = Utils.findRequiredViewAsType(source, R.id.rg_align_horizontal, "field 'rg_align_horizontal'", RadioGroup.class);
    target.iv_text_edit_activity_action_bar_left = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_left, "field 'iv_text_edit_activity_action_bar_left'", RadioButton.class);
    target.iv_text_edit_activity_action_bar_center = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_center, "field 'iv_text_edit_activity_action_bar_center'", RadioButton.class);
    target.iv_text_edit_activity_action_bar_right = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_right, "field 'iv_text_edit_activity_action_bar_right'", RadioButton.class);
    target.rg_align_vertical = Utils.findRequiredViewAsType(source, R.id.rg_align_vertical, "field 'rg_align_vertical'", RadioGroup.class);
    target.iv_text_edit_activity_action_bar_upper = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_upper, "field 'iv_text_edit_activity_action_bar_upper'", RadioButton.class);
    target.iv_text_edit_activity_action_bar_in = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_in, "field 'iv_text_edit_activity_action_bar_in'", RadioButton.class);
    target.iv_text_edit_activity_action_bar_lower = Utils.findRequiredViewAsType(source, R.id.iv_text_edit_activity_action_bar_lower, "field 'iv_text_edit_activity_action_bar_lower'", RadioButton.class);
    // Unlike the iv_ prefix suggests, this id is cast to MyTextView and is clickable. A layout
    // that declares it as an ImageView makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_color, "field 'iv_text_edit_activity_action_bar_color' and method 'click'");
    target.iv_text_edit_activity_action_bar_color = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_color, "field 'iv_text_edit_activity_action_bar_color'", MyTextView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The two spacing Buttons are the last lookups, so a failure anywhere above leaves them
    // unbound.
    view = Utils.findRequiredView(source, R.id.btn_letter_spacing, "field 'btn_letter_spacing' and method 'click'");
    target.btn_letter_spacing = Utils.castView(view, R.id.btn_letter_spacing, "field 'btn_letter_spacing'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line_spacing, "field 'btn_line_spacing' and method 'click'");
    target.btn_line_spacing = Utils.castView(view, R.id.btn_line_spacing, "field 'btn_line_spacing'", Button.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TextAreaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fields set by the constructor are cleared, including the fifteen that never
    // had listeners. Code in TextAreaView that runs after unbind sees null in every one.
    target.mtv_text_edit_activity_action_bar_typeface = null;
    target.mtv_text_edit_activity_action_bar_font_size = null;
    target.et_text_edit_activity = null;
    target.ll_text_edit_activity = null;
    target.iv_text_edit_activity_action_bar_thickening = null;
    target.iv_text_edit_activity_action_bar_italics = null;
    target.iv_text_edit_activity_action_bar_underline = null;
    target.pinv_multi_line_display = null;
    target.pinv_stunt_mode = null;
    target.pinv_speed_class = null;
    target.pinv_residence_time = null;
    target.pinv_bg_color = null;
    target.pinv_bg_dazzle = null;
    target.scroview = null;
    target.iv_scoll_right = null;
    target.rg_align_horizontal = null;
    target.iv_text_edit_activity_action_bar_left = null;
    target.iv_text_edit_activity_action_bar_center = null;
    target.iv_text_edit_activity_action_bar_right = null;
    target.rg_align_vertical = null;
    target.iv_text_edit_activity_action_bar_upper = null;
    target.iv_text_edit_activity_action_bar_in = null;
    target.iv_text_edit_activity_action_bar_lower = null;
    target.iv_text_edit_activity_action_bar_color = null;
    target.btn_letter_spacing = null;
    target.btn_line_spacing = null;

    // The listeners capture the target, so each of the eleven is removed before its view field is
    // dropped. This stops the child views from keeping the TextAreaView reachable.
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
