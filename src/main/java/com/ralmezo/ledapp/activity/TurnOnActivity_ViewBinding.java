/*
 * Binds TurnOnActivity's title, radio group, both radio buttons and fragment container into its
 * fields. Debounced clicks on the back arrow are forwarded to click(), which finishes the
 * activity. unbind() nulls those fields and removes the back-arrow listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class TurnOnActivity_ViewBinding implements Unbinder {
  private TurnOnActivity target;

  private View leftBackView;

  public TurnOnActivity_ViewBinding(TurnOnActivity target) {
    // Searches the whole window's decor view, so the content view must already be set for these
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public TurnOnActivity_ViewBinding(final TurnOnActivity target, View source) {
    this.target = target;

    View view;
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_onkey = Utils.findRequiredViewAsType(source, R.id.rb_onkey, "field 'rb_onkey'", RadioButton.class);
    target.rb_timing = Utils.findRequiredViewAsType(source, R.id.rb_timing, "field 'rb_timing'", RadioButton.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The back arrow has no field on the activity; only leftBackView keeps it, so unbind() can
    // clear its listener.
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
    TurnOnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center_title = null;
    target.rg_group = null;
    target.rb_onkey = null;
    target.rb_timing = null;
    target.fl_content = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
