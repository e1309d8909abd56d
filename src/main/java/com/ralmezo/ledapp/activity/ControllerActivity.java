/*
 * Runs a control panel for one display's controller card: power on/off, program lock, volume
 * switch, drag sliders for volume and brightness, previous/next program buttons and a keypad that
 * locks a typed program number. Starting values come from the stored BxScreen of the current
 * program's screen and are copied into a BxScreenStatus and the widgets. Each command shows a
 * LoadingPopup1 and starts a new thread. The thread builds a BxScreenHelper, fetches the card
 * status and sends one command, then posts a result code to MsgHandler. The handler shows a toast,
 * updates widgets and status, saves most results to every stored screen, and posts a dismiss
 * message that closes the popup.
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

/**
 * The activity is its own check-box listener; initTitle registers it, and onCheckedChanged ignores
 * changes that were not pressed by the user.
 */
public class ControllerActivity extends MyBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.cb_turn_on)
    CheckBox cbTurnOn;
    @BindView(R.id.cb_lock)
    CheckBox cbLock;
    @BindView(R.id.cb_volume)
    CheckBox cbVolume;
    @BindView(R.id.iv_before)
    Button ivBefore;
    @BindView(R.id.iv_after)
    Button ivAfter;
    @BindView(R.id.pb_volume)
    ProgressBar pbVolume;
    @BindView(R.id.pb_brightness)
    ProgressBar pbBrightness;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.iv_brightness)
    ImageView ivBrightness;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.cv2)
    CardView cv2;
    @BindView(R.id.cv3)
    CardView cv3;
    @BindView(R.id.ll_number_1)
    Button ll_number_1;
    @BindView(R.id.ll_number_2)
    Button ll_number_2;
    @BindView(R.id.ll_number_3)
    Button ll_number_3;
    @BindView(R.id.ll_number_4)
    Button ll_number_4;
    @BindView(R.id.ll_number_5)
    Button ll_number_5;
    @BindView(R.id.ll_number_6)
    Button ll_number_6;
    @BindView(R.id.ll_number_7)
    Button ll_number_7;
    @BindView(R.id.ll_number_8)
    Button ll_number_8;
    @BindView(R.id.ll_number_9)
    Button ll_number_9;
    @BindView(R.id.ll_number_0)
    Button ll_number_0;

    /**
     * Holds the activity itself; worker threads use it to build helpers, and the handler uses it
     * for database calls and toasts.
     */
    Context context;
    /**
     * Stored record of the screen being controlled; every command passes it to
     * BxScreenHelperFactory.create.
     */
    BxScreen bxScreen = null;
    /**
     * Id of the current program's screen; switchVolumeOnOff reads the stored record again by this
     * id.
     */
    long screenId;
    /**
     * Last known screen state. initData fills it from the database, changeBrightness and
     * changeVolume replace it from worker threads, and the handler reads and updates it on its own
     * thread.
     */
    private BxScreenStatus screenStatus;
    /**
     * Receives every result code. It must exist before any command or keypad send can run.
     */
    private MsgHandler handler;
    /**
     * Program number most recently chosen by the previous/next buttons. Each press overwrites it
     * with the number the card reports.
     */
    private int currentId = 1;

    /**
     * Brightness on a 0 to 16 scale, taken from the stored record or from the last brightness
     * slider release; the MSG_SET_BRT_SUCC case saves this field.
     */
    private int bright = 0;
    /**
     * Volume on a 0 to 10 scale, taken from the stored record or from the last volume slider
     * release; the MSG_SET_VOLUME_SUCC case saves this field.
     */
    private int volume = 0;
    /**
     * Every stored screen; most result cases write the new state to each entry, not only to the
     * controlled screen.
     */
    ArrayList<BxScreen> bxScreens;

    /**
     * Digits typed on the keypad. SendLockNumRunnable appends to this same buffer, and the
     * MSG_NUMBER_LOCK_PROGRAM case parses it and clears it.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Touch areas over the volume and brightness bars; their listeners are set in initData.
     */
    private FrameLayout mFrameLayout1, mFrameLayout2;
    /**
     * Latest loading popup. Each command overwrites it, so the dismiss case closes only the most
     * recent one.
     */
    LoadingPopup1 pop;
    /**
     * Drag tracking for the two sliders: downPos is the raw Y of the last applied step, moveValue
     * the current raw Y, and dvalue their difference.
     */
    private int downPos1, downPos2, dvalue1, dvalue2, moveValue1, moveValue2, x0;
    /**
     * Single pending keypad send; appendPostNum cancels it and schedules it again on every digit.
     */
    private SendLockNumRunnable mSendLockNumRunnable;

    @Override
    protected int getContentView() {
        return R.layout.activity_controller;
    }

    @Override
    protected void init() {
        // Anonymous runnables and the handler refer to this field, so it is set before anything
        // else runs.
        context = this;

        // Runs before data(). The listeners are therefore already attached when initData calls
        // setChecked, and the isPressed check in onCheckedChanged keeps those calls from sending
        // commands.
        initTitle();
    }

    @Override
    protected void data() {
        // Created before initData, because the sliders and the keypad runnable set up there send
        // through this handler.
        handler = new MsgHandler();
        initData();
    }

    private void initData() {
        // Needs a current program to be set before this screen opens, because curProgram is used
        // without a null check.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        // The record is used below without a null check, so a screen with this id must exist in
        // the database.
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        bxScreens = (ArrayList<BxScreen>) BxScreenDB.getInstance(mContext).getAll();
        // The status is built from stored values rather than read from the card, so the panel
        // first shows the last saved state.
        screenStatus = new BxScreenStatus();
        screenStatus.setBrightness(bxScreen.getBrightness());
        screenStatus.setOnff(bxScreen.getOnff());
        screenStatus.setProgramLocked(bxScreen.getProgramLocked());
        screenStatus.setVolumeOnOff(bxScreen.isVolumeOnOff());
        screenStatus.setVolume(bxScreen.getVolume());
        mSendLockNumRunnable = new SendLockNumRunnable(sb);
        int onff = screenStatus.getOnff();
        // An onff value of 1 means the screen is on; it checks the power box and gives its card
        // the checked background.
        cbTurnOn.setChecked(onff == 1);
        cv3.setBackground(ContextCompat.getDrawable(mContext, onff == 1 ? R.drawable.shape_controller_check : R.drawable.shape_controller_uncheck));
        volume = screenStatus.getVolume();
        bright = screenStatus.getBrightness();

        // Volume steps 0 to 10 map onto the 0 to 100 bar; for example, volume 7 gives progress 70.
        pbVolume.setProgress(volume * 10);
        // The float cast keeps the division from truncating; for example, bright 8 gives 8/16*100
        // = 50, while integer math would give 0. Bright 16 gives 100.
        pbBrightness.setProgress((int) ((float) bright / 16 * 100));
        if (bright == 1) {
            ivBrightness.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_brightness_unable));
        } else {
            ivBrightness.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_brightness_able));
        }
        if (volume == 0) {
            ivVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_unable));
        } else {
            ivVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_able));
        }
        int programLocked = screenStatus.getProgramLocked();
        // A checked lock box means programLocked == 0. The handler keeps the same mapping: an
        // unlock success sets 0 and checks the box.
        cbLock.setChecked(programLocked == 0 ? true : false);
        if (programLocked == 0) {
            cv2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
        } else {
            cv2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
        }
        boolean isVolumeOnOff = screenStatus.getVolumeOnOff();
        cbVolume.setChecked(isVolumeOnOff);
        if (isVolumeOnOff) {
            cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
        } else {
            cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
        }
        mFrameLayout1 = findViewById(R.id.fl_volume_full);
        // Dragging upward raises the bar. Returning true consumes ACTION_DOWN, so the view keeps
        // getting the MOVE and UP events of the same gesture.
        mFrameLayout1.setOnTouchListener((View v, MotionEvent event) -> {
            int height = mFrameLayout1.getHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen Y is used, so the reading does not depend on where the view sits.
                    downPos1 = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveValue1 = (int) event.getRawY();
                    // Positive when the finger moves up, because screen Y grows downward.
                    dvalue1 = (downPos1 - moveValue1);
                    // Moves smaller than 1% of the height are ignored. For example, at height 400
                    // a step must exceed 4 px. After each applied step the start point is reset,
                    // so the next step is measured from there.
                    if (Math.abs(dvalue1) > height / 100) {
                        downPos1 = moveValue1;
                        int progress1 = pbVolume.getProgress();
                        // Multiplying before dividing keeps small steps from truncating to zero;
                        // for example, a 20 px move at height 400 adds 20*100/400 = 5.
                        int dp1 = (progress1 + dvalue1 * 100 / height);
                        pbVolume.setProgress(dp1);
                        // The clamped value only picks the icon; the bar received dp1 directly,
                        // and ProgressBar.setProgress limits values to its own range.
                        dp1 = dp1 < 0 ? 0 : dp1;
                        dp1 = dp1 > 100 ? 100 : dp1;
                        if (dp1 != 0) {
                            ivVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_able));
                        } else {
                            ivVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_unable));
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Turns the bar back into volume steps. Progress 57 gives 5.7 and then 5,
                    // progress 5 gives 0.5 and then 1, and progress 0 stays 0.
                    float f = pbVolume.getProgress() * 0.1f;
                    //不足一档的非零音量按1处理
                    volume = (int) (f > 0 && f <= 1 ? 1 : f);
                    // A command is sent on every release, including a tap with no drag.
                    changeVolume(volume);
                    break;
            }
            return true;
        });
        mFrameLayout2 = findViewById(R.id.fl_brightness_full);
        mFrameLayout2.setOnTouchListener((View v, MotionEvent event) -> {
            int height = mFrameLayout1.getHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downPos2 = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveValue2 = (int) event.getRawY();
                    dvalue2 = (downPos2 - moveValue2);
                    if (Math.abs(dvalue2) > height / 100) {
                        downPos2 = moveValue2;
                        int progress2 = pbBrightness.getProgress();
                        // Same 1%-per-step scaling as the volume bar, but clamped before the bar
                        // is set.
                        int dp2 = (progress2 + dvalue2 * 100 / height);
                        dp2 = dp2 < 0 ? 0 : dp2;
                        dp2 = dp2 > 100 ? 100 : dp2;
                        if (dp2 != 0) {
                            ivBrightness.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_brightness_able));
                        } else {
                            ivBrightness.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_brightness_unable));
                        }
                        pbBrightness.setProgress(dp2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Truncating conversion back to the 0 to 16 scale; for example, progress 50
                    // gives 8, 100 gives 16, and 6 gives 0.96, which becomes 0.
                    bright = (int) (pbBrightness.getProgress() * 0.01f * 16);
                    changeBrightness(bright);
                    break;
            }
            return true;
        });
    }

    /**
     * The back button finishes the activity, the previous/next buttons step the locked program,
     * and the digit buttons feed the keypad buffer.
     */
    @Override
    @OnClick({R.id.iv_left_back, R.id.iv_before, R.id.iv_after,
            R.id.ll_number_1, R.id.ll_number_2, R.id.ll_number_3, R.id.ll_number_4, R.id.ll_number_5,
            R.id.ll_number_6, R.id.ll_number_7, R.id.ll_number_8, R.id.ll_number_9, R.id.ll_number_0})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.iv_before:
                changeLockProgram(true);
                break;
            case R.id.iv_after:
                changeLockProgram(false);
                break;
            case R.id.ll_number_1:
                appendPostNum(1);
                break;
            case R.id.ll_number_2:
                appendPostNum(2);
                break;
            case R.id.ll_number_3:
                appendPostNum(3);
                break;
            case R.id.ll_number_4:
                appendPostNum(4);
                break;
            case R.id.ll_number_5:
                appendPostNum(5);
                break;
            case R.id.ll_number_6:
                appendPostNum(6);
                break;
            case R.id.ll_number_7:
                appendPostNum(7);
                break;
            case R.id.ll_number_8:
                appendPostNum(8);
                break;
            case R.id.ll_number_9:
                appendPostNum(9);
                break;
            case R.id.ll_number_0:
                appendPostNum(0);
                break;
            default:
                break;
        }
    }

    private void appendPostNum(int num) {
        // Debounce: each digit cancels the pending send and schedules it again 1000 ms later.
        // Pressing 1 then 2 within a second sends one request for 12, one second after the 2.
        handler.removeCallbacks(mSendLockNumRunnable);
        mSendLockNumRunnable.appendNum(num);
        handler.postDelayed(mSendLockNumRunnable, 1000);
    }

    /**
     * Fetches the card status first; a null status is reported as a connection failure. On success
     * the new brightness is written into the fetched status, which by then has replaced the
     * activity's screenStatus field from this worker thread.
     */
    private void changeBrightness(final int brightness) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(cbLock, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                // A new helper is built for each command from the stored screen record.
                BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
                BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
                if (screenStatus != null) {
                    ControllerActivity.this.screenStatus = screenStatus;
                    if (bxScreenHelper.setBrightness(brightness)) {
                        ControllerActivity.this.screenStatus.setBrightness(brightness);
                        message.what = Constant.MSG_SET_BRT_SUCC;//打开控制屏幕亮度成功
                    } else {
                        message.what = Constant.MSG_SET_BRT_FAIL;//打开控制屏幕亮度失败
                    }
                } else {
                    message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Same flow as changeBrightness, but a successful set also updates the volume switch: volume 0
     * turns it off and any other value turns it on. The first argument of setVolume is 1, as in
     * switchVolumeOnOff.
     */
    private void changeVolume(final int volume) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(cbLock, Gravity.CENTER, 0, 0);
        new Thread(() -> {
            Message message = new Message();
            BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
            BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
            if (screenStatus != null) {
                ControllerActivity.this.screenStatus = screenStatus;
                if (bxScreenHelper.setVolume(1, volume)) {//设置音量成功
                    if (volume == 0) {//音量为零时关闭音量开关
                        // The widgets are changed through runOnUiThread because this runs on the
                        // worker thread; the MSG_SET_VOLUME_SUCC case later sets the same state
                        // again.
                        runOnUiThread(() -> {
                            cbVolume.setChecked(false);
                            cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                        });
                        ControllerActivity.this.screenStatus.setVolumeOnOff(false);
                    } else {//音量大于零时打开音量开关
                        runOnUiThread(() -> {
                            cbVolume.setChecked(true);
                            cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                        });
                        ControllerActivity.this.screenStatus.setVolumeOnOff(true);
                    }
                    ControllerActivity.this.screenStatus.setVolume(volume);
                    message.what = Constant.MSG_SET_VOLUME_SUCC;
                } else {//设置音量失败
                    message.what = Constant.MSG_SET_VOLUME_FAIL;
                }
            } else {
                message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
            }
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Sets the title and attaches the three check-box listeners; init calls it before data().
     */
    private void initTitle() {
        tvCenterTitle.setText(context.getString(R.string.controller));
        cbTurnOn.setOnCheckedChangeListener(this);
        cbLock.setOnCheckedChangeListener(this);
        cbVolume.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls from initData, from the handler and from the rollbacks in the command
        // methods change the boxes without a press. This check keeps those calls from starting
        // another command.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_turn_on:
                switchScreenOnOff(isChecked);
                break;
            case R.id.cb_lock:
                lockProgram(isChecked);
                break;
            case R.id.cb_volume:
                switchVolumeOnOff(isChecked);
                break;
            default:
                break;
        }

    }

    /**
     * The card's reported state decides the action, not ischecked: a reported programLocked of 0
     * locks the current program, and any other value unlocks it. ischecked is only used to put the
     * box back when the connection fails.
     */
    private void lockProgram(final boolean ischecked) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(cbLock, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
                BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
                if (screenStatus != null) {
                    if (screenStatus.getProgramLocked() == 0) {
                        if (bxScreenHelper.lockProgram(screenStatus.getCurrentId())) {//锁定当前节目成功
                            message.what = Constant.MSG_LOCK_PRO_SUCC;
                        } else {//锁定当前节目失败
                            message.what = Constant.MSG_LOCK_PRO_FAIL;
                        }
                    } else {
                        if (bxScreenHelper.unlockProgram(screenStatus.getCurrentId())) {//取消锁定节目成功
                            message.what = Constant.MSG_UNLOCK_PRO_SUCC;
                        } else {//取消锁定节目失败
                            message.what = Constant.MSG_UNLOCK_PRO_FAIL;
                        }
                    }
                } else {
                    message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
                    // Puts the box back on the UI thread, because the user's tap already flipped
                    // it.
                    runOnUiThread(() -> cbLock.setChecked(!ischecked));
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Locks the program number typed on the keypad; the handler has already taken and cleared the
     * buffer, so digits typed meanwhile start the next number.
     */
    private void numberLockProgram(final int num) {
        pop = new LoadingPopup1(mActivity);
        // The popup is anchored on the zero key, because the keypad started this command.
        pop.showAtLocation(ll_number_0, Gravity.CENTER, 0, 0);
        new Thread(() -> {
            Message message = new Message();
            BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
            BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
            if (screenStatus != null) {
                int id = screenStatus.getCurrentId();
                // With 5 programs, 3 locks program 3, while 0 or 7 fall back to the program the
                // card reports as current.
                if (num != 0 && num <= screenStatus.getProgramNum()) {//节目号有效时锁定指定节目
                    id = num;
                }
                if (bxScreenHelper.lockProgram(id)) {
                    message.what = Constant.MSG_LOCK_PRO_SUCC;
                } else {
                    message.what = Constant.MSG_LOCK_PRO_FAIL;
                }
            } else {
                message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
            }
            handler.sendMessage(message);
            // Queued after the result message on the same handler, so the result case runs first.
            Message message1 = new Message();
            message1.what = Constant.MSG_LOADING_POP_DISMISS;//关闭加载框
            handler.sendMessage(message1);
        }).start();
    }

    /**
     * Steps from the card's current program with wrap-around. With 5 programs, previous from 1
     * goes to 5, and next from 5 goes to 1. The result uses the lock success/fail codes, so the
     * lock box is updated as for the lock toggle.
     */
    private void changeLockProgram(final boolean isBefore) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(ivBefore, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
                BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
                if (screenStatus != null) {
                    currentId = screenStatus.getCurrentId();
                    if (isBefore) {
                        currentId--;
                        if (currentId < 1) {
                            currentId = screenStatus.getProgramNum();
                        }
                    } else {
                        currentId++;
                        if (currentId > screenStatus.getProgramNum()) {
                            currentId = 1;
                        }
                    }
                    if (bxScreenHelper.lockProgram(currentId)) {//锁定当前节目成功
                        message.what = Constant.MSG_LOCK_PRO_SUCC;
                    } else {//锁定当前节目失败
                        message.what = Constant.MSG_LOCK_PRO_FAIL;
                    }
                } else {
                    message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The fetched status only proves the card is reachable; ischecked alone chooses switchOn or
     * switchOff.
     */
    private void switchScreenOnOff(final boolean ischecked) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(cbTurnOn, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
                BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
                if (screenStatus != null) {
                    if (!ischecked) {
                        if (bxScreenHelper.switchOff()) {//关闭屏幕成功
                            message.what = Constant.MSG_SWITCH_OFF_SUCC;
                        } else {//关闭屏幕失败
                            message.what = Constant.MSG_SWITCH_OFF_FAIL;
                        }
                    } else {
                        if (bxScreenHelper.switchOn()) {//打开屏幕成功
                            message.what = Constant.MSG_SWITCH_ON_SUCC;
                        } else {//打开屏幕失败
                            message.what = Constant.MSG_SWITCH_ON_FAIL;
                        }
                    }
                } else {
                    message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
                    // Puts the power box back on the UI thread after a connection failure.
                    runOnUiThread(() -> cbTurnOn.setChecked(!ischecked));
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The volume and switch are read from the stored record, not from the card. If the stored
     * switch is on, 0 is sent to mute; otherwise the stored volume is sent to restore it. For
     * example, stored on with volume 6 sends 0, and stored off with volume 6 sends 6.
     */
    private void switchVolumeOnOff(final boolean ischecked) {
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(cbVolume, Gravity.CENTER, 0, 0);
        new Thread(() -> {
            Message message = new Message();
            BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
            BxScreenStatus screenStatus = bxScreenHelper.getScreenStatus();
            if (screenStatus != null) {
                BxScreen bxScreen1 = BxScreenDB.getInstance(context).getEntity(screenId);
                screenStatus.setVolume(bxScreen1.getVolume());
                screenStatus.setVolumeOnOff(bxScreen1.getVolumeOnOff());
                int volume = screenStatus.getVolumeOnOff() ? 0 : screenStatus.getVolume();
                if (bxScreenHelper.setVolume(1, volume)) {//设置音量成功
                    message.what = Constant.MSG_SWITCH_VOLUME_SUCC;
                } else {//设置音量失败
                    message.what = Constant.MSG_SWITCH_VOLUME_FAIL;
                }
            } else {
                message.what = Constant.MSG_CONN_SCREEN_FAIL;//连接控制卡失败
                // Puts the volume box back on the UI thread after a connection failure.
                runOnUiThread(() -> cbVolume.setChecked(!ischecked));
            }
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Built with the activity's sb, so appended digits land in the buffer the handler parses.
     * run() does not read the buffer; it only queues MSG_NUMBER_LOCK_PROGRAM.
     */
    class SendLockNumRunnable implements Runnable {
        StringBuffer mStringBuffer;

        public SendLockNumRunnable(StringBuffer mStringBuffer) {
            this.mStringBuffer = mStringBuffer;
        }

        public void appendNum(int num) {
            mStringBuffer.append(num);
        }

        @Override
        public void run() {
            // run() is executed by the handler through postDelayed, then sends the number request
            // back through the same queue.
            Message msg = new Message();
            Log.i(TAG, "run: MSG_NUMBER_LOCK_PROGRAM");
            msg.what = Constant.MSG_NUMBER_LOCK_PROGRAM;
            handler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler constructor attaches to the looper of the thread that creates it in
     * data(). The widget updates below rely on that being the UI thread, and the worker threads
     * send their results here.
     */
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Records the screen as off in the status and the widgets, then saves onff 0 to
                // every stored screen.
                case Constant.MSG_SWITCH_OFF_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    screenStatus.setOnff(0);
                    cbTurnOn.setChecked(false);
                    cv3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setOnff(0);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message0 = new Message();
                    message0.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message0);
                    break;
                // On a failed switch-off, the status and every stored screen are marked on again
                // and the box is rechecked; the card background is not changed here.
                case Constant.MSG_SWITCH_OFF_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    screenStatus.setOnff(1);
                    cbTurnOn.setChecked(true);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setOnff(1);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message1 = new Message();
                    message1.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message1);
                    break;
                // Mirror of the switch-off case with onff 1 and the checked background.
                case Constant.MSG_SWITCH_ON_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    screenStatus.setOnff(1);
                    cbTurnOn.setChecked(true);
                    cv3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setOnff(1);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message2 = new Message();
                    message2.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message2);
                    break;
                // On a failed switch-on, the status and every stored screen are marked off and the
                // box is unchecked.
                case Constant.MSG_SWITCH_ON_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    screenStatus.setOnff(0);
                    cbTurnOn.setChecked(false);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setOnff(0);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message3 = new Message();
                    message3.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message3);
                    break;
                // Only a toast and a dismiss; the command methods have already put back any box
                // the user tapped.
                case Constant.MSG_CONN_SCREEN_FAIL:
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    Message message4 = new Message();
                    message4.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message4);
                    break;
                // Saves the bright field set by the last slider release, not a value carried in
                // the message, to the status and to every stored screen.
                case Constant.MSG_SET_BRT_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    screenStatus.setBrightness(bright);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setBrightness(bright);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message5 = new Message();
                    message5.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message5);
                    break;
                // Refreshes the power and lock boxes from the status; the brightness bar stays
                // where the user released it.
                case Constant.MSG_SET_BRT_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    int onff = screenStatus.getOnff();
                    cbTurnOn.setChecked(onff == 1);
                    int programLocked = screenStatus.getProgramLocked();
                    cbLock.setChecked(programLocked == 0 ? true : false);
                    Message message6 = new Message();
                    message6.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message6);
                    break;
                // A successful lock stores programLocked 1 and unchecks the box, keeping the
                // mapping from initData where a checked box means 0.
                case Constant.MSG_LOCK_PRO_SUCC://锁定当前节目成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    screenStatus.setProgramLocked(1);
                    cbLock.setChecked(false);
                    cv2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setProgramLocked(1);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message7 = new Message();
                    message7.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message7);
                    break;
                // On a failed lock, the status and every stored screen are set to programLocked 0
                // and the box is checked.
                case Constant.MSG_LOCK_PRO_FAIL://锁定当前节目失败
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    screenStatus.setProgramLocked(0);
                    cbLock.setChecked(true);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setProgramLocked(0);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message8 = new Message();
                    message8.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message8);
                    break;
                // A successful unlock stores programLocked 0, checks the box and sets the checked
                // background.
                case Constant.MSG_UNLOCK_PRO_SUCC://取消锁定节目成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    screenStatus.setProgramLocked(0);
                    cbLock.setChecked(true);
                    cv2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setProgramLocked(0);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message9 = new Message();
                    message9.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message9);
                    break;
                // On a failed unlock, the status and every stored screen are set to programLocked
                // 1 and the box is unchecked.
                case Constant.MSG_UNLOCK_PRO_FAIL://取消锁定节目失败
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    screenStatus.setProgramLocked(1);
                    cbLock.setChecked(false);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setProgramLocked(1);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message10 = new Message();
                    message10.what = Constant.MSG_LOADING_POP_DISMISS;//弹窗消失
                    handler.sendMessage(message10);
                    break;
                case Constant.MSG_NUMBER_LOCK_PROGRAM:
                    // At most 9 digits are accepted. The largest, 999999999, is below
                    // Integer.MAX_VALUE (2147483647), so parseInt cannot overflow; longer input is
                    // dropped with a toast.
                    if (sb.length() > 9) {
                        ToastUtils.showToast(mContext, getString(R.string.beyond_max));
                        sb.setLength(0);
                        break;
                    }
                    // Leading zeros are dropped, so "007" gives 7. "0" gives 0, which
                    // numberLockProgram treats as invalid and uses to lock the current program
                    // again. The buffer is cleared before the thread starts, so new digits begin a
                    // new number.
                    int num = Integer.parseInt(sb.toString());
                    sb.setLength(0);
                    numberLockProgram(num);
                    break;
                case Constant.MSG_SWITCH_VOLUME_SUCC://开启或关闭音量成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    // Flips the stored flag rather than reading the card back, then shows it on
                    // the box and saves it to every stored screen.
                    screenStatus.setVolumeOnOff(!screenStatus.getVolumeOnOff());
                    cbVolume.setChecked(screenStatus.getVolumeOnOff());
                    if (cbVolume.isChecked()) {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    } else {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    }
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setVolumeOnOff(screenStatus.getVolumeOnOff());
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message11 = new Message();
                    message11.what = Constant.MSG_LOADING_POP_DISMISS;//关闭弹窗
                    handler.sendMessage(message11);
                    break;
                case Constant.MSG_SWITCH_VOLUME_FAIL://开启或关闭音量失败
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    // Puts the box and the card background back to the unchanged status flag.
                    cbVolume.setChecked(screenStatus.getVolumeOnOff());
                    if (cbVolume.isChecked()) {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    } else {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    }
                    Message message12 = new Message();
                    message12.what = Constant.MSG_LOADING_POP_DISMISS;//关闭加载框
                    handler.sendMessage(message12);
                    break;
                case Constant.MSG_SET_VOLUME_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    // Uses the volume field from the last slider release. Zero turns the switch
                    // off and any other value turns it on, matching what changeVolume did on the
                    // UI thread.
                    screenStatus.setVolume(volume);
                    if (volume == 0) {
                        screenStatus.setVolumeOnOff(false);
                        cbVolume.setChecked(false);
                    } else {
                        screenStatus.setVolumeOnOff(true);
                        cbVolume.setChecked(true);
                    }
                    if (cbVolume.isChecked()) {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    } else {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    }
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setVolumeOnOff(screenStatus.getVolumeOnOff());
                        bxScreen1.setVolume(screenStatus.getVolume());
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    Message message13 = new Message();
                    message13.what = Constant.MSG_LOADING_POP_DISMISS;
                    handler.sendMessage(message13);
                    break;
                case Constant.MSG_SET_VOLUME_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    // Puts the box and the card background back from the status; the volume bar
                    // stays where the user released it.
                    cbVolume.setChecked(screenStatus.getVolumeOnOff());
                    if (cbVolume.isChecked()) {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_check));
                    } else {
                        cv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_controller_uncheck));
                    }
                    Message message14 = new Message();
                    message14.what = Constant.MSG_LOADING_POP_DISMISS;//关闭加载框
                    handler.sendMessage(message14);
                    break;
                case Constant.MSG_LOADING_POP_DISMISS:
                    // Every result case posts this message, so the popup closes on any outcome.
                    if (pop != null) {
                        pop.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
