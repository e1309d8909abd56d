/*
 * Power on/off screen that shows one of two fragments in fl_content, chosen by a radio group. The
 * one-key fragment is created once and reused. The timing fragment is created anew each time its
 * button is checked, so whatever it held is lost when the user switches away and back. Only the
 * back arrow's clicks reach click(), which finishes the activity.
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.fragment.OnkeyTurnonFragment;
import com.ralmezo.ledapp.fragment.TimingTurnonFragment;
import com.ralmezo.ledshow.R;

public class TurnOnActivity extends MyBaseActivity {

    Context context;

    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.rb_onkey)
    RadioButton rb_onkey;
    @BindView(R.id.rb_timing)
    RadioButton rb_timing;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    OnkeyTurnonFragment onkeyTurnonFragment;
    TimingTurnonFragment timingTurnonFragment;

    @Override
    protected void init() {
        context = this;
        initView();
    }

    @Override
    protected void data() {
        initData();
    }

    @Override
    @OnClick({R.id.iv_left_back})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    private void initView() {
        tv_center_title.setText(context.getString(R.string.power_on_off));

        // Checked before the listener is attached, so the listener does not fire for this initial
        // choice. That is why the first fragment is committed explicitly below.
        rg_group.check(R.id.rb_onkey);
        onkeyTurnonFragment = new OnkeyTurnonFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, onkeyTurnonFragment).commit();

        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_onkey:
                    // Reuses the instance made in initView(), so that instance must exist before
                    // the listener can fire.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, onkeyTurnonFragment).commit();
                    break;
                case R.id.rb_timing:
                    timingTurnonFragment = new TimingTurnonFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, timingTurnonFragment).commit();
                    break;
                default:
                    break;
            }
        });
    }

    private void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_turn_on;
    }
}
