/*
 * Edits the settings of one countdown item on a program and writes each change straight to the
 * database so the preview can redraw. The constructor keeps the DragScaleView being edited; init
 * finds the row views and attaches the switch listeners, and initData loads the BxCount record by
 * that view's database id, the screen's color mode and the string arrays, then fills the rows. Row
 * clicks arrive at click, which opens a bubble list, a date or time wheel, a size popup or a text
 * popup. Each handler updates its row, sets the field on mSelectedCount, saves the record through
 * BxCountDB and calls updateCountToUi. The handlers read mSelectedCount without a null check, so
 * they rely on initData having found a record.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.ProgramNamePopup1;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.TextSizePop;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.item.ProgramItemColorView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledapp.view.preview.MyCountClock;
import com.ralmezo.ledshow.R;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 倒计时属性编辑页面
 *
 */
public class CountAreaView extends MyBaseView {


    ProgramItemNormalView iv_single_line;
    ProgramItemNormalView iv_target_data;
    ProgramItemNormalView iv_target_time;
    ProgramItemNormalView iv_text_size;
    ProgramItemSwitchView iv_fixed_text;
    ProgramItemColorView iv_text_color;
    ProgramItemColorView iv_time_color;
    ProgramItemNormalView iv_text_type;

    ProgramItemSwitchView iv_day;
    ProgramItemSwitchView iv_hour;
    ProgramItemSwitchView iv_minute;
    ProgramItemSwitchView iv_second;
    ProgramItemSwitchView iv_time_accumulation;
    ProgramItemSwitchView iv_display_units;



    /**
     * The item on the program canvas being edited; its database id selects the BxCount record, and
     * its content is cast to MyCountClock whenever the preview is refreshed.
     */
    private final DragScaleView curView;
    /**
     * Font names from the counttextType array; the font picker reports an index into this array,
     * and the chosen name is stored as is.
     */
    String[] types;
    Calendar calendar;
    /**
     * Today's date, used as the target date when the record has none; month is 1-based and none of
     * the parts is zero-padded.
     */
    int year,month,day;
    Context context;
    /**
     * Color values for the screen's color mode; a color picker position indexes straight into this
     * array, so the picker list and this array must have the same order and length.
     */
    int [] colorTypes;
    long screenId;
    BxScreen bxScreen=null;
    /**
     * Context and curView are stored before initView runs, so any code it reaches can already use
     * them.
     */
    public CountAreaView(Context context,DragScaleView curView) {
        super(context);
        this.context = context;
        this.curView =curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_count;
    }

    @Override
    protected void init() {
        iv_single_line = (ProgramItemNormalView) findViewById(R.id.iv_single_line);
        iv_target_data = (ProgramItemNormalView) findViewById(R.id.iv_target_data);
        iv_target_time = (ProgramItemNormalView) findViewById(R.id.iv_target_time);
        iv_text_type = (ProgramItemNormalView) findViewById(R.id.iv_text_type);
        iv_text_size = (ProgramItemNormalView) findViewById(R.id.iv_text_size);
        iv_fixed_text = (ProgramItemSwitchView) findViewById(R.id.iv_fixed_text);
        iv_text_color = (ProgramItemColorView) findViewById(R.id.iv_text_color);
        iv_time_color = (ProgramItemColorView) findViewById(R.id.iv_time_color);
        // The switch only toggles whether the fixed text is shown, through the boolean overload;
        // tapping the row itself goes through click and edits the text.
        iv_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFixedText(isChecked);
            }
        });
        iv_day = (ProgramItemSwitchView) findViewById(R.id.iv_day);
        iv_hour = (ProgramItemSwitchView) findViewById(R.id.iv_hour);
        iv_minute = (ProgramItemSwitchView) findViewById(R.id.iv_minute);
        iv_second = (ProgramItemSwitchView) findViewById(R.id.iv_second);
        iv_time_accumulation = (ProgramItemSwitchView) findViewById(R.id.iv_time_accumulation);
        iv_display_units = (ProgramItemSwitchView) findViewById(R.id.iv_display_units);

        // Each switch enables one part of the countdown display, saves it at once and refreshes
        // the preview.
        iv_day.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setDaySwitch(isChecked));
        iv_hour.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setHourSwitch(isChecked));
        iv_minute.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setMinuteSwitch(isChecked));
        iv_second.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setSecondSwitch(isChecked));
        iv_time_accumulation.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setTimeSwitch(isChecked));
        iv_display_units.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setUnitsSwitch(isChecked));


    }

    @Override
    protected void data() {
        initData();
    }

    private BxCount mSelectedCount;

    /**
     * Reads today's date, the record, the arrays and the screen, then copies the record into the
     * rows; if no record is found, the rows keep their layout values.
     */
    private void initData() {
        calendar = Calendar.getInstance();
        year  = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get the usual month number, for example 2
        // becomes 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mSelectedCount = BxCountDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        line =  mContext.getResources().getStringArray(R.array.line);
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // The color mode chooses the palette: 1 single color, 3 two colors, 7 three colors; any
        // other mode leaves colorTypes unset.
        if(bxScreen.getColorMode()==1) { //单色屏
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
        }else if(bxScreen.getColorMode()==3){ //双基色
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
        }else if(bxScreen.getColorMode()==7){ //三基色
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
        }
        if (mSelectedCount!=null){
            // Index 0 of the line array stands for single line and index 1 for multi-line, the
            // same order setSingleLine uses.
            iv_single_line.setContent(mSelectedCount.isSingleLine()?line[0]:line[1]);
            // An empty stored date shows today's date in year-month-day form; the default is only
            // displayed, not written to the record.
            String mData = "".equals(mSelectedCount.getTargetDate())? year+"-"+month+"-"+day:mSelectedCount.getTargetDate();
            iv_target_data.setContent(mData);
            // An empty stored time shows 18:00:00; as with the date, the record stays empty until
            // the user confirms a time.
            String mTime = "".equals(mSelectedCount.getTargetTime())?"18:00:00":mSelectedCount.getTargetTime();
            iv_target_time.setContent(mTime);
            iv_text_size.setContent(mSelectedCount.getFontSize()+"");
            // Empty fixed text shows a placeholder prompt in the row while the record keeps the
            // empty string.
            String fixedText =  "".equals(mSelectedCount.getFixedText())? mContext.getResources().getString(R.string.program_click_text):mSelectedCount.getFixedText();
            iv_fixed_text.setShowStyle(fixedText);
            iv_fixed_text.setCheckable(mSelectedCount.getFixedTextEnable());
            iv_text_color.setColor(mSelectedCount.getFixedTextColor());
            iv_time_color.setColor(mSelectedCount.getCountColor());
            iv_text_type.setContent(mSelectedCount.getFontName());
            iv_day.setCheckable(mSelectedCount.isDayEnable());
            iv_hour.setCheckable(mSelectedCount.isHourEnable());
            iv_minute.setCheckable(mSelectedCount.isMinuteEnable());
            iv_second.setCheckable(mSelectedCount.isSecondEnable());
            iv_display_units.setCheckable(mSelectedCount.isUnitEnable());
            iv_time_accumulation.setCheckable(mSelectedCount.isTimeEnable());
        }
    }

    /**
     * Latest size from the size popup, applied later by ChangeTextSizeRunnable.
     */
    private int mTextSize;

    private String[] line;
    /**
     * Routes a tap on one of the eight rows to its editor by view id; the two color rows share one
     * method and pass 0 for the fixed-text color or 1 for the countdown color.
     */
    @Override
    @OnClick({R.id.iv_single_line,R.id.iv_target_data,R.id.iv_target_time,R.id.iv_text_size,R.id.iv_fixed_text,R.id.iv_text_color,R.id.iv_time_color,R.id.iv_text_type})
    protected void click(View v) {
        switch (v.getId()) {

            case R.id.iv_single_line:
                setSingleLine();
                break;
            case R.id.iv_target_data:
                setTargetData();
                break;
            case R.id.iv_target_time:
                setTargetTime();
                break;
            case R.id.iv_text_size:
                setTextSize();
                break;
            case R.id.iv_fixed_text:
               setFixedText();
                break;
            case R.id.iv_text_color:
                setTextColor(mSelectedCount.getFixedTextColor(),0);
                break;
            case R.id.iv_time_color:
                setTextColor(mSelectedCount.getCountColor(),1);
                break;
            case R.id.iv_text_type:
                setTextType();
                break;
            default:
                break;
        }
    }

    /**
     * Preselects position 0 when the item is single line and 1 otherwise; a pick of 1 stores
     * multi-line and any other position stores single line.
     */
    private void setSingleLine(){
        int itP = mSelectedCount.getSingleLine()?0:1;
        RightBubblePop rightBubblePop = new RightBubblePop(itP,(Activity) mContext, "line",position -> {
            iv_single_line.setContent(line[position]);
            mSelectedCount.setSingleLine(position==1?false:true);
            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
            updateCountToUi();
        });
        // The bubble is one sixth of the screen high and one third wide.
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext)/6);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext)/3);
        int[] location = new int[2];
        iv_single_line.getLocationOnScreen(location);
        // location[1] is the row's top edge on screen; subtracting the popup height places the
        // bubble just above the row, 30 pixels in from the end edge.
        rightBubblePop.showAtLocation(iv_single_line, Gravity.TOP|Gravity.END,30,location[1]-rightBubblePop.getHeight());
    }
    /**
     * Preselects the index of the stored font name; the loop keeps the last match, and 0 is used
     * if no name matches.
     */
    private void setTextType() {
        int itP=0;
        for(int i=0;i<types.length;i++){
            if(mSelectedCount.getFontName().equals(types[i])){
                itP=i;
            }
        }
        RightBubblePop rightBubblePop = new RightBubblePop(itP,(Activity) mContext, "counttextType",position -> {
            // Besides the usual save, the chosen position is also passed to the preview through
            // the two-argument setCount before the content is reset.
            iv_text_type.setContent(types[position]);
            mSelectedCount.setFontName(types[position]);
            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
            ((MyCountClock)curView.getContent()).setCount(mSelectedCount,position);
            curView.setContent(curView.getContent(),mSelectedCount);

        });
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext)/3);
        int[] location = new int[2];
        iv_text_type.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_text_type, Gravity.TOP|Gravity.END,30,location[1]-rightBubblePop.getHeight());
    }
    /**
     * Size changes are debounced: each value cancels the pending runnable and schedules it again
     * 300 ms later, so only the last value inside that window is saved. For example, 12, 13 and 14
     * reported 100 ms apart cause one save, of 14.
     */
    private void setTextSize(){
        TextSizePop textSizePop = new TextSizePop(mSelectedCount.getFontSize(), (Activity) mContext,mContext.getResources().getString(R.string.clock_font_size), textSize -> {
            mTextSize = textSize;
            mHandler.removeCallbacks(mChangeTextSizeRunnable);
            mHandler.postDelayed(mChangeTextSizeRunnable,300);
        });

        textSizePop.setAnimationStyle(R.style.pop_anim_style_upward);
        textSizePop.showAtLocation(CountAreaView.this, Gravity.BOTTOM,0,0);
    }

    /**
     * Shared by both pickers: the select callback fills it when returnData is called, the confirm
     * handler reads it at once and then resets it to the empty string.
     */
    String checkData = "";
    TimePickerView targetTime;
    /**
     * Builds a wheel dialog showing only the hour, minute and second columns; the text is
     * formatted by DataUtil.dataToStr2.
     */
    private void setTargetTime(){
        targetTime = new TimePickerBuilder(mContext, (date, v) -> checkData = DataUtil.dataToStr2(date))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(true)
                .setType(new boolean[]{false,false,false,true,true,true})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.WRAP,WheelView.DividerType.WRAP,WheelView.DividerType.WRAP,WheelView.DividerType.PURE_LEFT,WheelView.DividerType.PURE_CENTER,WheelView.DividerType.PURE_RIGHT})
                .setItemVisibleCount(3)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final MyTextView cancle = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancle);
                    final MyTextView determine = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                    final TextView title = (TextView) v.findViewById(R.id.tv_popup_window_title);
                    title.setText(mContext.getResources().getString(R.string.target_time));
                    determine.setOnClickListener(view -> {
                        // The row and record are read from checkData right after this call,
                        // relying on returnData to run the select callback first.
                        targetTime.returnData();
                        iv_target_time.setContent(checkData);
                        mSelectedCount.setTargetTime(checkData);
                        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                        updateCountToUi();
                        checkData="";
                        targetTime.dismiss();
                    });
                    cancle.setOnClickListener(view -> targetTime.dismiss());
                })
                .build();
        // The wheel starts at the stored time, or at 18:00:00 when none is stored, matching the
        // default shown in the row.
        if(!"".equals(mSelectedCount.getTargetTime())){
            targetTime.setDate(DataUtil.strToCal2(mSelectedCount.getTargetTime()));
        }else {
            targetTime.setDate(DataUtil.strToCal2("18:00:00"));
        }

        targetTime.show();
    }
    TimePickerView targetData;
    /**
     * Same flow as setTargetTime, but with only the year, month and day columns, formatted by
     * DataUtil.dataToStr.
     */
    private void setTargetData() {
        targetData = new TimePickerBuilder(mContext, (date, v) -> checkData = DataUtil.dataToStr(date))
                .setOutSideCancelable(true)  //点击空白处是否关闭
                .isCyclic(true)  //是否循环滚动
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(true)
                .setItemVisibleCount(3)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setDividerTypes(new WheelView.DividerType[]{WheelView.DividerType.PURE_LEFT,WheelView.DividerType.PURE_CENTER,WheelView.DividerType.PURE_RIGHT,WheelView.DividerType.WRAP,WheelView.DividerType.WRAP,WheelView.DividerType.WRAP})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final MyTextView cancle = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancle);
                        final MyTextView determine = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        final TextView title = (TextView) v.findViewById(R.id.tv_popup_window_title);
                        title.setText(mContext.getResources().getString(R.string.target_date));
                        determine.setOnClickListener(view -> {
                            targetData.returnData();
                            iv_target_data.setContent(checkData);
                            mSelectedCount.setTargetDate(checkData);
                            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                            updateCountToUi();
                            checkData="";
                            targetData.dismiss();
                        });
                        cancle.setOnClickListener(view -> targetData.dismiss());
                    }
                })
                .build();
        if(!"".equals(mSelectedCount.getTargetDate())){
            targetData.setDate(DataUtil.strToCal(mSelectedCount.getTargetDate()));
        }else {
            // With no stored date the wheel starts on today, built as a year-month-day string and
            // parsed back by DataUtil.strToCal.
            targetData.setDate(DataUtil.strToCal( year+"-"+month+"-"+day));
        }

        targetData.show();
    }
    /**
     * Opens a text popup holding the current fixed text; on confirm the raw input is saved even
     * when empty, while the row shows the placeholder for empty input.
     */
    private void setFixedText(){
        ProgramNamePopup1 programNamePopup = new ProgramNamePopup1(mSelectedCount.getFixedText(),(Activity) mContext,mContext.getResources().getString(R.string.clock_fixed_text));
        programNamePopup.showAtLocation(iv_fixed_text, Gravity.CENTER, 0,0);

        programNamePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            EditText editText = (EditText) programNamePopup.findViewById(R.id.et_name);
            String str = "".equals(editText.getText().toString())?mContext.getResources().getString(R.string.program_click_text):editText.getText().toString();
            iv_fixed_text.setShowStyle(str);
            mSelectedCount.setFixedText(editText.getText().toString());
            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
            updateCountToUi();
            // Posts a ClickEvent on the default EventBus after the save, for any subscribers
            // elsewhere.
            EventBus.getDefault().post(new ClickEvent());
            programNamePopup.dismiss();


        });

    }
    /**
     * Handles the switch on the fixed-text row: it stores only the enable flag, not the text.
     */
    private void setFixedText(boolean isChecked){
        iv_fixed_text.setCheckable(isChecked);
        mSelectedCount.setFixedTextEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    /**
     * Finds the index of the current color in colorTypes to preselect it; the last match wins and
     * 0 is used when the color is absent. For example, with a palette of three colors where the
     * current color is the second, colorNum is 1.
     */
    private void setTextColor(int colorType,int isTime){
        int colorNum=0;
        for(int i=0;i<colorTypes.length;i++){
            if(colorType==colorTypes[i]){
                colorNum=i;

            }
        }
        // The list name given to the picker follows the same color modes as the palette chosen in
        // initData.
        String ss=null;
        if(bxScreen.getColorMode()==1) { //单色屏
            ss = "colorTypeOne";
        }else if(bxScreen.getColorMode()==3){ //双基色
            ss = "colorTypeTwo";
        }else if(bxScreen.getColorMode()==7){ //三基色
            ss = "colorTypeThree";
        }
        showTextSpeed(ss,colorNum,isTime);
    }
    /**
     * Shows the color list next to the row being edited; isTime 0 edits the fixed-text color and
     * any other value the countdown color.
     */
    private void showTextSpeed(String string,int colorType,int isTime) {
        View view = isTime==0? iv_text_color:iv_time_color;
        RightBubblePop rightBubblePop = new RightBubblePop(colorType,(Activity) mContext, string, position -> {
            if(isTime==0){
                iv_text_color.setColor(colorTypes[position]);
                // Both the color value and its palette position are stored, so the record keeps
                // the value and its index together.
                mSelectedCount.setFixedTextColor(colorTypes[position]);
                mSelectedCount.setFixedTextColorNum(position);
            }else {
                iv_time_color.setColor(colorTypes[position]);
                mSelectedCount.setCountColor(colorTypes[position]);
                mSelectedCount.setCountColorNum(position);
            }
            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
            updateCountToUi();
        });
        // The color bubble is a quarter of the screen high and half as wide, placed above the row
        // the same way as the other bubbles.
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext)/4);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext)/2);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(view, Gravity.TOP|Gravity.END,30,location[1]-rightBubblePop.getHeight());
    }

    /**
     * Bound to the main looper, so the delayed size update runs on the UI thread and can touch the
     * row view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CountAreaView.ChangeTextSizeRunnable mChangeTextSizeRunnable = new CountAreaView.ChangeTextSizeRunnable();
    /**
     * Applies the debounced size: updates the row, stores the size, saves and refreshes the
     * preview.
     */
    class ChangeTextSizeRunnable implements Runnable {
        @Override
        public void run() {
            iv_text_size.setContent(mTextSize+"");
            mSelectedCount.setFontSize(mTextSize);
            BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
            updateCountToUi();
        }
    }

    /**
     * The switch handlers below each mirror the state on the row, set one enable flag on the
     * record, save it and refresh the preview.
     */
    private void setDaySwitch(boolean isChecked) {
        iv_day.setCheckable(isChecked);
        mSelectedCount.setDayEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    private void setHourSwitch(boolean isChecked) {
        iv_hour.setCheckable(isChecked);
        mSelectedCount.setHourEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    private void setMinuteSwitch(boolean isChecked) {
        iv_minute.setCheckable(isChecked);
        mSelectedCount.setMinuteEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    private void setSecondSwitch(boolean isChecked) {
        iv_second.setCheckable(isChecked);
        mSelectedCount.setSecondEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    private void setUnitsSwitch(boolean isChecked) {
        iv_display_units.setCheckable(isChecked);
        mSelectedCount.setUnitEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
    private void setTimeSwitch(boolean isChecked) {
        iv_time_accumulation.setCheckable(isChecked);
        mSelectedCount.setTimeEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    /**
     * Pushes the edited record into the MyCountClock preview, then resets curView's content with
     * the record so the canvas redraws.
     */
    private void updateCountToUi() {
        ((MyCountClock)curView.getContent()).setCount(mSelectedCount);
        curView.setContent(curView.getContent(),mSelectedCount);
    }

}
