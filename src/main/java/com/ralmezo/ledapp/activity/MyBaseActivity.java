/*
 * Abstract base activity that prepares the layout, view binding, event-bus registration, a
 * preferences cache and optional title-bar, progress and refresh views, then calls the subclass
 * hooks. onCreate sets the content view from getContentView, binds, registers on the bus, and then
 * looks up each optional view by id. Any view the layout lacks leaves its field null, and the
 * setters then only store their value. Title values are remembered and reapplied once the matching
 * view is found. A SmartRefreshLayout with id srl drives paging: pull-to-refresh resets page to 1
 * and load-more increments it, each time followed by data().
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wwah.basekit.base.activity.BaseActivity;
import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;
import cn.wwah.common.loader.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.language.MultiLanguages;
import com.nguyenhoanglam.progresslayout.ProgressLayout;
import com.ralmezo.ledshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.lang.reflect.Method;

public abstract class MyBaseActivity extends BaseActivity {
    /**
     * Taken from the runtime subclass, so log tags name the concrete activity.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Assigned in onCreate, so it is null before then.
     */
    protected Context mContext;
    protected SpCache spCache;
    protected TextView tv_app_title_title;
    protected TextView tv_app_title_left;
    protected TextView tv_app_title_right;
    protected RelativeLayout rl_left;
    protected ImageView iv_app_title_left;
    protected ImageView iv_app_title_right;
    /**
     * These remember the last requested title texts and icons, so onCreate can apply them when it
     * finds the views.
     */
    private String appTitle;
    private String appLeftTitle;
    private String appRightTitle;
    /**
     * 0 stands for no icon. The drawable setters skip it.
     */
    private int appLeftDrawable;
    private int appRightDrawable;
    protected GlideLoader glideLoader;
    protected File file;
    protected BaseQuickAdapter baseQuickAdapter;
    protected ProgressLayout pl;
    protected SmartRefreshLayout srl;
    /**
     * page is 1-based. It is set to 1 on refresh and increased by 1 on each load-more, and both
     * fields are meant for the subclass's data().
     */
    protected int pagesize = 20;
    protected int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: "+this.getClass().getSimpleName()+"  "+System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind and the findViewById lookups, because both search the
        // content view set here.
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        BusFactory.getBus().register(this);

        mContext = this;
        spCache = new SpCache(mContext,"app");

        glideLoader = new GlideLoader();


        // A null result means the layout has no such view. The field stays null, and later setters
        // only record their value.
        if (findViewById(R.id.tv_app_title_title)!=null){
            tv_app_title_title = (TextView) findViewById(R.id.tv_app_title_title);
            // Reapplies any stored title. If none was set, appTitle is null and the view shows an
            // empty string.
            setAppTitle(appTitle);
        }
        if (findViewById(R.id.tv_app_title_left)!=null){
            tv_app_title_left = (TextView) findViewById(R.id.tv_app_title_left);
            // setAppLeftTitle also makes the left text visible, even when the stored value is null
            // and the text is empty.
            setAppLeftTitle(appLeftTitle);
        }
        if (findViewById(R.id.tv_app_title_right)!=null){
            tv_app_title_right = (TextView) findViewById(R.id.tv_app_title_right);
            setAppRightTitle(appRightTitle);
        }
        if (findViewById(R.id.iv_app_title_right)!=null){
            iv_app_title_right = (ImageView) findViewById(R.id.iv_app_title_right);
            setAppRightDrawable(appRightDrawable);
        }
        if (findViewById(R.id.rl_left)!=null){
            rl_left = findViewById(R.id.rl_left);
        }
        // The left icon field is bound to the iv_app_title_back id.
        if (findViewById(R.id.iv_app_title_back)!=null){
            iv_app_title_left = (ImageView) findViewById(R.id.iv_app_title_back);
            setAppLeftDrawable(appLeftDrawable);
        }
        if (findViewById(R.id.pl)!=null){
            pl = findViewById(R.id.pl);
        }
        // 下拉加载，点击重试，空数据界面
        if (findViewById(R.id.srl)!=null){
            srl = findViewById(R.id.srl);
            // 下拉刷新时的回调
            srl.setOnRefreshListener(refreshLayout -> {
                // Waits 2000 ms, then ends the refresh animation and clears the no-more-data flag
                // so load-more can fire again. It then resets page to 1 before calling data().
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(); // 结束下拉刷新动画，这行代码不可省略
                        refreshLayout.resetNoMoreData(); // 重置上拉加载更多状态
                        page = 1;
                        data();
                    }
                }, 2000);
            });
            srl.setEnableAutoLoadMore(true); // 设置自动加载更多状态 监听列表滚动到最下方的时候就会触发加载更多的回调
            // 上拉加载时的回调
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: after a refresh page is 1, so the first load-more sets it
                            // to 2 and calls data(). finishLoadMore runs only after data()
                            // returns.
                            page++;
                            data();
                            refreshLayout.finishLoadMore(); // 结束上拉加载更多动画，此行代码不可省略
                        }
                    }, 2000);
                }
            });
        }

        // Runs last, after every optional view has been resolved, so init and data can use those
        // fields.
        init();
        data();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the chosen app language before any resources are loaded.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    protected abstract int getContentView();

    protected abstract void data();

    protected abstract void init();

    /**
     * Subclasses receive view clicks here.
     */
    protected abstract void click(View v);

    protected void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        if (tv_app_title_title != null) {
            // A null title is shown as an empty string, not the text "null".
            tv_app_title_title.setText(appTitle == null ? "" : appTitle);
        }
    }

    protected void setAppLeftTitle(String left) {
        this.appLeftTitle = left;
        if (tv_app_title_left != null) {
            tv_app_title_left.setText(left == null ? "" : left);
            tv_app_title_left.setVisibility(View.VISIBLE);
        }
    }

    protected void setAppRightTitle(String appRightTitle) {
        this.appRightTitle = appRightTitle;
        if (tv_app_title_right != null) {
            tv_app_title_right.setText(appRightTitle == null ? "" : appRightTitle);
            tv_app_title_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边的图片
     * @param appRightDrawable
     */
    protected void setAppRightDrawable(int appRightDrawable) {
        this.appRightDrawable = appRightDrawable;
        if (iv_app_title_right != null) {
            // A resource id of 0 leaves the current image and visibility untouched, so this setter
            // cannot hide the icon.
            if (appRightDrawable != 0) {
                iv_app_title_right.setImageResource(appRightDrawable);
                iv_app_title_right.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置左边的图片
     * @param appLeftDrawable
     */
    protected void setAppLeftDrawable(int appLeftDrawable) {
        this.appLeftDrawable = appLeftDrawable;
        if (iv_app_title_left != null) {
            if (appLeftDrawable != 0) {
                iv_app_title_left.setImageResource(appLeftDrawable);
                iv_app_title_left.setVisibility(View.VISIBLE);
            }
        }
    }

    protected RelativeLayout getRl_left() {
        return rl_left;
    }

    protected ImageView getRl_leftI() {
        return iv_app_title_left;
    }

    /**
     * Builds an explicit Intent from mContext, which is set only in onCreate.
     */
    protected void startActivity(Class c) {
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    /**
     * Returns true if high text contrast is enabled in the accessibility settings.
     *
     * @return boolean
     */
    public boolean isHighTextContrastEnabled() {
        // Fetches the AccessibilityManager through mActivity and then looks for a non-public
        // method by reflection.
        AccessibilityManager accessibilityManager = (AccessibilityManager) mActivity.getSystemService(ACCESSIBILITY_SERVICE);

        Class<? extends AccessibilityManager> accessibilityManagerClass = accessibilityManager.getClass();
        Method isHighTextContrastEnabled;
        try {
            // hidden API, looked up by reflection
            isHighTextContrastEnabled = accessibilityManagerClass
                    .getMethod("isHighTextContrastEnabled");
        } catch (NoSuchMethodException e) {
            // If the method does not exist, the reference is left null and the result stays false.
            Log.e(TAG, "isHighTextContrastEnabled: not found in AccessibilityManager");
            isHighTextContrastEnabled = null;
        }

        boolean isHighContrastTextEnabled = false;
        if (null != isHighTextContrastEnabled) {
            try {
                // Any exception from invoke is caught and ignored. A result that is not a Boolean
                // also leaves the answer false.
                Object highTextContrast = isHighTextContrastEnabled
                        .invoke(accessibilityManager);
                if (highTextContrast instanceof Boolean) {
                    isHighContrastTextEnabled = (Boolean) highTextContrast;
                }
            } catch (Exception e) {
            }
        }
        return isHighContrastTextEnabled;
    }

}
