/*
 * Connects SeekResultPopup1 to its inflated layout. It finds and casts the ten views the popup
 * uses, including the title text. Clicks on the determine and cancel buttons go to
 * SeekResultPopup1.onClick. Both clickable views are kept, so that unbind can detach their
 * listeners before it clears every bound field. unbind may run only once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class SeekResultPopup1_ViewBinding implements Unbinder {
  private SeekResultPopup1 target;

  private View view2131296933;

  private View view2131296932;

  public SeekResultPopup1_ViewBinding(final SeekResultPopup1 target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the layout lacks this id; the message names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    // The determine view is kept in view2131296933 so that unbind can detach its listener later.
    view2131296933 = view;
    // The debouncing listener ignores quick repeat clicks, and each click it lets through is
    // passed to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    // The cancel view is kept in view2131296932 for the same reason.
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call, because they need no listener.
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ipAddress, "field 'ipAddress'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.width, "field 'width'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.li_sucess_result = Utils.findRequiredViewAsType(source, R.id.li_sucess_result, "field 'li_sucess_result'", LinearLayout.class);
    target.tv_none_result = Utils.findRequiredViewAsType(source, R.id.tv_none_result, "field 'tv_none_result'", TextView.class);
    // The title view is bound here, and initData writes the title into it.
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    target.ll_none_result = Utils.findRequiredViewAsType(source, R.id.ll_none_result, "field 'll_none_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekResultPopup1 target = this.target;
    // Calling unbind a second time ends here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.ipAddress = null;
    target.device = null;
    target.width = null;
    target.height = null;
    target.li_sucess_result = null;
    target.tv_none_result = null;
    target.tv_popup_window_title = null;
    target.ll_none_result = null;

    // Removing both listeners drops their references to the popup, and then the stored views are
    // cleared.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
