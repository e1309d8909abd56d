/*
 * Connects SeekBarPop to its inflated layout by looking up four views by id, casting them to the
 * field types and storing them in its fields. It sends clicks on the determine and cancel buttons
 * to SeekBarPop.onClick. It keeps both clickable views so that unbind can detach their listeners.
 * unbind clears everything and can run only once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbarSpace;
import com.ralmezo.ledshow.R;

public class SeekBarPop_ViewBinding implements Unbinder {
  private SeekBarPop target;

  private View view2131296933;

  private View view2131296932;

  public SeekBarPop_ViewBinding(final SeekBarPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id; the message string names
    // the field and method involved.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    view2131296933 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the popup.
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
    // The seek bar and title are found and cast in one step, because neither needs a click
    // listener.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbarSpace.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekBarPop target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;
    target.tv_popup_window_title = null;

    // Detaching the listeners releases the popup these listeners reference; the stored views are
    // then cleared as well.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
