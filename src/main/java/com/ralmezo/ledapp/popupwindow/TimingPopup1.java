/*
 * Shows a popup with two inline time wheels for one power-on and one power-off time of a BxScreen,
 * the slot (1, 2 or 3) being chosen by count. The constructor inflates and binds the layout, sizes
 * and dims the window, then calls initData, which builds the power-on picker, then the power-off
 * picker, then sets the title. Each wheel change is formatted with DataUtil.dataToStr2 and checked
 * against the other time of the same slot with DataUtil.compareToTime. It is then either refused
 * with a toast or written into bxScreen and saved through BxScreenDB. The latest formatted values
 * also stay in checkOpenData and checkCloseData for callers.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledshow.R;

public class TimingPopup1 extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity; its window is dimmed while this popup exists, and it is the context for the
     * pickers, toasts and database access.
     */
    Activity mContext;
    private final LayoutInflater mInflater;
    private final View mContentView;
    private final String mTitle;
    /**
     * Frame that the power-on picker is drawn into through setDecorView, so the wheels sit inside
     * the popup rather than in a separate dialog.
     */
    @BindView(R.id.fragmen_open)
    FrameLayout fragmen_open;
    @BindView(R.id.fragmen_close)
    FrameLayout fragmen_close;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    /**
     * Built fresh by seOpenTime and seCloseTime; they are only non-null once initData has run.
     */
    TimePickerView pvOpenTime;
    TimePickerView pvCloseTime;
    /**
     * Set on every wheel change before validation, so it can hold a time that was refused and not
     * saved.
     */
    String checkOpenData = "";
    String checkCloseData = "";
    /**
     * Picks the slot, 1 to 3; with any other value no stored time is read or written and the
     * wheels keep the picker's own default date.
     */
    int count;
    BxScreen bxScreen;

    /**
     * bxScreen is changed in place and saved on each accepted wheel change, so the caller's object
     * reflects the edits without any confirm step.
     */
    public TimingPopup1(Activity context, String title, int count, BxScreen bxScreen) {
        super(context);
        this.mContext = context;
        this.count = count;
        this.bxScreen = bxScreen;
        mTitle = title;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContentView = mInflater.inflate(R.layout.timing_popup_window, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        // Screen width minus 100 px, for example 980 on a 1080 px display.
        this.setWidth(getScreenWidth(mContext));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set on the line above, so the window ends with
        // SOFT_INPUT_ADJUST_RESIZE.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.my_pop_anim_style);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // 外部不可点击时，把触摸事件转交给内容视图
        this.setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = this.getContentView();
                if ((contentView != null)) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            // With the focusable and outside-touch settings made above this returns true, so
            // events are handled only through the dispatch to the content view.
            return (this.isFocusable() && !this.isOutsideTouchable());
        });
        // Dims the activity to 30% opacity at construction, not at show time; the same
        // LayoutParams object is set back to full opacity when the popup is dismissed.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            mContext.getWindow().setAttributes(lp);
        });
        // Must follow ButterKnife.bind, because the pickers attach to the bound frames and the
        // title goes into a bound TextView.
        initData();
    }

    /**
     * Both buttons are routed here, but only cancel has a case; times are saved as the wheels
     * move, not on confirm.
     */
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mtv_popup_window_cancle:
                this.dismiss();
                break;
        }
    }


    /**
     * Builds the power-on picker showing only the hour, minute and second wheels (the type array's
     * year, month and day entries are false), cyclic, three rows visible, with a transparent
     * outside colour inside fragmen_open.
     */
    private void seOpenTime() {
        // The submit callback only records the formatted time; saving is done by the change
        // listener below.
        pvOpenTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            checkOpenData = DataUtil.dataToStr2(date);
        })

                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setDividerTypes(WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP,
                        WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_CENTER, WheelView.DividerType.PURE_RIGHT)
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.PURE_RIGHT)
                .setDecorView(fragmen_open)
                .setOutSideColor(0x00000000)
                .setTimeSelectChangeListener(date -> {
                    String data = DataUtil.dataToStr2(date);
                    checkOpenData = data;
                    // A new power-on time is refused when compareToTime(newOn, storedOff) is true;
                    // otherwise only the matching slot field is set and the whole entity is
                    // written back.
                    if (count == 1) {
                        if (DataUtil.compareToTime(data, bxScreen.getPowerOffHour1())) {
                            ToastUtils.showToast(mContext,
                                    mContext.getResources().getString(R.string.start_nolater_end_time_power));
                        } else {
                            bxScreen.setPowerOnHour1(checkOpenData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    } else if (count == 2) {
                        if (DataUtil.compareToTime(data, bxScreen.getPowerOffHour2())) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time_power));
                        } else {
                            bxScreen.setPowerOnHour2(checkOpenData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    } else if (count == 3) {
                        if (DataUtil.compareToTime(data, bxScreen.getPowerOffHour3())) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time_power));
                        } else {
                            bxScreen.setPowerOnHour3(checkOpenData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_timing_boot_item, view -> {

                })
                .build();
        // Starts the wheels on the slot's stored power-on time, or on 07:00:00, 08:00:00 or
        // 09:00:00 for slots 1, 2 or 3 when nothing is stored.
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
        // Back key does not close the picker, and show(false) displays it without animation.
        pvOpenTime.setKeyBackCancelable(false);
        pvOpenTime.show(false);

        // Reports the wheels' current date to the submit callback, so checkOpenData is filled
        // right after construction.
        pvOpenTime.returnData();
    }


    /**
     * Mirrors seOpenTime for the power-off time in fragmen_close, with defaults of 21:00:00,
     * 22:00:00 and 23:00:00.
     */
    private void seCloseTime() {
        pvCloseTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            checkCloseData = DataUtil.dataToStr2(date);
        })
                .setOutSideCancelable(false)
                .isCyclic(true)
                .isCenterLabel(false)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setDividerTypes(WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP,
                        WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_CENTER, WheelView.DividerType.PURE_RIGHT)
                .setItemVisibleCount(3)
                .setContentTextSize(18)
                .setDecorView(fragmen_close)
                .setOutSideColor(0x00000000)
                .setTimeSelectChangeListener(date -> {
                    String data = DataUtil.dataToStr2(date);
                    checkCloseData = data;
                    if (count == 1) {
                        // The arguments are swapped compared with the power-on check: the stored
                        // power-on time goes first and the new power-off time second, so both
                        // checks test the pair in on-then-off order.
                        if (DataUtil.compareToTime(bxScreen.getPowerOnHour1(), data)) {
                            ToastUtils.showToast(mContext,
                                    mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                        } else {
                            bxScreen.setPowerOffHour1(checkCloseData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    } else if (count == 2) {
                        if (DataUtil.compareToTime(bxScreen.getPowerOnHour2(), data)) {
                            ToastUtils.showToast(mContext,
                                    mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                        } else {
                            bxScreen.setPowerOffHour2(checkCloseData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    }
                    // A plain if rather than else-if; count holds one value, so at most one slot
                    // branch runs.
                    if (count == 3) {
                        if (DataUtil.compareToTime(bxScreen.getPowerOnHour3(), data)) {
                            ToastUtils.showToast(mContext,
                                    mContext.getResources().getString(R.string.end_nobefore_start_time_power));
                        } else {
                            bxScreen.setPowerOffHour3(checkCloseData);
                            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_timing_boot_item, view -> {

                })
                .build();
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
        pvCloseTime.returnData();
    }


    /**
     * The last power-on time seen by the picker, which may be one that validation refused.
     */
    public String getCheckOpenData() {
        return checkOpenData;
    }

    public String getCheckCloseData() {
        return checkCloseData;
    }

    /**
     * The constructor calls this after binding; each call builds new picker instances.
     */
    public void initData() {
        seOpenTime();
        seCloseTime();
        tv_popup_window_title.setText(mTitle);
    }


    /**
     * Looks up views inside the popup content only; returns null for id 0, and the cast is
     * unchecked, so a wrong type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0)
            return null;

        return (T) mContentView.findViewById(id);
    }

    /**
     * Full display height in pixels.
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Display width less 100 px, used as this popup's width.
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
