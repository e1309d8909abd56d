/*
 * Shows a hint popup with a title, a message and two buttons, and dims the host activity while it
 * exists. The constructor inflates the hint layout, binds the views and sets the window's size and
 * touch handling. initView then fills the message and button labels, and initData sets the title.
 * Both buttons go through onClick and only dismiss the popup, and dismissing restores the
 * activity's opacity.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class CancelWifiHintPop extends PopupWindow implements View.OnClickListener {
    private final LayoutInflater mInflater;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.hint_text)
    TextView tvHintText;

    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancle:
            // Both ids share one branch, so either button closes the popup the same way; the
            // dismiss listener set in the constructor then restores the window alpha.
            case R.id.mtv_popup_window_determine:
                dismiss();
                break;
        }
    }
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    Activity mContext;
    String   title;
    String seekTip;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public CancelWifiHintPop(String seekTip, Activity mContext, String title) {
        super(mContext);
        this.title = title;
        this.mContext = mContext;
        this.seekTip = seekTip;
        mInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_hint, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // getScreenWidth here returns the full display width, so the popup is 100 pixels narrower
        // than the display.
        setWidth(getScreenWidth(mContext) - 100);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // With outside touch off and focus on, each touch is forwarded to the content view and
        // reported as consumed.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        // The same attributes object goes to 0.3 alpha now and back to 1 on dismiss, so the
        // activity stays dimmed from construction until dismissal.
        final WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        mContext.getWindow().setAttributes(attributes);
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            mContext.getWindow().setAttributes(attributes);
        });
        initView();
        initData();

    }

    private final View mContentView;

    public void initView() {
        setAnimationStyle(R.style.my_pop_anim_style);
        tvHintText.setText(seekTip);
        // The two buttons are relabeled here, but both still only dismiss the popup.
        mtv_popup_window_determine.setText("返回");
        mtv_popup_window_cancle.setText("退出");
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }

    /**
     * Searches only the inflated hint layout; a zero id returns null.
     */
    public <T extends View> T findViewById(int resId) {
        if (mContentView != null && resId != 0) {
            return mContentView.findViewById(resId);
        } else {
            return null;
        }
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
