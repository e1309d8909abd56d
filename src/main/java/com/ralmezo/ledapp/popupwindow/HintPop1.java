/*
 * Shows a hint dialog over a dimmed activity, with a title, a message and two buttons that both
 * just close it. The constructor inflates pop_hint, binds its views through ButterKnife, sizes and
 * configures the window, and darkens the host activity. It then fills the text via initView and
 * initData, so the binding must happen before those two calls. Closing by either button fires the
 * dismiss listener, which restores the activity's full opacity.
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

/**
 * 这个是各种提示框使用
 */
public class HintPop1 extends PopupWindow implements View.OnClickListener {
    String title;
    String seekTip;
    Activity mContext;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.hint_text)
    TextView tvHintText;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    private final View mContentView;
    private final LayoutInflater mInflater;

    /**构造*/
    public HintPop1(String seekTip, Activity context, String title) {
        super(context);
        this.title = title;
        this.mContext = context;
        this.seekTip = seekTip;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_hint, null);
        //绑定
        ButterKnife.bind(this, mContentView);
        // 设置弹窗内容区域
        setContentView(mContentView);
        //popupWindow的宽度 getScreenWidth(mContext)
        setWidth(getScreenWidth(mContext)-100);
        //popupWindow的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置软键盘模式
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹窗背景为透明色，可继承PopupWindow的点击外部关闭事件
        setBackgroundDrawable(new ColorDrawable());
        // 设置此参数获得焦点，否则无法获取软键盘，点击外面也无法关闭窗口
        setFocusable(true);
        /** 设置点击外部该窗口是否可消失*/
        setOutsideTouchable(false);
        // 设置弹窗内容可点击
        setTouchable(true);
        // 事件拦截与透传  true拦截   false透传
        setTouchInterceptor((v, event)->{
            // Outside touch is turned off above, so every event is passed straight to the content
            // view here, including touches that land outside it.
            if (!isOutsideTouchable()) {
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }
            // Returning true (focusable and not outside-touchable) stops the popup's own touch
            // handling. Outside taps therefore do not dismiss it, and the content sees each event
            // only through the dispatch above.
            return (isFocusable() && !isOutsideTouchable());
        });
        // The activity window drops to 30% opacity while the popup is up. The same params object
        // is reused on dismiss to set it back to 1.0, and replacing this dismiss listener would
        // leave the window dimmed.
        WindowManager.LayoutParams lay = context.getWindow().getAttributes();
        lay.alpha = 0.3f;
        context.getWindow().setAttributes(lay);
        setOnDismissListener(() -> {
            lay.alpha = 1.0f;
            context.getWindow().setAttributes(lay);
        });
        initView();
        initData();
    }

    public void initView() {
        setAnimationStyle(R.style.my_pop_anim_style);
        tvHintText.setText(seekTip);
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View v) {
        // Both buttons reach this method through the ButterKnife binding and simply close the
        // popup; no result is passed back to the caller.
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /** 查找View */
    public <T extends View> T findViewById(int id){
        // Lookups search only the inflated content; id 0 returns null without searching.
        if (mContentView == null || id == 0){
            return null;
        }
        return mContentView.findViewById(id);
    }


    /**
     * 获取屏幕的高度
     * @param context 上下文
     */
    public  int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * 获取屏幕的宽度
     * @param context 上下文
     */
    public  int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
