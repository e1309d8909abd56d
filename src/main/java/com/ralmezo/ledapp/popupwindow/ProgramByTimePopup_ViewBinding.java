/*
 * Binds the pop_program_bytime views to a ProgramByTimePopup and sends clicks on confirm, cancel
 * and the two radio buttons to its click(View). The constructor looks up each required view and
 * casts it into the target's field. For the four clickable views it also keeps the view and
 * attaches a debouncing listener. The radio group and the two inputs are fields only. unbind()
 * nulls the seven target fields, detaches the four listeners and can run once.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramByTimePopup_ViewBinding implements Unbinder {
  /**
   * A null target means unbind() already ran.
   */
  private ProgramByTimePopup target;

  private View mtvPopupWindowDetermineView;

  private View mtvPopupWindowCancleView;

  private View btnCountView;

  private View btnTimeView;

  /**
   * Lookups fail with IllegalStateException when an id is missing from source or the view has an
   * unexpected type, so the layout passed in must hold every bound id.
   */
  public ProgramByTimePopup_ViewBinding(final ProgramByTimePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    // Debounced so a fast repeat tap does not call click() twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    mtvPopupWindowCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group gets no click handler; selection changes come only through the two buttons'
    // listeners.
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_count, "field 'btn_count' and method 'click'");
    target.btn_count = Utils.castView(view, R.id.btn_count, "field 'btn_count'", RadioButton.class);
    btnCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btn_time' and method 'click'");
    target.btn_time = Utils.castView(view, R.id.btn_time, "field 'btn_time'", RadioButton.class);
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
  }

  @Override
  public void unbind() {
    ProgramByTimePopup target = this.target;
    // A second call throws rather than dereferencing views released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.rg_check = null;
    target.btn_count = null;
    target.btn_time = null;
    target.et_count = null;
    target.et_time = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the target.
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    mtvPopupWindowCancleView.setOnClickListener(null);
    mtvPopupWindowCancleView = null;
    btnCountView.setOnClickListener(null);
    btnCountView = null;
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
