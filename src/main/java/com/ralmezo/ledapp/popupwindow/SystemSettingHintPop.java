/*
 * Shows a modal hint dialog. The constructor inflates sys_setting_pop, binds the hint and title
 * views, and dims the host Activity; initView then fills the hint text and initData the title.
 * Confirm launches the device Settings screen and closes the popup, while cancel only closes it.
 * Outside touches do not dismiss it, and the touch interceptor hands every event to the content
 * view itself.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledshow.R;

public class SystemSettingHintPop extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    @BindView(R.id.hint_text)
    TextView tvHintText;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    Activity mContext;
    String seekTip;
    String title;

    @OnClick({R.id.mtv_determine, R.id.mtv_cancel})
    @Override
    public void onClick(View v) {
        // Starts the system Settings activity from the host Activity, then closes the popup;
        // closing runs the listener that restores the host's alpha.
        if (v.getId() == R.id.mtv_determine) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mContext.startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.mtv_cancel) {
            dismiss();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public SystemSettingHintPop(String s, Activity context, String title) {
        super(context);
        this.title = title;
        this.mContext = context;
        this.seekTip = s;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(
                R.layout.sys_setting_pop, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        // Here getScreenWidth returns the full width, so the 100-pixel margin is taken off at this
        // call: 1080 becomes 980.
        setWidth(getScreenWidth(mContext)- 100);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // 设置popupwindow可获得焦点
        this.setFocusable(true);
        //点击外部popupwindow不消失
        this.setOutsideTouchable(false);
        this.setTouchable(true);//点击popupwindow中内容
        // With outside touches off and focus on, each event is passed straight to the content view
        // and the interceptor returns true. PopupWindow's own handling of that event is therefore
        // skipped.
        this.setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return this.isFocusable() && !this.isOutsideTouchable();
        });

        final WindowManager.LayoutParams params;
        // The host window is dimmed to 0.3 alpha now, and the dismiss listener brings it back to
        // 1.0 through the same params object.
        params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(() -> {
            params.alpha = 1.0f;
            context.getWindow().setAttributes(params);
        });
        // initView and initData both read bound views, so they must follow ButterKnife.bind. They
        // only set text or style, so their order between themselves does not matter.
        initView();
        initData();
    }


    public void initView() {
        // Set before the popup is first shown, so the animation applies when it opens.
        setAnimationStyle(R.style.my_pop_anim_style);
        tvHintText.setText(seekTip);
    }

    public void initData() {
        tv_popup_window_title.setText(title);
    }

    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        } else {
            return (T) mContentView.findViewById(id);
        }
    }

    public int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
}
