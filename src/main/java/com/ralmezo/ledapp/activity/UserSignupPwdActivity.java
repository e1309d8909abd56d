/*
 * Takes the password after the SMS step and, led by the "fromPwdRst" extra, either resets an
 * account's password with the SMS code or signs the phone number up with it. init() ties the
 * password field to the single button, and data() reads the mode, phone and code from the starting
 * intent and labels the screen to match. click() then makes one backend call. On success both
 * paths leave through UserSigninActivity.backToCloud. On failure a toast is shown and the screen
 * stays open, so the user can edit the password and press again.
 */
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

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ralmezo.ledshow.R;

/**
 * Last step after the SMS code: the password. Signs the phone number up with it (and in), or, when
 * opened from the password reset, sets it as the new password.
 */
public class UserSignupPwdActivity extends MyBaseActivity {

    @BindView(R.id.password)
    EditText inputPwd;
    @BindView(R.id.signup)
    Button btnSignup;

    /**
     * Picks the title, the button text and the backend call in click(); getBooleanExtra falls back
     * to false, so an intent without the extra is treated as sign-up.
     */
    private boolean fromPwdRst;
    /**
     * Phone number and SMS code handed over by the previous screen; a missing extra leaves the
     * field null. The phone is used only on the sign-up path, the code on both.
     */
    private String phone;
    private String code;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_signup_pwd;
    }

    @Override
    protected void init() {
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is usable only while the password is non-empty; no other rule on the
                // password is checked on this screen.
                btnSignup.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set once here because the watcher only reacts to later edits, so the button's first
        // state would otherwise come from the layout.
        btnSignup.setEnabled(false);
    }

    @Override
    protected void data() {
        Intent intent = getIntent();
        // click() relies on these three fields, so they have to be filled before the button can be
        // pressed.
        fromPwdRst = intent.getBooleanExtra("fromPwdRst", false);
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(fromPwdRst ? R.string.password_reset : R.string.lbl_signup));
        btnSignup.setText(fromPwdRst ? R.string.password_reset : R.string.lbl_signup);
        getRl_leftI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    @OnClick(R.id.signup)
    protected void click(View v) {
        String pwd = inputPwd.getText().toString();
        // Reset path: only the SMS code and the new password are sent; the phone number plays no
        // part in this call.
        if (fromPwdRst) {
            BmobUser.resetPasswordBySMSCode(code, pwd, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        Toast.makeText(mContext, R.string.password_reset_succ, Toast.LENGTH_LONG).show();
                        UserSigninActivity.backToCloud(UserSignupPwdActivity.this);
                    } else {
                        Toast.makeText(mContext, R.string.bmob_err_pwd_rst, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Sign-up path: the phone number is stored both as username and as mobile number, so
            // the account can later sign in on the sign-in screen with phone and password or with
            // phone and SMS code.
            BmobUser user = new BmobUser();
            user.setUsername(phone);
            user.setMobilePhoneNumber(phone);
            user.setPassword(pwd);
            // The SMS code travels with the new user's fields in this one call, so no separate
            // code check is made before it.
            user.signOrLogin(code, new SaveListener<BmobUser>() {
                @Override
                public void done(BmobUser bmobUser, BmobException e) {
                    if (e == null) {
                        Toast.makeText(mContext, R.string.signup_succ, Toast.LENGTH_LONG).show();
                        UserSigninActivity.backToCloud(UserSignupPwdActivity.this);
                    } else {
                        Toast.makeText(mContext, R.string.signup_fail, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
