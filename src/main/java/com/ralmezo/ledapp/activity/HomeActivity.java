/*
 * Chooses which screen to open at startup. When the screen table is empty it shows a privacy
 * popup, and only after an accepting PrivacyEvent does it create a default screen 64 wide by 32
 * high, with one program, on a background thread. Otherwise it reads the first stored screen and
 * that screen's first program. Both paths fill the same Intent extras for MainActivity and post
 * the start, together with this activity's finish, onto the main-thread handler. The fields
 * screen, screenId and programId carry the current records between these steps.
 */
package com.ralmezo.ledapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.EventSubscribe;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.event.PrivacyEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.popupwindow.Privacy;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.view.richeditor.RichEditConfig;
import com.ralmezo.ledshow.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 创建屏幕列表
 */
public class HomeActivity extends MyBaseActivity {

    private Context context;
    private Privacy privacyPopup;
    BxScreen screen;

    /**
     * Ids of the screen and program being opened; both stay 0 until a record is read or created.
     */
    long screenId = 0;
    long programId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        context = this;
        spCache.get("deleteDb", false);
    }

    private void launch() {
        // Expects at least one stored screen, and at least one program for the first screen, since
        // both lists are read at index 0.
        screen = getScreenDB().getAll().get(0);
        Log.i(TAG, "launch: getScreenDB().getAll().size = " + getScreenDB().getAll().size());
        screenId = screen.getId();
        Log.i(TAG, "launch: screenId = " + screenId);
        programId = BxProgramDB.getInstance(mContext).getByScreenId(screen.getId()).get(0).getId();
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("screenIp", screen.getIpAddr());
        intent.putExtra("programId", programId);
        intent.putExtra("screenId", screenId);
        intent.putExtra("RichEditConfig", initTextViewContent());
        // Starts MainActivity and finishes this activity as one posted task, so the two happen
        // together on the main thread.
        mHandler.post(() -> {
            mContext.startActivity(intent);
            activityManagerUtil.finishActivity(this);
        });

    }

    private BxScreenDB getScreenDB() {
        return BxScreenDB.getInstance(mContext);
    }

    /**
     * Runs on the worker thread started by message 1, so the database writes happen off the main
     * thread. screenId must be set before addProgram, which reads that field.
     */
    private void initData() {
        //添加默认数据

        screen = new BxScreen();
        screen.setScreenName("screen");
        screen.setCardType("X-W3");
        screen.setScreenHeight(32);
        screen.setScreenWidth(64);
        screen.setColorMode(3);
        screen.setIpAddr("192.168.100.1");
        screen.setDeviceType(BxDeviceType.XW3);
        // addEntity returns the new row id, which is written back into the entity and saved again
        // so the stored record carries its own id.
        screenId = getScreenDB().addEntity(screen);
        screen.setId(screenId);
        getScreenDB().updateEntity(screen);
        addProgram(screen.getScreenWidth(), screen.getScreenHeight());
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("screenIp", screen.getIpAddr());
        intent.putExtra("programId", programId);
        intent.putExtra("screenId", screenId);
        intent.putExtra("RichEditConfig", initTextViewContent());
        // Posting to mHandler moves startActivity and finish from the worker thread back onto the
        // main thread.
        mHandler.post(() -> {
            mContext.startActivity(intent);
            activityManagerUtil.finishActivity(this);
        });
    }

    /**
     * Creates one program sized to the screen and stores it. It then attaches a one-element
     * program list to the screen record, re-read by screenId. It also sets the programId field as
     * a side effect.
     */
    private void addProgram(int screenWidth, int screenHeight) {
        BxProgram program = new BxProgram();
        String programDate = new SimpleDateFormat("MM-dd").format(new Date());
        program.setName(mContext.getResources().getString(R.string.new_program));
        program.setProgramHeight(screenHeight);
        program.setProgramWidth(screenWidth);
        program.setProgramDate(programDate);
        program.setScreenIndex(screenId);
        program.setScreenId(screenId);
        programId = BxProgramDB.getInstance(mContext).addEntity(program);
        program.setId(programId);
        // The long id becomes an int through its decimal string, so an id above Integer.MAX_VALUE
        // would make parseInt throw NumberFormatException.
        program.setIndex(Integer.parseInt(programId + ""));
        BxProgramDB.getInstance(mContext).updateEntity(program);
        ArrayList<BxProgram> bxProgramList = new ArrayList<>();
        bxProgramList.add(program);
        BxScreen bxScreen = getScreenDB().getEntity(screenId);
        bxScreen.setBxProgramList(bxProgramList);
        getScreenDB().updateEntity(bxScreen);
    }

    /**
     * Default text settings passed to MainActivity as the RichEditConfig extra: red single-line
     * text on a transparent background at size 16.
     */
    private RichEditConfig initTextViewContent() {
        RichEditConfig richEditText = new RichEditConfig();

        richEditText.setFontName(getString(R.string.default_font));
        richEditText.setIsBold(false);
        richEditText.setIsItalic(false);
        richEditText.setIsUnderline(false);
        richEditText.setStrikethrough(false);
        richEditText.setContentText("HELLO,LED!");
        richEditText.setSingleLine(true);
        richEditText.setFontColor(Color.RED);
        richEditText.setBackColor(Color.TRANSPARENT);
        richEditText.setFontSize(16);
        richEditText.setWordSpacing(0);
        richEditText.setRowSpacing(1);
        richEditText.setAlignments(2);
        richEditText.setFontSize(16);
        return richEditText;
    }

    public BxCurProgramInfo getCurProgram() {
        return BxCurProgramInfo.getInstance();
    }

    /**
     * Builds a time item covering the whole screen, using the current program's totalPartitionNum
     * for x, y and z order. It stores the item in BxTimeDB and returns it with its new id, so
     * screen and programId must already be set.
     */
    private BxTime initTimeContent() {
        BxTime textView = new BxTime();
        textView.setX(getCurProgram().totalPartitionNum);
        textView.setY(getCurProgram().totalPartitionNum);
        textView.setZOrder(getCurProgram().totalPartitionNum);
        textView.setWidth(screen.getScreenWidth());
        textView.setHeight(screen.getScreenHeight());
        textView.setProgramId(programId);
        textView.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
        textView.setSingleLine(false);
        textView.setFontSize(12);
        textView.setDateEnable(false);
        textView.setWeekEnable(false);
        textView.setTimeEnable(true);
        textView.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
        long id = BxTimeDB.getInstance(mContext).addEntity(textView);
        textView.setId(id);

        return textView;
    }

    @Override
    protected void data() {
        List<BxScreen> entityList = getScreenDB().getAll();
        // An empty screen table means first run, so the privacy popup is shown and cannot be
        // dismissed by tapping outside; its answer arrives through event().
        if (entityList.size() == 0) {
            privacyPopup = new Privacy(mContext, getString(R.string.main_activity_privacy));
            privacyPopup.setPopupGravity(Gravity.CENTER)
                    .setOutSideDismiss(false);
            privacyPopup.showPopupWindow();
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }

    private Thread thread;
    /**
     * Dispatches on the main looper: what 1 starts initData on a new thread, and what 2 calls
     * launch.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check keeps repeated acceptance events from starting initData more
                    // than once, which would create duplicate default screens.
                    if (thread == null) {
                        thread =
                                new Thread(() -> initData());
                        thread.start();
                    }
                    break;
                case 2:
                    launch();
                    break;
            }
        }
    };

    @Override
    @OnClick()
    protected void click(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the posted start-and-finish task so they do not run after
        // this activity is destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @EventSubscribe
    public void event(PrivacyEvent bean) {
        // A finish event closes every activity. Otherwise an enabled event starts first-run setup
        // through message 1, and a disabled one only shows a reminder toast.
        if (bean.isFinish()) {
            activityManagerUtil.finishAllActivity();
        } else {
            if (bean.isEnable()) {
                mHandler.sendEmptyMessage(1);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.main_activity_check));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android 11 and later, this result only checks whether all-files access was granted
        // and shows a toast if it was not.
        if (requestCode == 1025) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 or higher
                // 检查 MANAGE_EXTERNAL_STORAGE 权限
                if (!Environment.isExternalStorageManager()) {
                    // Permission denied.
                    ToastUtils.showToast(mContext, "存储权限获取失败");
                }
            }
        }
    }
}
