package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.TextView;

import com.ralmezo.ledshow.R;

/**
 * Shows the privacy policy or the user agreement, chosen by the "type" extra: "user_agreement"
 * shows the agreement; "privacy_policy", or no extra (the old menu sends none), the policy.
 */
public class PrivacyActivity extends MyBaseActivity {

    private TextView tv_privacy_content;

    @Override
    protected int getContentView() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        setAppLeftDrawable(R.mipmap.back);
        getRl_leftI().setOnClickListener(view -> finish());
        tv_privacy_content = findViewById(R.id.tv_privacy_content);
    }

    @Override
    protected void data() {
        if ("user_agreement".equals(getIntent().getStringExtra("type"))) {
            setAppTitle(mContext.getString(R.string.lbl_user_agreement));
            tv_privacy_content.setText(R.string.user_agreement_text);
        } else {
            setAppTitle(mContext.getString(R.string.lbl_privacy_policy));
            tv_privacy_content.setText(R.string.privacy_policy_text);
        }
    }

    @Override
    protected void click(View v) {

    }
}
