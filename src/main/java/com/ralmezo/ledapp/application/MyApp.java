package com.ralmezo.ledapp.application;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralmezo.greendao.DaoMaster;
import com.ralmezo.greendao.DaoSession;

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
        // ImagePlayer shows the picture units through ImageLoader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
