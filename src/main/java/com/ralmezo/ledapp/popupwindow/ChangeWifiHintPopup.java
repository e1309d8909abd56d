/*
 * Shows a popup that dims the host activity and offers two actions: the confirm button closes it,
 * and the change-password row opens WifiSettingActivity for the given screen and then closes it.
 * The constructor inflates the layout, binds the views, sets size and touch handling, and then
 * calls initView and initData to apply the animation style and the title.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.activity.WifiSettingActivity;
import com.ralmezo.ledshow.R;

public class ChangeWifiHintPopup extends PopupWindow implements View.OnClickListener {
    private final LayoutInflater mInflater;

    @BindView(R.id.ll_click_change_pwd)
    LinearLayout ll_click_change_pwd;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @OnClick({R.id.mtv_popup_window_determine, R.id.ll_click_change_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                dismiss();
                break;
            // The constructor's screen id is passed as the long extra named screenId. The activity
            // is started before dismiss, so the alpha restore in the dismiss listener runs after
            // the launch request.
            case R.id.ll_click_change_pwd:
                Intent intent = new Intent(mContext, WifiSettingActivity.class);
                intent.putExtra("screenId",mScreenId);
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    Activity mContext;
    String   title;
    long mScreenId;

    public ChangeWifiHintPopup(Activity mContext, String title, long screenId) {
        super(mContext);
        this.title = title;
        this.mContext = mContext;
        mScreenId = screenId;
        mInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_change_wifi_hint, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // For example, a 1080-pixel-wide display gives a 980-pixel popup.
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels - 100);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // The popup is focusable and not outside-touchable, so each touch is forwarded to the
        // content view and consumed.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        // The activity is dimmed to 0.3 alpha at construction, and the dismiss listener sets the
        // same attributes object back to 1.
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
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }
}
