/*
 * Connects LetterSpacingPopup's annotated fields and click handler to views inside a given source
 * view, and removes those connections in unbind. Both buttons get a DebouncingOnClickListener that
 * forwards to the popup's onClick. Their views are kept in fields so unbind can detach those
 * listeners later.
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

public class LetterSpacingPopup_ViewBinding implements Unbinder {
  private LetterSpacingPopup target;

  private View view2131296816;

  private View view2131296815;

  public LetterSpacingPopup_ViewBinding(final LetterSpacingPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message. The found view is also kept in view so its listener can be set below.
    target.mtv_popup_window_determine = Utils.castView(view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'"), R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mtv_popup_window_cancle = Utils.castView(view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'"), R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slider and title only need lookup and a type check, since no click handler is bound to
    // them.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbarSpace.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterSpacingPopup target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;
    target.tv_popup_window_title = null;

    // Listeners are detached before the view fields are cleared, since the fields are the only
    // references this binding keeps to those views.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
  }
}
