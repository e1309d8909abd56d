/*
 * Lets the user choose how one stored voice entry is played and edit its custom text. data() reads
 * the entry for the "voiceId" intent extra from BxVoiceUnitDB. It copies the entry's play mode
 * into the radio pair and its custom content into the text field. Radio changes write the mode
 * only into the in-memory entry. The database is updated only when the save button, the title back
 * icon or the hardware back key copies the field text into the entry and calls updateEntity.
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledshow.R;

public class PlayModeActivity extends MyBaseActivity {
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.tv_right_save)
    TextView tv_right_save;
    @BindView(R.id.et_custom_content)
    EditText et_custom_content;

    @BindView(R.id.rb_play)
    RadioButton rb_play;
    @BindView(R.id.rb_custom)
    RadioButton rb_custom;
    @BindView(R.id.rg_check)
    RadioGroup rg_check;

    /**
     * Id read from the intent; when the extra is absent it is 0, and that id is still looked up.
     */
    long voiceId;
    /**
     * Null when no entry exists for voiceId; every handler then skips editing and saving.
     */
    private BxVoiceUnit mSelectedVoice;
    Context context;

    @Override
    protected void init() {
        context = this;
        initTitle();
    }

    @Override
    protected void data() {
        this.voiceId = getIntent().getLongExtra("voiceId",0);

        mSelectedVoice = BxVoiceUnitDB.getInstance(mContext).getEntity(voiceId);
        if (mSelectedVoice != null) {
            // Mode 0 checks rb_play; any other stored value, such as 2, checks rb_custom and stays
            // as stored unless the user changes the selection.
            if (mSelectedVoice.getPlayMode()==0){
                rb_play.setChecked(true);
            }else {
                rb_custom.setChecked(true);
            }
            // An empty or null content leaves the field's existing text untouched.
            if (!TextUtils.isEmpty(mSelectedVoice.getCustomContent())) {
                et_custom_content.setText(mSelectedVoice.getCustomContent());
            }

            // Place the cursor at the end of the text
            Editable etext = et_custom_content.getText();
            // Setting the selection after setText puts the cursor after the last character, so
            // typing appends rather than inserting at the start.
            if (etext instanceof Spannable) {
                Selection.setSelection((Spannable) etext, etext.length());
            }
        }
    }

    private void initTitle() {
        tv_center_title.setText(context.getString(R.string.voice_play_mode));
        tv_right_save.setVisibility(View.VISIBLE);
        rg_check.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checks can arrive before the entry is loaded or when none was found for voiceId,
                // so there may be nothing to update.
                if (mSelectedVoice == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_play:
                        mSelectedVoice.setPlayMode(0);
                        break;
                    case R.id.rb_custom:
                        mSelectedVoice.setPlayMode(1);
                        break;
                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_left_back, R.id.tv_right_save})
    protected void click(View v) {
        switch (v.getId()) {
            // Leaving by the title icon saves silently and closes; the save button below saves
            // with a toast and keeps the screen open.
            case R.id.iv_left_back:
                if (mSelectedVoice != null) {
                    mSelectedVoice.setCustomContent(et_custom_content.getText().toString());
                    BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
                }
                finish();
                break;
            case R.id.tv_right_save:
                if (mSelectedVoice != null) {
                    mSelectedVoice.setCustomContent(et_custom_content.getText().toString());
                    BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
                    ToastUtils.showToast(mContext, getString(R.string.text_save_succeed));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled like the title back icon, so leaving by the hardware key also persists the text
        // and the mode set by the radio listener; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSelectedVoice != null) {
                mSelectedVoice.setCustomContent(et_custom_content.getText().toString());
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play_mode;
    }
}
