/*
 * Abstract FragmentActivity base that removes the window title, sets the subclass's layout, binds
 * views, registers on the event bus and wires optional title, progress and refresh views before
 * calling init and then data. Each optional view is looked up by id and stays null if the layout
 * lacks it; the title setters store their value and apply it only when the view exists. A
 * SmartRefreshLayout with id srl resets page to 1 on pull-to-refresh and increments it on
 * load-more, calling data() after a 2000 ms delay.
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;

public abstract class MyFragmentActivity extends FragmentActivity {
    /**
     * Uses the concrete subclass's simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    protected SpCache spCache;
    protected TextView tv_app_title_title;
    protected TextView tv_app_title_right;
    protected ImageView iv_app_title_left;
    protected ImageView iv_app_title_right;
    /**
     * Last requested title text and icons. They are reapplied when onCreate finds the matching
     * views.
     */
    private String appTitle;
    private String appRightTitle;
    private int appLeftDrawable;
    private int appRightDrawable;
    protected GlideLoader glideLoader;
    protected File file;
    protected BaseQuickAdapter baseQuickAdapter;
    protected ProgressLayout pl;
    protected SmartRefreshLayout srl;
    /**
     * Default page size is 20. page is 1-based and changed only by the refresh and load-more
     * callbacks.
     */
    protected int pagesize = 20;
    protected int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除标题栏布局
        setContentView(getContentView());
        // Binding must follow setContentView, so the layout's views exist.
        ButterKnife.bind(this);
        BusFactory.getBus().register(this);

        mContext = this;
        spCache = new SpCache(mContext,"app");

        glideLoader = new GlideLoader();

        // A null lookup leaves the field null, which turns the matching setter into a store-only
        // call.
        if (findViewById(R.id.tv_app_title_title)!=null){
            tv_app_title_title = (TextView) findViewById(R.id.tv_app_title_title);
            // Applies any stored title. With none set, the value is null and an empty string is
            // shown.
            setAppTitle(appTitle);
        }
        if (findViewById(R.id.tv_app_title_right)!=null){
            tv_app_title_right = (TextView) findViewById(R.id.tv_app_title_right);
            setAppRightTitle(appRightTitle);
        }
        if (findViewById(R.id.iv_app_title_right)!=null){
            iv_app_title_right = (ImageView) findViewById(R.id.iv_app_title_right);
            setAppRightDrawable(appRightDrawable);
        }
        // The left icon field is bound to the iv_app_title_back id.
        if (findViewById(R.id.iv_app_title_back)!=null){
            iv_app_title_left = (ImageView) findViewById(R.id.iv_app_title_back);
            setAppLeftDrawable(appLeftDrawable);
            iv_app_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        if (findViewById(R.id.pl)!=null){
            pl = findViewById(R.id.pl);
        }
        // 下拉加载，点击重试，空数据界面
        if (findViewById(R.id.srl)!=null){
            srl = findViewById(R.id.srl);
            // 下拉刷新时的回调
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                        // After 2000 ms, ends the refresh animation and clears the no-more-data
                        // state, so load-more can trigger again.
                        refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh(); // 结束下拉刷新动画，这行代码不可省略
                            refreshLayout.resetNoMoreData(); // 重置上拉加载更多状态
                            // Refresh always reloads from the first page.
                            page = 1;
                            data();
                        }
                    }, 2000);
                }
            });
            srl.setEnableAutoLoadMore(true); // 设置自动加载更多状态 监听列表滚动到最下方的时候就会触发加载更多的回调
            // 上拉加载时的回调
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: with page at 1, one load-more makes it 2 before data()
                            // runs. finishLoadMore follows once data() returns.
                            page++;
                            data();
                            refreshLayout.finishLoadMore(); // 结束上拉加载更多动画，此行代码不可省略
                        }
                    }, 2000);
                }
            });
        }

        // Hooks run after every optional view is resolved, with init first so its setup is ready
        // before data.
        init();
        data();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the selected app language to the base context before resources are read.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    protected abstract int getContentView();

    protected abstract void data();

    protected abstract void init();

    protected abstract void click(View v);

    /**
     * Stores the title and shows it only if the title view exists. null is displayed as empty
     * text.
     */
    protected void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        if (tv_app_title_title != null) {
            tv_app_title_title.setText(appTitle == null ? "" : appTitle);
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
            // 0 means no icon, so neither the image nor the visibility changes.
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

    /**
     * Builds an explicit Intent from mContext, which is set only during onCreate.
     */
    protected void startActivity(Class c) {
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bus registration made in onCreate.
        BusFactory.getBus().unregister(this);
    }
}
