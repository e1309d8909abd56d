/*
 * Connects a TextTimePopup1 to the view that ButterKnife.bind receives in the popup's constructor.
 * Four required views are looked up by id and written into the popup's fields. Taps on the
 * determine and cancel views are forwarded to the popup's onClick through debouncing listeners.
 * unbind() clears those fields and listeners once and throws if it is called again.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextTimePopup1_ViewBinding implements Unbinder {
  private TextTimePopup1 target;

  /**
   * Kept apart from the popup's fields so that unbind() can detach the listeners after those
   * fields are nulled.
   */
  private View determineClickView;
  private View cancleClickView;

  public TextTimePopup1_ViewBinding(final TextTimePopup1 target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with this description if the inflated layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    determineClickView = view;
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
    // seek_bar and the title view only get fields here, with no listener; the popup's initData()
    // attaches the slider listener itself.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TextTimePopup1 target = this.target;
    // unbind is single-use: target is nulled at once, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;
    target.tv_popup_window_title = null;

    determineClickView.setOnClickListener(null);
    determineClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
