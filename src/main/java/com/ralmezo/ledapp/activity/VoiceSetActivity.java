/*
 * Edits the voice settings of one stored BxVoiceUnit, chosen by the voiceId extra. Each setting is
 * stored as an index into a string-array resource, and that entry is shown as the row's label.
 * Tapping a row opens a popup list preselected at the current index. A choice updates the label
 * and the entity, then writes it back through BxVoiceUnitDB.updateEntity. The interval uses a
 * 0–999 seek bar whose changes are saved 300 ms after the last one. If no entity is found, the
 * labels stay as in the layout and every editor returns early.
 */
package com.ralmezo.ledapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.popupwindow.RightBubbleDownPop;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.SeekBarPop;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

public class VoiceSetActivity extends MyBaseActivity {
    /**
     * 0 when the intent carries no voiceId extra.
     */
    long voiceId;
    /**
     * Null when no entity matches voiceId. Every editor checks for this before opening a popup.
     */
    private BxVoiceUnit mSelectedVoice;
    Context context;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.tv_voice_speech)
    ProgramItemNormalView tv_voice_speech;
    @BindView(R.id.tv_voice_time)
    ProgramItemNormalView tv_voice_time;
    @BindView(R.id.tv_voice_number)
    ProgramItemNormalView tv_voice_number;
    @BindView(R.id.tv_voice_language)
    ProgramItemNormalView tv_voice_language;
    @BindView(R.id.tv_voice_letter)
    ProgramItemNormalView tv_voice_letter;
    @BindView(R.id.tv_voice_speed)
    ProgramItemNormalView tv_voice_speed;
    @BindView(R.id.tv_voice_volume)
    ProgramItemNormalView tv_voice_volume;
    @BindView(R.id.tv_voice_interval)
    ProgramItemNormalView tv_voice_interval;
    @BindView(R.id.tv_voice_play_mode)
    ProgramItemNormalView tv_voice_play_mode;

    private String[] voiceList;
    private String[] timeList;
    private String[] numberList;
    private String[] languageList;
    private String[] letterList;
    /**
     * Labels both speed and volume, so both settings index the same array.
     */
    private String[] speedList;

    /**
     * Latest seek bar progress; ChangeIntervalTimeRunnable reads it when it runs.
     */
    private int mIntervalTime;
    /**
     * One shared instance, so removeCallbacks can cancel a save that is still pending.
     */
    ChangeIntervalTimeRunnable mChangeStayTimeRunnable = new ChangeIntervalTimeRunnable();
    /**
     * Main looper, so the delayed save runs on the UI thread and may update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentView() {
        return R.layout.activity_voice_set;
    }


    @Override
    protected void init() {
        // initTitle reads context, so it must be assigned first.
        context = this;
        initTitle();

    }

    @Override
    protected void data() {
        Intent intent = getIntent();
        voiceId = intent.getLongExtra("voiceId", 0);
        mSelectedVoice = BxVoiceUnitDB.getInstance(mContext).getEntity(voiceId);
        voiceList = mContext.getResources().getStringArray(R.array.voice_list);
        timeList = mContext.getResources().getStringArray(R.array.voice_time);
        numberList = mContext.getResources().getStringArray(R.array.voice_number);
        languageList = mContext.getResources().getStringArray(R.array.voice_language);
        letterList = mContext.getResources().getStringArray(R.array.voice_letter);
        speedList = mContext.getResources().getStringArray(R.array.voice_speed);
        // Each stored value is used directly as an array index. A value outside its array's length
        // throws ArrayIndexOutOfBoundsException here.
        if (mSelectedVoice != null) {
            tv_voice_speech.setContent(voiceList[mSelectedVoice.getVoice()]);
            tv_voice_time.setContent(timeList[mSelectedVoice.getTime()]);
            tv_voice_number.setContent(numberList[mSelectedVoice.getNumberRead()]);
            tv_voice_language.setContent(languageList[mSelectedVoice.getLanguage()]);
            tv_voice_letter.setContent(letterList[mSelectedVoice.getLetterRead()]);
            tv_voice_speed.setContent(speedList[mSelectedVoice.getSpeed()]);
            tv_voice_volume.setContent(speedList[mSelectedVoice.getVolume()]);
            // The interval is a plain number rather than an index, so it is shown as digits.
            tv_voice_interval.setContent(mSelectedVoice.getInterval() +"");
        }
    }

    private void initTitle() {
        tv_center_title.setText(context.getString(com.ralmezo.ledshow.R.string.voice_set));
    }


    /**
     * tv_voice_play_mode opens PlayModeActivity with the same voiceId.
     */
    @OnClick({R.id.iv_left_back, R.id.tv_voice_speech, R.id.tv_voice_time, R.id.tv_voice_play_mode, R.id.tv_voice_number, R.id.tv_voice_letter, R.id.tv_voice_language, R.id.tv_voice_speed, R.id.tv_voice_volume, R.id.tv_voice_interval})
    @Override
    protected void click(View v) {
        // Every editor below reads and writes mSelectedVoice and persists the whole entity after a
        // single change.
        switch (v.getId()) {
            case R.id.iv_left_back: {
                finish();
                break;
            }
            case R.id.tv_voice_speech: {
               setVoiceSpeech();
                break;
            }
            case R.id.tv_voice_time: {
               setVoiceTime();
                break;
            }
            case R.id.tv_voice_number: {
                setVoiceNumber();
                break;
            }
            case R.id.tv_voice_letter: {
                setVoiceLetter();
                break;
            }

            case R.id.tv_voice_language: {
                setVoiceLanguage();
                break;
            }

            case R.id.tv_voice_play_mode: {
                Intent intent = new Intent(this, PlayModeActivity.class);
                intent.putExtra("voiceId", voiceId);
                mContext.startActivity(intent);

                break;
            }

            case R.id.tv_voice_speed: {
                setVoiceSpeed();
                break;
            }
            case R.id.tv_voice_volume: {
                setVoiceVolume();
                break;
            }

            case R.id.tv_voice_interval: {
                setVoiceInterval();
                break;
            }
            default:
                break;
        }
    }

    private void setVoiceSpeech() {
        if (mSelectedVoice == null) {
            return;
        }
        int selectedIndex = mSelectedVoice.getVoice();
        // The popup is told the current index so the matching item starts selected; the string key
        // is passed through to the popup.
        RightBubbleDownPop speedPop = new RightBubbleDownPop(selectedIndex, mActivity, "voiceSpeech", new RightBubbleDownPop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                // The label, the entity and the database are updated in that order on each pick,
                // so the screen and the stored record stay in step.
                tv_voice_speech.setContent(voiceList[index]);
                mSelectedVoice.setVoice(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        // One third of the screen wide and one quarter high. On a 1080×1920 screen that is 360×480
        // px.
        speedPop.setWidth(speedPop.getScreenWidth(mContext) / 3);
        speedPop.setHeight(speedPop.getScreenHeight(mContext) / 4);

        int[] locationTitle = new int[2];
        tv_voice_speech.getLocationOnScreen(locationTitle);
        // END|TOP with x = 30 puts the popup 30 px from the right edge. y is the row's top plus
        // its height, so the popup opens just below the row.
        speedPop.showAtLocation(tv_voice_speech, Gravity.END | Gravity.TOP, 30, locationTitle[1] + tv_voice_speech.getHeight());
    }

    private void setVoiceTime() {
        if (mSelectedVoice == null) {
            return;
        }
        int selectedIndex = mSelectedVoice.getTime();

        RightBubbleDownPop timePop = new RightBubbleDownPop(selectedIndex, mActivity, "voiceTime", new RightBubbleDownPop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_time.setContent(timeList[index]);
                mSelectedVoice.setTime(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        timePop.setWidth(timePop.getScreenWidth(mContext) / 3);
        timePop.setHeight(timePop.getScreenHeight(mContext) / 4);

        int[] locationTitle = new int[2];
        tv_voice_time.getLocationOnScreen(locationTitle);
        // The vertical offset adds tv_voice_speech's height, not tv_voice_time's.
        timePop.showAtLocation(tv_voice_time, Gravity.END | Gravity.TOP, 30, locationTitle[1] + tv_voice_speech.getHeight());
    }

    private void setVoiceNumber() {
        if (mSelectedVoice == null) {
            return;
        }
        int selected = mSelectedVoice.getNumberRead();
        RightBubblePop popupWindow = new RightBubblePop(selected,(Activity) mContext, "voiceNumber", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_number.setContent(numberList[index]);
                mSelectedVoice.setNumberRead(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        // The height must be set before showAtLocation, because the y position reads getHeight.
        // 23% of 1920 px is 441.6, truncated to 441.
        popupWindow.setHeight((int) (popupWindow.getScreenHeight(mContext) * 0.23));
        popupWindow.setWidth(popupWindow.getScreenWidth(mContext) / 3);

        int[] locationTitle = new int[2];
        tv_voice_number.getLocationOnScreen(locationTitle);
        // Subtracting the popup's height from the row's top makes this upward-pointing bubble sit
        // directly above the row.
        popupWindow.showAtLocation(tv_voice_number, Gravity.END | Gravity.TOP, 30, locationTitle[1] - popupWindow.getHeight());
    }

    private void setVoiceLanguage() {
        if (mSelectedVoice == null) {
            return;
        }
        int selected = mSelectedVoice.getLanguage();
        RightBubblePop popupWindow = new RightBubblePop(selected,(Activity) mContext, "voiceLanguage", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_language.setContent(languageList[index]);
                mSelectedVoice.setLanguage(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        popupWindow.setHeight((int) (popupWindow.getScreenHeight(mContext) * 0.23));
        // Dividing by 2.5 makes this list wider than the one-third popups: 1080 px gives 432 px.
        popupWindow.setWidth((int) (popupWindow.getScreenWidth(mContext) / 2.5));

        int[] locationTitle = new int[2];
        tv_voice_language.getLocationOnScreen(locationTitle);
        popupWindow.showAtLocation(tv_voice_language, Gravity.END | Gravity.TOP, 30, locationTitle[1] - popupWindow.getHeight());
    }
    private void setVoiceLetter() {
        if (mSelectedVoice == null) {
            return;
        }
        int selected = mSelectedVoice.getLetterRead();
        RightBubblePop popupWindow = new RightBubblePop(selected,(Activity) mContext, "voiceLetter", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_letter.setContent(letterList[index]);
                mSelectedVoice.setLetterRead(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        popupWindow.setHeight((int) (popupWindow.getScreenHeight(mContext) * 0.23));
        popupWindow.setWidth((int) (popupWindow.getScreenWidth(mContext) / 2.5));

        int[] locationTitle = new int[2];
        tv_voice_letter.getLocationOnScreen(locationTitle);
        popupWindow.showAtLocation(tv_voice_letter, Gravity.END | Gravity.TOP, 30, locationTitle[1] - popupWindow.getHeight());
    }

    private void setVoiceSpeed() {
        if (mSelectedVoice == null) {
            return;
        }
        int selectedIndex = mSelectedVoice.getSpeed();
        RightBubbleDownPop speedPop = new RightBubbleDownPop(selectedIndex, mActivity, "voiceSpeed", new RightBubbleDownPop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_speed.setContent(speedList[index]);
                mSelectedVoice.setSpeed(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        speedPop.setWidth(speedPop.getScreenWidth(mContext) / 3);
        speedPop.setHeight(speedPop.getScreenHeight(mContext) / 4);

        int[] locationTitle = new int[2];
        tv_voice_speed.getLocationOnScreen(locationTitle);
        speedPop.showAtLocation(tv_voice_speed, Gravity.END | Gravity.TOP, 30, locationTitle[1] + tv_voice_speech.getHeight());
    }

    private void setVoiceVolume() {
        if (mSelectedVoice == null) {
            return;
        }
        int selectedIndex = mSelectedVoice.getVolume();
        // Volume reuses the "voiceSpeed" popup key, which matches its use of speedList for labels.
        RightBubbleDownPop speedPop = new RightBubbleDownPop(selectedIndex, mActivity, "voiceSpeed", new RightBubbleDownPop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int index) {
                tv_voice_volume.setContent(speedList[index]);
                mSelectedVoice.setVolume(index);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });
        speedPop.setWidth(speedPop.getScreenWidth(mContext) / 3);
        speedPop.setHeight(speedPop.getScreenHeight(mContext) / 4);

        int[] locationTitle = new int[2];
        tv_voice_volume.getLocationOnScreen(locationTitle);
        speedPop.showAtLocation(tv_voice_volume, Gravity.END | Gravity.TOP, 30, locationTitle[1] + tv_voice_speech.getHeight());
    }

    private void setVoiceInterval() {
        if (mSelectedVoice == null) {
            return;
        }
        // The seek bar starts at the stored interval, and the last two arguments bound it to 0 and
        // 999.
        SeekBarPop speedPop = new SeekBarPop(mSelectedVoice.getInterval(), (Activity) mContext, mContext.getResources().getString(R.string.residence_time), new SeekBarPop.TextSpacingChangeListener() {
            @Override
            public void onchange(int progress) {
                // Each change cancels any pending save and schedules a new one 300 ms later. A
                // drag therefore writes to the database once, after the bar has been still for 300
                // ms.
                mIntervalTime = progress;
                mHandler.removeCallbacks(mChangeStayTimeRunnable);
                mHandler.postDelayed(mChangeStayTimeRunnable,300);
            }
        }, 0, 999);
        speedPop.setZoom(1.0f);
        speedPop.setAnimationStyle(R.style.pop_anim_style_upward);

        // Anchored at the bottom of the window, using the upward animation style set just before.
        speedPop.showAtLocation(tv_voice_interval, Gravity.BOTTOM, 0, 0);
    }




    /**
     * Runs only when scheduled from setVoiceInterval, after its null check, so mSelectedVoice is
     * non-null here.
     */
    class ChangeIntervalTimeRunnable implements Runnable {
        @Override
        public void run() {
            tv_voice_interval.setContent(mIntervalTime + "");
            mSelectedVoice.setInterval(mIntervalTime);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event, so the superclass never sees
        // KEYCODE_BACK. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
