/*
 * Lets the user pick the app language from a radio group. On load it checks the button matching
 * the stored follow-system flag or the current app locale. On confirm it saves the flag, applies
 * the chosen locale through MultiLanguages, and then either restarts the app from its launch
 * intent or just closes. The locale read in data() is reused by the confirm handler, so data()
 * must run before a confirm click. Cancel and the title bar's left icon only close the screen.
 */
package com.ralmezo.ledapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.hjq.language.MultiLanguages;
import com.ralmezo.ledshow.R;

import java.util.Locale;

/**
 * 语言选择界面
 */
public class LanguagesActivity extends MyBaseActivity {


    @BindView(R.id.rg_languages_activity)
    RadioGroup ra_languages_activity;

    @BindView(R.id.rb_languages_activity_following_system)
    RadioButton rb_languages_activity_following_system;
    @BindView(R.id.rb_languages_activity_simplified_chinese)
    RadioButton rb_languages_activity_simplified_chinese;
    @BindView(R.id.rb_languages_activity_traditional_chinese)
    RadioButton rb_languages_activity_traditional_chinese;
    @BindView(R.id.rb_languages_activity_english)
    RadioButton rb_languages_activity_english;
    @BindView(R.id.rb_languages_activity_russian)
    RadioButton rb_languages_activity_russian;
    @BindView(R.id.rb_languages_activity_vietnamese)
    RadioButton rb_languages_activity_vietnamese;

    @BindView(R.id.tv_cancel)
    MyTextView tv_cancel;
    @BindView(R.id.tv_determine)
    MyTextView tv_determine;


    /**
     * Holds the last result of setSystemLanguage or setAppLanguage; a true value triggers a full
     * restart.
     */
    boolean restart = false;
    /**
     * App locale read in data() and reused when confirming the follow-system choice.
     */
    Locale locale;
    boolean isFollow = false;

    @Override
    protected int getContentView() {
        return R.layout.languages_activity;
    }


    @Override
    protected void init() {
        //设置左图标
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.language));
        // The left title icon closes the screen without applying anything.
        getRl_leftI().setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void data() {
        locale = MultiLanguages.getAppLanguage();
        isFollow = spCache.get("isFollow", false);
        // The follow-system flag wins over the current locale. Simplified and Traditional Chinese
        // are told apart by country, the other languages by language alone.
        if (isFollow) {
            //跟随系统
            rb_languages_activity_following_system.setChecked(true);
        } else if (MultiLanguages.equalsCountry(locale, Locale.CHINA)) {//简体中文
            rb_languages_activity_simplified_chinese.setChecked(true);
        } else if (MultiLanguages.equalsCountry(locale, Locale.TAIWAN)) {//繁体中文
            rb_languages_activity_traditional_chinese.setChecked(true);
        } else if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {//英语
            rb_languages_activity_english.setChecked(true);

        } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {//俄语
            rb_languages_activity_russian.setChecked(true);

        } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {//越南语
            rb_languages_activity_vietnamese.setChecked(true);

        } else {//设置默认语言
            // Locales matching none of the five options show English as checked.
            rb_languages_activity_english.setChecked(true);
        }
    }


    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                finish();
                break;
            case R.id.tv_determine:
                //确定
                switch (ra_languages_activity.getCheckedRadioButtonId()) {
                    //跟随系统
                    case R.id.rb_languages_activity_following_system:
                        // If no radio button is checked, no case runs and restart keeps its
                        // earlier value.
                        spCache.put("isFollow", true);
                        // Every listed locale goes to setSystemLanguage; only an unmatched locale
                        // is pinned to English instead.
                        if (MultiLanguages.equalsCountry(locale, Locale.CHINA)) {
                            //简体中文
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else if (MultiLanguages.equalsCountry(locale, Locale.TAIWAN)) {
                            //繁体中文
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                            //英语
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {
                            //俄语
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                            //越南语
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else {
                            restart = MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                        }

                        break;
                    //简体中文
                    case R.id.rb_languages_activity_simplified_chinese:
                        // Each explicit choice clears isFollow, so the next visit checks a button
                        // by locale rather than the follow-system one.
                        spCache.put("isFollow", false);
                        restart = MultiLanguages.setAppLanguage(mContext,
                                Locale.CHINA);
                        break;

                    //繁体中文
                    case R.id.rb_languages_activity_traditional_chinese:
                        spCache.put("isFollow", false);
                        restart = MultiLanguages.setAppLanguage(mContext,
                                Locale.TAIWAN);
                        break;
                    //英语
                    case R.id.rb_languages_activity_english:
                        spCache.put("isFollow", false);
                        restart = MultiLanguages.setAppLanguage(mContext,
                                Locale.ENGLISH);
                        break;
                    //俄语
                    case R.id.rb_languages_activity_russian:
                        spCache.put("isFollow", false);
                        restart = MultiLanguages.setAppLanguage(mContext,
                                new Locale("RU"));
                        break;

                    //越南语
                    case R.id.rb_languages_activity_vietnamese:
                        // Unlike the other cases, the language is applied before isFollow is
                        // stored; the saved result is the same.
                        restart = MultiLanguages.setAppLanguage(mContext,
                                new Locale("vi"));
                        spCache.put("isFollow", false);
                        break;
                }
                // A true result finishes every activity and starts the app's launch intent with
                // CLEAR_TOP; otherwise only this screen closes.
                if (restart) {
                    activityManagerUtil.finishAllActivity();
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplication()
                            .getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launchIntent);
                } else {
                    finish();
                }
                break;
        }

    }

}
