/*
 * Screen for choosing LED brightness settings, with a radio group that switches the content area
 * between a manual and an automatic brightness fragment. init sets the title, shows the manual
 * fragment first and then attaches the listener that swaps fragments by fragment transaction.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.fragment.BrightnessAutomaticFragment;
import com.ralmezo.ledapp.fragment.BrightnessManualFragment;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

public class BrightnessActivity extends MyBaseActivity {

    @BindView(R.id.tv_center_title) TextView tv_center_title;
    @BindView(R.id.fl_content) FrameLayout fl_content;
    @BindView(R.id.rg_group) RadioGroup rg_group;
    @BindView(R.id.rb_onkey) RadioButton rb_onkey;
    @BindView(R.id.rb_timing) RadioButton rb_timing;

    /**
     * Holds one manual and one automatic fragment for the pager adapter, in the same order as the
     * titles in the brightnessType array.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter mAdapter;
    private String[] mTitles = null;

    /**
     * The fragments actually placed in fl_content; these are separate instances from the ones in
     * mFragments.
     */
    BrightnessManualFragment brightnessManualFragment;
    BrightnessAutomaticFragment brightnessAutomaticFragment;
    @Override
    protected int getContentView() {
        return R.layout.activity_brightness;
    }
    @Override
    protected void init() {

        tv_center_title.setText(R.string.brightness_popup_window_brightness);
        mTitles = getResources().getStringArray(R.array.brightnessType);
        mFragments.add(new BrightnessManualFragment());
        mFragments.add(new BrightnessAutomaticFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // The button is checked before the listener is attached, so this first check triggers no
        // listener call and the manual fragment is placed by the explicit replace below.
        rg_group.check(R.id.rb_onkey);
        brightnessManualFragment = new BrightnessManualFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, brightnessManualFragment).commit();


        // Choosing manual reuses the single manual fragment made in init, while choosing timing
        // builds a new automatic fragment each time, so no automatic-fragment state carries over
        // between switches.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_onkey:
                         getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, brightnessManualFragment).commit();
                        break;
                    case R.id.rb_timing:
                        brightnessAutomaticFragment = new BrightnessAutomaticFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, brightnessAutomaticFragment).commit();
                        break;
                }
            }
        });
    }

    /**
     * The back arrow only finishes the activity.
     */
    @Override
    @OnClick({R.id.iv_left_back})
    protected void click(View view) {
        switch (view.getId()){
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void data() {


    }

    /**
     * The page count follows mFragments and page titles come from mTitles by the same index, so
     * mTitles needs at least as many entries as there are fragments or getPageTitle throws.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
