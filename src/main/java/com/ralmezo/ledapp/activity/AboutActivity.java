/*
 * Shows the app's name and its version name prefixed with "V"; init sets up the title bar and
 * finds the two text views, and data fills them afterwards.
 */
package com.ralmezo.ledapp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.ralmezo.ledshow.R;

/**
 * 关于界面: the app's name and the version name from its package info.
 */
public class AboutActivity extends MyBaseActivity {

    private TextView tv_about_app_name;
    private TextView tv_about_version;

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        // The left title-bar icon becomes a back arrow that finishes the screen.
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.about_title));
        getRl_leftI().setOnClickListener(view -> finish());
        tv_about_app_name = findViewById(R.id.tv_about_app_name);
        tv_about_version = findViewById(R.id.tv_about_version);
    }

    @Override
    protected void data() {
        tv_about_app_name.setText(R.string.app_name);
        String versionName;
        try {
            // Flags 0 request the basic package info; only versionName is used.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Shown as the menu shows it, e.g. "V1.0".
            versionName = "V" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, this fixed text replaces the version.
            versionName = "Unknown version.";
        }
        tv_about_version.setText(versionName);
    }

    @Override
    protected void click(View v) {

    }
}
