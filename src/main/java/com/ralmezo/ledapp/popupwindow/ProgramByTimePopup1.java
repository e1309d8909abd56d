/*
 * Standalone PopupWindow for the same count-or-time play choice; it builds and styles itself
 * without a base popup class. The constructor inflates the layout and binds its views, then sizes
 * the popup to the screen width minus 100 pixels. It dims the host activity's window and registers
 * a dismiss listener that restores it. Finally it fills the views with initData() and wires cancel
 * with initListener(). onClick() toggles the two radio buttons and dismisses on cancel.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ProgramByTimePopup1 extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.btn_count)
    RadioButton btn_count;

    @BindView(R.id.btn_time)
    RadioButton btn_time;

    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.et_time)
    EditText et_time;

    int playMode;
    int playTime;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.rg_check)
    RadioGroup rg_check;

    private final LayoutInflater mInflater;
    private final View mContentView;

    /**
     * Held as an Activity rather than a Context because the dim and its restore change this
     * activity's window attributes.
     */
    Activity mContext;

    String title;

    public ProgramByTimePopup1(int playMode, int playTime, Activity mContext, String title) {
        super(mContext);
        this.playMode = playMode;
        this.playTime = playTime;
        this.mContext = mContext;
        this.title = title;

        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the width and height set on the popup below decide its size.
        mContentView = mInflater.inflate(R.layout.pop_program_bytime, null);

        // Binding must come before initData() and initListener(), which read the bound fields.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        setWidth(getScreenWidth(mContext));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);   //设置软键盘
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // While outside touches are off, each touch is passed straight to the content view. The
        // interceptor returns true whenever the popup is focusable and not outside-touchable, so
        // PopupWindow's own touch handling does not run for those events.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        //背景变暗
        final WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        mContext.getWindow().setAttributes(attributes);
        //弹窗消失后亮度恢复
        setOnDismissListener(() -> {
            attributes.alpha = 1.0f;
            mContext.getWindow().setAttributes(attributes);
        });
        //初始化视图
        initView();
        initData();
        // Replaces the debouncing click listener that the binding put on the cancel view with a
        // plain one; both end in dismiss().
        initListener();
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        // playMode 1 checks btn_count and writes playTime into et_count; any other value checks
        // btn_time and writes it into et_time, so playTime 30 shows "30" in the chosen input.
        if (playMode == 1) {
            btn_count.setChecked(true);
            btn_time.setChecked(false);
            et_count.setText(playTime + "");
        } else {
            btn_time.setChecked(true);
            btn_count.setChecked(false);
            et_time.setText(playTime + "");
        }
    }

    /**
     * 监听事件
     */
    public void initListener() {
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgramByTimePopup1.this.dismiss();
            }
        });
    }

    /**
     * 弹窗内部的View初始化
     */
    public void initView() {
    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth(Context context) {

        // Example: on a display 1080 pixels wide this returns 980, leaving 100 pixels of margin in
        // total.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }

    /**
     * 查找布局中的控件
     */
    public <T extends View> T findViewById(int resId) {
        // Returns null when there is no content view or the id is 0, instead of searching.
        if (mContentView != null && resId != 0) {
            return mContentView.findViewById(resId);
        }
        return null;
    }

    @OnClick({ R.id.btn_count,R.id.btn_time, R.id.mtv_popup_window_cancle,R.id.mtv_popup_window_determine})
    @Override
    public void onClick(View v) {
        // A click on either radio button checks it and unchecks the other, keeping exactly one
        // selected.
        switch (v.getId()) {
            case R.id.btn_count:
                btn_count.setChecked(true);
                btn_time.setChecked(false);
                break;
            case R.id.btn_time:
                btn_count.setChecked(false);
                btn_time.setChecked(true);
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
}
