/*
 * Keeps a screen's automatic-brightness schedule of four slots, each with an on/off checkbox, a
 * start-time button and a brightness seek bar, and sends it to the screen when asked. init()
 * attaches the seek bar and checkbox listeners, and data() then loads the current program's screen
 * record into bxScreen and pushes its values into the widgets. Every later edit changes bxScreen
 * and is written straight back through BxScreenDB. changeBrightness() sends the record from a
 * worker thread and reports back through MsgHandler. On success, MsgHandler copies the four slots
 * onto every stored screen.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.LoadingPopup;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.Date;

/**
 *作用：亮度-自动调节
 **/
public class BrightnessAutomaticFragment extends MyBaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Start-time buttons, one per slot: each shows the slot's stored time, and click() either
     * opens that slot's time picker or switches the slot on.
     */
    @BindView(R.id.btn_brightness_automatic_fragment_1)
    Button btn_brightness_automatic_fragment_1;
    @BindView(R.id.btn_brightness_automatic_fragment_2)
    Button btn_brightness_automatic_fragment_2;
    @BindView(R.id.btn_brightness_automatic_fragment_3)
    Button btn_brightness_automatic_fragment_3;
    @BindView(R.id.btn_brightness_automatic_fragment_4)
    Button btn_brightness_automatic_fragment_4;
    /**
     * Slot enable boxes; their state is mirrored into bxScreen's BrightChecked flags by
     * onCheckedChanged().
     */
    @BindView(R.id.cb_brightness_automatic_fragment_1)
    CheckBox cb_brightness_automatic_fragment_1;
    @BindView(R.id.cb_brightness_automatic_fragment_2)
    CheckBox cb_brightness_automatic_fragment_2;
    @BindView(R.id.cb_brightness_automatic_fragment_3)
    CheckBox cb_brightness_automatic_fragment_3;
    @BindView(R.id.cb_brightness_automatic_fragment_4)
    CheckBox cb_brightness_automatic_fragment_4;
    /**
     * Brightness bars, one per slot; a position of 0 is stored as 1 by the listeners set up in
     * init().
     */
    @BindView(R.id.sb_brightness_automatic_fragment_1)
    SeekBar sb_brightness_automatic_fragment_1;
    @BindView(R.id.sb_brightness_automatic_fragment_2)
    SeekBar sb_brightness_automatic_fragment_2;
    @BindView(R.id.sb_brightness_automatic_fragment_3)
    SeekBar sb_brightness_automatic_fragment_3;
    @BindView(R.id.sb_brightness_automatic_fragment_4)
    SeekBar sb_brightness_automatic_fragment_4;
    /**
     * Labels showing each slot's brightness value next to its bar.
     */
    @BindView(R.id.tv_brightness_automatic_fragment_1)
    TextView tv_brightness_automatic_fragment_1;
    @BindView(R.id.tv_brightness_automatic_fragment_2)
    TextView tv_brightness_automatic_fragment_2;
    @BindView(R.id.tv_brightness_automatic_fragment_3)
    TextView tv_brightness_automatic_fragment_3;
    @BindView(R.id.tv_brightness_automatic_fragment_4)
    TextView tv_brightness_automatic_fragment_4;
    /**
     * Tapping this view sends the whole schedule to the screen through changeBrightness().
     */
    @BindView(R.id.mtv_brightness_automatic_fragment)
    MyTextView mtv_brightness_automatic_fragment;
    /**
     * Time picker per slot, rebuilt on every call of the matching setTime method and read back by
     * its own confirm button.
     */
    TimePickerView pvTime1;
    TimePickerView pvTime2;
    TimePickerView pvTime3;
    TimePickerView pvTime4;
    /**
     * Last brightness per slot taken from the bars after clamping, so never below 1 once a bar has
     * moved.
     */
    private int num1;
    private int num2;
    private int num3;
    private int num4;

    /**
     * Activity context captured in init(), used for database access, the helper factory and
     * toasts.
     */
    Context context;

    /**
     * Id of the screen owning the current program, resolved in data() and used to load bxScreen.
     */
    long screenId;

    /**
     * Time text picked in each slot's dialog, filled by the picker's select callback and read by
     * its confirm button, so it holds the rounded "HH:30" or "HH:00" form.
     */
    String checkData1;
    String checkData2;
    String checkData3;
    String checkData4;

    /**
     * Screen record being edited; null until data() runs, and every listener here dereferences it,
     * so they must not fire before data() loads it.
     */
    BxScreen bxScreen = null;

    /**
     * Receives the outcome of the worker thread in changeBrightness(); created in data() so it
     * exists before any send can be started.
     */
    private MsgHandler handler;
    /**
     * Every stored screen, loaded once in data(); on a successful send the current schedule is
     * copied onto each of them.
     */
    ArrayList<BxScreen> bxScreens;
    /**
     * Arrow icons shown on the right of a time button, picked by whether the slot is enabled.
     */
    private Drawable ableArrowImage;//可用的按钮样式
    private Drawable unableArrowImage;//不可用的按钮样式
    LoadingPopup loadingPopup;
    /**
     * Loading popup shown while a send is in progress and dismissed by MsgHandler whatever the
     * outcome.
     */
    LoadingPopup1 pop;

    @Override
    protected int getContentView() {
        return R.layout.fragment_brightness_automatic;
    }

    @Override
    protected void init() {
        this.context = getActivity();
        //可用的样式
        ableArrowImage = ContextCompat.getDrawable(mContext, R.mipmap.bg_bright_pull_down_able);
        // setCompoundDrawables draws a drawable only within its bounds, so both arrows get a fixed
        // 50 by 50 box here before being attached to buttons.
        ableArrowImage.setBounds( 0,0, 50,50);
        //不可用的样式
        unableArrowImage = ContextCompat.getDrawable(mContext,R.mipmap.bg_bright_pull_down_unable);
        unableArrowImage.setBounds( 0,0,50,50);

        // Each bar change updates its label, stores the value in bxScreen and saves the record at
        // once, so dragging writes to the database on every progress step.
        sb_brightness_automatic_fragment_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //移动滚动条的过程
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                num1 = i;
                // A bar at 0 is treated as 1, so dragging to the far left shows and stores 1 while
                // the bar itself stays at 0.
                if (num1 == 0) {
                    num1=1;
                }
                tv_brightness_automatic_fragment_1.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num1);
                // The value goes into the in-memory record first, and updateEntity then persists
                // that same record.
                bxScreen.setBrightValue1(num1);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
            }

            //按住滚动条的动作
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //松开滚动条的动作
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Slot 2 bar, same clamp-and-save flow as slot 1 but writing BrightValue2.
        sb_brightness_automatic_fragment_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //移动滚动条的过程
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                num2 = i;
                if (num2 == 0) {
                    num2=1;
                }
                tv_brightness_automatic_fragment_2.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num2);
                bxScreen.setBrightValue2(num2);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
            }

            //按住滚动条的动作
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //松开滚动条的动作
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Slot 3 bar, same flow, writing BrightValue3.
        sb_brightness_automatic_fragment_3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //移动滚动条的过程
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                num3 = i;
                if (num3 == 0) {
                    num3=1;
                }
                tv_brightness_automatic_fragment_3.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num3);
                bxScreen.setBrightValue3(num3);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
            }

            //按住滚动条的动作
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //松开滚动条的动作
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Slot 4 bar, same flow, writing BrightValue4.
        sb_brightness_automatic_fragment_4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //移动滚动条的过程
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                num4 = i;
                if (num4 == 0) {
                    num4=1;
                }
                tv_brightness_automatic_fragment_4.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num4);
                bxScreen.setBrightValue4(num4);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
            }

            //按住滚动条的动作
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //松开滚动条的动作
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // All four boxes share the fragment as listener, and onCheckedChanged tells them apart by
        // view id.
        cb_brightness_automatic_fragment_1.setOnCheckedChangeListener(this);
        cb_brightness_automatic_fragment_2.setOnCheckedChangeListener(this);
        cb_brightness_automatic_fragment_3.setOnCheckedChangeListener(this);
        cb_brightness_automatic_fragment_4.setOnCheckedChangeListener(this);
    }

    @Override
    protected void data() {
        handler = new MsgHandler();
        // The screen is found through the program currently held by the BxCurProgramInfo
        // singleton.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        bxScreens = (ArrayList<BxScreen>) BxScreenDB.getInstance(mContext).getAll();
        // Labels first show the raw stored values; a later setProgress that moves a bar replaces
        // the label text through the listener, clamped to at least 1.
        tv_brightness_automatic_fragment_1.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " +bxScreen.getBrightValue1());
        tv_brightness_automatic_fragment_2.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " +bxScreen.getBrightValue2());
        tv_brightness_automatic_fragment_3.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " +bxScreen.getBrightValue3());
        tv_brightness_automatic_fragment_4.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " +bxScreen.getBrightValue4());
        // setChecked fires onCheckedChanged only when the state really changes, so a slot stored
        // as enabled on a box that starts unchecked is saved and restyled through that listener.
        cb_brightness_automatic_fragment_1.setChecked(bxScreen.isBrightChecked1());
        cb_brightness_automatic_fragment_2.setChecked(bxScreen.isBrightChecked2());
        cb_brightness_automatic_fragment_3.setChecked(bxScreen.isBrightChecked3());
        cb_brightness_automatic_fragment_4.setChecked(bxScreen.isBrightChecked4());
        //滑动条
        sb_brightness_automatic_fragment_1.setProgress(bxScreen.getBrightValue1());
        sb_brightness_automatic_fragment_2.setProgress(bxScreen.getBrightValue2());
        sb_brightness_automatic_fragment_3.setProgress(bxScreen.getBrightValue3());
        sb_brightness_automatic_fragment_4.setProgress(bxScreen.getBrightValue4());
        //按钮样式
        if (bxScreen.isBrightChecked1()) {
            btn_brightness_automatic_fragment_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
            sb_brightness_automatic_fragment_1.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
            sb_brightness_automatic_fragment_1.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
            btn_brightness_automatic_fragment_1.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            btn_brightness_automatic_fragment_1.setCompoundDrawables(null,null,ableArrowImage,null);
        } else {
            btn_brightness_automatic_fragment_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
            sb_brightness_automatic_fragment_1.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
            sb_brightness_automatic_fragment_1.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
            btn_brightness_automatic_fragment_1.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
            btn_brightness_automatic_fragment_1.setCompoundDrawables(null,null,unableArrowImage,null);
        }
        if (bxScreen.isBrightChecked2()) {
            btn_brightness_automatic_fragment_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
            sb_brightness_automatic_fragment_2.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
            sb_brightness_automatic_fragment_2.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
            btn_brightness_automatic_fragment_2.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            btn_brightness_automatic_fragment_2.setCompoundDrawables(null,null,ableArrowImage,null);
        } else {
            btn_brightness_automatic_fragment_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
            sb_brightness_automatic_fragment_2.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
            sb_brightness_automatic_fragment_2.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
            btn_brightness_automatic_fragment_2.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
            btn_brightness_automatic_fragment_2.setCompoundDrawables(null,null,unableArrowImage,null);
        }
        if (bxScreen.isBrightChecked3()) {
            btn_brightness_automatic_fragment_3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
            sb_brightness_automatic_fragment_3.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
            sb_brightness_automatic_fragment_3.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
            btn_brightness_automatic_fragment_3.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            btn_brightness_automatic_fragment_3.setCompoundDrawables(null,null,ableArrowImage,null);
        } else {
            btn_brightness_automatic_fragment_3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
            sb_brightness_automatic_fragment_3.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
            sb_brightness_automatic_fragment_3.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
            btn_brightness_automatic_fragment_3.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
            btn_brightness_automatic_fragment_3.setCompoundDrawables(null,null,unableArrowImage,null);
        }
        if (bxScreen.isBrightChecked4()) {
            btn_brightness_automatic_fragment_4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
            sb_brightness_automatic_fragment_4.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
            sb_brightness_automatic_fragment_4.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
            btn_brightness_automatic_fragment_4.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            btn_brightness_automatic_fragment_4.setCompoundDrawables(null,null,ableArrowImage,null);
        } else {
            btn_brightness_automatic_fragment_4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
            sb_brightness_automatic_fragment_4.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
            sb_brightness_automatic_fragment_4.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
            btn_brightness_automatic_fragment_4.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
            btn_brightness_automatic_fragment_4.setCompoundDrawables(null,null,unableArrowImage,null);
        }
        // Button texts are set after the styling, so the stored start times show even on disabled
        // slots.
        btn_brightness_automatic_fragment_1.setText(bxScreen.getBrightTime1());
        btn_brightness_automatic_fragment_2.setText(bxScreen.getBrightTime2());
        btn_brightness_automatic_fragment_3.setText(bxScreen.getBrightTime3());
        btn_brightness_automatic_fragment_4.setText(bxScreen.getBrightTime4());
    }

    @Override
    @OnClick({R.id.btn_brightness_automatic_fragment_1,R.id.btn_brightness_automatic_fragment_2,R.id.btn_brightness_automatic_fragment_3,R.id.btn_brightness_automatic_fragment_4,
            R.id.mtv_brightness_automatic_fragment})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_brightness_automatic_fragment_1:
                // An enabled slot opens its time picker; a disabled one is only switched on, so a
                // first tap enables and a second tap edits the time.
                if (bxScreen.isBrightChecked1()) {
                    //时间
                    setTime1();
                } else {
                    // setChecked(true) runs onCheckedChanged, which stores the flag and restyles
                    // the row; the next two lines set and save the same flag on the record.
                    cb_brightness_automatic_fragment_1.setChecked(true);
                    bxScreen.setBrightChecked1(true);
                    BxScreenDB.getInstance(context).updateEntity(bxScreen);
                }
                break;
            case R.id.btn_brightness_automatic_fragment_2:
                if (bxScreen.isBrightChecked2()) {
                    //时间
                    setTime2();
                } else {
                    cb_brightness_automatic_fragment_2.setChecked(true);
                    bxScreen.setBrightChecked2(true);
                    BxScreenDB.getInstance(context).updateEntity(bxScreen);
                }
                break;
            case R.id.btn_brightness_automatic_fragment_3:
                if (bxScreen.isBrightChecked3()) {
                    //时间
                    setTime3();
                } else {
                    cb_brightness_automatic_fragment_3.setChecked(true);
                    bxScreen.setBrightChecked3(true);
                    BxScreenDB.getInstance(context).updateEntity(bxScreen);
                }
                break;
            case R.id.btn_brightness_automatic_fragment_4:
                if (bxScreen.isBrightChecked4()) {
                    //时间
                    setTime4();
                } else {
                    cb_brightness_automatic_fragment_4.setChecked(true);
                    bxScreen.setBrightChecked4(true);
                    BxScreenDB.getInstance(context).updateEntity(bxScreen);
                }
                break;
            // Sending reads bxScreen as it stands, so it carries every edit already made on this
            // page.
            case R.id.mtv_brightness_automatic_fragment:
                changeBrightness();
                break;
        }
    }

    /**
     * Builds and shows a fresh hour-and-minute dialog for slot 1, opens it at the stored time, and
     * saves the picked time only when its confirm button is pressed.
     */
    private void setTime1() {
        // Select callback: formats the chosen date and stores the result in checkData1 without
        // saving anything yet.
        pvTime1 = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            //设置返回的时间
            checkData1 = DataUtil.dataToStr3(date);
            // Any minute value other than "00" becomes "30" for the same hour, so "07:15" and
            // "07:45" both become "07:30", while "07:00" is kept.
            if (!checkData1.split(":")[1].equals("00")) {
                checkData1 = checkData1.split(":")[0] + ":30";
            }
        })
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_RIGHT, WheelView.DividerType.WRAP})
                .setStyle(1)
                .setItemVisibleCount(5)//显示的数量
                .setLayoutRes(R.layout.pickerview_brightness_time, v -> {
                    MyTextView cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                    MyTextView determine = v.findViewById(R.id.mtv_popup_window_determine);
                    TextView title = v.findViewById(R.id.tv_popup_window_title);
                    title.setText(mActivity.getResources().getString(R.string.select_time));
                    determine.setOnClickListener(view -> {
                        // returnData makes the picker report its current wheels to the select
                        // callback, which fills checkData1 before the next line reads it.
                        pvTime1.returnData();
                        btn_brightness_automatic_fragment_1.setText(checkData1);
                        // The confirmed time goes to the button, the record and the database in
                        // one step; cancel or an outside tap leaves all three unchanged.
                        bxScreen.setBrightTime1(checkData1);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen);
                        pvTime1.dismiss();
                    });
                    cancle.setOnClickListener(view -> pvTime1.dismiss());
                })
                .build();
        // A slot with no stored time opens the picker at 06:00; otherwise the stored text is
        // parsed back into a calendar.
        if(!"".equals(bxScreen.getBrightTime1())){
            pvTime1.setDate(DataUtil.strToCal3(bxScreen.getBrightTime1()));
        }else{
            pvTime1.setDate(DataUtil.strToCal3("06:00"));
        }
        pvTime1.show();
    }

    /**
     * Slot 2 version of setTime1, same rounding, default and save-on-confirm flow, writing
     * BrightTime2.
     */
    private void setTime2() {
        pvTime2 = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            //设置返回的时间
            checkData2 = DataUtil.dataToStr3(date);
            if (!checkData2.split(":")[1].equals("00")) {
                checkData2 = checkData2.split(":")[0] + ":30";
            }
        })
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_RIGHT, WheelView.DividerType.WRAP})
                .setStyle(1)
                .setItemVisibleCount(5)//显示的数量
                .setLayoutRes(R.layout.pickerview_brightness_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        MyTextView cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView determine = v.findViewById(R.id.mtv_popup_window_determine);
                        TextView title = v.findViewById(R.id.tv_popup_window_title);
                        title.setText(mActivity.getResources().getString(R.string.select_time));
                        determine.setOnClickListener(view -> {
                            pvTime2.returnData();
                            btn_brightness_automatic_fragment_2.setText(checkData2);
                            bxScreen.setBrightTime2(checkData2);
                            BxScreenDB.getInstance(context).updateEntity(bxScreen);
                            pvTime2.dismiss();
                        });
                        cancle.setOnClickListener(view -> pvTime2.dismiss());
                    }
                })
                .build();
        if(!"".equals(bxScreen.getBrightTime2())){
            pvTime2.setDate(DataUtil.strToCal3(bxScreen.getBrightTime2()));
        }else{
            pvTime2.setDate(DataUtil.strToCal3("06:00"));
        }
        pvTime2.show();
    }

    /**
     * Slot 3 version of setTime1, writing BrightTime3.
     */
    private void setTime3() {
        pvTime3 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //设置返回的时间
                checkData3 = DataUtil.dataToStr3(date);
                if (!checkData3.split(":")[1].equals("00")) {
                    checkData3 = checkData3.split(":")[0] + ":30";
                }
            }
        })
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_RIGHT, WheelView.DividerType.WRAP})
                .setStyle(1)
                .setItemVisibleCount(5)//显示的数量
                .setLayoutRes(R.layout.pickerview_brightness_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        MyTextView cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView determine = v.findViewById(R.id.mtv_popup_window_determine);
                        TextView title = v.findViewById(R.id.tv_popup_window_title);
                        title.setText(mActivity.getResources().getString(R.string.select_time));
                        determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fills checkData3 through the select callback before it is shown
                                // and saved.
                                pvTime3.returnData();
                                btn_brightness_automatic_fragment_3.setText(checkData3);
                                bxScreen.setBrightTime3(checkData3);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                                pvTime3.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime3.dismiss();
                            }
                        });
                    }
                })
                .build();
        if(!"".equals(bxScreen.getBrightTime3())){
            pvTime3.setDate(DataUtil.strToCal3(bxScreen.getBrightTime3()));
        }else{
            pvTime3.setDate(DataUtil.strToCal3("06:00"));
        }
        pvTime3.show();
    }

    /**
     * Slot 4 version of setTime1, writing BrightTime4.
     */
    private void setTime4() {
        pvTime4 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //设置返回的时间
                checkData4 = DataUtil.dataToStr3(date);
                if (!checkData4.split(":")[1].equals("00")) {
                    checkData4 = checkData4.split(":")[0] + ":30";
                }
            }
        })
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.WRAP, WheelView.DividerType.PURE_LEFT, WheelView.DividerType.PURE_RIGHT, WheelView.DividerType.WRAP})
                .setStyle(1)
                .setItemVisibleCount(5)//显示的数量
                .setLayoutRes(R.layout.pickerview_brightness_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        MyTextView cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView determine = v.findViewById(R.id.mtv_popup_window_determine);
                        TextView title = v.findViewById(R.id.tv_popup_window_title);
                        title.setText(mActivity.getResources().getString(R.string.select_time));
                        determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fills checkData4 through the select callback before it is shown
                                // and saved.
                                pvTime4.returnData();
                                btn_brightness_automatic_fragment_4.setText(checkData4);
                                bxScreen.setBrightTime4(checkData4);
                                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                                pvTime4.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime4.dismiss();
                            }
                        });
                    }
                })
                .build();
        if(!"".equals(bxScreen.getBrightTime4())){
            pvTime4.setDate(DataUtil.strToCal3(bxScreen.getBrightTime4()));
        }else{
            pvTime4.setDate(DataUtil.strToCal3("06:00"));
        }
        pvTime4.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_brightness_automatic_fragment_1:
                // The flag is saved before styling, so the style branch reads back the value just
                // stored.
                bxScreen.setBrightChecked1(b);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                if (bxScreen.isBrightChecked1()) {
                    btn_brightness_automatic_fragment_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
                    sb_brightness_automatic_fragment_1.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
                    sb_brightness_automatic_fragment_1.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
                    btn_brightness_automatic_fragment_1.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                    btn_brightness_automatic_fragment_1.setCompoundDrawables(null,null,ableArrowImage,null);
                } else {
                    btn_brightness_automatic_fragment_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
                    sb_brightness_automatic_fragment_1.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
                    sb_brightness_automatic_fragment_1.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
                    btn_brightness_automatic_fragment_1.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
                    btn_brightness_automatic_fragment_1.setCompoundDrawables(null,null,unableArrowImage,null);
                }
                break;
            case R.id.cb_brightness_automatic_fragment_2:
                // Slot 2: same save-then-style sequence as slot 1.
                bxScreen.setBrightChecked2(b);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                if (bxScreen.isBrightChecked2()) {
                    btn_brightness_automatic_fragment_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
                    sb_brightness_automatic_fragment_2.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
                    sb_brightness_automatic_fragment_2.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
                    btn_brightness_automatic_fragment_2.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                    btn_brightness_automatic_fragment_2.setCompoundDrawables(null,null,ableArrowImage,null);
                } else {
                    btn_brightness_automatic_fragment_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
                    sb_brightness_automatic_fragment_2.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
                    sb_brightness_automatic_fragment_2.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
                    btn_brightness_automatic_fragment_2.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
                    btn_brightness_automatic_fragment_2.setCompoundDrawables(null,null,unableArrowImage,null);
                }
                break;
            case R.id.cb_brightness_automatic_fragment_3:
                // Slot 3: same save-then-style sequence.
                bxScreen.setBrightChecked3(b);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                if (bxScreen.isBrightChecked3()) {
                    btn_brightness_automatic_fragment_3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
                    sb_brightness_automatic_fragment_3.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
                    sb_brightness_automatic_fragment_3.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
                    btn_brightness_automatic_fragment_3.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                    btn_brightness_automatic_fragment_3.setCompoundDrawables(null,null,ableArrowImage,null);
                } else {
                    btn_brightness_automatic_fragment_3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
                    sb_brightness_automatic_fragment_3.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
                    sb_brightness_automatic_fragment_3.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
                    btn_brightness_automatic_fragment_3.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
                    btn_brightness_automatic_fragment_3.setCompoundDrawables(null,null,unableArrowImage,null);
                }
                break;
            case R.id.cb_brightness_automatic_fragment_4:
                // Slot 4: same save-then-style sequence.
                bxScreen.setBrightChecked4(b);
                BxScreenDB.getInstance(context).updateEntity(bxScreen);
                if (bxScreen.isBrightChecked4()) {
                    btn_brightness_automatic_fragment_4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black));
                    sb_brightness_automatic_fragment_4.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_able));
                    sb_brightness_automatic_fragment_4.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_able));
                    btn_brightness_automatic_fragment_4.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                    btn_brightness_automatic_fragment_4.setCompoundDrawables(null,null,ableArrowImage,null);
                } else {
                    btn_brightness_automatic_fragment_4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray));
                    sb_brightness_automatic_fragment_4.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_unable));
                    sb_brightness_automatic_fragment_4.setThumb(ContextCompat.getDrawable(mContext, R.drawable.bg_seekbar_block_unable));
                    btn_brightness_automatic_fragment_4.setTextColor(ContextCompat.getColor(mContext,R.color.bg_cancel_gray));
                    btn_brightness_automatic_fragment_4.setCompoundDrawables(null,null,unableArrowImage,null);
                }
                break;
        }
    }

    /**
     * Shows the loading popup, then talks to the screen from a new thread so the network work
     * stays off the UI thread, and hands a single outcome code to handler.
     */
    private void changeBrightness(){//修改亮度
        pop = new LoadingPopup1(mActivity);
        // The popup is centred over the send view and stays up until MsgHandler dismisses it.
        pop.showAtLocation(mtv_brightness_automatic_fragment, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A plain Message with only what set is enough, as MsgHandler reads nothing else.
                Message message = new Message();
                BxScreenHelperFactory bxScreenHelperFactory = new BxScreenHelperFactory(context);
                // A new helper is made for each send from the current record, so it uses whatever
                // settings bxScreen holds at that moment.
                BxScreenHelper bxScreenHelper = bxScreenHelperFactory.create(bxScreen);
                // A null status is read as no connection, and setBrightness is tried only after
                // the screen has answered the status query.
                if(bxScreenHelper.getScreenStatus() != null){
                    if (bxScreenHelper.setBrightness(bxScreen)) {
                        message.what= Constant.MSG_SET_BRT_SUCC;
                    } else {
                        message.what= Constant.MSG_SET_BRT_FAIL;
                    }
                }else{
                    message.what= Constant.MSG_CONN_SCREEN_FAIL;
                }
                // Exactly one of three codes is sent per run, so the popup is dismissed once.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Turns the worker's outcome into a toast, copies the schedule to all stored screens on
     * success, and closes the loading popup in every case.
     */
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_SET_BRT_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    // Copies the enable flag, value and time of all four slots from bxScreen onto
                    // every record in bxScreens and saves each, so all screens end up with this
                    // schedule.
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen_d = bxScreens.get(i);
                        //将当前屏幕的亮度设置同步到所有屏幕
                        bxScreen_d.setBrightChecked1(bxScreen.getBrightChecked1());
                        bxScreen_d.setBrightValue1(bxScreen.getBrightValue1());
                        bxScreen_d.setBrightTime1(bxScreen.getBrightTime1());

                        bxScreen_d.setBrightChecked2(bxScreen.getBrightChecked2());
                        bxScreen_d.setBrightValue2(bxScreen.getBrightValue2());
                        bxScreen_d.setBrightTime2(bxScreen.getBrightTime2());

                        bxScreen_d.setBrightChecked3(bxScreen.getBrightChecked3());
                        bxScreen_d.setBrightValue3(bxScreen.getBrightValue3());
                        bxScreen_d.setBrightTime3(bxScreen.getBrightTime3());

                        bxScreen_d.setBrightChecked4(bxScreen.getBrightChecked4());
                        bxScreen_d.setBrightValue4(bxScreen.getBrightValue4());
                        bxScreen_d.setBrightTime4(bxScreen.getBrightTime4());

                        // Each copied record is written separately; bxScreens is not reloaded, so
                        // screens added after data() ran are not updated.
                        BxScreenDB.getInstance(context).updateEntity(bxScreen_d);
                    }
                    break;
                case Constant.MSG_SET_BRT_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.MSG_CONN_SCREEN_FAIL:
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after the switch, so the popup closes for success, failure, connection failure
            // and any other code.
            if (pop != null)
                pop.dismiss();
        }
    }
}
