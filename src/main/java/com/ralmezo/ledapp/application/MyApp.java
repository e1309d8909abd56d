package com.ralmezo.ledapp.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.bmob.v3.Bmob;

import com.hjq.language.MultiLanguages;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hjq.language.MultiLanguages;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralmezo.greendao.DaoMaster;
import com.ralmezo.greendao.DaoSession;
import com.ralmezo.ledapp.util.ThreadPoolUtil;

import milato.bx05.Bx5GEnv;
import milato.bx06.Bx6GEnv;

/**
 * Application: start-up of the libraries the app relies on, and the one greenDAO session on the
 * app's database file.
 */
public class MyApp extends Application {
    private static final String DB_NAME = "ledshow.db";
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiLanguages.init(this);
        ThreadPoolUtil.init();
        // The cloud backend of sign-in, SMS codes and backups (CloudActivity and its screens).
        Bmob.initialize(this, "ledshow");
        // ImagePlayer shows the picture units through ImageLoader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The SDK's message layouts must be registered before any screen client is used.
        try {
            Bx5GEnv.initial();
            Bx6GEnv.initial();
        } catch (Exception e) {
            Log.e("MyApp", "SDK init", e);
        }
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
