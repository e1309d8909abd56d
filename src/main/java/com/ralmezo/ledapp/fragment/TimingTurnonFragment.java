/*
 * Edits up to three power-on/off timing slots for the screen of the current program and sends them
 * to that screen. initData loads the screen and all stored screens from BxScreenDB, and setData
 * copies the selected screen's fields into the switch and time rows. Switch taps write straight to
 * the database. Confirm and cancel each show a loading popup, run the device call on a new thread,
 * and post a result code to MsgHandler. MsgHandler shows a toast, copies the outcome to every
 * stored screen, and closes the popup.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.popupwindow.TimingPopup1;
import com.ralmezo.ledapp.view.item.ProgramItemNormalLeftView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

public class TimingTurnonFragment extends MyBaseFragment {
    @BindView(R.id.iv_timing1)
    ProgramItemSwitchView iv_timing1;
    @BindView(R.id.iv_off_time1)
    ProgramItemNormalLeftView iv_off_time1;
    @BindView(R.id.iv_on_time1)
    ProgramItemNormalLeftView iv_on_time1;


    @BindView(R.id.iv_timing2)
    ProgramItemSwitchView iv_timing2;
    @BindView(R.id.iv_off_time2)
    ProgramItemNormalLeftView iv_off_time2;
    @BindView(R.id.iv_on_time2)
    ProgramItemNormalLeftView iv_on_time2;

    @BindView(R.id.iv_timing3)
    ProgramItemSwitchView iv_timing3;
    @BindView(R.id.iv_off_time3)
    ProgramItemNormalLeftView iv_off_time3;
    @BindView(R.id.iv_on_time3)
    ProgramItemNormalLeftView iv_on_time3;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Every screen in the database. After a successful device call, MsgHandler writes the new slot
     * settings into each of them.
     */
    ArrayList<BxScreen> bxScreens;

    /**
     * The screen of the current program. Every switch, time row and device call reads or writes
     * this object, so initData must have loaded it first.
     */
    BxScreen bxScreen = null;
    long screenId;
    Context context;
    private BxScreenStatus screenStatus;


    private MsgHandler handler;
    /**
     * Created in data() with no explicit Looper, so it runs on that thread's looper. Worker
     * threads post result codes here, and views and the database are only touched in this handler.
     */
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Code 19 is posted by selOnOffScheduleCancle when the cancel call returns true.
                // All three slots are then switched off on every stored screen, not only the
                // current one.
                case 19:
                    //取消定时成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setIsPower1(false);
                        bxScreen1.setIsPower2(false);
                        bxScreen1.setIsPower3(false);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    iv_timing1.setCheckable(bxScreen.isPower1());
                    iv_timing2.setCheckable(bxScreen.isPower2());
                    iv_timing3.setCheckable(bxScreen.isPower3());

                    break;
                case 20:
                    //取消定时失败
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.MSG_CONN_SCREEN_FAIL:
                    //屏幕未连接上
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    break;
                // On success, the flags and on/off hours of all three slots in bxScreen are copied
                // into each stored screen and saved. After this, every screen holds the same
                // schedule.
                case Constant.MSG_SET_SCHEDULE_SUCC:
                    //设置成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen1 = bxScreens.get(i);
                        bxScreen1.setIsPower1(bxScreen.isPower1());
                        bxScreen1.setPowerOnHour1(bxScreen.getPowerOnHour1());
                        bxScreen1.setPowerOffHour1(bxScreen.getPowerOffHour1());

                        bxScreen1.setIsPower2(bxScreen.isPower2());
                        bxScreen1.setPowerOnHour2(bxScreen.getPowerOnHour2());
                        bxScreen1.setPowerOffHour2(bxScreen.getPowerOffHour2());

                        bxScreen1.setIsPower3(bxScreen.isPower3());
                        bxScreen1.setPowerOnHour3(bxScreen.getPowerOnHour3());
                        bxScreen1.setPowerOffHour3(bxScreen.getPowerOffHour3());
                        BxScreenDB.getInstance(context).updateEntity(bxScreen1);
                    }
                    break;
                case Constant.MSG_SET_SCHEDULE_FAIL:
                    //设置失败
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    break;
            }
            // This runs after every case, including codes no case handles. The popup from the
            // latest confirm or cancel request is therefore closed whatever the outcome.
            if (loadingPopup1 != null)
                loadingPopup1.dismiss();
        }
    }


    @Override
    protected void init() {
        context = getActivity();
        initView();
    }


    private void initView() {
        iv_timing1.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skips check changes that did not come from a press. Updates made in code then
            // neither write to the database nor re-run setData.
            if (!buttonView.isPressed())return;
            bxScreen.setIsPower1(isChecked);
            BxScreenDB.getInstance(context).updateEntity(bxScreen);
            // Redraws every row from bxScreen, so the slot's switch and time rows take the colour
            // of the new state.
            setData();
        });
        iv_timing2.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())return;
            bxScreen.setIsPower2(isChecked);
            BxScreenDB.getInstance(context).updateEntity(bxScreen);
            setData();
        });
        iv_timing3.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed())return;
            bxScreen.setIsPower3(isChecked);
            BxScreenDB.getInstance(context).updateEntity(bxScreen);
            setData();
        });
    }

    @Override
    protected void data() {
        handler = new MsgHandler();
        initData();
    }

    private void initData() {
        //获取屏幕id
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // getAll must return an ArrayList, or this cast throws ClassCastException.
        bxScreens = (ArrayList<BxScreen>) BxScreenDB.getInstance(mContext).getAll();
        setData();
    }

    /**
     * Fills each time row with the stored hour value and sets switch state and text colour from
     * the slot flag. For example, with isPower2 false, slot 2's switch and both of its time rows
     * get the off styling.
     */
    private void setData() {
        iv_on_time1.setContent(bxScreen.getPowerOnHour1());
        iv_off_time1.setContent(bxScreen.getPowerOffHour1());

        iv_on_time2.setContent(bxScreen.getPowerOnHour2());
        iv_off_time2.setContent(bxScreen.getPowerOffHour2());

        iv_on_time3.setContent(bxScreen.getPowerOnHour3());
        iv_off_time3.setContent(bxScreen.getPowerOffHour3());

        iv_timing1.setCheckable(bxScreen.isPower1());
        iv_timing2.setCheckable(bxScreen.isPower2());
        iv_timing3.setCheckable(bxScreen.isPower3());

        iv_timing1.setTextColor(bxScreen.isPower1(),context);
        iv_timing2.setTextColor(bxScreen.isPower2(),context);
        iv_timing3.setTextColor(bxScreen.isPower3(),context);

        iv_on_time1.setTextColor(bxScreen.isPower1(),context);
        iv_off_time1.setTextColor(bxScreen.isPower1(),context);
        iv_on_time2.setTextColor(bxScreen.isPower2(),context);
        iv_off_time2.setTextColor(bxScreen.isPower2(),context);
        iv_on_time3.setTextColor(bxScreen.isPower3(),context);
        iv_off_time3.setTextColor(bxScreen.isPower3(),context);
    }

    @Override
    @OnClick({R.id.iv_on_time1, R.id.iv_off_time1, R.id.iv_on_time2, R.id.iv_off_time2, R.id.iv_on_time3, R.id.iv_off_time3,
            R.id.tv_confirm, R.id.tv_cancel})
    protected void click(View v) {
        // A time row opens the picker only while its slot is switched on. Tapping a row of a
        // disabled slot does nothing.
        switch (v.getId()) {
            case R.id.iv_on_time1:
                if (bxScreen.isPower1())
                    showTimingPop(1, bxScreen, iv_on_time1);
                break;
            case R.id.iv_off_time1:
                if (bxScreen.isPower1())
                    showTimingPop(1, bxScreen, iv_off_time1);
                break;
            case R.id.iv_on_time2:
                if (bxScreen.isPower2())
                    showTimingPop(2, bxScreen, iv_on_time2);
                break;
            case R.id.iv_off_time2:
                if (bxScreen.isPower2())
                    showTimingPop(2, bxScreen, iv_off_time2);
                break;
            case R.id.iv_on_time3:
                if (bxScreen.isPower3())
                    showTimingPop(3, bxScreen, iv_on_time3);
                break;
            case R.id.iv_off_time3:
                if (bxScreen.isPower3())
                    showTimingPop(3, bxScreen, iv_off_time3);
                break;
            // Confirm sends the schedule currently held in bxScreen, and cancel asks the screen to
            // clear its timing. Both show a loading popup until MsgHandler receives a result.
            case R.id.tv_confirm:
                selOnOffSchedule();
                break;
            case R.id.tv_cancel:
                selOnOffScheduleCancle();
                break;
        }
    }

    /**
     * i is the slot number, 1 to 3. The picker is shown centred relative to the tapped row and is
     * given the same bxScreen the fragment edits.
     */
    private void showTimingPop(int i, BxScreen bxScreen, View view) {
        TimingPopup1 timingPopup1 = new TimingPopup1(mActivity, getString(R.string.equipment_fragment_control_timing_switch), i, bxScreen);
        timingPopup1.showAtLocation(view, Gravity.CENTER, 0, 0);
        // On the picker's confirm button, both the on and off rows of slot i are refreshed,
        // whichever of the two was tapped. Any i other than 1, 2 or 3 only closes the picker.
        timingPopup1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(b->{
            if (i == 1){
                iv_on_time1.setContent(timingPopup1.getCheckOpenData());
                iv_off_time1.setContent(timingPopup1.getCheckCloseData());
            }else if (i == 2){
                iv_on_time2.setContent(timingPopup1.getCheckOpenData());
                iv_off_time2.setContent(timingPopup1.getCheckCloseData());
            }else if (i == 3){
                iv_on_time3.setContent(timingPopup1.getCheckOpenData());
                iv_off_time3.setContent(timingPopup1.getCheckCloseData());
            }
            timingPopup1.dismiss();
        });
    }

    /**
     * Holds the popup of the latest request; each new request replaces it. MsgHandler dismisses
     * whichever popup this field holds when a result arrives.
     */
    LoadingPopup1 loadingPopup1;
    private void selOnOffSchedule() {
        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(tv_confirm, Gravity.CENTER, 0, 0);
        // Device I/O runs off the UI thread. The outcome reaches the views only as a message code
        // sent to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                BxScreenHelper helper =
                        new BxScreenHelperFactory(context).create(bxScreen);
                // Sends the slot flags and hours stored in bxScreen to the screen the factory's
                // helper targets.
                boolean result = helper.setPowerOnOffSchedule(bxScreen);
                // A null screen status after the call counts as a connection failure, whatever
                // result says. For example, result true with a null status still posts
                // MSG_CONN_SCREEN_FAIL.
                if (helper.getScreenStatus() != null) {
                    if (result)
                        msg.what = Constant.MSG_SET_SCHEDULE_SUCC;
                    else
                        msg.what = Constant.MSG_SET_SCHEDULE_FAIL;

                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Clears the timing on the screen, using the same thread and popup pattern as
     * selOnOffSchedule. Its success and failure are reported as the codes 19 and 20 instead of the
     * schedule constants.
     */
    private void selOnOffScheduleCancle() {
        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(tv_cancel, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                BxScreenHelper helper =
                        new BxScreenHelperFactory(context).create(bxScreen);
                boolean result = helper.setPowerOnOffScheduleCancle();
                // As in selOnOffSchedule, a null status overrides result. MsgHandler then reports
                // a failed connection and leaves the stored slots unchanged.
                if (helper.getScreenStatus() != null) {
                    if (result)
                        msg.what = 19;
                    else
                        msg.what = 20;

                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected int getContentView() {
        // Layout that holds the three switch rows, their six time rows and the confirm and cancel
        // buttons bound above.
        return R.layout.fragment_timing_turn_on;
    }
}
