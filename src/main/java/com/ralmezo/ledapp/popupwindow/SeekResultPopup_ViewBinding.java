/*
 * Connects SeekResultPopup to its inflated layout. It finds and casts nine views, and sends clicks
 * on the determine and cancel buttons to the popup's click method, not to onClick. It binds no
 * title view, because SeekResultPopup sets its title through setPopupTitle instead. The two
 * clickable views are kept so that unbind can detach their listeners. unbind clears the fields and
 * fails if it is called again.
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

public class SeekResultPopup_ViewBinding implements Unbinder {
  private SeekResultPopup target;

  private View view2131296933;

  private View view2131296932;

  public SeekResultPopup_ViewBinding(final SeekResultPopup target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the layout lacks this id; the message names the field and the click
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    // Kept in view2131296933 so that unbind can reach the same view later.
    view2131296933 = view;
    // Forwards each debounced click to click(View), the protected hook SeekResultPopup overrides.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    // The cancel view goes in view2131296932, and its clicks take the same route.
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The result fields are looked up and cast in one step; the data hook fills them later.
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ipAddress, "field 'ipAddress'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.width, "field 'width'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.li_sucess_result = Utils.findRequiredViewAsType(source, R.id.li_sucess_result, "field 'li_sucess_result'", LinearLayout.class);
    target.tv_none_result = Utils.findRequiredViewAsType(source, R.id.tv_none_result, "field 'tv_none_result'", TextView.class);
    target.ll_none_result = Utils.findRequiredViewAsType(source, R.id.ll_none_result, "field 'll_none_result'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekResultPopup target = this.target;
    // Guards against a second unbind after target has already been cleared.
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
    target.ll_none_result = null;

    // The listeners are detached before the view references are dropped.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
