/*
 * Puts the RecyclerView from the inflated pop_left_bubble layout into the recyclerview field of
 * LeftBubblePop, throwing if it is missing or is not a RecyclerView. unbind nulls the field and
 * throws if called a second time.
 */
package com.ralmezo.ledapp.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class LeftBubblePop_ViewBinding implements Unbinder {
  private LeftBubblePop target;

  @UiThread
  public LeftBubblePop_ViewBinding(LeftBubblePop target, View source) {
    this.target = target;

    // This must run before initAdapter, which sets the layout manager and adapter on this field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftBubblePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
