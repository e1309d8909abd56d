/*
 * Full-screen area menu over an Activity that inflates the popup_window_area layout and posts a
 * sticky AddAreaEvent with the tapped row's id. The constructor inflates and binds the views with
 * ButterKnife, dims the host window to alpha 0.3, and restores alpha 1 on dismissal. It then calls
 * initData, which needs the bound views. initData loads the screen of the current program from the
 * database and shows the speaker row only for some controller series.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.AddAreaEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

public class AddAreaPopup1 extends PopupWindow implements View.OnClickListener {
  private final LayoutInflater mInflater;
  private final View mContentView;

  /**
   * The Activity whose window is dimmed, also passed to the database helper.
   */
  Activity mContext;
  /**
   * 屏幕ID
   */
  long screenId;
  /**
   * 控制卡
   */
  BxScreen bxScreen;

  public AddAreaPopup1(Activity context) {
    super(context);
    mContext = context;
    mInflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Creates the content view
    mContentView = mInflater.inflate(R.layout.popup_window_area, null);
    ButterKnife.bind(this, mContentView);
    // Sets the main content
    setContentView(mContentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // 解决PopupWindow被软键盘遮挡的问题
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    setAnimationStyle(R.style.my_pop_anim_style);
    // 设置背景颜色
    setBackgroundDrawable(new ColorDrawable());

    // < 点击外部消失>
    // 设置可以获取焦点
    setFocusable(true);
    // 设置可以触摸弹出框以外的区域
    setOutsideTouchable(true);
    // 设置弹出框可触摸
    setTouchable(true);

    // Outside touch is enabled above, so this returns false and the popup handles touches
    // normally. With outside touch off, each event would instead be sent straight to the content
    // view and reported as consumed.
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
    // </ 点击外部消失>

    // < 设置半透明>
    final WindowManager.LayoutParams params =
        context.getWindow().getAttributes();
    // 设置屏幕透明度
    params.alpha = 0.3f;
    // The dismiss listener reuses this same params object, setting its alpha back to 1 and
    // applying it again.
    context.getWindow().setAttributes(params);
    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
    setOnDismissListener(new OnDismissListener() {

      @Override
      public void onDismiss() {
        params.alpha = 1f;
        context.getWindow().setAttributes(params);
      }
    });
    // </ 半透明>

    initView();
    initData();

  }

  public void initData() {
    // BxCurProgramInfo must already hold a current program, since its screen id selects the
    // BxScreen loaded here.
    screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
    bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
    // The speaker row is shown only for serials 16 to 20, and even then is hidden for the three
    // device names checked below. Every other serial hides it.
    if (bxScreen.getDeviceType().getSerial() == 16 || bxScreen.getDeviceType().getSerial() == 17 ||
        bxScreen.getDeviceType().getSerial() == 18 || bxScreen.getDeviceType().getSerial() == 19 ||
        bxScreen.getDeviceType().getSerial() == 20) {
      if (!bxScreen.getDeviceType().getName().equals("BX-6M0P") && !bxScreen.getDeviceType().getName().equals("BX-6M1P")
          && !bxScreen.getDeviceType().getName().equals("BX-6M2P")) {
        ll_popup_window_area_voice.setVisibility(View.VISIBLE);
      } else {
        ll_popup_window_area_voice.setVisibility(View.GONE);
      }
    } else {
      ll_popup_window_area_voice.setVisibility(View.GONE);
    }
  }

  /**
   * 模组
   */
  @BindView(R.id.ll_popup_window_area_module)
  LinearLayout ll_popup_window_area_module;
  /**
   * 温度
   */
  @BindView(R.id.ll_popup_window_area_temp)
  LinearLayout ll_popup_window_area_temp;
  /**
   * 湿度
   */
  @BindView(R.id.ll_popup_window_area_humidity)
  LinearLayout ll_popup_window_area_humidity;
  /**
   * 计数
   */
  @BindView(R.id.ll_popup_window_area_count)
  LinearLayout ll_popup_window_area_count;
  /**
   * 扬声器、语音
   */
  @BindView(R.id.ll_popup_window_area_voice)
  LinearLayout ll_popup_window_area_voice;

  @OnClick({2131296838, 2131296839, 2131296833, 2131296836, 2131296840, 2131296784, 2131296832, 2131296837,
      2131296834, 2131296835})
  @Override
  public void onClick(View v) {
    // Dismissing first also restores the window alpha through the dismiss listener. Every row
    // posts the same event type, so subscribers tell the rows apart by the id.
    dismiss();
    switch (v.getId()) {
      case R.id.ll_popup_window_area_text:
        //文本
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_time:
        //时间
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_dial:
        //模拟表盘
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_pic:
        //图片

        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_module:
        //模组

        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_temp:
        //温度
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_humidity:
        //湿度
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_count:
        //计数
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      case R.id.ll_popup_window_area_voice:
        //扬声器、语音
        EventBus.getDefault().postSticky(new AddAreaEvent(v.getId()));
        break;
      default:
        break;
    }
  }

  public int getScreenWidth(Context mContext) {
    // Returns the display width minus 100 pixels, while the height helper below returns the full
    // display height.
    return mContext.getResources().getDisplayMetrics().widthPixels - 100;
  }

  public int getScreenHeight(Context mContext) {
    return mContext.getResources().getDisplayMetrics().heightPixels;
  }

  public <T extends View> T findViewById(int resId) {
    // Searches only the inflated content view; an id of 0 or a null content view returns null.
    if (mContentView != null && resId != 0x00) {
      return mContentView.findViewById(resId);
    } else {
      return null;
    }
  }

  public void initView() {

  }
}
