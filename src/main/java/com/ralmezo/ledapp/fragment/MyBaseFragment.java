package com.ralmezo.ledapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.wwah.common.cache.SpCache;

/**
 * Base of the app's fragments: inflates getContentView(), binds it with ButterKnife, and runs
 * init() then data() once the view is created and the subclass's onViewCreated has finished.
 */
public abstract class MyBaseFragment extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected Activity mActivity;
    protected Context mContext;
    protected SpCache spCache;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mContext = context;
        spCache = new SpCache(context, "app");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onViewCreated, so views a subclass looks up there (e.g. in the activity) are set
     * when init() and data() use them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        data();
    }

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void data();

    protected abstract void click(View v);
}
