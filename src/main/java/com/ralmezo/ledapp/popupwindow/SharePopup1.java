/*
 * Builds a dimmed share dialog on PopupWindow. The constructor inflates share_popup_window, binds
 * its views with ButterKnife, sets the title, and darkens the host Activity's window until the
 * popup is dismissed. The share button copies a store download link to the system clipboard and
 * shows a toast. The cancel icon closes the popup, and because outside touches are enabled, a tap
 * outside can close it too.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledapp.util.LanguageChecker;
import com.ralmezo.ledshow.R;

public class SharePopup1 extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    /**
     * Host activity, used for the clipboard service, string resources, and the window whose alpha
     * is dimmed and later restored.
     */
    Activity mContext;


    @OnClick({R.id.iv_popup_window_cancel, R.id.mtv_share_popup_window})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mtv_share_popup_window) {
            // LanguageChecker.isFromChina() picks the link: true gives the first of the two store
            // pages, false the second. The popup stays open after the copy.
            String downloadLink = LanguageChecker.isFromChina() ? "http://android.myapp.com/myapp/detail.htm?apkName=com.ralmezo.ledshowtw" : "https://play.google.com/store/apps/details?id=com.ralmezo.ledshowtw";

            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(mContext.getString(R.string.copy_download_link), downloadLink);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast(mContext, mContext.getString(R.string.copy_success));
        } else if (id == R.id.iv_popup_window_cancel) {
            dismiss();
        }

    }

    public SharePopup1(Activity context, String title) {
        super(context);
        this.mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.share_popup_window, null);
        // Binding must come before the setText below, because tv_popup_window_title stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        tv_popup_window_title.setText(title);
        // Width is the display width less 100 pixels (for example 1080 becomes 980), and the
        // height wraps the layout.
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        // A background drawable is set, which older PopupWindow versions need before an outside
        // touch or the back key can dismiss the popup.
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);//点击外部popupwindow消失
        this.setTouchable(true);//点击popupwindow中内容
        // Outside touches are enabled here, so the forwarding branch is skipped and the
        // interceptor returns false. Every touch then takes PopupWindow's normal path.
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
        // The host window is dimmed to 0.3 alpha. The same params object is captured by the
        // dismiss listener, which sets it back to 1.0 however the popup closes.
        params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(() -> {
            params.alpha = 1.0f;
            context.getWindow().setAttributes(params);
        });
        initData();
    }

    public <T extends View> T findViewById(int id) {
        // Searches only the popup's inflated layout, and returns null when there is no content
        // view or the id is 0. The unchecked cast fails only when the caller's expected type does
        // not match the found view.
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
        return mContext.getResources().getDisplayMetrics().widthPixels - 100;
    }

    /**
     * Empty hook, called last in the constructor after the views are bound and the title is set.
     */
    public void initData() {

    }
}
