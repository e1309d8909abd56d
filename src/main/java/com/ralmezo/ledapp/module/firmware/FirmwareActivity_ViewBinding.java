/*
 * Fills FirmwareActivity's view fields from its layout and sends clicks on the find-by-device row
 * and on the title back button to the activity's click method. The constructor must run after the
 * content view is set, because each required lookup needs its view to exist. unbind clears the
 * fields and removes both listeners, and it can run only once per binding.
 */
package com.ralmezo.ledapp.module.firmware;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledapp.module.firmware.model.BounceScrollView;
import com.ralmezo.ledshow.R;

public class FirmwareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FirmwareActivity target;

  /**
   * Holds the find-by-device view so that unbind can remove its click listener.
   */
  private View view7f090222;

  /**
   * Holds the back button view for the same reason; the activity has no field for this view.
   */
  private View view7f09019b;

  @UiThread
  public FirmwareActivity_ViewBinding(FirmwareActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareActivity_ViewBinding(final FirmwareActivity target, View source) {
    this.target = target;

    View view;
    target.ll_rv1 = Utils.findRequiredViewAsType(source, R.id.ll_rv1, "field 'll_rv1'", LinearLayout.class);
    target.mRvY = Utils.findRequiredViewAsType(source, R.id.mRvY, "field 'mRvY'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_by_dev, "field 'll_find_by_dev' and method 'click'");
    target.ll_find_by_dev = Utils.castView(view, R.id.ll_find_by_dev, "field 'll_find_by_dev'", LinearLayout.class);
    view7f090222 = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards the rest to click, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.bounce_sv = Utils.findRequiredViewAsType(source, R.id.bounce_sv, "field 'bounce_sv'", BounceScrollView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.tv_find_by_device = Utils.findRequiredViewAsType(source, R.id.tv_find_by_device, "field 'tv_find_by_device'", TextView.class);
    target.iv_down_arrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'iv_down_arrow'", ImageView.class);
    target.tv_current_device = Utils.findRequiredViewAsType(source, R.id.tv_current_device, "field 'tv_current_device'", TextView.class);
    target.tv_current_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_current_firmware_version, "field 'tv_current_firmware_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_title_back, "method 'click'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmwareActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_rv1 = null;
    target.mRvY = null;
    target.ll_find_by_dev = null;
    target.bounce_sv = null;
    target.iv_loading = null;
    target.tv_find_by_device = null;
    target.iv_down_arrow = null;
    target.tv_current_device = null;
    target.tv_current_firmware_version = null;

    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
