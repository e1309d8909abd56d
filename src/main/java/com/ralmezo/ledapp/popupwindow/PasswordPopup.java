/*
 * Password prompt shown as a PopupWindow over an activity. On confirm, the entered text is
 * compared with two fixed codes: a match dismisses the popup and opens ScreenParameterActivity,
 * while a mismatch clears the field and shows a toast. The four-argument constructor inflates
 * pop_text_speed and consumes outside touches. The two-argument constructor inflates pop_password
 * and sends outside touches to the content view. Both dim the activity window to 30% alpha while
 * shown and restore it on dismiss, and ButterKnife routes confirm and cancel clicks to onClick.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledapp.activity.ScreenParameterActivity;
import com.ralmezo.ledapp.adapter.TextItemAdapter;
import com.ralmezo.ledshow.R;

public class PasswordPopup extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    Activity mContext;
    String title;

    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    @BindView(R.id.met_password)
    AppCompatEditText mMyEditText;

    private final LayoutInflater mInflater;
    private static final String PASSWORD1 = "888";
    private static final String PASSWORD2 = "168";
    public TextItemAdapter itemAdapter;
    String[] list = null;

    /**
     * The title shown is taken from title1.
     */
    public PasswordPopup(String[] list, String title, Activity context, String title1) {
        super(context);
        this.mContext = context;
        this.list=list;
        this.title = title1;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_speed, null);
        // Binding requires met_password and tv_popup_window_title in the inflated layout, and it
        // also wires confirm and cancel to onClick.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        int w = getScreenWidth(mContext);
        setWidth(w);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);//设置SoftInputMode
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);//设置为可获得焦点
        setOutsideTouchable(true);//设置可以触摸弹出框以外的区域
        setTouchable(true); //设置弹出框可触摸
        // 拦截弹出框以外区域的触摸事件
        setTouchInterceptor((v, event) -> {

            // Because outside touch is enabled, taps outside the popup arrive as ACTION_OUTSIDE.
            // Only those are consumed; every other event goes on to normal handling.
            int action = event.getAction();
            return action == MotionEvent.ACTION_OUTSIDE;
        });
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            // Reads the window attributes again at dismiss time, then restores alpha to 1.
            WindowManager.LayoutParams lp1 = context.getWindow().getAttributes();
            lp1.alpha = 1f;
            context.getWindow().setAttributes(lp1);
        });
        initData();
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mtv_popup_window_determine) {
            // The comparison is exact, so surrounding spaces or any other text fall to the else
            // branch.
            if (mMyEditText.getText().toString().equals(PASSWORD1) || mMyEditText.getText().toString().equals(PASSWORD2)) {
                // Dismissing first closes the popup and lifts the dim before the next activity
                // starts.
                dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, ScreenParameterActivity.class);
                mContext.startActivity(intent);
            } else {
                // Clears the field so the user can retype without first deleting the wrong entry.
                mMyEditText.setText("");
                ToastUtils.showToast(mContext,"密码不正确，请重新输入！");
            }
        } else if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Unlike the other constructor, this one uses pop_password and keeps outside touch off. Every
     * touch is passed to the content view and consumed, because focusable is true, so the window's
     * default touch handling is skipped.
     */
    public PasswordPopup(Activity context, String title) {
        super(context);
        this.title = title;
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_password, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        int w = getScreenWidth(mContext);
        setWidth(w);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);//设置SoftInputMode
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);//设置为可获得焦点
        setOutsideTouchable(false);//弹出框以外的区域不可触摸
        setTouchable(true); //设置弹出框可触摸
        // 弹出框外的触摸不关闭弹框，转交给内容视图处理
        setTouchInterceptor((view, event) -> {

            if (!isOutsideTouchable()) {
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp12 = context.getWindow().getAttributes();
                lp12.alpha = 1f;
                context.getWindow().setAttributes(lp12);
            }

        });

        initData();

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null) {
            return null;
        }
        if (id != 0)
            return (T) mContentView.findViewById(id);
        else {
            return null;
        }
    }




    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        // Subtracts 100 pixels from the display width, so 1080 gives 980.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
