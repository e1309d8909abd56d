/*
 * Offers a single action that copies an app download link to the clipboard and confirms it with a
 * toast. It is built on MyBasePopupWindow, which inflates share_popup_window through
 * onCreateContentView and sends clicks to click. The link depends on
 * LanguageChecker.isFromChina(): one of two fixed links is chosen. The init and data hooks are
 * empty.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledapp.util.LanguageChecker;
import com.ralmezo.ledshow.R;

public class SharePopup extends MyBasePopupWindow {
    public SharePopup(Context context) {
        super(context);
        initClick();
        setPopup(this);
    }

    @OnClick(R.id.mtv_share_popup_window)
    @Override
    protected void click(View view) {

        // Only the share button's id triggers the copy.
        if (view.getId() == R.id.mtv_share_popup_window) {
            // The check picks one of two fixed link strings each time the button is pressed;
            // nothing is cached.
            String url =
                    LanguageChecker.isFromChina()?
                            "http://android.myapp.com/myapp/detail.htm?apkName=com.ralmezo.ledshowtw" :
                            "https://play.google.com/store/apps/details?id=com.ralmezo.ledshowtw";
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

            // The clip carries a localized label along with the plain-text link, and it replaces
            // the current primary clip.
            ClipData clip = ClipData.newPlainText(mContext.getString(R.string.copy_download_link), url);
            clipboard.setPrimaryClip(clip);
            // The toast is shown only after setPrimaryClip has been called.
            ToastUtils.showToast(mContext, mContext.getString(R.string.copy_success));
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.share_popup_window);
    }


}
