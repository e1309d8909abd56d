/*
 * Connects the three attribute rows of PictureAreaView to its click method through ButterKnife's
 * debouncing listener. It keeps the row views so unbind can detach them. It must be built after
 * the layout is inflated, and unbind may run only once.
 */
package com.ralmezo.ledapp.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class PictureAreaView_ViewBinding implements Unbinder {
  private PictureAreaView target;

  private View stuntView;
  private View speedView;
  private View timeView;

  public PictureAreaView_ViewBinding(PictureAreaView target) {
    // This form looks up the rows inside the target view itself.
    this(target, target);
  }

  public PictureAreaView_ViewBinding(final PictureAreaView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the string names the bound method in
    // that message. The debouncing listener drops clicks that follow too quickly after one it
    // already handled.
    view = Utils.findRequiredView(source, R.id.iv_stunt, "method 'click'");
    stuntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "method 'click'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'click'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks from reaching target after unbind.
    stuntView.setOnClickListener(null);
    stuntView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
