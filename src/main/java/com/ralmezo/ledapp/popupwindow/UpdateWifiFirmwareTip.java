/*
 * Shows a dialog popup with a fixed success title, a caller-supplied message, a determine button
 * relabelled with the wifi settings string and a cancel button. The constructor inflates and binds
 * the layout, sizes it to screen width minus 100 px and dims the host activity to 30% until
 * dismissed, then initView fills the texts. Both buttons are routed to onClick, where only cancel
 * acts, by dismissing.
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

public class UpdateWifiFirmwareTip extends PopupWindow implements View.OnClickListener {

    Activity mContext;
    private final LayoutInflater mInflater;
    private final View mContentView;
    private final String mContent;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * content becomes the message body; the title is not taken from the caller.
     */
    public UpdateWifiFirmwareTip(Activity context, String content) {
        super(context);
        this.mContext = context;
        mContent = content;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContentView = mInflater.inflate(R.layout.pop_change_wifi_success, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        this.setWidth(getScreenWidth(mContext));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.my_pop_anim_style);
        this.setBackgroundDrawable(new ColorDrawable());
        // Focusable with outside touches off, so the popup holds input until one of its buttons
        // closes it.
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
            // Under the settings above this returns true, so touches reach the buttons only
            // through the forwarded dispatch.
            return (this.isFocusable() && !this.isOutsideTouchable());
        });
        // The dismiss listener restores the same LayoutParams object to full opacity, undoing the
        // dim applied here.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            mContext.getWindow().setAttributes(lp);
        });
        initView();
        initData();
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The determine button has no case, so clicking it does nothing in this class.
            case R.id.mtv_popup_window_cancle:
                this.dismiss();
                break;
        }
    }


    /**
     * Only calls super; the opacity restore runs in the dismiss listener registered in the
     * constructor.
     */
    @Override
    public void dismiss() {
        super.dismiss();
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
     * Must run after binding, since all three texts go into bound views.
     */
    public void initView() {
        tv_tip.setText(mContent);
        // The title always comes from R.string.clear_pwd_success, whatever content was passed.
        tv_popup_window_title.setText(R.string.clear_pwd_success);
        mtv_popup_window_determine.setText(mContext.getString(R.string.wifi_setting));
    }

    public void initData() {

    }
}
