/*
 * A popup dialog that changes the Wi-Fi name and password of the LED screen, with the work done on
 * a background thread. Construction inflates and binds the layout and dims the host activity's
 * window to 0.3 alpha until dismiss. initData then prefills the name field from the first saved
 * program's screen and creates the handler. Pressing confirm runs validation in onClick, and
 * setWifiPwd shows a loading popup and calls BxWifiHelper on a worker thread. On success the
 * worker writes the new credentials to the screen record of each saved program, then posts a
 * result code to MsgHandler. The handler closes the popups and, on success, offers to open the
 * system Wi-Fi settings.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.BxWifiHelper;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.PasswordChecker;
import com.ralmezo.ledshow.R;

import java.util.List;

public class ChangeWifiPopup extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.et_wifi_password)
    EditText et_wifi_password;
    @BindView(R.id.tv_pwd_hint)
    TextView tv_pwd_hint;
    private final LayoutInflater mInflater;
    private final View mContentView;
    long screenId;
    String title;

    MsgHandler mMsgHandler;
    Activity mContext;
    /**
     * Assigned only in setWifiPwd, which starts the only thread that sends messages, so MsgHandler
     * always finds it set.
     */
    LoadingPopup1 loadingPopup1;
    /**
     * Loaded once in initData. The worker thread walks this same list to decide which screen
     * records receive the new credentials.
     */
    List<BxProgram> bxPrograms;
    private BxScreenHelperFactory mHelperFactory;
    View mOuterView;

    public ChangeWifiPopup(Activity context, View outerView, long screenId, String title) {
        super(context);
        this.screenId = screenId;
        mOuterView = outerView;
        this.title = title;
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_change_wifi, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView); /* 设置 PopupWindow 的显示视图 */
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width leaves 100 px of margin in total, so a 1080 px wide display gives a 980 px
        // popup.
        this.setWidth(screenWidth - 100); /* 设置 PopupWindow 的显示宽度 */
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); /* 设置 PopupWindow 的显示高度 */
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // While outside touches are off, every touch is handed straight to the content view. The
        // touch is then reported as consumed, so it does not pass to the window behind.
        this.setTouchInterceptor((view, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (null != contentView) contentView.dispatchTouchEvent(event);
            }
            return isFocusable() && !isOutsideTouchable();
        }); /* 点击事件穿透，全部分发 */
        // lp is the activity window's own attributes object. The dismiss listener captures the
        // same instance and sets alpha back to 1.0, so each dismiss path undims the activity.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f; /* 设置背景色透明度 */
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(() -> { /* 设置 PopupWindow 关闭监听 */
            lp.alpha = 1.0f; /* 设置背景色透明度 */
            context.getWindow().setAttributes(lp);
        });
        initView(); /* 初始化页面 */
        initData();

        mHelperFactory = new BxScreenHelperFactory(context);
    }

    /* 用于外部通过 id 获取控件 */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView != null && id != 0) return (T) mContentView.findViewById(id);
        else return null;
    }

    public void initView() {
        this.setAnimationStyle(R.style.my_pop_anim_style); /* 设置动画 */
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        BxProgramDB bxProgramDB = BxProgramDB.getInstance(mContext);
        bxPrograms = bxProgramDB.getAll();
        // The current name comes from the first saved program's screen, not from screenId. With
        // no saved program the name field is left empty.
        if (!bxPrograms.isEmpty()) {
            BxScreen screen = BxScreenDB.getInstance(mContext)
                    .getEntity(bxPrograms.get(0).getScreenId());
            // A stored name starting with "<" is not shown. The field is prefilled with "BX-WIFI"
            // instead.
            if (screen.getWifiAp().startsWith("<")) {
                et_wifi_name.setText("BX-WIFI");
            } else {
                et_wifi_name.setText(screen.getWifiAp());
            }
        }

        // A Handler created with no Looper argument binds to the current thread's looper. Creating
        // it here, during construction, makes handleMessage run on the thread that built the
        // popup.
        mMsgHandler = new MsgHandler();
    }

    /**
     * Confirm only starts the change when the name is non-empty and PasswordChecker accepts the
     * password. A rejected password is cleared and the hint turns red. The dialog stays open until
     * MsgHandler receives SET_SUCCEES.
     */
    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mtv_popup_window_cancle: this.dismiss(); break;
            case R.id.mtv_popup_window_determine:
                if(et_wifi_name.getText().toString().isEmpty()){
                    ToastUtils.showToast(mContext, mContext.getString(R.string.wifi_name_empty_hint));
                    // An empty name resets the hint to gray, so a red mark left by an earlier bad
                    // password does not stay.
                    tv_pwd_hint.setTextColor(mContext.getResources().getColor(R.color.bg_cancel_gray));
                }
                else if (!PasswordChecker.isLegalWifiPwd(et_wifi_password.getText().toString())){
                    et_wifi_password.setText("");
                    tv_pwd_hint.setTextColor(Color.RED);
                }
                else {
                    setWifiPwd();
                    tv_pwd_hint.setTextColor(mContext.getResources().getColor(R.color.bg_cancel_gray));
                }
                break;
        }
    }

    /**
     * Result codes carried in Message.what from the worker thread. Their only role is to differ
     * from each other.
     */
    private static final int SET_SUCCEES = 9;
    private static final int SET_FAILURE = 16;

    /**
     * Receives the worker's result on the handler's thread. Success closes this popup and the
     * loader, then shows the Wi-Fi settings hint. Failure closes only the loader, so the user can
     * correct the input and retry.
     */
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_SUCCEES:
                    ChangeWifiPopup.this.dismiss();
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.set_success));
                    setWifiTip(mContext.getResources().getString(R.string.set_wifi_pwd_caution));
                    break;
                case SET_FAILURE:
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.set_failure));
                    break;
            }
        }
    }

    private void setWifiPwd() {
        loadingPopup1 = new LoadingPopup1(mContext);
        loadingPopup1.showAtLocation(mOuterView, Gravity.CENTER, 0, 0);
        BxScreenDB.getInstance(mContext)
                .getEntity(screenId);

        // queryInfo runs before setWifiPwd on the same thread. The boolean result of setWifiPwd
        // selects the message code.
        new Thread(() -> {
            BxWifiHelper.queryInfo();
            boolean b = BxWifiHelper.setWifiPwd(et_wifi_name.getText().toString(), et_wifi_password.getText().toString());
            Message msg = new Message();
            if (b){
                msg.what = SET_SUCCEES;
                // Every saved program's screen is updated, not just the one for screenId. Programs
                // that share a screen rewrite the same record with identical values.
                for (int i = 0; i < bxPrograms.size(); i++) {
                    BxScreen bxScreen = BxScreenDB.getInstance(mContext)
                            .getEntity(bxPrograms.get(i).getScreenId());
                    bxScreen.setWifiAp(et_wifi_name.getText().toString());
                    bxScreen.setWifiPwd(et_wifi_password.getText().toString());
                    BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                }
            }
            else msg.what = SET_FAILURE;
            // Posting the message hands the result back to the handler's thread, where the popups
            // can be dismissed.
            mMsgHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Shows a HintPop1 anchored to the same outer view and relabels its confirm button. Setting a
     * new click listener replaces whatever HintPop1 set on that button, so pressing it opens the
     * system Wi-Fi settings.
     */
    private void setWifiTip(String hint) {
        HintPop1 hintPop1 = new HintPop1(hint, mContext,mContext.getResources().getString(R.string.hint));
        //显示PopupWindow
        hintPop1.showAtLocation(mOuterView, Gravity.CENTER, 0, 0);
        ((MyTextView)hintPop1.findViewById(R.id.mtv_popup_window_determine)).setText(mContext.getResources().getString(R.string.wifi_setting));
        hintPop1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
            mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
    }

    public interface SetWifiListener{
        void onSuccess();
    }

}
