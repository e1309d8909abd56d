package com.ralmezo.ledapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.QueryListener;

import com.ralmezo.ledapp.util.StringChecker;
import com.ralmezo.ledshow.R;

/**
 * Signs in with a phone number (or email) and password, or with a phone number and an SMS code.
 * Sign-up (by SMS code) and password reset start from here.
 */
public class UserSigninActivity extends MyBaseActivity {

    @BindView(R.id.username)
    EditText inputUsername;
    @BindView(R.id.password)
    EditText inputPwd;
    @BindView(R.id.vcode)
    EditText inputCode;
    @BindView(R.id.request_sms)
    Button btnReqSms;
    @BindView(R.id.signin)
    Button btnSignin;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_signin;
    }

    @Override
    protected void init() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        inputUsername.addTextChangedListener(watcher);
        inputPwd.addTextChangedListener(watcher);
        inputCode.addTextChangedListener(watcher);
        updateButtons();
    }

    /**
     * A code can be sent to a mobile number. Sign-in needs a mobile number with a six-digit code,
     * or a mobile number or email with a password.
     */
    private void updateButtons() {
        String user = inputUsername.getText().toString();
        boolean mobile = StringChecker.isMobile(user);
        btnReqSms.setEnabled(mobile);
        btnSignin.setEnabled((mobile && StringChecker.isVcode(inputCode.getText().toString()))
                || ((mobile || StringChecker.isEmail(user)) && inputPwd.getText().length() > 0));
    }

    @Override
    protected void data() {
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.lbl_signin));
        getRl_leftI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.signin, R.id.request_sms, R.id.tv_signup, R.id.tv_forget_pwd})
    protected void click(View v) {
        String user = inputUsername.getText().toString().toLowerCase();
        switch (v.getId()) {
            case R.id.signin:
                signin(user);
                break;
            case R.id.request_sms:
                BmobSMS.requestSMSCode(user, "中文", new QueryListener<Integer>() {
                    @Override
                    public void done(Integer smsId, BmobException e) {
                        Toast.makeText(mContext, e == null ? R.string.req_sms_succ : R.string.req_sms_fail, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.tv_signup:
                // Sign-up goes by an SMS code to the mobile number typed here.
                if (StringChecker.isMobile(user)) {
                    Intent intent = new Intent(this, UserSignupSmsActivity.class);
                    intent.putExtra("phone", user);
                    intent.putExtra("fromPwdRst", false);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.signup_phone_needed, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(PwdRstActivity.class);
                break;
        }
    }

    /** A valid code signs in by SMS code, otherwise the password is used. */
    private void signin(String user) {
        LogInListener<BmobUser> listener = new LogInListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                if (e == null) {
                    Toast.makeText(mContext, R.string.signin_succ, Toast.LENGTH_LONG).show();
                    backToCloud(UserSigninActivity.this);
                } else {
                    Toast.makeText(mContext, R.string.signin_fail, Toast.LENGTH_LONG).show();
                }
            }
        };
        String code = inputCode.getText().toString();
        if (StringChecker.isMobile(user) && StringChecker.isVcode(code)) {
            BmobUser.loginBySMSCode(user, code, listener);
        } else {
            BmobUser.loginByAccount(user, inputPwd.getText().toString(), listener);
        }
    }

    /**
     * Returns to the cloud screen, closing the sign-in, sign-up and reset screens above it; it is
     * made anew, so it shows the user now signed in.
     */
    static void backToCloud(MyBaseActivity from) {
        Intent intent = new Intent(from, CloudActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
        from.finish();
    }
}
