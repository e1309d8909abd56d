/*
 * Connects a HintPop1 to its pop_hint views. The constructor finds both buttons, the hint text and
 * the title, assigns them to the popup's fields and forwards button taps to its onClick. The
 * button views are remembered in view2131296933 and view2131296932 so unbind can remove their
 * listeners, and unbind must be called at most once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class HintPop1_ViewBinding implements Unbinder {
  private HintPop1 target;

  private View view2131296933;

  private View view2131296932;

  @UiThread
  public HintPop1_ViewBinding(final HintPop1 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view2131296933 = view;
    // DebouncingOnClickListener drops further taps until its posted reset runs, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'tvHintText'", TextView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintPop1 target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tvHintText = null;
    target.tv_popup_window_title = null;

    // Clearing the listeners means the detached views keep no reference back to the popup.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
