package com.ralmezo.ledapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the area editors shown in a tab. A subclass sets its own fields and then calls
 * initView() from its constructor, which inflates getContentView() into this view, binds it and
 * runs init() then data(), as MyBaseActivity does for activities.
 */
public abstract class MyBaseView extends FrameLayout {
    protected Context mContext;
    protected String TAG;

    public MyBaseView(Context context) {
        super(context);
        this.mContext = context;
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(getContentView(), this, true);
        ButterKnife.bind(this);
        init();
        data();
    }

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void data();

    protected abstract void click(View v);
}
