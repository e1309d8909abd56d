/*
 * Edits the position and size of an area: the dialog shows x, y, width and height, checks the
 * entered values against the screen size and border, and reports the result. The constructor
 * stores the values, inflates and binds pop_area, and dims the host Activity's window. It then
 * fills the fields in initData and wires the buttons in initListener, both of which need the bound
 * views. Confirming posts a ResetAreaEvent, then calls AreaChangeListener with corner coordinates.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wwah.common.ToastUtils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.activity.EditingProgramsActivity;
import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.event.ResetAreaEvent;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

public class AreaPopupWindow extends PopupWindow {
  private final LayoutInflater mInflater;
  private final View mContentView;

  /**
   * 取消
   */
  @BindView(R.id.mtv_popup_window_cancle)
  MyTextView mtv_popup_window_cancle;
  /**
   * 确定
   */
  @BindView(R.id.mtv_popup_window_determine)
  MyTextView mtv_popup_window_determine;

  /**
   * 标题
   */
  @BindView(R.id.tv_popup_window_title)
  TextView tv_popup_window_title;

  private final String popTitle;
  private int popX;
  private int popY;
  private int popWidth;
  private int popHeight;

  Context mContext;
  /**
   * 屏幕宽
   */
  private int screenWitdh;
  /**
   * 屏幕高
   */
  private int screenHeight;

  private final boolean mBorderEnable;
  private int mBorderHeight;

  private final AreaChangeListener mAreaChangeListener;

  public AreaPopupWindow(Context context, String popTitle, int x, int y, int width, int height, int screenWitdh, int screenHeight, String source,
                         boolean borderEnable, int borderHeight, AreaChangeListener areaChangeListener) {
    super(context);
    mContext = context;
    this.popTitle = popTitle;

    this.popX = x;
    this.popY = y;
    this.popWidth = width;
    this.popHeight = height;

    this.screenWitdh = screenWitdh;
    this.screenHeight = screenHeight;

    // Border thickness is added around the area in the checks below. When the border is disabled
    // it is forced to 0, so those checks then ignore it.
    mBorderEnable = borderEnable;
    mBorderHeight = borderHeight;
    if (!borderEnable) {
      mBorderHeight = 0;
    }

    mAreaChangeListener = areaChangeListener;

    mInflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Creates the content view
    mContentView = mInflater.inflate(R.layout.pop_area, null);
    ButterKnife.bind(this, mContentView);
    // Sets the main content
    setContentView(mContentView);
    // The popup is the display width less 100 pixels. screenWitdh and screenHeight are the sizes
    // passed in and are used only for validation.
    setWidth(getScreenWidth(mContext) - 100);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // 解决PopupWindow被软键盘遮挡的问题
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    setAnimationStyle(R.style.my_pop_anim_style);
    // 设置背景颜色
    setBackgroundDrawable(new ColorDrawable());

    // 设置可以获取焦点
    setFocusable(true);
    // 设置不可触摸弹出框以外的区域
    setOutsideTouchable(false);
    // 设置弹出框可触摸
    setTouchable(true);

    // Outside touch is off, so each event goes straight to the content view and the interceptor
    // returns true, consuming it.
    setTouchInterceptor(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (!isOutsideTouchable()) {
          View contentView = getContentView();
          if (contentView != null) {
            contentView.dispatchTouchEvent(event);
          }
        }
        return isFocusable() && !isOutsideTouchable();
      }
    });

    // < 设置半透明>
    if ("main".equals(source)) {
      final WindowManager.LayoutParams params =
          getAttachedActivity1().getWindow().getAttributes();
      // 设置屏幕透明度
      params.alpha = 0.3f;
      getAttachedActivity1().getWindow().setAttributes(params);
      //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
      setOnDismissListener(new OnDismissListener() {

        @Override
        public void onDismiss() {
          // This branch reads the attributes again at dismissal instead of reusing the captured
          // object.
          WindowManager.LayoutParams params =
              getAttachedActivity1().getWindow().getAttributes();
          params.alpha = 1f;
          getAttachedActivity1().getWindow().setAttributes(params);
        }
      });
    } else {
      final WindowManager.LayoutParams params =
          getAttachedActivity2().getWindow().getAttributes();
      // 设置屏幕透明度
      params.alpha = 0.3f;
      getAttachedActivity2().getWindow().setAttributes(params);
      //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
      setOnDismissListener(() -> {
        params.alpha = 1f;
        getAttachedActivity2().getWindow().setAttributes(params);
      });
    }
    // </ 半透明>

    initView();
    initData();
    initListener();
  }

  public int getScreenWidth(Context mContext) {
    return mContext.getResources().getDisplayMetrics().widthPixels;
  }

  private MainActivity getAttachedActivity1() {
    return (MainActivity) mContext;
  }

  private EditingProgramsActivity getAttachedActivity2() {
    return (EditingProgramsActivity) mContext;
  }

  private void initData() {
    tv_popup_window_title.setText(popTitle);
    et_x.setText(popX + "");
    et_y.setText(popY + "");
    et_width.setText(popWidth + "");
    et_height.setText(popHeight + "");
  }

  private void initListener() {
    mtv_popup_window_cancle.setOnClickListener(view -> {
      dismiss();
    });
    mtv_popup_window_determine.setOnClickListener(view -> {

      // An empty field counts as 0; any other text goes straight to Integer.parseInt.
      popX = Integer.parseInt(et_x.getText().toString().equals("") ? "0" : et_x.getText().toString());
      popY = Integer.parseInt(et_y.getText().toString().equals("") ? "0" : et_y.getText().toString());
      popWidth = Integer.parseInt(et_width.getText().toString().equals("") ? "0" : et_width.getText().toString());
      popHeight = Integer.parseInt(et_height.getText().toString().equals("") ? "0" : et_height.getText().toString());

      // Each failed check shows a toast and returns, leaving the popup open with the typed values.
      // x must be at least 10 below the screen width: on a 128 wide screen, 117 passes and 118 is
      // rejected.
      if (popX >= (screenWitdh - 10)) {
        ToastUtils.showToast(mContext, "x" + mContext.getResources().getString(R.string.invalid_tip) + "," + mContext.getResources().getString(R.string.parameters_tip));
        return;
      }

      if (popY >= (screenHeight - 10)) {
        ToastUtils.showToast(mContext, "y" + mContext.getResources().getString(R.string.invalid_tip) + "," + mContext.getResources().getString(R.string.parameters_tip));
        return;
      }

      // Width plus a border on each side must fit the screen, and width must be at least 10. With
      // a 128 wide screen and border 2, width 124 passes and 125 fails.
      if (popWidth + 2 * mBorderHeight > screenWitdh || popWidth < 10) {
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_width) + mContext.getResources().getString(R.string.invalid_tip) + "," +
            mContext.getResources().getString(R.string.less_tip) + 10 + mContext.getResources().getString(R.string.parameters_tip));
        return;
      }
      // Same rule for height: on a 32 high screen with no border, heights 10 to 32 pass.
      if (popHeight + 2 * mBorderHeight > screenHeight || popHeight < 10) {
        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_height) + mContext.getResources().getString(R.string.invalid_tip) + "," +
            mContext.getResources().getString(R.string.less_tip) + 10 + mContext.getResources().getString(R.string.parameters_tip));
        return;
      }

      // Checked after validation, so an area that runs past the edge is shrunk, not rejected,
      // unless the shrunk size falls below 10.
      // Example: screen 128, border 2, x 100, width 50 gives 152 > 128, so width becomes 26.
      if (popX + popWidth + mBorderHeight > screenWitdh) {
        //超过屏幕范围, 默认设置宽度到最大
        popWidth = screenWitdh - mBorderHeight - popX;
        if (popWidth < 10) {
          ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_width) + mContext.getResources().getString(R.string.invalid_tip) + "," +
              mContext.getResources().getString(R.string.less_tip) + 10 + mContext.getResources().getString(R.string.parameters_tip));
          return;
        }
      }

      // Height is clipped like width: screen 64, border 0, y 40 and height 30 give 70 > 64, so
      // height becomes 24.
      if (popY + popHeight + mBorderHeight > screenHeight) {
        //超过屏幕范围, 默认设置高度到最大
        popHeight = screenHeight - mBorderHeight - popY;
        if (popHeight < 10) {
          ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_height) + mContext.getResources().getString(R.string.invalid_tip) + "," +
              mContext.getResources().getString(R.string.less_tip) + 10 + mContext.getResources().getString(R.string.parameters_tip));
          return;
        }
      }

      // The event carries x, y, width and height, while the listener below gets x plus width and y
      // plus height as the far corner.
      EventBus.getDefault().post(new ResetAreaEvent(popX, popY, popWidth, popHeight));

      mAreaChangeListener.onAreaChange(popX, popY, popX + popWidth, popY + popHeight);
      // Dismissing runs the listener that restores the host window's alpha.
      dismiss();
    });
  }

  @BindView(R.id.et_x)
  EditText et_x;

  @BindView(R.id.et_y)
  EditText et_y;

  @BindView(R.id.et_width)
  EditText et_width;

  @BindView(R.id.et_height)
  EditText et_height;

  private void initView() {


  }

  public interface AreaChangeListener {

    /**
     * Receives the top-left corner and the corner reached by adding width and height. For example,
     * x 10, y 5, width 20 and height 8 arrive as 10, 5, 30, 13.
     */
    void onAreaChange(int x0, int y0, int x1, int y1);
  }
}
