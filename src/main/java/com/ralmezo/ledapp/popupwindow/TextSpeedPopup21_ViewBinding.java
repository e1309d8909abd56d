/*
 * Connects a TextSpeedPopup21 to its inflated content view. The constructor resolves the confirm
 * button, the cancel button, the RecyclerView and the title TextView by id into the popup's
 * fields, and sends clicks on both buttons to the popup's onClick. It holds those two button views
 * so that unbind can remove their listeners later. The popup's ButterKnife.bind call with its
 * content view is what leads here, and it sets these fields before initData reads them.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class TextSpeedPopup21_ViewBinding implements Unbinder {
  private TextSpeedPopup21 target;

  private View view2131296933;

  private View view2131296932;

  public TextSpeedPopup21_ViewBinding(final TextSpeedPopup21 target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an IllegalStateException whose message names the
    // quoted field and method.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view2131296933 = view;
    // Clicks pass through a debouncing listener, so quick repeated taps do not reach onClick more
    // than once at a time.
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
    // findRequiredViewAsType both finds the view and checks its type; a view of another class
    // under this id throws an IllegalStateException.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TextSpeedPopup21 target = this.target;
    // A second unbind throws, since the first call clears target. After it, the popup's view
    // fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.recyclerview = null;
    target.tv_popup_window_title = null;

    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
