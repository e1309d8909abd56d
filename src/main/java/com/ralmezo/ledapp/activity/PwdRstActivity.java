/*
 * Starts a password reset for an account named by an email address or mobile number. The reset
 * button is enabled only while the typed text parses as one of those. Pressing it shows a progress
 * dialog and asks Bmob how many users have that lowercased username. The asynchronous Bmob
 * callbacks only post a message code to MsgHandler. MsgHandler dismisses the dialog and then
 * either shows a snackbar that stays until confirmed or opens the SMS sign-up screen. Email
 * accounts get a reset email through a second Bmob call; phone accounts continue in
 * UserSignupSmsActivity.
 */
package com.ralmezo.ledapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.android.material.snackbar.Snackbar;
import com.ralmezo.ledapp.util.StringChecker;
import com.ralmezo.ledapp.view.BxProgressDialog;
import com.ralmezo.ledshow.R;

public class PwdRstActivity extends MyBaseActivity {
    /**
     * Message codes sent from the Bmob callbacks to MsgHandler; MSG_ERR_NONE means the reset email
     * request succeeded.
     */
    private final static int MSG_ERR_NONE = 0;
    private final static int MSG_ERR_QUERY = 1;
    private final static int MSG_ERR_NO_USER = 2;
    private final static int MSG_ERR_EMAIL = 3;
    private final static int MSG_REQ_SMS = 4;

    @BindView(R.id.username)
    EditText inputUsername;
    @BindView(R.id.btn_rst_pwd)
    Button btnRstPwd;
    @BindView(R.id.askForHelp)
    TextView tvAskForHelp;

    private MsgHandler handler;
    private BxProgressDialog pDialog;

    @Override
    protected void init() {
        inputUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit: a value passing isEmail or isMobile enables the
                // button, and deleting a character that breaks the format disables it again.
                btnRstPwd.setEnabled(StringChecker.isEmail(s.toString())
                        || StringChecker.isMobile(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts disabled because no text has been typed yet.
        btnRstPwd.setEnabled(false);
    }

    @Override
    protected void data() {
        // handler and pDialog are created here and used by click and by the callbacks, so a reset
        // request relies on data() having run.
        this.handler = new MsgHandler();
        this.pDialog = new BxProgressDialog(this);

        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.password_reset));
        getRl_leftI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.btn_rst_pwd, R.id.askForHelp})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_rst_pwd:
                pDialog.show(R.string.password_reset_ing);
                // The lowercased text is both the lookup key and, for email accounts, the address
                // the reset is sent to.
                resetPwd(inputUsername.getText().toString().toLowerCase());
                break;
            case R.id.askForHelp:
                // Opens the dialer with a fixed number; ACTION_DIAL needs no call permission
                // because the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:0123456789"));
                startActivity(intent);
                break;
        }
    }

    private void resetPwd(final String user) {

        BmobQuery<BmobUser> eq1 = new BmobQuery<>();
        eq1.addWhereEqualTo("username", user);
        eq1.count(BmobUser.class, new CountListener() {
            @Override
            public void done(Integer i, BmobException e) {

                if (e == null) {
                    if (i == 0) {
                        Message msg = new Message();
                        msg.what = MSG_ERR_NO_USER;
                        handler.sendMessage(msg);

                    } else {
                        // Text that is not an email could only enable the button as a mobile
                        // number, so it goes to the SMS flow.
                        if (StringChecker.isEmail(user)) {
                            resetPwdByEmail(user);
                        } else {
                            Message msg = new Message();
                            msg.what = MSG_REQ_SMS;
                            handler.sendMessage(msg);
                        }
                    }

                } else {
                    Message msg = new Message();
                    msg.what = MSG_ERR_QUERY;
                    handler.sendMessage(msg);
                }

            }
        });
    }

    private void resetPwdByEmail(String email) {

        BmobUser.resetPasswordByEmail(email, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    Message msg = new Message();
                    msg.what = MSG_ERR_NONE;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = MSG_ERR_EMAIL;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Input and button are disabled while the indefinite snackbar is shown, so no second request
     * can start; its confirm action re-enables them and closes the screen.
     */
    private void showSnackbar(int resId) {
        btnRstPwd.setEnabled(false);
        inputUsername.setEnabled(false);

        Snackbar.make(btnRstPwd, resId, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.determine, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnRstPwd.setEnabled(true);
                        inputUsername.setEnabled(true);
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pwd_rst;
    }

    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome first closes the progress dialog shown by click.
            pDialog.dismiss();
            switch (msg.what) {
                case MSG_ERR_NONE:
                    showSnackbar(R.string.password_reset_email_succ);
                    break;
                case MSG_ERR_QUERY:
                    break;
                case MSG_ERR_NO_USER:
                    showSnackbar(R.string.bmob_err_no_user);
                    break;
                case MSG_ERR_EMAIL:
                    showSnackbar(R.string.bmob_err_pwd_rst);
                    break;
                case MSG_REQ_SMS:
                    Intent intent = new Intent(PwdRstActivity.this, UserSignupSmsActivity.class);
                    // The number is read from the field again when the message arrives and
                    // lowercased like the query key; "fromPwdRst" is passed as true for the next
                    // screen to read.
                    intent.putExtra("phone", inputUsername.getText().toString().toLowerCase());
                    intent.putExtra("fromPwdRst", true);
                    startActivity(intent);
                    break;
            }
        }
    }
}
