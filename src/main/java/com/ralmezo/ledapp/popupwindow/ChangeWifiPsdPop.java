/*
 * A popup dialog that shows a prefilled Wi-Fi name and an empty password field for the caller to
 * read back. Construction inflates and binds the layout, sizes and configures the window, dims the
 * host activity to 0.3 alpha until dismiss, then fills the name and title. Confirm and cancel both
 * simply dismiss the popup. Any use of the entered values happens in the caller, through
 * getWifiName and getWifiPwd.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ChangeWifiPsdPop extends PopupWindow implements View.OnClickListener {

    /**
     * Both buttons dismiss the popup and act alike here. A caller that needs to know which one was
     * pressed cannot learn it from this method.
     */
    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                dismiss();
                break;
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
        }
    }

    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.et_wifi_password)
    EditText et_wifi_password;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    private final LayoutInflater mInflater;
    private final View mContentView;
    String title, mWifiName, mWifiPwd;
    Activity mContext;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * ButterKnife.bind must come before initView and initData, because both write into bound
     * fields that are null until then.
     */
    public ChangeWifiPsdPop(Activity context, String title, String wifiName) {
        super(context);
        this.title = title;
        mContext = context;
        mWifiName = wifiName;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_change_wifi_psd, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView); /* 设置 PopupWindow 的显示视图 */
        // Width is the display width minus 100 px, for example 720 px becomes 620 px.
        this.setWidth(getScreenWidth(mContext) - 100); /* 设置 PopupWindow 的显示宽度 */
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); /* 设置 PopupWindow 的显示高度 */
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // With outside touches off, each touch is forwarded to the content view and reported as
        // consumed. This keeps touches from reaching the activity behind the popup.
        this.setTouchInterceptor((view, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (null != contentView) contentView.dispatchTouchEvent(event);
            }
            return isFocusable() && !isOutsideTouchable();
        }); /* 点击事件穿透，全部分发 */
        // The dismiss listener restores alpha on the same attributes object, so the activity stays
        // dimmed exactly while the popup is open.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f; /* 设置背景色透明度 */
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(() -> { /* 设置 PopupWindow 关闭监听 */
            lp.alpha = 1.0f; /* 设置背景色透明度 */
            context.getWindow().setAttributes(lp);
        });
        initView(); /* 初始化页面 */
        initData();
    }

    /* 用于外部通过 id 获取控件 */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only the popup's own layout and returns null for id 0. The unchecked cast moves
        // any type mismatch to the caller.
        if (mContentView != null && id != 0) return (T) mContentView.findViewById(id);
        else return null;
    }

    public void initView() {
        this.setAnimationStyle(R.style.my_pop_anim_style); /* 设置动画 */
        et_wifi_name.setText(mWifiName);
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }

    public int getScreenHeight(Context mContext){
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context mContext){
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Both getters read the current text of the fields, so they reflect whatever the user typed up
     * to the moment of the call.
     */
    public String getWifiName(){
        return et_wifi_name.getText().toString();
    }

    public String getWifiPwd(){
        return et_wifi_password.getText().toString();
    }

}
