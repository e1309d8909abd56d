/*
 * Shows a modal tip popup about the outcome of a WIFI firmware upgrade, choosing its title and
 * message from a type string. Each constructor stores the type and version text, then runs
 * initPopup, initView and initData in that order. initPopup inflates and binds the layout, and
 * initView needs those bound views before it can write any text. While the popup is open it dims
 * the host activity and consumes the touches it receives. Either button dismisses it, and the
 * dismiss listener then restores full brightness.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChangeWifiTipPop extends PopupWindow implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View mContentView;
    Activity mContext;//上下文
    private final String mType;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;//确定
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;//取消
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;//标题

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;

    /**
     * Version number shown in the "noNeed" and "success" messages; only the three-argument
     * constructor sets it.
     */
    private String mVersion;

    /**
     * Current and latest versions for the "choose" message; only the four-argument constructor
     * sets them, so building a "choose" popup with the other constructor prints "Vnull".
     */
    private String oldVersion;
    private String newVersion;

    public ChangeWifiTipPop(Activity mContext, String type, String version) {
        super(mContext);
        this.mContext = mContext;
        this.mType = type;
        mVersion = version;
        initPopup(mContext);
        initView();
        initData();
    }

    public ChangeWifiTipPop(Activity mContext, String type, String oldVersion, String newVersion) {
        super(mContext);
        this.mContext = mContext;
        this.mType = type;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        initPopup(mContext);
        initView();
        initData();
    }

    private void initPopup(Activity activity) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_change_wifi_success, null);
        // Binding has to happen here, before initView runs, because it fills the @BindView fields
        // that initView writes to.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // The width is the screen width minus 100 pixels, e.g. 1080 gives 980, and the height
        // follows the content.
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.my_pop_anim_style);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //视图获取焦点
        this.setFocusable(true);
        //外侧不可点击隐藏
        this.setOutsideTouchable(false);
        //弹窗可响应触摸事件
        this.setTouchable(true);

        // With outside touches off, each event reaching the popup is passed straight to the
        // content view and then reported as consumed. The popup's own touch handling, including
        // dismiss on an outside tap, therefore never runs.
        this.setTouchInterceptor((v, event) -> {
            if(!this.isOutsideTouchable() ){
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }

            //获取焦点且外侧不可点击时消费事件
            if(this.isFocusable()&&!this.isOutsideTouchable()){
                return true;
            }
            else{
                return false;
            }
        });

        //修改背景色  屏幕变暗
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Dims the whole activity window to 30% opacity; the dismiss listener below reuses this
        // same attributes object to set alpha back to 1.
        attributes.alpha = (float) 0.3;
        activity.getWindow().setAttributes(attributes);
        //设置popup消失的事件
        this.setOnDismissListener(() -> {
            attributes.alpha = 1.0f;
            activity.getWindow().setAttributes(attributes);
        });
    }

    /**
     * Picks the title and message by exact, case-sensitive match on mType, which must not be null
     * because equals is called on it. An unknown type blanks both texts and leaves tv_tip2 as the
     * layout defines it. Example: "noNeed" with version "2.1" gives a two-line message whose first
     * line ends in V2.1.
     */
    public void initView() {

        String tip1 = "";
        String title = "提示";

        if( mType.equals("unable")){
            tv_tip2.setVisibility(View.GONE);
            tip1 = "该卡不支持WIFI固件升级功能";
        }else if( mType.equals("noNeed")){
            tip1 = "查询到最新的WIFI固件版本 V"+mVersion+"\n已为本地最新WIFI固件，不需要升级";
            tv_tip2.setVisibility(View.GONE);
        }else if( mType.equals("reset")){
            tv_tip2.setVisibility(View.GONE);
            tip1 = "已恢复出厂WIFI固件版本";
        }else if( mType.equals("choose")){
            tip1 = "当前WIFI固件版本为 V"+oldVersion+"\n本地最新固件版本为 V"+newVersion+"\n是否进行升级？";
            tv_tip2.setVisibility(View.GONE);
        }else if( mType.equals("success")){
            tip1 = "当前已为WIFI固件最新版本 V"+mVersion;
            // Only the "success" case shows the second tip line and changes the title.
            tv_tip2.setVisibility(View.VISIBLE);
            title = "已完成升级";
        }else{
            title = "";
        }

        tv_tip.setText(tip1);
        tv_popup_window_title.setText(title);
    }

    public void initData() {

    }

    /**
     * 通过ID获取控件
     */
    public <T extends View> T findViewById(int id) {
        // Returns null when there is no content view or the id is 0. The cast to T is unchecked,
        // so asking for the wrong view type fails with ClassCastException in the caller.
        if (mContentView == null || id == 0) {
            return null;
        }
        return mContentView.findViewById(id);
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View view) {
        // Both buttons only close the popup; the dismiss listener undoes the dimming.
        switch (view.getId()) {
            case R.id.mtv_popup_window_determine:
                dismiss();
                break;
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        return dm.heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        return dm.widthPixels - 100;
    }

}
