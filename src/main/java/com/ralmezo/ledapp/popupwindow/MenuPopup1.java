/*
 * Builds the app's main menu as a popup sized from the screen, dimming the host activity window
 * while it exists and restoring full opacity when dismissed. The constructor inflates the layout
 * and binds views with ButterKnife. It then runs initView to look up the lock and about views, and
 * initData to load the current screen record and fill those views. Each menu tap goes through
 * onClick, which dismisses the menu first. It then starts an activity, opens a follow-up popup,
 * posts a sticky EventBus event, or hands the second entry to the registered MenuClickListener.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledapp.activity.AboutActivity;
import com.ralmezo.ledapp.activity.BrightnessActivity;
import com.ralmezo.ledapp.activity.CloudActivity;
import com.ralmezo.ledapp.activity.ControllerActivity;
import com.ralmezo.ledapp.activity.LanguagesActivity;
import com.ralmezo.ledapp.activity.PrivacyActivity;
import com.ralmezo.ledapp.activity.TurnOnActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.ScreenLockedEvent;
import com.ralmezo.ledapp.event.SyncDataEvent;
import com.ralmezo.ledapp.event.WifiUpdateEvent;
import com.ralmezo.ledapp.firmware.WifiFirmware;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.module.firmware.FirmwareActivity;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜单对话弹框
 */
public class MenuPopup1 extends PopupWindow implements View.OnClickListener {
    Activity mContext;
    private final View mContentView;

    /**
     * Lets the host handle the menu entry this popup does not act on itself; onClick passes the
     * number 2 for the second entry.
     */
    public interface MenuClickListener {
        public void onClick(int menuId);
    }

    /**
     * Optional; when it is null, tapping the second menu entry only closes the menu.
     */
    MenuClickListener mMenuClickListener;
    public void setMenuClickListener(MenuClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }

    WifiFirmware mWifiFirmware;
    /**
     * 固件名
     */
    private final String WIFI_RES_NAME="RS-WIFI-V2021082721.REL";
    /**
     * Firmware file name sent with the WifiUpdateEvent when the Wi-Fi firmware choice is
     * confirmed.
     */
    private final String WIFI_XW_NAME="XW-WIFI-V2021082711.REL";

    public MenuPopup1(Activity context) {
        super(context);
        mContext = context;

        //1.初始化PopupWindow
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's own width and height set below decide its
        // size; the view must exist before ButterKnife.bind and setContentView.
        mContentView = inflater.inflate(R.layout.popup_menu, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // Width is three sevenths of (screen width minus 100 px) and height three fifths of the
        // full height; multiplying before dividing keeps integer precision, e.g. 1080x2400 px
        // gives 980*3/7 = 420 by 1440.
        setWidth(getScreenWidth(mContext) * 3 / 7);
        setHeight(getScreenHeight(mContext) * 3 / 5);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style); //设置动画
        setBackgroundDrawable(new ColorDrawable());//设置背景
        setFocusable(true);//可以响应点击事件
        setOutsideTouchable(true);
        setTouchable(true);
        // Outside touches are reported as consumed here; all other events return false and go on
        // to PopupWindow's own handling.
        setTouchInterceptor((v, event) -> {
            // 拦截弹窗以外区域的触摸事件
            if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return false;
        });
        //2.设置背景透明度
        final WindowManager.LayoutParams[] lp = {context.getWindow().getAttributes()};
        lp[0].alpha = 0.3f;
        context.getWindow().setAttributes(lp[0]);
        //3.弹框消失时恢复透明度
        this.setOnDismissListener(() -> {
            lp[0].alpha = 1f;
            MenuPopup1.this.mContext.getWindow().setAttributes(lp[0]);
        });
        // initView must run before initData, which writes into the views initView looks up.
        initView();
        initData();
        initListener();
    }

    /**
     * Empty hook, called last by the constructor.
     */
    public void initListener(){}

    
    
    /**
     * Bound by ButterKnife during construction; besides being a clickable entry, it is the view
     * passed to showAtLocation for the password and share popups.
     */
    @BindView(R.id.ll_popup_menu_item11)
    LinearLayout tv_popup_menu_item11;
    /**
     * Looked up in initView; initData sets the lock icon and label through the item7 views and the
     * about text through tv_popup_menu_item12.
     */
    private TextView tv_popup_menu_item7;
    private ImageView iv_popup_menu_item7;
    private TextView tv_popup_menu_item12;
    /**
     * Loaded in initData from the current program; screenId goes to the firmware screen and
     * bxScreen's lock flag goes into the lock event.
     */
    long screenId;
    BxScreen bxScreen;

    /**
     * 获取对话框的id
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T findViewById(int id) {
        // Searches only this popup's content view; an id of 0 or a missing content view yields
        // null.
        if (null != mContentView && (id != 0)) {
            return mContentView.findViewById(id);
        } else {
            return null;
        }
    }

    @OnClick(value = {R.id.ll_popup_menu_item1,
            R.id.ll_popup_menu_item2,
            R.id.ll_popup_menu_item3,
            R.id.ll_popup_menu_item4,
            R.id.ll_popup_menu_item5,
            R.id.ll_popup_menu_item6,
            R.id.tv_popup_menu_item7,
            R.id.ll_popup_menu_item8,
            R.id.ll_popup_menu_item9,
            R.id.ll_popup_menu_item10,
            R.id.ll_popup_menu_item11,
            R.id.ll_popup_menu_item12,
            R.id.ll_popup_menu_item13,
            R.id.ll_popup_menu_item14,
            R.id.ll_popup_menu_item15,
    })
    @Override
    public void onClick(View v) {
        // Closing first removes the menu and restores the window alpha through the dismiss
        // listener before any follow-up popup or activity appears.
        dismiss();
        Intent intent = new Intent();
        
        switch (v.getId()) {
            case R.id.ll_popup_menu_item1:{
                //校验密码
                PasswordPopup passwordPopup = new PasswordPopup(mContext, mContext.getString(R.string.pwd_hint));
                // Shown centred; the given view only supplies the window token that showAtLocation
                // needs.
                passwordPopup.showAtLocation(tv_popup_menu_item11, Gravity.CENTER, 0, 0);

                break;
            }
            case R.id.ll_popup_menu_item2:{
                // This entry has no action of its own and is only passed to the listener as menu
                // id 2.
                if(mMenuClickListener != null){
                    mMenuClickListener.onClick(2);
                }
                break;
            }
            case R.id.ll_popup_menu_item3:{
                //控制器
                intent.setClass(mContext, ControllerActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item4:{
                //开关机设置
                intent.setClass(mContext, TurnOnActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item5:{
                //同步数据
                EventBus.getDefault().postSticky(new SyncDataEvent());
                break;
            }
            case R.id.ll_popup_menu_item6:{
                //屏幕亮度
                intent.setClass(mContext, BrightnessActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_popup_menu_item7:{
                //屏幕锁定、解锁
                EventBus.getDefault().postSticky(new ScreenLockedEvent(bxScreen.getScreenLocked()));
                break;
            }
            case R.id.ll_popup_menu_item8:{
                //固件更新
                intent.setClass(mContext, FirmwareActivity.class);
                // The firmware screen receives the current program's screen id as a long extra
                // named screenId.
                intent.putExtra("screenId",screenId);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item9:{
                //云平台
                intent.setClass(mContext, CloudActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item10:{
                //语言
                intent.setClass(mContext, LanguagesActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item11:{
                //分享
                SharePopup1 sharePopup1 = new SharePopup1(mContext, mContext.getString(R.string.share_app));
                sharePopup1.showAtLocation(tv_popup_menu_item11, Gravity.CENTER, 0, 0);
                // The share popup's confirm button only closes it.
                sharePopup1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
                    sharePopup1.dismiss();
                });
                break;
            }
            case R.id.ll_popup_menu_item12:{
                //关于
                intent.setClass(mContext, AboutActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item13:{
                //隐私
                intent = new Intent(mContext, PrivacyActivity.class);
                // Entries 13 and 15 open the same PrivacyActivity and differ only in this type
                // extra.
                intent.putExtra("type", "privacy_policy");
                mContext.startActivity(intent);
                break;
            }
            case R.id.ll_popup_menu_item14:{
                //wifi固件更新
                ChooseWifiPopup chooseWifiPopup=new ChooseWifiPopup("wifiType",0,mContext,
                        mContext.getResources().getString(R.string.choose_wifi_firm),null);
                chooseWifiPopup.showAtLocation(tv_popup_menu_item12, Gravity.CENTER, 0, 0);
                chooseWifiPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
                    // The selected position is read before dismissing, then sent with the firmware
                    // name as a sticky WifiUpdateEvent.
                    int checkPosition=chooseWifiPopup.getCheckPoition();
                    chooseWifiPopup.dismiss();
                    EventBus.getDefault().postSticky(new WifiUpdateEvent(checkPosition,WIFI_XW_NAME));
                });
                break;
            }
            case R.id.ll_popup_menu_item15:{
                //用户协议
                intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("type", "user_agreement");
                mContext.startActivity(intent);
                break;
            }
        }
    }
    /**
     * 初始化控件
     */
    public void initView() {
        // Resolved through this class's findViewById, so only the menu layout is searched.
        tv_popup_menu_item7 = findViewById(R.id.tv_popup_menu_item7);
        iv_popup_menu_item7 = findViewById(R.id.iv_popup_menu_item7);
        tv_popup_menu_item12 = findViewById(R.id.tv_popup_menu_item12);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Assumes a current program exists; its screen id selects the BxScreen record from the
        // database.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // A lock flag of 0 shows the unlocked icon and offers to lock; any other value shows the
        // locked icon and offers to unlock.
        if(bxScreen.getScreenLocked()==0){
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_screen_unlock);// 获取资源图片
            iv_popup_menu_item7 .setBackground(drawable);
            tv_popup_menu_item7.setText(mContext.getString(R.string.lock_screen));
        }else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_screen_lock);// 获取资源图片
            iv_popup_menu_item7 .setBackground(drawable);
            tv_popup_menu_item7.setText(mContext.getString(R.string.unlock_screen));
        }
        String versionName;
        PackageManager pm = mContext.getPackageManager();
        try {
            // Reads this app's own package info, e.g. versionName 2.1 becomes "V2.1"; if the
            // lookup fails, the label falls back to the fixed text.
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = "V" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "Unknown version.";
        }
        // The version is appended straight after the localized about text, with no separator.
        tv_popup_menu_item12.setText(mContext.getString(R.string.about) + versionName);
    }
    /**
     * 获取屏幕高度(px)
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public int getScreenWidth(Context context) {
        // Returns the display width less 100 px, and the constructor computes the menu width from
        // this reduced value.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
