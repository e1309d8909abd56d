/*
 * Shows a small menu popup anchored to a view, with two actions. One logs the current Bmob user
 * out and broadcasts that as a sticky event; the other opens the password reset screen. The
 * constructor fixes gravity and hands itself to the base class. Show and dismiss use paired
 * scale-and-fade animations, and each show shifts the popup horizontally before calling the base
 * show.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import butterknife.OnClick;

import cn.bmob.v3.BmobUser;

import com.ralmezo.ledapp.activity.PwdRstActivity;
import com.ralmezo.ledapp.event.LogoutEvent;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

public class CloudPopup extends MyBasePopupWindow {

    /**
     * Used as the source context when starting the password reset activity.
     */
    private final Context context;

    public CloudPopup(Context context) {
        super(context);
        this.context = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM| Gravity.LEFT);
        setPopup(this);
    }



    @Override
    protected void init() {

    }

    @Override
    @OnClick({R.id.tv_popup_menu_item1, R.id.tv_popup_menu_item2})
    protected void click(View view) {
        // The popup is dismissed before either action runs, so it is closed even when a new screen
        // opens.
        dismiss();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_popup_menu_item1:
                BmobUser.logOut();
                // Posted sticky so subscribers that register after logout still receive the event.
                EventBus.getDefault().postSticky(new LogoutEvent());
                break;
            case R.id.tv_popup_menu_item2:
                intent.setClass(context, PwdRstActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void data() {

    }


    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set =
                new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scale runs from 0 to full size on both axes, with the pivot placed relative to the popup
        // at x 1.0 and y 0.0; the dismiss animation reverses this about the same point.
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f
                , Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set =
                new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f
                , Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cloud);
    }

    @Override
    public void showPopupWindow(View v) {
        // Set on every show before the base call so the offset applies to this showing.
        setOffsetX(140);
        super.showPopupWindow(v);
    }


}
