/*
 * Sets or clears a device's Wi-Fi password and keeps the setting button enabled only while the
 * typed name and password pass the length and PasswordChecker rules. init fills the name from the
 * first stored program's screen and sets the first button state. data then attaches the watchers,
 * the input filters and the show-password toggle. Both set and clear run BxWifiHelper.setWifiPwd
 * on a new thread and, on success, write the name and password into each program's BxScreen
 * record. A result code is then posted to MsgHandler, which dismisses the loading popup, shows a
 * toast and, after success, offers the system Wi-Fi settings.
 */
package com.ralmezo.ledapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.BxWifiHelper;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.util.PasswordChecker;
import com.ralmezo.ledshow.R;

import java.util.List;

public class WifiSettingActivity extends MyBaseActivity {


    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.cb_wifi)
    CheckBox cb_wifi;
    @BindView(R.id.et_wifi_password)
    EditText et_wifi_password;
    @BindView(R.id.ll_clear_pwd)
    LinearLayout ll_clear_pwd;
    @BindView(R.id.btn_wifi_setting)
    Button btn_wifi_setting;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;

    private BxScreenHelperFactory mHelperFactory;

    Context context;

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that calls data(). handleMessage touches popups and views, so that has to be the UI thread.
     */
    private MsgHandler handler;

    /**
     * A new popup is made each time set or clear starts, and the handler dismisses whichever popup
     * this field holds when the result arrives.
     */
    LoadingPopup1 loadingPopup1;
    /**
     * From the "screenId" intent extra, -1 when the extra is missing.
     */
    long screenId;
    /**
     * Loaded once in init and walked by both workers. A screen shared by several programs is
     * fetched and written once per program.
     */
    List<BxProgram> bxPrograms;
    @Override
    protected int getContentView() {
        return R.layout.activity_wifi_setting;
    }

    @Override
    protected void init() {
        context = this;
        initTitle();
        // The shown name comes from the screen of the first program in the list. With no program
        // the name field is left empty.
        bxPrograms = BxProgramDB.getInstance(mContext).getAll();
        if (!bxPrograms.isEmpty()) {
            BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(0).getScreenId());
            // A stored access-point name starting with "<" is shown as the fixed text "BX-WIFI";
            // any other name is shown as stored.
            if (bxScreen.getWifiAp().startsWith("<")){
                et_wifi_name.setText("BX-WIFI");
            }else {
                et_wifi_name.setText(bxScreen.getWifiAp());
            }
        }
        screenId = getIntent().getLongExtra("screenId",-1);
        // This first check only asks that both fields are non-empty, which is looser than the
        // watchers. The length and simplicity rules apply from the first edit of either field.
        if(!TextUtils.isEmpty(et_wifi_name.getText().toString()) && !TextUtils.isEmpty(et_wifi_password.getText().toString())){
            btn_wifi_setting.setEnabled(true);
            btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_set));
            btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else {
            btn_wifi_setting.setEnabled(false);
            btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
            btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
        }
    }

    @Override
    protected void data() {
        handler = new MsgHandler();
        et_wifi_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enabling needs a name of at least 4 characters and a password of at least 8 that
                // isSimple rejects. For example, name "home" with the 7-character password
                // "abcdefg" stays disabled, and name "abc" stays disabled whatever the password
                // is.
                if(charSequence.length() < 4){
                    btn_wifi_setting.setEnabled(false);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
                }else if(et_wifi_password.getText().toString().length() < 8){
                    btn_wifi_setting.setEnabled(false);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
                }else if(PasswordChecker.isSimple(et_wifi_password.getText().toString())){
                    btn_wifi_setting.setEnabled(false);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
                }else {
                    btn_wifi_setting.setEnabled(true);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_set));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The password is capped at 16 characters. The second filter compares the whole inserted
        // text to a single space and swallows it by returning "", while null keeps the input. So a
        // typed space is dropped, but a paste such as "a b" is not equal to " " and passes.
        et_wifi_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16),
                (source, start, end, dest, dstart, dend) -> {
                    if(source.equals(" "))return "";
                    return null;
                }});
        et_wifi_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the password is tested here; the name's 4-character minimum is applied by
                // the name watcher alone.
                if(charSequence.length() < 8){
                    btn_wifi_setting.setEnabled(false);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
                }else if(PasswordChecker.isSimple(charSequence.toString())){
                    btn_wifi_setting.setEnabled(false);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_un_click));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.bg_gray));
                }else {
                    btn_wifi_setting.setEnabled(true);
                    btn_wifi_setting.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_set));
                    btn_wifi_setting.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cb_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The caret is moved to the end of the text. Checked masks the password and
                // unchecked shows it as plain text.
                et_wifi_password.setSelection(et_wifi_password.getText().toString().length());
                if(isChecked){
                    et_wifi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {
                    et_wifi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
        mHelperFactory = new BxScreenHelperFactory(this);
    }

    @OnClick({R.id.btn_wifi_setting, R.id.ll_clear_pwd, R.id.iv_left_back})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.btn_wifi_setting:
                // The press is checked again with isLegalWifiPwd, a separate rule from the
                // watchers. If it fails, a toast is shown and no request is sent.
                if(PasswordChecker.isLegalWifiPwd(et_wifi_password.getText().toString())){
                    setWifiPwd();
                }else {
                    ToastUtils.showToast(context,context.getResources().getString(R.string.pwd_illegal));
                }

                break;
            case R.id.ll_clear_pwd:
                clearPwd();
                break;

            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    private void clearPwd(){
        String date = getString(R.string.clear_pwd_confirm);

        HintPop1 hintPop = new HintPop1(date,(Activity) mContext, mContext.getResources().getString(R.string.hint));
        hintPop.showAtLocation(btn_wifi_setting, Gravity.CENTER, 0, 0);
        BxScreenDB.getInstance(mContext).getEntity(screenId);
        // Only the confirm button of the hint is wired. Confirming sends the current name with an
        // empty password.
        hintPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {//确定
            hintPop.dismiss();
            loadingPopup1 = new LoadingPopup1(mActivity);
            loadingPopup1.showAtLocation(btn_wifi_setting, Gravity.CENTER, 0, 0);
            // The device call runs off the UI thread, and the outcome goes back through the
            // handler because popups and toasts are touched only there.
            new Thread(() -> {
                Log.i(TAG, "clearPwd: et_wifi_name.getText().toString() = "+et_wifi_name.getText().toString());
                boolean result = BxWifiHelper.setWifiPwd(et_wifi_name.getText().toString(), "");
                Message msg = new Message();
                if (result) {
                    msg.what = Constant.MSG_CLEAR_WIFI_PWD_SUCC;
                    // On success every program's screen record gets the current name and an empty
                    // password. On failure nothing is written.
                    for (int i = 0; i <bxPrograms.size() ; i++) {
                        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(i).getScreenId());
                        bxScreen.setWifiAp(et_wifi_name.getText().toString());
                        bxScreen.setWifiPwd("");
                        BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                    }
                } else {
                    msg.what = Constant.MSG_CLEAR_WIFI_PWD_FAIL;
                }
                handler.sendMessage(msg);
            }).start();
        });
    }

    private void setWifiPwd(){
        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(btn_wifi_setting, Gravity.CENTER, 0, 0);
        BxScreenDB.getInstance(mContext).getEntity(screenId);
        new Thread(() -> {
            // queryInfo runs on the same worker right before the set request.
            BxWifiHelper.queryInfo();
            boolean result = BxWifiHelper.setWifiPwd(et_wifi_name.getText().toString(), et_wifi_password.getText().toString());
            Message msg = new Message();
            if (result) {
                msg.what = Constant.MSG_SET_WIFI_PWD_SUCC;
                for (int i = 0; i <bxPrograms.size() ; i++) {
                    BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(i).getScreenId());
                    bxScreen.setWifiAp(et_wifi_name.getText().toString());
                    bxScreen.setWifiPwd(et_wifi_password.getText().toString());
                    BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                }
            } else {
                msg.what = Constant.MSG_SET_WIFI_PWD_FAIL;
            }
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * Maps four result codes to UI. Each code dismisses loadingPopup1, which setWifiPwd or
     * clearPwd always assigned before starting the worker. Any other code is ignored.
     */
    private class MsgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_CLEAR_WIFI_PWD_SUCC://清除wifi密码
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(context, getString(R.string.clear_success));
                    String clear = mContext.getResources().getString(R.string.clear_success_tip);
                    // After clearing, the hint shows clear_success_tip and its button leads to the
                    // system Wi-Fi settings.
                    setWifiTip(clear);
                    break;
                case Constant.MSG_CLEAR_WIFI_PWD_FAIL://清除wifi密码失败
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(context, getString(R.string.clear_failed));
                    break;
                case Constant.MSG_SET_WIFI_PWD_SUCC://设置wifi密码
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(context, context.getResources().getString(R.string.set_success));
                    // Setting succeeded, so the same hint is shown with the set_wifi_pwd_caution
                    // text.
                    setWifiTip(mContext.getResources().getString(R.string.set_wifi_pwd_caution));
                    break;
                case Constant.MSG_SET_WIFI_PWD_FAIL:
                    loadingPopup1.dismiss();
                    ToastUtils.showToast(context, context.getResources().getString(R.string.set_failure));
                    break;
            }
        }
    }
    private void setWifiTip(String morderString){
        // Back while the worker ran leaves the screen finishing, with no window for the hint.
        if (isFinishing()) {
            return;
        }
        // The confirm button is relabeled and opens the system Wi-Fi settings screen. The click
        // does not dismiss the hint.
        HintPop1 hintPop = new HintPop1(morderString,(Activity) mContext, mContext.getResources().getString(R.string.hint));
        hintPop.showAtLocation(btn_wifi_setting, Gravity.CENTER, 0, 0);
        ((MyTextView)hintPop.findViewById(R.id.mtv_popup_window_determine)).setText(mContext.getResources().getString(R.string.wifi_setting));
        hintPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {//确定
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        });
    }
    private void initTitle() {
        tv_center_title.setText(context.getString(R.string.wifi_setting));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns true, so the default back handling does not run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
