/*
 * Binds a LeastProgramPopup to pop_least_program. The confirm and cancel buttons and tv_content
 * are looked up in source and stored on the popup, and both buttons forward taps to its click
 * method. The button views are held in view2131296933 and view2131296932 so unbind can detach the
 * listeners; after that the binding cannot be reused.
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

public class LeastProgramPopup_ViewBinding implements Unbinder {
  private LeastProgramPopup target;

  private View view2131296933;

  private View view2131296932;

  @UiThread
  public LeastProgramPopup_ViewBinding(final LeastProgramPopup target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing, so any layout used with this popup needs both
    // buttons and tv_content.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view2131296933 = view;
    // Taps repeated before the debounce resets are dropped, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeastProgramPopup target = this.target;
    // A repeated unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_content = null;

    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
