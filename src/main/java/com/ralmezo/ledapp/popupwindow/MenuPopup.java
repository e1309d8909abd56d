/*
 * Shows a drop-down menu of screen settings and actions, placed with a horizontal offset and a
 * scale-and-fade animation that pivots on its top-right corner. The data hook looks up the current
 * program's screen in BxScreenDB, labels the lock item by that screen's locked state, and appends
 * the app's version name to the about item. Each click dismisses the menu first. It then starts a
 * settings activity, posts a sticky EventBus event for sync, lock or firmware update, or opens a
 * centered SharePopup.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralmezo.ledapp.activity.AboutActivity;
import com.ralmezo.ledapp.activity.BrightnessActivity;
import com.ralmezo.ledapp.activity.CloudActivity;
import com.ralmezo.ledapp.activity.ControllerActivity;
import com.ralmezo.ledapp.activity.LanguagesActivity;
import com.ralmezo.ledapp.activity.PrivacyActivity;
import com.ralmezo.ledapp.activity.ScreenParameterActivity;
import com.ralmezo.ledapp.activity.TurnOnActivity;
import com.ralmezo.ledapp.activity.WifiSettingActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.ScreenLockedEvent;
import com.ralmezo.ledapp.event.SyncDataEvent;
import com.ralmezo.ledapp.event.UpdateFirmwareEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.SimpleAnimationUtils;

/**
 * Popup功能菜单
 */
public class MenuPopup extends MyBasePopupWindow {
    /**
     * Kept alongside the base class's mContext; this one resolves resources, strings and intent
     * targets, while mContext is used for the database lookup and the share popup.
     */
    private Context context;
    private TextView tv_popup_menu_item12, tv_popup_menu_item7;
    /**
     * Set in data from the current program and used there to load bxScreen, whose locked flag the
     * lock item later reports.
     */
    long screenId;
    BxScreen bxScreen;
    public MenuPopup(Context context) {
        super(context);
        this.context = context;
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
        setPopup(this);
    }

    @Override
    protected void init() {
        tv_popup_menu_item7 = findViewById(R.id.tv_popup_menu_item7);
        tv_popup_menu_item12 = findViewById(R.id.tv_popup_menu_item12);
    }

    @Override
    protected void data() {
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // A locked value of 0 shows the unlock icon with the lock-screen label, so the item offers
        // to lock; any other value shows the lock icon with the unlock-screen label.
        if (bxScreen.getScreenLocked() == 0){
            Drawable top = context.getResources().getDrawable(R.mipmap.bg_screen_unlock);
            // setCompoundDrawables needs drawables that already have bounds, so the bounds are set
            // to the drawable's minimum size first.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_popup_menu_item7.setCompoundDrawables(top, null, null, null);
            tv_popup_menu_item7.setText(context.getString(R.string.lock_screen));
        }else {
            final Drawable top = context.getResources().getDrawable(R.mipmap.bg_screen_lock);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_popup_menu_item7.setCompoundDrawables(top, null, null, null);
            tv_popup_menu_item7.setText(context.getString(R.string.unlock_screen));
        }
        PackageManager manager = context.getPackageManager();
        String versionName ;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // The version name gets a "V" prefix and is appended directly after the about string;
            // if the package is not found, the text "Unknown version." is used instead.
            versionName = "V"+info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "Unknown version.";
        }
        tv_popup_menu_item12.setText(context.getString(R.string.about)+versionName);
    }

    @Override
    @OnClick({R.id.tv_popup_menu_item1, R.id.tv_popup_menu_item2, R.id.tv_popup_menu_item3,
            R.id.tv_popup_menu_item4, R.id.tv_popup_menu_item5, R.id.tv_popup_menu_item6,
            R.id.tv_popup_menu_item13, R.id.tv_popup_menu_item7, R.id.tv_popup_menu_item8,
            R.id.tv_popup_menu_item9, R.id.tv_popup_menu_item10, R.id.tv_popup_menu_item11,
            R.id.tv_popup_menu_item12})
    protected void click(View v) {
        // The menu is dismissed before any branch runs, so it closes whether the click starts an
        // activity, posts an event or opens another popup.
        dismiss();
        // One Intent serves every branch; only the activity branches set its target class, and the
        // event and share branches leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_popup_menu_item1://屏幕参数配置
                intent.setClass(context, ScreenParameterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item2://配置WiFi
                intent.setClass(context, WifiSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item3://配置控制卡
                intent.setClass(context, ControllerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item4://配置开关机策略
                intent.setClass(context, TurnOnActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item5:
                // Posted sticky, so a subscriber that registers after this post still receives the
                // latest SyncDataEvent.
                EventBus.getDefault().postSticky(new SyncDataEvent());
                break;
            case R.id.tv_popup_menu_item6://配置亮度
                intent.setClass(context, BrightnessActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item7:
                // Carries bxScreen's locked value as it was loaded in data; this class itself
                // never changes that value.
                EventBus.getDefault().postSticky(new ScreenLockedEvent(bxScreen.getScreenLocked()));
                break;
            case R.id.tv_popup_menu_item8:
                EventBus.getDefault().postSticky(new UpdateFirmwareEvent());
                break;
            case R.id.tv_popup_menu_item9://云管理
                intent.setClass(context, CloudActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item10://设定语言
                intent.setClass(context, LanguagesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item11://分享
                SharePopup sharePopup = new SharePopup(mContext);
                // The share popup is centered and scales in on show and out on dismiss, using the
                // library's default scale animations.
                sharePopup.setPopupGravity(Gravity.CENTER).setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true)).setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
                sharePopup.showPopupWindow();
                break;
            case R.id.tv_popup_menu_item12://关于
                intent.setClass(context, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_popup_menu_item13://隐私政策
                intent.setClass(context, PrivacyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Passing true makes the set share its DecelerateInterpolator with both the scale and the
        // alpha animations.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around a pivot at 100 percent of the width and 0 percent of
        // the height, which is the menu's top-right corner, so it grows out of that corner.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Mirrors the show animation, shrinking from 1 to 0 toward the same top-right pivot while
        // the alpha animation built with false plays alongside.
        set.addAnimation(getScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // The 140 offset is set before delegating, so it applies to this show.
        setOffsetX(140);
        super.showPopupWindow(anchorView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_menu);
    }

}
