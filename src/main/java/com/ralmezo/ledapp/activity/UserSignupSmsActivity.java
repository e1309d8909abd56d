/*
 * Handles the SMS verification step of signup or password reset. It reads the phone number and the
 * fromPwdRst flag from the intent, and lets the user ask Bmob to send a code to that phone. The
 * Next button is enabled only while the typed code passes StringChecker.isVcode. Next passes the
 * phone, the typed code, the flag and a type of 1 to UserSignupPwdActivity. The code itself is not
 * checked against Bmob here; it is only forwarded.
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

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.ralmezo.ledapp.util.StringChecker;
import com.ralmezo.ledshow.R;

public class UserSignupSmsActivity extends MyBaseActivity {

    @BindView(R.id.next)
    Button btnNext;
    @BindView(R.id.request_sms)
    Button btnReqSms;
    @BindView(R.id.vcode)
    EditText inputCode;

    /**
     * Carried through unchanged to the password screen so that screen knows which flow it is in.
     */
    private boolean fromPwdRst;
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_signup_sms;
    }

    @Override
    protected void init() {
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = s.toString();
                // Runs on every edit, so the button follows the current text. Deleting one
                // character of a valid code disables it again.
                btnNext.setEnabled(StringChecker.isVcode(code));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher fires only on edits, so the initial empty state has to be set here.
        btnNext.setEnabled(false);
    }

    @Override
    protected void data() {
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.vcode_title));
        getRl_leftI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        Intent intent = getIntent();
        // False when the extra is absent, which selects the plain signup flow.
        fromPwdRst = intent.getBooleanExtra("fromPwdRst", false);
        // May be null if the caller passed no phone. It is used as-is both for the SMS request and
        // for the next screen.
        phone = intent.getStringExtra("phone");

        inputCode = findViewById( R.id.vcode );
    }

    @OnClick({R.id.next, R.id.request_sms})
    @Override
    protected void click(View v) {
        // Both buttons are bound to this one method, so the view id decides the action.
        switch (v.getId()) {
            case R.id.next:
                Intent intent = new Intent(this, UserSignupPwdActivity.class);
                intent.putExtra("fromPwdRst", fromPwdRst);
                intent.putExtra("type", 1);
                intent.putExtra("phone", phone);
                // Sends the text as typed. Next is only enabled after isVcode accepted it, but the
                // text could still change before the tap.
                intent.putExtra("code", inputCode.getText().toString());
                startActivity(intent);
                break;
            case R.id.request_sms:
                requestSMS(phone);
                break;
        }
    }

    private void requestSMS(String phone) {
        // The second argument is the SMS template name sent to Bmob along with the phone number.
        BmobSMS.requestSMSCode(phone, "中文", new QueryListener<Integer>() {
            @Override
            public void done(Integer smsId, BmobException ex) {
                // A null exception means Bmob accepted the request. Each outcome only shows a
                // toast, and the user can tap again to retry.
                if (ex == null) {
                    Toast.makeText(UserSignupSmsActivity.this, R.string.req_sms_succ, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(UserSignupSmsActivity.this, R.string.req_sms_fail, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
