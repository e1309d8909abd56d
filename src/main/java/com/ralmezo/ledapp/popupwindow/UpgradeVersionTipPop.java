/*
 * Shows a title and message in a popup four fifths as wide as the screen width minus 100 px, and
 * dims the host activity until it is dismissed. The constructor binds the views and configures the
 * window, then calls initView (empty), initData to fill the two texts, and initListener to make
 * cancel dismiss. The determine button is bound but gets no listener in this class.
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

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class UpgradeVersionTipPop extends PopupWindow {

    Activity mContext;
    String title;
    String content;
    private final LayoutInflater mInflater;
    private final View mContentView;

    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    public UpgradeVersionTipPop(Activity mContext, String title, String content) {
        super(mContext);
        this.title = title;
        this.content = content;
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContentView = mInflater.inflate(R.layout.pop_upgrade_tip, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        // Integer math, for example (1080 − 100) × 4 / 5 = 784 px on a 1080 px display.
        this.setWidth(getScreenWidth(mContext) * 4 / 5);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.my_pop_anim_style);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // 外部不可点击时，把触摸事件转交给内容视图
        this.setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = this.getContentView();
                if ((contentView != null)) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            // Under the settings above this returns true, so the popup consumes the touch after
            // forwarding it to its content.
            return (this.isFocusable() && !this.isOutsideTouchable());
        });
        // Dimming happens at construction; the dismiss listener sets the same LayoutParams back to
        // full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            mContext.getWindow().setAttributes(lp);
        });
        // The order matters only because each step uses views that ButterKnife.bind has already
        // filled.
        initView();
        initData();
        initListener();
    }

    /**
     * Only calls super; the opacity restore is done by the dismiss listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void initData() {
        tv_content.setText(content);
        tv_popup_window_title.setText(title);
    }

    public void initListener() {
        // Cancel closes the popup, which runs the dismiss listener and undims the activity.
        mtv_popup_window_cancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void initView() {


    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0)
            return null;

        return (T) mContentView.findViewById(id);
    }

    /**
     * Full display height in pixels.
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }


}
