/*
 * Shows a short text tip in a wrap-content popup that dismisses itself about two seconds after
 * construction, or earlier when its root view is tapped. The window is not focusable and its touch
 * interceptor declines every event, so touches get PopupWindow's default handling. initData sets
 * the text and starts the timer; initView and initListener are empty.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledshow.R;

public class TipPopup extends PopupWindow implements View.OnClickListener {

    Activity mContext;
    String content = "";
    private final LayoutInflater mInflater;
    private final View mContentView;

    @BindView(R.id.tv_popup_tip)
    TextView tv_popup_tip;

    public TipPopup(Activity mContext, String content) {
        super(mContext);
        this.mContext = mContext;
        this.content = content;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContentView = mInflater.inflate(R.layout.tip_menu, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(new ColorDrawable());
        // Not focusable, so the activity keeps key input and the soft keyboard state while the tip
        // is up.
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal dispatch.
                return false;
            }
        });
        initView();
        initData();
        initListener();
    }

    /**
     * A tap on the root view dismisses the tip before the switch runs.
     */
    @OnClick({R.id.rl})
    @Override
    public void onClick(View view) {
        dismiss();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl:

                break;
        }
    }

    public void initData() {
        tv_popup_tip.setText(content);
        // 两秒后自动关闭提示
        CountDownTimer autoLogin = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                if (isShowing())
                    dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        autoLogin.start();
    }

    public void initListener() {

    }

    public void initView() {


    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0)
            return null;

        return (T) mContentView.findViewById(id);
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }

    /**
     * 获取弹出窗口的高度
     */
    public int getPopHeight() {
        return mContentView.getMeasuredHeight();
    }

    public int getPopWidth() {
        return mContentView.getMeasuredWidth();
    }

}
