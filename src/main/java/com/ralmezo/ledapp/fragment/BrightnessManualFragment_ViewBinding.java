/*
 * Binds the manual-brightness fragment's seek bar, info text and confirm view, and sends confirm
 * clicks to the fragment's click method through a debouncing listener. unbind may run once: it
 * nulls the three fields and removes the listener.
 */
package com.ralmezo.ledapp.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class BrightnessManualFragment_ViewBinding implements Unbinder {
  private BrightnessManualFragment target;

  private View mtvBrightnessManualFragmentDetermineView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type makes construction throw.
   */
  public BrightnessManualFragment_ViewBinding(final BrightnessManualFragment target, View source) {
    this.target = target;

    View view;
    target.sb_brightness_manual_fragment = Utils.findRequiredViewAsType(source, R.id.sb_brightness_manual_fragment, "field 'sb_brightness_manual_fragment'", SeekBar.class);
    target.tv_brightness_manual_fragment_info = Utils.findRequiredViewAsType(source, R.id.tv_brightness_manual_fragment_info, "field 'tv_brightness_manual_fragment_info'", TextView.class);
    // The confirm view is also kept uncast, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mtv_brightness_manual_fragment_determine, "field 'mtv_brightness_manual_fragment_determine' and method 'click'");
    target.mtv_brightness_manual_fragment_determine = Utils.castView(view, R.id.mtv_brightness_manual_fragment_determine, "field 'mtv_brightness_manual_fragment_determine'", MyTextView.class);
    mtvBrightnessManualFragmentDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BrightnessManualFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_brightness_manual_fragment = null;
    target.tv_brightness_manual_fragment_info = null;
    target.mtv_brightness_manual_fragment_determine = null;

    // Removing the listener cuts the view's path back to the fragment.
    mtvBrightnessManualFragmentDetermineView.setOnClickListener(null);
    mtvBrightnessManualFragmentDetermineView = null;
  }
}
