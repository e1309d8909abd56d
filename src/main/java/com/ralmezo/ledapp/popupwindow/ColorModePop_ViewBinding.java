/*
 * Attaches a ColorModePop to its inflated layout. It binds the three colour rows, their three
 * radio buttons and the title into the popup's fields. It also sends clicks on the rows and on the
 * confirm and cancel views to the popup's onClick through debouncing listeners. All five clicked
 * views are kept in fields here so unbind can remove their listeners once the popup fields are
 * nulled. Every lookup is required, so the layout must contain each id.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class ColorModePop_ViewBinding implements Unbinder {
  private ColorModePop target;

  /**
   * Each of these five fields holds one clicked view, in the order the constructor binds them:
   * single, double and three colour rows, then confirm, then cancel.
   */
  private View view2131297080;

  private View view2131297075;

  private View view2131297082;

  private View view2131296933;

  private View view2131296932;

  public ColorModePop_ViewBinding(final ColorModePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_single_color, "field 'rl_single_color' and method 'onClick'");
    target.rl_single_color = Utils.castView(view, R.id.rl_single_color, "field 'rl_single_color'", RelativeLayout.class);
    view2131297080 = view;
    // Debouncing drops a second click that arrives before the listener's posted re-enable runnable
    // runs, so one tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_double_color, "field 'rl_double_color' and method 'onClick'");
    target.rl_double_color = Utils.castView(view, R.id.rl_double_color, "field 'rl_double_color'", RelativeLayout.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_color, "field 'rl_three_color' and method 'onClick'");
    target.rl_three_color = Utils.castView(view, R.id.rl_three_color, "field 'rl_three_color'", RelativeLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_single_color = Utils.findRequiredViewAsType(source, R.id.rb_single_color, "field 'rb_single_color'", RadioButton.class);
    target.rb_double_color = Utils.findRequiredViewAsType(source, R.id.rb_double_color, "field 'rb_double_color'", RadioButton.class);
    target.rb_three_color = Utils.findRequiredViewAsType(source, R.id.rb_three_color, "field 'rb_three_color'", RadioButton.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    // Confirm and cancel are looked up only to receive clicks; the popup holds no field for them.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'onClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "method 'onClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColorModePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.rl_single_color = null;
    target.rl_double_color = null;
    target.rl_three_color = null;
    target.rb_single_color = null;
    target.rb_double_color = null;
    target.rb_three_color = null;
    target.tv_popup_window_title = null;

    // Listeners are removed so the views no longer call into the popup after it is unbound.
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
