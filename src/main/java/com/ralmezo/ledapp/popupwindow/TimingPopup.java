/*
 * Popup for one of three power on/off time slots of a BxScreen, chosen by count 1..3. data()
 * embeds two hour-and-minute wheel pickers, one in fragmen_open and one in fragmen_close, each
 * starting from the slot's stored time or a default for that slot. Every wheel change formats the
 * time into checkOpenData or checkCloseData. Unless DataUtil.compareToTime rejects it against the
 * slot's other bound, the time is also written into bxScreen and saved through BxScreenDB at once.
 * The getters expose the last formatted times.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledshow.R;

import java.util.Date;

public class TimingPopup extends MyBasePopupWindow {
    @BindView(R.id.fragmen_open)
    FrameLayout fragmen_open;
    @BindView(R.id.fragmen_close)
    FrameLayout fragmen_close;
    /**
     * Empty until a picker reports a time; the returnData() call at the end of each setup method
     * fills them with the time first shown.
     */
    String checkOpenData = "";
    String checkCloseData = "";
    Context context;

    TimePickerView pvOpenTime;
    TimePickerView pvCloseTime;
    /**
     * Selects slot 1, 2 or 3. Any other value leaves the pickers at the library's own starting
     * time, and change events then save nothing.
     */
    int count;
    BxScreen bxScreen;

    public TimingPopup(Context context, String title, int count, BxScreen bxScreen) {
        super(context);
        this.context = context;
        this.count = count;
        this.bxScreen = bxScreen;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void data() {
        // Each picker checks against the other bound as stored in bxScreen, not against the other
        // picker's field.
        seOpenTime();
        seCloseTime();
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    protected void click(View view) {
        // Only cancel acts here; accepted times have already been saved by the change listeners.
        int id = view.getId();
        if (id == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.timing_popup_window);
    }

    @Override
    protected void init() {

    }

    /**
     * Builds the power-on picker inside fragmen_open. setType shows only the hour and minute
     * wheels, and the wheels wrap around. Outside taps and the back key never close it, and
     * show(false) displays it in place instead of as a dialog.
     */
    private void seOpenTime() {
        //时间选择器
        pvOpenTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            // Fires on returnData() below as well, so checkOpenData matches the wheel even if the
            // user never scrolls.
            @Override
            public void onTimeSelect(Date date, View v) {
                checkOpenData = DataUtil.dataToStr2(date);
            }
        })
                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDecorView(fragmen_open)
                .setOutSideColor(0)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Runs each time the wheels settle. For slot 1, the new time and the stored
                    // powerOffHour1 go to compareToTime(open, off). A true result shows a toast
                    // and saves nothing; otherwise powerOnHour1 is updated and the whole bxScreen
                    // entity is written.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        checkOpenData = DataUtil.dataToStr2(date);
                        if (count == 1) {
                            if (DataUtil.compareToTime(checkOpenData, bxScreen.getPowerOffHour1())) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time_power));
                            } else {
                                bxScreen.setPowerOnHour1(checkOpenData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        } else if (count == 2) {
                            if (DataUtil.compareToTime(checkOpenData, bxScreen.getPowerOffHour2())) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time_power));
                            } else {
                                bxScreen.setPowerOnHour2(checkOpenData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        } else if (count == 3) {
                            if (DataUtil.compareToTime(checkOpenData, bxScreen.getPowerOffHour3())) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time_power));
                            } else {
                                bxScreen.setPowerOnHour3(checkOpenData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_timing_boot_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .build();
        // Initial wheel position is the slot's stored on time when it is non-empty
        // (TextUtils.isEmpty treats null as empty). Otherwise it is 07:00, 08:00 or 09:00 for
        // slots 1, 2 and 3.
        if (count == 1) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOnHour1())) {
                pvOpenTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOnHour1()));
            } else {
                pvOpenTime.setDate(DataUtil.strToCal2("07:00:00"));
            }
        } else if (count == 2) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOnHour2())) {
                pvOpenTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOnHour2()));
            } else {
                pvOpenTime.setDate(DataUtil.strToCal2("08:00:00"));
            }
        } else if (count == 3) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOnHour3())) {
                pvOpenTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOnHour3()));
            } else {
                pvOpenTime.setDate(DataUtil.strToCal2("09:00:00"));
            }
        }
        // The back key must not close the embedded picker, matching setOutSideCancelable(false)
        // above.
        pvOpenTime.setKeyBackCancelable(false);
        pvOpenTime.show(false);
        // Passes the current wheel time to the OnTimeSelectListener, which seeds checkOpenData
        // without touching bxScreen.
        pvOpenTime.returnData();
    }

    /**
     * Mirrors seOpenTime for the power-off time inside fragmen_close, but its check runs the other
     * way, comparing the stored on time against the new off time.
     */
    private void seCloseTime() {
        //时间选择器
        pvCloseTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                checkCloseData = DataUtil.dataToStr2(date);
            }
        })
                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDecorView(fragmen_close)
                .setOutSideColor(0)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // compareToTime gets the stored on time first and the new off time second.
                        // A true result shows the end-before-start toast and leaves the stored off
                        // time unchanged.
                        checkCloseData = DataUtil.dataToStr2(date);
                        if (count == 1) {
                            if (DataUtil.compareToTime(bxScreen.getPowerOnHour1(), checkCloseData)) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                            } else {
                                bxScreen.setPowerOffHour1(checkCloseData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        } else if (count == 2) {
                            if (DataUtil.compareToTime(bxScreen.getPowerOnHour2(), checkCloseData)) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                            } else {
                                bxScreen.setPowerOffHour2(checkCloseData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        } if (count == 3) {
                            if (DataUtil.compareToTime(bxScreen.getPowerOnHour3(), checkCloseData)) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                            } else {
                                bxScreen.setPowerOffHour3(checkCloseData);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            }
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_timing_boot_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .build();
        // Default when the slot has no stored off time: 21:00, 22:00 or 23:00 for slots 1, 2 and
        // 3.
        if (count == 1) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOffHour1())) {
                pvCloseTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOffHour1()));
            } else {
                pvCloseTime.setDate(DataUtil.strToCal2("21:00:00"));
            }
        } else if (count == 2) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOffHour2())) {
                pvCloseTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOffHour2()));
            } else {
                pvCloseTime.setDate(DataUtil.strToCal2("22:00:00"));
            }
        } else if (count == 3) {
            if (!TextUtils.isEmpty(bxScreen.getPowerOffHour3())) {
                pvCloseTime.setDate(DataUtil.strToCal2(bxScreen.getPowerOffHour3()));
            } else {
                pvCloseTime.setDate(DataUtil.strToCal2("23:00:00"));
            }
        }
        pvCloseTime.setKeyBackCancelable(false);
        pvCloseTime.show(false);
        // Seeds checkCloseData with the time first shown, through the OnTimeSelectListener.
        pvCloseTime.returnData();
    }

    /**
     * The last formatted power-on time; it can differ from what bxScreen holds when compareToTime
     * rejected it.
     */
    public String getCheckOpenData() {
        return checkOpenData;
    }

    /**
     * The last formatted power-off time, which is set even when the save was rejected.
     */
    public String getCheckCloseData() {
        return checkCloseData;
    }
}
