/*
 * Binds the pop_program_bytime views to a ProgramByTimePopup1 and sends clicks from four of them
 * to its onClick(View). The constructor fills eight target fields. It attaches debouncing
 * listeners to the confirm, cancel and both radio button views, and keeps those four views so
 * unbind() can detach them. The radio group, the two inputs and the title are bound as fields
 * only. unbind() clears the fields and listeners and throws if the binding was already cleared.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramByTimePopup1_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check at the start of unbind() relies on it.
   */
  private ProgramByTimePopup1 target;

  private View mtvPopupWindowDetermineView;

  private View mtvPopupWindowCancleView;

  private View btnCountView;

  private View btnTimeView;

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent in
   * source or the view has another type, so the layout must contain all eight ids.
   */
  public ProgramByTimePopup1_ViewBinding(final ProgramByTimePopup1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'onClick'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle' and method 'onClick'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancle, "field 'mtv_popup_window_cancle'", MyTextView.class);
    mtvPopupWindowCancleView = view;
    // The target's initListener() later sets its own listener on this same view, replacing this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_count, "field 'btn_count' and method 'onClick'");
    target.btn_count = Utils.castView(view, R.id.btn_count, "field 'btn_count'", RadioButton.class);
    btnCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btn_time' and method 'onClick'");
    target.btn_time = Utils.castView(view, R.id.btn_time, "field 'btn_time'", RadioButton.class);
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are looked up and cast in one step and leave no listener to
    // detach.
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramByTimePopup1 target = this.target;
    // Guards against a second unbind(), which would otherwise dereference views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.rg_check = null;
    target.btn_count = null;
    target.btn_time = null;
    target.et_count = null;
    target.et_time = null;
    target.tv_popup_window_title = null;

    // Only the four views that were given listeners need detaching; their references are dropped
    // after.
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
