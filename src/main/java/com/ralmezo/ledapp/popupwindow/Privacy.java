/*
 * Privacy consent popup built on MyBasePopupWindow from privacy_popup_window. It shows agreement
 * text rendered from HTML, a consent checkbox, and links to the privacy policy and the user
 * agreement. Confirm requires the box to be checked, then posts a PrivacyEvent with the checkbox
 * state and false. Cancel posts one with true, and both then dismiss. The two links open
 * PrivacyActivity with a type extra chosen from the clicked id.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledapp.activity.PrivacyActivity;
import com.ralmezo.ledapp.event.PrivacyEvent;
import com.ralmezo.ledshow.R;

public class Privacy extends MyBasePopupWindow {

    @BindView(R.id.cb_privacy_popup_window)
    CheckBox cb_privacy_popup_window;

    @BindView(R.id.tv_agreement_popup_window)
    TextView tv_agreement_popup_window;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    //关闭弹框按钮
    @BindView(R.id.mtv_popup_window_cancle)
    TextView mtv_popup_window_cancle;
    //弹框防误触：忽略一秒内的重复点击
    private volatile long privacyAgreeTime=0;
    /**
     * initClick must run before setPopupTitle. setPopup must come last, because it calls init,
     * which writes to the bound agreement text.
     */
    public Privacy(Context context, String title) {
        super(context);
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Html.fromHtml turns the markup in the string resource into styled text.
        tv_agreement_popup_window.setText(Html.fromHtml(mContext.getString(R.string.main_activity_agreement_info)));
    }

    @Override
    protected void data() {

    }

    @OnClick({R.id.iv_popup_window_cancel,R.id.mtv_popup_window_cancle,R.id.mtv_popup_window_determine,
            R.id.iv_popup_window_title_left,R.id.iv_popup_window_title_right,R.id.tv_privacy_policy,R.id.tv_user_agreement})
    @Override
    protected void click(View v) {
        // Every click, ignored or not, resets the timestamp, so clicks keep being dropped until a
        // full second passes without one. For example, with clicks at 0, 600, 1300 and 2400 ms,
        // only the first and last run. The starting value of 0 lets the very first click through.
        if(System.currentTimeMillis()-privacyAgreeTime<1000){
            privacyAgreeTime=System.currentTimeMillis();
            return;
        }
        privacyAgreeTime=System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.iv_popup_window_cancel:
            case R.id.mtv_popup_window_cancle:
                // The event is posted before dismiss, which unregisters this popup from the bus.
                BusFactory.getBus().post(new PrivacyEvent(cb_privacy_popup_window.isChecked(), true));
                dismiss();
                break;
            case R.id.mtv_popup_window_determine:
                // Without consent, a toast is shown and the popup stays open.
                if (!cb_privacy_popup_window.isChecked()) {
                    ToastUtils.showToast(mContext,"未勾选隐私政策");
                    return;
                }
                BusFactory.getBus().post(new PrivacyEvent(cb_privacy_popup_window.isChecked(), false));
                dismiss();
                break;
            case R.id.tv_privacy_policy://隐私政策

                // The base startActivity turns this id into type=privacy_policy; the
                // user-agreement case below gets type=user_agreement.
                startActivity(PrivacyActivity.class, v.getId());
                break;
            case R.id.tv_user_agreement://用户协议
                startActivity(PrivacyActivity.class,v.getId());
                break;

        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.privacy_popup_window);
    }

}
