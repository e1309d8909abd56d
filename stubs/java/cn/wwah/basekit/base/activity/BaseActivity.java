// Stands in for cn.wwah.basekit's BaseActivity (library served by no registry).
package cn.wwah.basekit.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    protected ActivityManagerUtil activityManagerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        activityManagerUtil = ActivityManagerUtil.getInstance();
        activityManagerUtil.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtil.getInstance().remove(this);
        super.onDestroy();
    }
}
