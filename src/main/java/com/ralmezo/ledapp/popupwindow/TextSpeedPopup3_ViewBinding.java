/*
 * Connects a TextSpeedPopup3 to its inflated layout. The constructor looks up four required views
 * by id and stores them in the popup's fields. Taps on the determine and cancel views are routed
 * to the popup's onClick through debouncing listeners. unbind() undoes this once, clearing the
 * fields and listeners, and a second call throws.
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

public class TextSpeedPopup3_ViewBinding implements Unbinder {
  private TextSpeedPopup3 target;

  /**
   * Held apart from the popup's field so that unbind() can still reach the view after that field
   * has been nulled.
   */
  private View determineClickView;
  private View cancleClickView;

  public TextSpeedPopup3_ViewBinding(final TextSpeedPopup3 target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a missing view fails at bind
    // time instead of becoming a null later.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has moved past the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TextSpeedPopup3 target = this.target;
    // Nulling target before anything else makes unbind single-use: the next call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.recyclerview = null;
    target.tv_popup_window_title = null;

    determineClickView.setOnClickListener(null);
    determineClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
