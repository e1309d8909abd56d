/*
 * Connects PlayModeActivity's annotated fields and its click method to the views of a layout. The
 * constructor looks up each view by id and assigns it to the activity's field. It routes clicks on
 * the save text and the back icon to target.click. unbind() reverses all of it.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class PlayModeActivity_ViewBinding implements Unbinder {
  private PlayModeActivity target;

  private View viewRightSave;

  private View viewLeftBack;

  public PlayModeActivity_ViewBinding(PlayModeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayModeActivity_ViewBinding(final PlayModeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tv_right_save' and method 'click'");
    target.tv_right_save = Utils.castView(view, R.id.tv_right_save, "field 'tv_right_save'", TextView.class);
    viewRightSave = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued
    // re-enable, so a quick double tap cannot run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_custom_content = Utils.findRequiredViewAsType(source, R.id.et_custom_content, "field 'et_custom_content'", EditText.class);
    target.rb_play = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'rb_play'", RadioButton.class);
    target.rb_custom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rb_custom'", RadioButton.class);
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    // The back icon has no field in the activity; only the view is kept, in viewLeftBack, so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'click'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayModeActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center_title = null;
    target.tv_right_save = null;
    target.et_custom_content = null;
    target.rb_play = null;
    target.rb_custom = null;
    target.rg_check = null;

    viewRightSave.setOnClickListener(null);
    viewRightSave = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
