/*
 * Binds the views of MainActivity's layout to its fields and sends their clicks to its handlers,
 * using the ButterKnife Unbinder contract. The constructor looks up each view by id under a source
 * view, casts it to the field's type, and gives each clickable one a debouncing listener that
 * calls target.click or target.onClickOverlay. Each clickable view is also kept in a private field
 * so that unbind can detach its listener. unbind clears the activity's view fields and these
 * listeners, and it can succeed only once.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmezo.ledapp.view.ContainerRelativeLayout;
import com.ralmezo.ledapp.view.DragLayout;
import com.ralmezo.ledshow.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. It is set to null on unbind, and a null
   * value here makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * Each of these View fields keeps one view that got a click listener, so unbind can remove that
   * listener. Views bound only to a field, such as drawer or recycler, are not kept here.
   */
  private View ivLeftBackView;

  private View overlayView;

  private View tvSeekView;

  private View tvSendView;

  private View rlDeleteView;

  private View rlAddView;

  private View ivAddAreaView;

  private View tvReadBackView;

  private View cvSendView;

  private View ivAppTitleRightView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the binding in the exception thrown when the id is absent or the
    // view has a different type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DragLayout.class);
    // When a view is both a field and a click target, it is found once as a plain View and then
    // cast. The uncast reference is what gets stored for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'click'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    ivLeftBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view wired to click shares this one handler, so click must tell them apart by the
        // view it is passed.
        target.click(p0);
      }
    });
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    // This id comes from the cn.wwah.common R class, not the app's R, and the view is cast to
    // LinearLayout.
    target.scrollView = Utils.findRequiredViewAsType(source, cn.wwah.common.R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    // overlay is stored uncast as a View. Its handler, onClickOverlay, takes no argument, unlike
    // click.
    view = Utils.findRequiredView(source, R.id.v_editing_programs_activity_overlay, "field 'overlay' and method 'onClickOverlay'");
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOverlay();
      }
    });
    // touchView gets no listener, so it is not kept for unbinding.
    target.touchView = Utils.findRequiredView(source, R.id.v_editing_programs_activity_touch, "field 'touchView'");
    target.containerParent = Utils.findRequiredViewAsType(source, R.id.fl_editing_programs_container_parent, "field 'containerParent'", FrameLayout.class);
    target.programContainer = Utils.findRequiredViewAsType(source, R.id.rl_editing_programs_container, "field 'programContainer'", ContainerRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seek, "field 'tv_seek' and method 'click'");
    target.tv_seek = Utils.castView(view, R.id.tv_seek, "field 'tv_seek'", TextView.class);
    tvSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'click'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'click'");
    // rl_delete is cast to TextView, so the layout element with this id must be a TextView or
    // castView throws.
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", TextView.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rl_add field is bound to the cv_add_program id and must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.cv_add_program, "field 'rl_add' and method 'click'");
    target.rl_add = Utils.castView(view, R.id.cv_add_program, "field 'rl_add'", LinearLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.detail_page = Utils.findRequiredViewAsType(source, R.id.detail_page, "field 'detail_page'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_area, "field 'iv_add_area' and method 'click'");
    target.iv_add_area = Utils.castView(view, R.id.iv_add_area, "field 'iv_add_area'", ImageView.class);
    ivAddAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_back, "field 'tv_read_back' and method 'click'");
    target.tv_read_back = Utils.castView(view, R.id.tv_read_back, "field 'tv_read_back'", TextView.class);
    tvReadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // cv_send and iv_app_title_right have click bindings only. No activity field receives them,
    // and they are kept here just so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.cv_send, "method 'click'");
    cvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_app_title_right, "method 'click'");
    ivAppTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled afterwards.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding the view tree once it is unbound.
    target.drawer = null;
    target.iv_left_back = null;
    target.tv_center_title = null;
    target.scrollView = null;
    target.overlay = null;
    target.touchView = null;
    target.containerParent = null;
    target.programContainer = null;
    target.tv_seek = null;
    target.tv_send = null;
    target.rl_delete = null;
    target.rl_add = null;
    target.recycler = null;
    target.tabLayout = null;
    target.detail_page = null;
    target.iv_add_area = null;
    target.tv_read_back = null;

    // Each anonymous listener holds the target. Clearing the listeners as well as the fields keeps
    // the views from pointing back at the activity.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    tvSeekView.setOnClickListener(null);
    tvSeekView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    ivAddAreaView.setOnClickListener(null);
    ivAddAreaView = null;
    tvReadBackView.setOnClickListener(null);
    tvReadBackView = null;
    cvSendView.setOnClickListener(null);
    cvSendView = null;
    ivAppTitleRightView.setOnClickListener(null);
    ivAppTitleRightView = null;
  }
}
