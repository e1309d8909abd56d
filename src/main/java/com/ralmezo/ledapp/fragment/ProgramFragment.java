/*
 * Edits the play properties of the program held in BxCurProgramInfo's shared curProgram: its name,
 * play count or duration, fixed-period schedule (start and end date, daily on and off time,
 * weekdays), and border style, stunt and speed. Each click opens a popup or wheel picker. Its
 * confirm handler writes the new value into curProgram, shows it in the matching item view and
 * saves the whole entity through BxProgramDB. showProgramProperty fills every row from a
 * BxProgram, and a RefreshViewEvent on EventBus reruns it through initData. Changing the border
 * type also relays out every area in MainActivity's program container.
 */
package com.ralmezo.ledapp.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.event.FormatAreaEvent;
import com.ralmezo.ledapp.event.RefreshViewEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.popupwindow.BordersPopup1;
import com.ralmezo.ledapp.popupwindow.ProgramByTimePopup1;
import com.ralmezo.ledapp.popupwindow.ProgramNamePopup1;
import com.ralmezo.ledapp.popupwindow.ProgramWeekPopup1;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledapp.util.CheckAreaUtil;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.item.ProgramItemIconView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramFragment extends MyBaseFragment {

    /**
     * Border type index shown in the frame row. setBordersType and showProgramProperty keep it
     * equal to curProgram's borders type, and it is passed to BordersPopup1 as the preselected
     * entry.
     */
    private int bordersType;

    /**
     * Snapshot of the current day taken in initData. Year, month and day feed every default date,
     * so the defaults only move on when initData runs again.
     */
    Calendar calendar;
    int year;//年
    int month;//月
    int day;//日
    /**
     * Labels read from the frameStunt and frameSpeed arrays. A stored stunt or speed value is used
     * directly as an index into them.
     */
    String[] stunt;
    String[] speed;


    private MainActivity getParentActivity() {
        return (MainActivity) getActivity();
    }
    /**
     * Casts the context rather than getActivity, and is used wherever the program container or
     * partition sizes are needed.
     */
    private MainActivity getAttachedActivity() {
        return (MainActivity) mContext;
    }

    /**
     * Every read and write in this class goes to this one shared instance's curProgram, so a
     * change here is seen by any other code that holds the same instance.
     */
    private BxCurProgramInfo getCurProgram(){
        return BxCurProgramInfo.getInstance();
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_program_property;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check lets init run again
        // without failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        iv_program_name = mActivity.findViewById(R.id.iv_program_name);
        iv_by_time = mActivity.findViewById(R.id.iv_by_time);
        iv_fixed_time = mActivity.findViewById(R.id.iv_fixed_time);
        iv_begin_data = mActivity.findViewById(R.id.iv_begin_data);
        iv_end_data = mActivity.findViewById(R.id.iv_end_data);
        iv_begin_time = mActivity.findViewById(R.id.iv_begin_time);
        iv_end_time = mActivity.findViewById(R.id.iv_end_time);
        iv_week_show = mActivity.findViewById(R.id.iv_week_show);
        iv_program_frame_type = mActivity.findViewById(R.id.iv_program_frame_type);
        iv_program_frame_speed = mActivity.findViewById(R.id.iv_program_frame_speed);
        iv_program_frame_stunt = mActivity.findViewById(R.id.iv_program_frame_stunt);
    }

    @Override
    protected void data() {
        initData();
    }
    /**
     * Must run before showProgramProperty uses stunt, speed or the date fields, which is why both
     * the data step and the refresh event go through here.
     */
    private void  initData(){
        calendar = Calendar.getInstance(); //可以对每个时间域单独修改
        year = calendar.get(Calendar.YEAR); //年
        // Calendar months start at zero, so one is added. The parts are later joined without zero
        // padding, so a day of 5 shows as "5", not "05".
        month = calendar.get(Calendar.MONTH) + 1; //月 （从0开始，所以得到月份＋1）
        day = calendar.get(Calendar.DAY_OF_MONTH); //日

        stunt = mContext.getResources().getStringArray(R.array.frameStunt);
        speed = mContext.getResources().getStringArray(R.array.frameSpeed);

        // Shows the shared program rather than one passed in, so a refresh always reflects
        // whatever curProgram holds at that moment.
        showProgramProperty(getCurProgram().curProgram);
    }


    /**
     * Every bound row routes here. Each case opens one editor, and nothing is saved until that
     * editor's confirm button is pressed, except the stunt and speed lists, which save on pick.
     */
    @OnClick({R.id.iv_begin_data, R.id.iv_by_time, R.id.iv_begin_time, R.id.iv_end_data,
            R.id.iv_end_time, R.id.iv_program_frame_speed, R.id.iv_program_frame_stunt,
            R.id.iv_program_frame_type, R.id.iv_program_name, R.id.iv_week_show})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.iv_program_name:
                setProgramName();
                break;
            case R.id.iv_by_time:
                setByTime();
                break;
            case R.id.iv_begin_data:
                setBeginData();
                break;
            case R.id.iv_end_data:
                setEndData();
                break;
            case R.id.iv_begin_time:
                setBeginTime();
                break;
            case R.id.iv_end_time:
                setEndTime();
                break;
            case R.id.iv_week_show:
                setWeek();
                break;
            case R.id.iv_program_frame_type:
                setFrameType();
                break;
            case R.id.iv_program_frame_stunt:
                setFrameStunt();
                break;
            case R.id.iv_program_frame_speed:
                setFrameSpeed();
                break;
        }
    }

    private void setFrameType() {
        // The popup opens with the current bordersType preselected. The chosen position is read
        // only when the confirm button is pressed, so dismissing it any other way changes nothing.
        BordersPopup1 pop = new BordersPopup1(mActivity, mContext.getResources().getString(R.string.program_frame_type),bordersType);
        pop.showAtLocation(iv_program_frame_type, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBordersType(pop.getClickPosition());
                pop.dismiss();
            }
        });
    }

    /**
     * Applies a border type to the program, saves it, then refits the areas. The program must be
     * updated first because setAreaSizeChange reads getBordersEnable to decide whether areas are
     * checked against the frame.
     */
    private void setBordersType(int frameType){
        bordersType = frameType;

        // Type 0 means no border: the row shows the no-style text and the enable flag is cleared.
        // The stored border width and height are left as they were.
        if (frameType == 0){
            iv_program_frame_type.setContent(mContext.getString(R.string.program_no_style));
            iv_program_frame_type.setBackground(null);
            getCurProgram().curProgram.setBordersEnable(false);
        }else {
            // The frame image depends on the screen's color mode, so the screen record is fetched
            // by the program's screen id. The bitmap's own pixel size then becomes the stored
            // border width and height.
            long currentScreenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
            int colorMode = BxScreenDB.getInstance(mContext).getEntity(currentScreenId).getColorMode();
            Bitmap frameImage  = BitmapUtils.getFrameImageFromAsset(mContext,frameType,colorMode);

            iv_program_frame_type.setContent("");
            iv_program_frame_type.setBackground(new BitmapDrawable(getResources(), frameImage));
            getCurProgram().curProgram.setBordersEnable(true);
            getCurProgram().curProgram.setBordersHeight(frameImage.getHeight());
            getCurProgram().curProgram.setBordersWidth(frameImage.getWidth());
        }
        getCurProgram().curProgram.setBordersType(frameType);
        BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);

        // 调整区域位置和大小
        setAreaSizeChange();

        // Only in module mode is a sticky FormatAreaEvent posted. Being sticky, it is still
        // delivered to a subscriber that registers after the post.
        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            EventBus.getDefault().postSticky(new FormatAreaEvent());
        }
    }

    // 对区域的显示位置和大小修改
    private void setAreaSizeChange() {
        // 更新区域UI显示
        int count = getAttachedActivity().getProgramContainer().getChildCount();
        // Each child is cast to DragScaleView, so the container must hold only area views. For
        // each one the content view is detached, the frame is refitted, layout params are rebuilt
        // from the new bounds, and the content is put back with its entity reloaded. With no
        // children only a redraw is requested.
        if(count > 0){
            for (int i = 0; i < count; i++) {
                DragScaleView areaView = (DragScaleView) getAttachedActivity().getProgramContainer().getChildAt(i);

                long areaID = areaView.getDataBaseId();
                View areaContentView = areaView.getContent();
                // The content is taken off before the frame moves and is reattached by
                // updateAreaContent once the size is final.
                areaView.removeContent();

                // 更新区域位置和大小
                RelativeLayout.LayoutParams lp;
                // Only with a border enabled is the area checked against bounds. When
                // CheckAreaUtil.checkAreaCoord returns true, moveArea adjusts it before its width
                // and height are read back.
                if(getCurProgram().curProgram.getBordersEnable()){
                    // 检测区域坐标大小是否越界
                    if(CheckAreaUtil.checkAreaCoord(areaView, mContext)){
                        CheckAreaUtil.moveArea(areaView, mContext);
                        lp = new RelativeLayout.LayoutParams(areaView.getRight() - areaView.getLeft(),
                                areaView.getBottom() - areaView.getTop());
                    }else{
                        areaView.layout(areaView.getLeft(), areaView.getTop(), areaView.getRight(), areaView.getBottom());
                        lp = new RelativeLayout.LayoutParams(areaView.getRight() - areaView.getLeft(),
                                areaView.getBottom() - areaView.getTop());
                    }
                }else {
                    areaView.layout(areaView.getLeft(), areaView.getTop(), areaView.getRight(), areaView.getBottom());
                    lp = new RelativeLayout.LayoutParams(areaView.getRight() - areaView.getLeft(),
                            areaView.getBottom() - areaView.getTop());
                }
                // The margins copy the current left and top, so the next layout pass keeps the
                // area where it was placed. Without them, a RelativeLayout child with no rules
                // sits at the top left.
                lp.leftMargin = areaView.getLeft();
                lp.topMargin = areaView.getTop();
                areaView.setLayoutParams(lp);

                // Runs after the new params are set, so MainActivity sees the final size.
                getAttachedActivity().updatePartitionSize(areaView);
                updateAreaContent(areaView, areaContentView, areaID);
            }
        }else {
            getAttachedActivity().getProgramContainer().invalidate();
        }
    }

    /**
     * The partition type string picks which table holds the area's entity, looked up by the area's
     * database id. A type not listed here gets no setContent call.
     */
    private void updateAreaContent(DragScaleView areaView, View areaContentView, long areaID){
        if(areaView.getPartitionType().equals("time")){
            // 时间区域
            areaView.setContent(areaContentView, BxTimeDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("dial")){
            // 表盘区域
            areaView.setContent(areaContentView, BxDialDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("text")){
            // 文字区域
            areaView.setContent(areaContentView, BxTextDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("picture")){
            // 图片区域
            areaView.setContent(areaContentView, BxPictureDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("voice")){
            // 录音区域
            areaView.setContent(areaContentView, BxVoiceDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("temp")){
            // 温度区域
            areaView.setContent(areaContentView, BxTempDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("humidity")){
            // 湿度区域
            areaView.setContent(areaContentView, BxHumidityDB.getInstance(mContext).getEntity(areaID));
        }else if(areaView.getPartitionType().equals("count")){
            // 计数区域
            areaView.setContent(areaContentView, BxCountDB.getInstance(mContext).getEntity(areaID));
        }
    }

    /**
     * Opens a bubble list preselected on the stored stunt, or on position 1 when the stored value
     * is -1, meaning none chosen yet. Picking an item shows its label, stores the position and
     * saves at once, with no separate confirm.
     */
    private void setFrameStunt() {
        int defaultPosition = getCurProgram().curProgram.getBordersStunt();
        if (defaultPosition == -1){
            defaultPosition = 1;
        }else {
            defaultPosition = getCurProgram().curProgram.getBordersStunt();
        }

        RightBubblePop pop = new RightBubblePop(defaultPosition, (Activity) mContext, "framestunt", position -> {
            iv_program_frame_stunt.setContent(stunt[position]);
            getCurProgram().curProgram.setBordersStunt(position);
            BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
        });
        // The height is set before it is read for the y offset. The bubble's bottom therefore
        // lines up with the row's top on screen, 30 pixels in from the end edge.
        pop.setHeight(pop.getScreenHeight(mContext)/4);//设置高度
        int[] location = new int[2];
        iv_program_frame_stunt.getLocationOnScreen(location);//获取view在窗口的位置
        pop.showAtLocation(iv_program_frame_stunt, Gravity.TOP|Gravity.END, 30, location[1] - pop.getHeight());
    }

    /**
     * Same flow as setFrameStunt for the speed list, with -1 also mapped to position 1 and the
     * pick saved immediately.
     */
    private void setFrameSpeed() {
        int defaultPosition = getCurProgram().curProgram.getBordersSpeed();
        if(defaultPosition == -1){
            defaultPosition = 1;
        }else {
            defaultPosition = getCurProgram().curProgram.getBordersSpeed();
        }

        RightBubblePop pop = new RightBubblePop(defaultPosition, mActivity, "framespeed", position -> {
            iv_program_frame_speed.setContent(speed[position]);
            getCurProgram().curProgram.setBordersSpeed(position);
            BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
        });
        // Here only the width is set. The y offset subtracts whatever pop.getHeight returns at
        // this point.
        pop.setWidth(pop.getScreenWidth(mContext)/4);//设置宽度
        int[] location = new int[2];
        iv_program_frame_speed.getLocationOnScreen(location);//获取view在窗口的位置
        pop.showAtLocation(iv_program_frame_speed, Gravity.TOP|Gravity.END, 30, location[1] - pop.getHeight());
    }



    /**
     * Views bound by ButterKnife from the property layout. Each item view is written with
     * setContent and read back with getTextContent, and several handlers copy that text straight
     * into the program.
     */
    @BindView(R.id.iv_program_name)
    ProgramItemNormalView iv_program_name;
    @BindView(R.id.iv_by_time)
    ProgramItemNormalView iv_by_time;
    @BindView(R.id.iv_fixed_time)
    ProgramItemSwitchView iv_fixed_time;
    @BindView(R.id.iv_begin_data)
    ProgramItemNormalView iv_begin_data;
    @BindView(R.id.iv_end_data)
    ProgramItemNormalView iv_end_data;
    @BindView(R.id.iv_begin_time)
    ProgramItemNormalView iv_begin_time;
    @BindView(R.id.iv_end_time)
    ProgramItemNormalView iv_end_time;
    @BindView(R.id.iv_week_show)
    ProgramItemNormalView iv_week_show;
    @BindView(R.id.iv_program_frame_type)
    ProgramItemIconView iv_program_frame_type;
    @BindView(R.id.iv_program_frame_speed)
    ProgramItemNormalView iv_program_frame_speed;
    @BindView(R.id.iv_program_frame_stunt)
    ProgramItemNormalView iv_program_frame_stunt;

    /**
     * Kept in fields so the confirm and cancel handlers, built inside the builder chain, can reach
     * the picker that the chain returns.
     */
    TimePickerView pvBeginData;
    TimePickerView pvEndData;
    TimePickerView pvBeginTime;
    TimePickerView pvEndTime;

    /**
     * Scratch value shared by all four pickers. onTimeSelect writes the picked date or time here,
     * and the confirm handler validates and applies it, then clears it to empty.
     */
    String checkData = "";
    /**
     * Opens a year, month and day wheel for the start date. Confirm calls returnData, which fires
     * onTimeSelect and tentatively writes the pick into the row and the program. If a stop date
     * exists and compareToData rejects the pair, both are put back, a toast is shown and the
     * picker stays open.
     */
    private void setBeginData() {

        pvBeginData =  new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Both the row and the program are set here. The confirm handler decides
                // afterwards whether to keep them or restore the earlier values.
                checkData = DataUtil.dataToStr(date);

                iv_begin_data.setContent(DataUtil.dataToStr(date));
                getCurProgram().curProgram.setAgingStartDate(iv_begin_data.getTextContent());
            }
        })
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false)
                .isDialog(true)
                .setItemVisibleCount(3)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerTypes(new WheelView.DividerType[]{
                        WheelView.DividerType.PURE_LEFT,
                        WheelView.DividerType.PURE_CENTER,
                        WheelView.DividerType.PURE_RIGHT,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    // Wires the custom layout's title and buttons. Cancel only dismisses and
                    // writes nothing to the program or the database.
                    @Override
                    public void customLayout(View customLayout) {
                        MyTextView btnCancel = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView btnSubmit = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_determine);

                        TextView tv_title = (TextView) customLayout.findViewById(R.id.tv_popup_window_title);
                        tv_title.setText(mActivity.getResources().getString(R.string.begin_data));

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The row text and stored date are captured before returnData,
                                // because returnData runs onTimeSelect, which overwrites both.
                                String prevStartText = iv_begin_data.getTextContent();
                                String prevStartDate = getCurProgram().curProgram.getAgingStartDate();
                                pvBeginData.returnData();
                                // The check is skipped when no stop date is stored, so with no
                                // stop date any start is accepted. A true compareToData result is
                                // treated as the start falling after the stop.
                                if(!"".equals(getCurProgram().curProgram.getAgingStopDate())
                                        && DataUtil.compareToData(checkData, getCurProgram().curProgram.getAgingStopDate())){
                                    //开始日期不能迟于结束日期
                                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end));
                                    iv_begin_data.setContent(prevStartText);
                                    getCurProgram().curProgram.setAgingStartDate(prevStartDate);
                                }else {
                                    // On success the value is saved to the database, checkData is
                                    // reset and the picker closes.
                                    iv_begin_data.setContent(checkData);
                                    getCurProgram().curProgram.setAgingStartDate(iv_begin_data.getTextContent());
                                    BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                                    checkData = "";
                                    pvBeginData.dismiss();
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBeginData.dismiss();
                            }
                        });
                    }
                })
                .build();

        // An empty stored date opens the wheel on today, matching the default shown by
        // showProgramProperty.
        if("".equals(getCurProgram().curProgram.getAgingStartDate())){
            pvBeginData.setDate(DataUtil.strToCal(year+"-"+month+"-"+day));
        }else {
            pvBeginData.setDate(DataUtil.strToCal(getCurProgram().curProgram.getAgingStartDate()));
        }
        pvBeginData.show();


    }



    /**
     * Mirror of setBeginData for the stop date. The pick is compared against a stored start date,
     * which is passed as the first argument of compareToData, and rejected values are restored.
     */
    private void setEndData() {

        pvEndData =  new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                iv_end_data.setContent(DataUtil.dataToStr(date));
                getCurProgram().curProgram.setAgingStopDate(iv_end_data.getTextContent());

                checkData = DataUtil.dataToStr(date);
            }
        })
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false)
                .isDialog(true)
                .setItemVisibleCount(3)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerTypes(new WheelView.DividerType[]{
                        WheelView.DividerType.PURE_LEFT,
                        WheelView.DividerType.PURE_CENTER,
                        WheelView.DividerType.PURE_RIGHT,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View customLayout) {
                        MyTextView btnCancel = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView btnSubmit = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_determine);

                        TextView tv_title = (TextView) customLayout.findViewById(R.id.tv_popup_window_title);
                        tv_title.setText(mActivity.getResources().getString(R.string.end_data));

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Captured before returnData for the same reason as in
                                // setBeginData.
                                String prevEndText = iv_end_data.getTextContent();
                                String prevEndDate = getCurProgram().curProgram.getAgingStopDate();
                                pvEndData.returnData();
                                // With no start date stored, any stop date is accepted.
                                if(!"".equals(getCurProgram().curProgram.getAgingStartDate())
                                        && DataUtil.compareToData(getCurProgram().curProgram.getAgingStartDate(), checkData)){
                                    //结束日期不能早于开始日期
                                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.end_nobefore_start));
                                    iv_end_data.setContent(prevEndText);
                                    getCurProgram().curProgram.setAgingStopDate(prevEndDate);
                                }else {
                                    iv_end_data.setContent(checkData);
                                    getCurProgram().curProgram.setAgingStopDate(iv_end_data.getTextContent());
                                    BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                                    checkData = "";
                                    pvEndData.dismiss();
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndData.dismiss();
                            }
                        });
                    }
                })
                .build();

        // year+10 is added as numbers before the strings are joined. An empty stop date therefore
        // opens ten years after today, the same default that showProgramProperty shows.
        if("".equals(getCurProgram().curProgram.getAgingStopDate())){
            pvEndData.setDate(DataUtil.strToCal(year+10+"-"+month+"-"+day));
        }else {
            pvEndData.setDate(DataUtil.strToCal(getCurProgram().curProgram.getAgingStopDate()));
        }
        pvEndData.show();

    }


    /**
     * Time-of-day version of setBeginData. The wheels show hour, minute and second, values go
     * through dataToStr2 and strToCal2, and a pick is checked against the stored off time with
     * compareToTime.
     */
    private void setBeginTime() {

        pvBeginTime =  new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                checkData = DataUtil.dataToStr2(date);

                iv_begin_time.setContent(DataUtil.dataToStr2(date));
                getCurProgram().curProgram.setPeriodOnTime(iv_begin_time.getTextContent());
            }})
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false)
                .isDialog(true)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setItemVisibleCount(3)
                .setDividerTypes(new WheelView.DividerType[]{
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.PURE_LEFT,
                        WheelView.DividerType.PURE_CENTER,
                        WheelView.DividerType.PURE_RIGHT})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View customLayout) {

                        MyTextView btnCancel = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView btnSubmit = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_determine);

                        TextView tv_title = (TextView) customLayout.findViewById(R.id.tv_popup_window_title);
                        tv_title.setText(mActivity.getResources().getString(R.string.begin_time));

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The previous on time is kept so a rejected pick can be restored
                                // after returnData overwrites it.
                                String prevOnText = iv_begin_time.getTextContent();
                                String prevOnTime = getCurProgram().curProgram.getPeriodOnTime();
                                pvBeginTime.returnData();
                                // Skipped when no off time is stored. A true result means the on
                                // time would be later than the off time, and the pick is refused.
                                if(!"".equals(getCurProgram().curProgram.getPeriodOffTime())
                                        && DataUtil.compareToTime(checkData, getCurProgram().curProgram.getPeriodOffTime())){
                                    //开始时间不能迟于结束时间
                                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.start_nolater_end_time));
                                    iv_begin_time.setContent(prevOnText);
                                    getCurProgram().curProgram.setPeriodOnTime(prevOnTime);
                                }else {
                                    iv_begin_time.setContent(checkData);
                                    getCurProgram().curProgram.setPeriodOnTime(iv_begin_time.getTextContent());
                                    BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                                    checkData = "";
                                    pvBeginTime.dismiss();
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBeginTime.dismiss();
                            }
                        });
                    }
                })
                .build();

        // An empty on time opens at midnight, the same default shown in the row.
        if("".equals(getCurProgram().curProgram.getPeriodOnTime())){
            pvBeginTime.setDate(DataUtil.strToCal2("00:00:00"));
        }else {
            pvBeginTime.setDate(DataUtil.strToCal2(getCurProgram().curProgram.getPeriodOnTime()));
        }
        pvBeginTime.show();
    }
    /**
     * Mirror of setBeginTime for the off time. The on time is passed as the first argument of
     * compareToTime.
     */
    private void setEndTime() {

        pvEndTime =  new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                checkData = DataUtil.dataToStr2(date);
                iv_end_time.setContent(DataUtil.dataToStr2(date));
                getCurProgram().curProgram.setPeriodOffTime(iv_end_time.getTextContent());
            }
        })
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false)
                .isDialog(true)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setItemVisibleCount(3)
                .setDividerTypes(new WheelView.DividerType[]{
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.WRAP,
                        WheelView.DividerType.PURE_LEFT,
                        WheelView.DividerType.PURE_CENTER,
                        WheelView.DividerType.PURE_RIGHT})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View customLayout) {
                        MyTextView btnCancel = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_cancle);
                        MyTextView btnSubmit = (MyTextView) customLayout.findViewById(R.id.mtv_popup_window_determine);

                        TextView tv_title = (TextView) customLayout.findViewById(R.id.tv_popup_window_title);
                        tv_title.setText(mActivity.getResources().getString(R.string.end_time));

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Restored on rejection, as in the other pickers.
                                String prevOffText = iv_end_time.getTextContent();
                                String prevOffTime = getCurProgram().curProgram.getPeriodOffTime();
                                pvEndTime.returnData();
                                if(!"".equals(getCurProgram().curProgram.getPeriodOnTime())
                                        && DataUtil.compareToTime(getCurProgram().curProgram.getPeriodOnTime(), checkData)){
                                    //结束时间不能早于开始时间
                                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.end_nobefore_start_time));
                                    iv_end_time.setContent(prevOffText);
                                    getCurProgram().curProgram.setPeriodOffTime(prevOffTime);
                                }else {
                                    iv_end_time.setContent(checkData);
                                    getCurProgram().curProgram.setPeriodOffTime(iv_end_time.getTextContent());
                                    BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                                    checkData = "";
                                    pvEndTime.dismiss();
                                }
                            }
                        });
                        // Cancel closes without writing anything.
                        btnCancel.setOnClickListener(view -> pvEndTime.dismiss());
                    }
                })
                .build();

        // An empty off time opens at 23:59:59, the last second of the day, matching the row
        // default.
        if("".equals(getCurProgram().curProgram.getPeriodOffTime())){
            pvEndTime.setDate(DataUtil.strToCal2("23:59:59"));
        }else {
            pvEndTime.setDate(DataUtil.strToCal2(getCurProgram().curProgram.getPeriodOffTime()));
        }
        pvEndTime.show();
    }


    /**
     * The popup is preselected from the stored weekday mask. On confirm, the seven checkboxes are
     * packed into a new mask, which is saved and shown as a list of day names.
     */
    private void setWeek() {
        ProgramWeekPopup1 popup = new ProgramWeekPopup1(getCurProgram().curProgram.getPlayWeek(), mActivity, getString(R.string.week));
        popup.showAtLocation(iv_program_name, Gravity.CENTER, 0, 0);

        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checkbox n sets bit n-1. For example, boxes 1, 3 and 7 checked give 1 | 4 | 64 =
                // 69. All seven give 0x7F, which is 127, so the 0xFF mask leaves any result
                // unchanged.
                int bit0 = ((CheckBox) popup.findViewById(R.id.cb_checkbox1)).isChecked() ? 1 : 0;
                int bit1 = ((CheckBox) popup.findViewById(R.id.cb_checkbox2)).isChecked() ? 1 : 0;
                int bit2 = ((CheckBox) popup.findViewById(R.id.cb_checkbox3)).isChecked() ? 1 : 0;
                int bit3 = ((CheckBox) popup.findViewById(R.id.cb_checkbox4)).isChecked() ? 1 : 0;
                int bit4 = ((CheckBox) popup.findViewById(R.id.cb_checkbox5)).isChecked() ? 1 : 0;
                int bit5 = ((CheckBox) popup.findViewById(R.id.cb_checkbox6)).isChecked() ? 1 : 0;
                int bit6 = ((CheckBox) popup.findViewById(R.id.cb_checkbox7)).isChecked() ? 1 : 0;

                int week =(bit0
                        | bit1<<1
                        | bit2<<2
                        | bit3<<3
                        | bit4<<4
                        | bit5<<5
                        | bit6<<6)&0xFF;

                getCurProgram().curProgram.setPlayWeek(week);

                // The text is built from the stored value just set, so the row shows exactly what
                // is saved.
                iv_week_show.setContent(getWeekText(getCurProgram().curProgram.getPlayWeek()));
                BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                popup.dismiss();
            }
        });
    }

    /**
     * The popup opens with the row's current text. Confirm copies the edit text as typed,
     * including an empty string, into the row and the program name, then saves.
     */
    private void setProgramName() {

        ProgramNamePopup1 popup = new ProgramNamePopup1(iv_program_name.getTextContent(), mActivity,
                mContext.getResources().getString(R.string.program_name));
        popup.showAtLocation(iv_program_name, Gravity.CENTER, 0, 0);

        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText etName = (EditText) popup.findViewById(R.id.et_name);
                iv_program_name.setContent(etName.getText().toString());
                getCurProgram().curProgram.setName(iv_program_name.getTextContent());
                BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                popup.dismiss();
            }
        });
    }

    /**
     * Edits the play mode and its number. If the field for the chosen mode does not parse as an
     * int, for example when it is empty, the handler returns with the popup still open and nothing
     * changed.
     */
    private void setByTime() {
        ProgramByTimePopup1 popup = new ProgramByTimePopup1(getCurProgram().curProgram.getPlayMode(), getCurProgram().curProgram.getPlayTime(),
                (Activity) mContext, getString(R.string.by_the_time));

        popup.showAtLocation(iv_by_time, Gravity.CENTER, 0, 0);
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText etCount = (EditText) popup.findViewById(R.id.et_count);
                EditText etTime = (EditText) popup.findViewById(R.id.et_time);
                RadioButton rbtnFrequency = (RadioButton) popup.findViewById(R.id.btn_count);

                int playTime;
                try {
                    // Only the field that belongs to the checked radio button is parsed; the other
                    // is ignored.
                    playTime = Integer.parseInt((rbtnFrequency.isChecked() ? etCount : etTime).getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // The count button selects mode 1, otherwise mode 0. The same parsed number is
                // stored as play time in both cases.
                if (rbtnFrequency.isChecked()){

                    getCurProgram().curProgram.setPlayMode(1);
                    getCurProgram().curProgram.setPlayTime(playTime);
                }else {
                    getCurProgram().curProgram.setPlayMode(0);
                    getCurProgram().curProgram.setPlayTime(playTime);
                }
                // Rebuilt from the stored mode and time, so the row text follows getFixedText's
                // choice of labels for that mode.
                iv_by_time.setContent(getFixedText(getCurProgram().curProgram.getPlayMode(), getCurProgram().curProgram.getPlayTime()));
                BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
                popup.dismiss();
            }
        });
    }



    /**
     * Fills every row from a program; a null program leaves the views as they were. The fixed-time
     * switch is set before its listener is attached, and the listener also ignores changes not
     * made by a press, so filling the views does not write to the program.
     */
    public void showProgramProperty(BxProgram programProperty){

        if(programProperty != null){
            iv_program_name.setContent(programProperty.getName());
            iv_by_time.setContent(getFixedText(programProperty.getPlayMode(), programProperty.getPlayTime()));

            iv_fixed_time.getStw_on().setChecked(programProperty.getIsFixedPlay());

            // Refreshed here so that a later frame-type popup opens on the stored type.
            bordersType = programProperty.getBordersType();
            if(bordersType == 0){
                iv_program_frame_type.setContent(mContext.getString(R.string.program_no_style));
                iv_program_frame_type.setBackground(null);
            }else {
                iv_program_frame_type.setContent("");

                // The color mode comes from the screen of the shared curProgram, not of
                // programProperty.
                long currentScreenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
                int colorMode = BxScreenDB.getInstance(mContext).getEntity(currentScreenId).getColorMode();

                iv_program_frame_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset(mContext, bordersType, colorMode)));
            }

            // Stored speed and stunt values are used directly as indexes into these arrays; -1
            // (not chosen yet) is shown as empty.
            iv_program_frame_speed.setContent(programProperty.getBordersSpeed() == -1 ? "" : speed[programProperty.getBordersSpeed()]);
            iv_program_frame_stunt.setContent(programProperty.getBordersStunt() == -1 ? "" : stunt[programProperty.getBordersStunt()]);

            // Only fixed-period programs show the date, time and weekday rows. Empty stored values
            // show today, ten years from today, 00:00:00 and 23:59:59 as defaults, without storing
            // them.
            if(programProperty.getIsFixedPlay()){
                iv_begin_data.setVisibility(View.VISIBLE);
                iv_end_data.setVisibility(View.VISIBLE);
                iv_begin_time.setVisibility(View.VISIBLE);
                iv_end_time.setVisibility(View.VISIBLE);
                iv_week_show.setVisibility(View.VISIBLE);

                String sData = "".equals(programProperty.getAgingStartDate())?
                        year+"-"+month+"-"+day: programProperty.getAgingStartDate();
                iv_begin_data.setContent(sData);
                String eData = "".equals(programProperty.getAgingStopDate())?
                        (year+10)+"-"+month+"-"+day: programProperty.getAgingStopDate();
                iv_end_data.setContent(eData);

                String sTime = "".equals(programProperty.getPeriodOnTime())?
                        "00:00:00": programProperty.getPeriodOnTime();
                iv_begin_time.setContent(sTime);
                String eTime = "".equals(programProperty.getPeriodOffTime())?
                        "23:59:59": programProperty.getPeriodOffTime();
                iv_end_time.setContent(eTime);

                iv_week_show.setContent(getWeekText(programProperty.getPlayWeek()));
            }else {
                iv_begin_data.setVisibility(View.GONE);
                iv_end_data.setVisibility(View.GONE);
                iv_begin_time.setVisibility(View.GONE);
                iv_end_time.setVisibility(View.GONE);
                iv_week_show.setVisibility(View.GONE);
                // The hidden weekday row is set to the text for all seven days, 0x7F.
                iv_week_show.setContent(getWeekText(0x7F));
            }

            iv_fixed_time.getStw_on().setOnCheckedChangeListener(fixedTimeListener);
        }

    }

    /**
     * Mode 0 joins the text_play_count3 label, the number and the text_play_count4 unit. Any other
     * mode uses text_play_count1 and text_play_count2, so the result reads label:number unit.
     */
    private String getFixedText(int mode, int playPara) {
        StringBuffer sb = new StringBuffer();

        if(mode == 0){
            String pCount = mActivity.getResources().getString(R.string.text_play_count3);
            String unit = mActivity.getResources().getString(R.string.text_play_count4);
            sb.append(pCount).append(":").append(playPara).append(" ").append(unit);
        }else {
            String pTime = mActivity.getResources().getString(R.string.text_play_count1);
            String unit = mActivity.getResources().getString(R.string.text_play_count2);
            sb.append(pTime).append(":").append(playPara).append(" ").append(unit);
        }

        return sb.toString();
    }

    /**
     * Tests bits 0 to 6 of the mask and joins the matching weekItems names, in bit order, with
     * commas. A separator is added only once text exists. For example, 69 gives names 0, 2 and 6.
     * A mask of 0 gives an empty string, and bits above 6 are ignored.
     */
    private String getWeekText(int modeWeek) {
        StringBuffer sb = new StringBuffer();

        int checkedW1=1 == (modeWeek&0x01) ? 1:0;
        int checkedW2=1 == ((modeWeek>>1)&0x01) ? 1:0;
        int checkedW3=1 == ((modeWeek>>2)&0x01) ? 1:0;
        int checkedW4=1 == ((modeWeek>>3)&0x01) ? 1:0;
        int checkedW5=1 == ((modeWeek>>4)&0x01) ? 1:0;
        int checkedW6=1 == ((modeWeek>>5)&0x01) ? 1:0;
        int checkedW7=1 == ((modeWeek>>6)&0x01) ? 1:0;

        if(checkedW1==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[0]);
        }
        if(sb.length()!=0 && checkedW2==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[1]);
        }else if(sb.length()==0 && checkedW2==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[1]);
        }
        if(sb.length()!=0 && checkedW3==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[2]);
        }else if(sb.length()==0 && checkedW3==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[2]);
        }
        if(sb.length()!=0 && checkedW4==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[3]);
        }else if(sb.length()==0 && checkedW4==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[3]);
        }
        if(sb.length()!=0 && checkedW5==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[4]);
        }else if(sb.length()==0 && checkedW5==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[4]);
        }
        if(sb.length()!=0 && checkedW6==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[5]);
        }else if(sb.length()==0 && checkedW6==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[5]);
        }
        if(sb.length()!=0 && checkedW7==1){
            sb.append(",").append(mActivity.getResources().getStringArray(R.array.weekItems)[6]);
        }else if(sb.length()==0 && checkedW7==1){
            sb.append(mActivity.getResources().getStringArray(R.array.weekItems)[6]);
        }

        return sb.toString();
    }

    /**
     * Turns the fixed-period schedule on or off from the switch, updates which rows are visible
     * and saves the program.
     */
    CompoundButton.OnCheckedChangeListener fixedTimeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Programmatic setChecked calls, such as the one in showProgramProperty, also reach
            // this listener. Only a change made while the switch is pressed is handled.
            if (!buttonView.isPressed()) {
                return;
            }

            if (isChecked) {
                iv_fixed_time.getStw_on().setChecked(true);

                iv_begin_data.setVisibility(View.VISIBLE);
                iv_end_data.setVisibility(View.VISIBLE);
                iv_begin_time.setVisibility(View.VISIBLE);
                iv_end_time.setVisibility(View.VISIBLE);
                iv_week_show.setVisibility(View.VISIBLE);


                // Both dates are defaulted only when the start date is empty. Otherwise the start
                // comes from the program, and the end row keeps the text it already shows.
                if("".equals(getCurProgram().curProgram.getAgingStartDate())){
                    iv_begin_data.setContent(year+"-"+month+"-"+day);
                    iv_end_data.setContent((year+10)+"-"+month+"-"+day);
                }else {
                    iv_begin_data.setContent(getCurProgram().curProgram.getAgingStartDate());
                }
                if("".equals(getCurProgram().curProgram.getPeriodOnTime())){
                    iv_begin_time.setContent("00:00:00");
                }else {
                    iv_begin_time.setContent(getCurProgram().curProgram.getPeriodOnTime());
                }
                if("".equals(getCurProgram().curProgram.getPeriodOffTime())){
                    iv_end_time.setContent("23:59:59");
                }else {
                    iv_end_time.setContent(getCurProgram().curProgram.getPeriodOffTime());
                }
                // The program is then filled from what the rows show, so the defaults become
                // stored values, and every weekday is selected.
                getCurProgram().curProgram.setIsFixedPlay(true);
                getCurProgram().curProgram.setAgingStartDate(iv_begin_data.getTextContent());
                getCurProgram().curProgram.setAgingStopDate(iv_end_data.getTextContent());
                getCurProgram().curProgram.setPeriodOnTime(iv_begin_time.getTextContent());
                getCurProgram().curProgram.setPeriodOffTime(iv_end_time.getTextContent());
                getCurProgram().curProgram.setPlayWeek(0x7F);
            } else {
                iv_fixed_time.getStw_on().setChecked(false);

                iv_begin_data.setVisibility(View.GONE);
                iv_end_data.setVisibility(View.GONE);
                iv_begin_time.setVisibility(View.GONE);
                iv_end_time.setVisibility(View.GONE);
                iv_week_show.setVisibility(View.GONE);

                // Turning it off clears all four period strings to empty, which the pickers and
                // showProgramProperty treat as unset, and resets the weekday mask to all days.
                getCurProgram().curProgram.setIsFixedPlay(false);
                getCurProgram().curProgram.setAgingStartDate("");
                getCurProgram().curProgram.setAgingStopDate("");
                getCurProgram().curProgram.setPeriodOnTime("");
                getCurProgram().curProgram.setPeriodOffTime("");
                getCurProgram().curProgram.setPlayWeek(0x7F);
            }
            // Both branches save, so every pressed toggle is persisted at once.
            BxProgramDB.getInstance(mContext).updateEntity(getCurProgram().curProgram);
        }
    };



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Runs on the main thread because it updates views. It reloads today's date and the label
     * arrays and reshows curProgram.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(RefreshViewEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init. The fragment therefore stays subscribed across view
        // teardown until it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
