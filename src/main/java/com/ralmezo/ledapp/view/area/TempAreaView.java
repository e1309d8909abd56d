/*
 * Edits the settings of one temperature area on the program canvas. It loads a BxTemp record by
 * the dragged view's database id and fills a column of setting rows from it. Each row click opens
 * a bubble list, dialog, slider or wheel picker. On confirm, the handler writes one field into the
 * shared record, saves it through BxTempDB and redraws the canvas bitmap with updateTempToUi. init
 * must run initData first, because the wheel pickers built after it read the loaded record and the
 * lists filled just before each picker is built.
 */
package com.ralmezo.ledapp.view.area;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.popupwindow.ProgramNamePopup1;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.SeekBarPop;
import com.ralmezo.ledapp.popupwindow.TextSizePop;
import com.ralmezo.ledapp.popupwindow.TextTimePopup1;
import com.ralmezo.ledapp.util.DrawViewUtil;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.item.ProgramItemColorView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings panel for a single temperature area. It keeps the canvas view being edited and the
 * database record it shows, and keeps the two in step by saving every change and then repainting
 * the view.
 */
public class TempAreaView extends MyBaseView {

    /**
     * The canvas view being edited. Its database id selects the BxTemp row, its width and height
     * size the rendered bitmap, and its content is cast to ImageView when the bitmap is set.
     */
    private final DragScaleView curView;

    /**
     * Palette chosen in initData by the screen's color mode: 1, 3 and 7 each select their own
     * resource array. For any other mode it stays null, yet both color pickers loop over its
     * length.
     */
    int[] colorTypes;//颜色类型

    /**
     * Font names from the counttextType resource. A font's position in this array is the index
     * passed to the bubble list.
     */
    private String[] types;
    /**
     * Two labels for the single/double row: index 0 is shown when the record is single line, index
     * 1 when it is not.
     */
    private String[] line;
    /**
     * Holds one empty string after init. It fills the first and third columns of the accuracy
     * picker, so only the middle column offers real values.
     */
    ArrayList<String> nullList = new ArrayList<String>();

    /**
     * Middle-column index reported by the accuracy picker. It is written as the value scale and
     * also used to look up the label in accuracyList.
     */
    private int accuracy;
    /**
     * Wheel indexes from the correction picker: the first picks an entry of options1Items and the
     * second the decimal digit. For example, indexes 7 and 3 give "2" and 3, which becomes "2.3".
     */
    private int correction_value;
    private int correction_value2;
    /**
     * Unit labels. initData loads one of two resource arrays depending on the device serial, and
     * the unit handler indexes into it by the picked position.
     */
    private String[] company;

    /**
     * Filled with "0" and "1" by getAccuracyData; the picked index is also the stored scale.
     */
    private final ArrayList<String> accuracyList = new ArrayList<String>();//精确度
    /**
     * Integer part of the correction wheel, -5 to 5 as Bean entries; options2Items holds the
     * matching list of decimals at the same index.
     */
    private final ArrayList<Bean> options1Items = new ArrayList<Bean>();    //温度补正
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();

    /**
     * Index into alarmConditionsList. It starts clamped to the list size and is then overwritten
     * by the picker on each confirm.
     */
    private int alarmConditions;//温度报警条件
    /**
     * Last size reported by the size slider. It is written to the record only when the delayed
     * runnable fires.
     */
    private int mTextSize;
    private final ArrayList<String> alarmConditionsList = new ArrayList<String>();
    /**
     * Threshold text shown after the condition symbol. It is seeded from the record in initData
     * and replaced on every edit in the alarm dialog.
     */
    private String alarm_conditions_value = "";

    /**
     * Screen of the program being edited. Its color mode and device serial decide which palettes,
     * unit lists and rows apply.
     */
    long screenId;
    BxScreen bxScreen = null;

    /**
     * The same context cast once in the constructor, so this view can only be created with that
     * activity as its context.
     */
    private final MainActivity mainActivity;
    private String deviceType;
    /**
     * The record every handler mutates and then saves whole through BxTempDB.updateEntity. It is
     * loaded once in initData.
     */
    private BxTemp mSelectedTemp;

    /**
     * curView is assigned before initView runs, because the set-up that follows reads its database
     * id and size.
     */
    public TempAreaView(Context context, DragScaleView curView) {
        super(context);
        this.curView = curView;
        mainActivity = (MainActivity) context;
        initView();
    }

    /**
     * Wheel pickers built once during init: this one for accuracy, pvOptions for correction
     * wheels, pvCustomOptions2 for the alarm condition. The accuracy and alarm rows show the
     * prebuilt picker instead of building a new one.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvCustomOptions2;

    @BindView(R.id.pisv_temp_fixed_text)
    ProgramItemSwitchView pisv_temp_fixed_text;

    @BindView(R.id.pinv_temp_font_type)
    ProgramItemNormalView pinv_temp_font_type;

    @BindView(R.id.pinv_temp_text_size)
    ProgramItemNormalView pinv_temp_text_size;

    @BindView(R.id.picv_temp_normal_color)
    ProgramItemColorView picv_temp_normal_color;

    @BindView(R.id.picv_temp_alarm_color)
    ProgramItemColorView picv_temp_alarm_color;

    @BindView(R.id.pinv_temp_accuracy)
    ProgramItemNormalView pinv_temp_accuracy;

    @BindView(R.id.pinv_temp_correction_value)
    ProgramItemNormalView pinv_temp_correction_value;

    @BindView(R.id.pinv_temp_model)
    ProgramItemNormalView pinv_temp_model;

    @BindView(R.id.pinv_temp_alarm_conditions)
    ProgramItemNormalView pinv_temp_alarm_conditions;//温度报警条件
    @BindView(R.id.pinv_temp_sensor_type)
    ProgramItemNormalView pinv_temp_sensor_type;//传感器功能类型
    @BindView(R.id.pinv_temp_access_location)
    ProgramItemNormalView pinv_temp_access_location;//接入位置
    @BindView(R.id.pinv_temp_company)
    ProgramItemNormalView pinv_temp_company;//数值单位
    @BindView(R.id.pinv_temp_Unit_ratio)
    ProgramItemNormalView pinv_temp_Unit_ratio;//数值单位比例
    @BindView(R.id.iv_single_line)
    ProgramItemNormalView iv_single_line;//单/双排

    private String[] sensor_type;
    private String[] access_location;
    private String[] model;


    /**
     * Routes each row click by view id. The accuracy and alarm rows reuse their prebuilt pickers;
     * every other row builds a fresh popup on each click.
     */
    @Override
    @OnClick({R.id.pisv_temp_fixed_text, R.id.pinv_temp_font_type,
            R.id.pinv_temp_text_size, R.id.pinv_temp_accuracy,
            R.id.picv_temp_normal_color, R.id.picv_temp_alarm_color,
            R.id.pinv_temp_correction_value, R.id.pinv_temp_model,
            R.id.pinv_temp_alarm_conditions, R.id.pinv_temp_sensor_type,
            R.id.pinv_temp_access_location, R.id.pinv_temp_company,
            R.id.pinv_temp_Unit_ratio, R.id.iv_single_line})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_single_line://单/双排
                setSingleLine();
                break;
            case R.id.pisv_temp_fixed_text://固定文本
                setFixedText();
                break;
            case R.id.pinv_temp_font_type://字体类型
                setTextType();
                break;
            case R.id.pinv_temp_text_size://字号
                setTextSize();
                break;
            case R.id.picv_temp_normal_color://正常颜色
                setNormalColor();
                break;
            case R.id.picv_temp_alarm_color://报警颜色
                setAlarmColor();
                break;
            case R.id.pinv_temp_accuracy://精确度
                pvCustomOptions.show();
                break;
            case R.id.pinv_temp_correction_value://数值修正
                setCorrectValue();
                break;
            case R.id.pinv_temp_model://模式
                setModel();
                break;
            case R.id.pinv_temp_alarm_conditions://温度报警条件
                pvCustomOptions2.show();
                break;
            case R.id.pinv_temp_sensor_type://传感器功能类型
                setType(pinv_temp_sensor_type, "temp_sensor_type");
                break;
            case R.id.pinv_temp_access_location://接入位置
                setType(pinv_temp_access_location, "temp_access_location");
                break;
            case R.id.pinv_temp_company://数值单位
                // Serials 16 to 20 use the "temp_company" list key and all others
                // "temp_company_5". This must match the choice in initData, so a stored unit index
                // maps to the same labels in the row and in the popup.
                if (bxScreen.getDeviceType().getSerial() == 16 || bxScreen.getDeviceType().getSerial() == 17 || bxScreen.getDeviceType().getSerial() == 18
                        || bxScreen.getDeviceType().getSerial() == 19 || bxScreen.getDeviceType().getSerial() == 20) {
                    setType(pinv_temp_company, "temp_company");
                } else {
                    setType(pinv_temp_company, "temp_company_5");
                }
                break;
            case R.id.pinv_temp_Unit_ratio://数值单位比例
                setTempUnitRadio();
                break;
        }
    }

    @Override
    protected void init() {
        initData();
        nullList.add("");
        getAccuracyData();
        getCorrectionValue();
        getAlarmConditionsValue();
        // The switch persists the enable flag as soon as it toggles. Tapping the row itself
        // instead opens the text editor in setFixedText().
        pisv_temp_fixed_text.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            setFixedText(isChecked);
        });
        // Read last, from the current program's card type. Only getTempSensor reads it, when a
        // sensor type or access location is picked.
        deviceType = mainActivity.getCurProgram().cardType;
    }

    @Override
    protected void data() {
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_temp;
    }

    /**
     * Loads the record and screen, picks the resource lists that fit them, sets which color rows
     * are visible, and copies each stored field into its row.
     */
    private void initData() {
        mSelectedTemp = BxTempDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        sensor_type = mContext.getResources().getStringArray(R.array.sensor_type);
        line = mContext.getResources().getStringArray(R.array.line);

        model = mContext.getResources().getStringArray(R.array.temp_model);
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);

        // Each supported color mode has its own palette. The same three modes choose the popup key
        // in setNormalColor and setAlarmColor, so palette index and popup item line up.
        if (bxScreen.getColorMode() == 1) {
            colorTypes = (mContext.getResources().getIntArray(R.array.time_color_array_one));
        } else if (bxScreen.getColorMode() == 3) {
            colorTypes = (mContext.getResources().getIntArray(R.array.time_color_array_two));
        } else if (bxScreen.getColorMode() == 7) {
            colorTypes = (mContext.getResources().getIntArray(R.array.time_color_array_three));
        }

        // Sensor function type 2 uses the access_locations list and every other type uses
        // access_location. setType and its sensor-type handler repeat this rule whenever the type
        // may change.
        if (mSelectedTemp.getSensorFuncNoType() == 2) {
            access_location = mContext.getResources().getStringArray(R.array.access_locations);
        } else {
            access_location = mContext.getResources().getStringArray(R.array.access_location);
        }

        if (bxScreen.getDeviceType().getSerial() == 16 || bxScreen.getDeviceType().getSerial() == 17
                || bxScreen.getDeviceType().getSerial() == 18 || bxScreen.getDeviceType().getSerial() == 19
                || bxScreen.getDeviceType().getSerial() == 20) {

            // In this branch the normal color row is shown first. Mode 1 then hides all three
            // color rows, and other modes leave the alarm rows as the layout set them.
            company = mContext.getResources().getStringArray(R.array.company);
            picv_temp_normal_color.setVisibility(View.VISIBLE);
            if (bxScreen.getColorMode()==1){
                picv_temp_normal_color.setVisibility(View.GONE);
                pinv_temp_alarm_conditions.setVisibility(View.GONE);
                picv_temp_alarm_color.setVisibility(View.GONE);
            }
        } else {
            company = mContext.getResources().getStringArray(R.array.company_5);
            // Clamps a unit index that the shorter list cannot hold. For example, a stored 5
            // against a three-entry list becomes 0. The change stays in memory until the next
            // updateEntity call saves the record.
            if (mSelectedTemp.getValueUnitType() > (company.length - 1)) {
                mSelectedTemp.setValueUnitType(0);
            }
            //单色不显示
            if (bxScreen.getColorMode() == 1) {
                picv_temp_normal_color.setVisibility(View.GONE);
                pinv_temp_alarm_conditions.setVisibility(View.GONE);
                picv_temp_alarm_color.setVisibility(View.GONE);
            } else {
                picv_temp_normal_color.setVisibility(View.VISIBLE);
                pinv_temp_alarm_conditions.setVisibility(View.VISIBLE);
                picv_temp_alarm_color.setVisibility(View.VISIBLE);
            }
        }

        if (mSelectedTemp != null) {
            // Single line maps to line[0] and double to line[1], the same indexes the
            // single/double popup reports.
            iv_single_line.setContent(mSelectedTemp.isSingleLine() ? line[0] : line[1]);
            // Sensor type, address type, unit type and model are stored as indexes into the arrays
            // loaded above, so each must be within its array's length.
            pinv_temp_sensor_type.setContent(sensor_type[mSelectedTemp.getSensorFuncNoType()]);
            pinv_temp_access_location.setContent(access_location[mSelectedTemp.getSensorAddressType()]);
            pinv_temp_company.setContent(company[mSelectedTemp.getValueUnitType()]);

            pinv_temp_accuracy.setContent(String.valueOf(mSelectedTemp.getValueScale()));
            pinv_temp_correction_value.setContent(String.valueOf(mSelectedTemp.getValueOffset()));
            // An empty stored text shows the placeholder string instead; the record keeps its
            // empty text.
            String fixedText = "".equals(mSelectedTemp.getFixedText())
                    ? mContext.getResources().getString(R.string.program_click_text)
                    : mSelectedTemp.getFixedText();
            pisv_temp_fixed_text.setShowStyle(fixedText);
            pisv_temp_fixed_text.setCheckable(mSelectedTemp.isFixedTextEnable());
            pinv_temp_font_type.setContent(mSelectedTemp.getFontName());
            pinv_temp_text_size.setContent(String.valueOf(mSelectedTemp.getFontSize()));
            picv_temp_normal_color.setColor(mSelectedTemp.getOocColor());
            // Type 0 shows "<" followed by the threshold, and any other type shows ">" alone.
            // initAlarmConditionsValue runs later in init and replaces this text using
            // alarmConditionsList.
            pinv_temp_alarm_conditions.setContent(mSelectedTemp.getOocType() == 0 ? "<" + mSelectedTemp.getThresholdValue() : ">");
            picv_temp_alarm_color.setColor(mSelectedTemp.getValueColor());
            pinv_temp_model.setContent(model[mSelectedTemp.getModel()]);
            pinv_temp_Unit_ratio.setContent(mSelectedTemp.getUnitRadio() + "");
            // Seeds the text used by the alarm dialog, so confirming without typing keeps the
            // stored threshold.
            alarm_conditions_value = mSelectedTemp.getThresholdValue();
        }
    }

    /**
     * Opens a text dialog prefilled with the stored text. Confirm stores the typed text as is,
     * shows the placeholder when it is empty, saves, redraws and posts a ClickEvent on EventBus
     * before closing.
     */
    private void setFixedText() {
        ProgramNamePopup1 pop = new ProgramNamePopup1(mSelectedTemp.getFixedText(), (Activity) mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        pop.showAtLocation(pisv_temp_fixed_text, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et_name = pop.findViewById(R.id.et_name);
                String s = "".equals(et_name.getText().toString()) ? (mContext.getResources().getString(R.string.program_click_text)) : et_name.getText().toString();
                pisv_temp_fixed_text.setShowStyle(s);

                mSelectedTemp.setFixedText(et_name.getText().toString());
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                EventBus.getDefault().post(new ClickEvent());
                pop.dismiss();
            }
        });
    }

    /**
     * The popup is preselected with 0 for single and 1 for double. Picking position 1 stores false
     * and any other position stores true.
     */
    private void setSingleLine() {
        int textType = mSelectedTemp.isSingleLine() ? 0 : 1;
        RightBubblePop pop = new RightBubblePop(textType, (Activity) mContext, "line", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int position) {
                iv_single_line.setContent(line[position]);
                mSelectedTemp.setSingleLine(position == 1 ? false : true);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
            }
        });
        // Bubble popups are sized as fractions of the screen and placed just above their row. With
        // TOP gravity the y offset is the row's screen top minus the popup height, so a row at 900
        // px with a 300 px popup gives 600. The x offset is 30 from the end edge.
        pop.setHeight(pop.getScreenHeight(mContext) / 6);
        pop.setWidth(pop.getScreenWidth(mContext) / 3);
        int[] locations = new int[2];
        iv_single_line.getLocationOnScreen(locations);
        // 设置popupWindow显示的位置，参照对象，X方向上偏移，Y方向上偏移
        pop.showAtLocation(iv_single_line, Gravity.TOP | Gravity.END, 30, locations[1] - pop.getHeight());
    }

    //模式
    private void setModel() {
        // The stored model index both preselects the popup and indexes the model labels.
        int textType = mSelectedTemp.getModel();
        RightBubblePop pop = new RightBubblePop(textType, (Activity) mContext, "temp_model", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int position) {
                pinv_temp_model.setContent(model[position]);
                mSelectedTemp.setModel(position);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
            }
        });
        pop.setHeight(pop.getScreenHeight(mContext) / 6);
        pop.setWidth(pop.getScreenWidth(mContext) / 3);
        int[] locations = new int[2];
        pinv_temp_model.getLocationOnScreen(locations);
        // 设置popupWindow显示的位置，参照对象，X方向上偏移，Y方向上偏移
        pop.showAtLocation(pinv_temp_model, Gravity.TOP | Gravity.END, 30, locations[1] - pop.getHeight());
    }

    //温度比例单位
    private void setTempUnitRadio() {
        // Dialog prefilled with the stored ratio. On confirm, the integer from getStayTime becomes
        // the ratio, is shown on the row and is saved.
        TextTimePopup1 pop = new TextTimePopup1(mSelectedTemp.getUnitRadio(), (Activity) mContext, mContext.getResources().getString(R.string.editing_frame_fragment_Unit_ratio), "temp_unit_radio");
        pop.showAtLocation(pinv_temp_Unit_ratio, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int mInt = pop.getStayTime();
                pinv_temp_Unit_ratio.setContent(mInt + "");
                mSelectedTemp.setUnitRadio(mInt);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                pop.dismiss();
            }
        });
    }

    /**
     * Shared bubble list for sensor type, access location, unit and font. The first switch finds
     * the stored index to preselect and may change the popup key. The listener's switch matches on
     * the original type, so the access location case still runs even though its popup key differs.
     */
    private void setType(View view, String type) {
        int textType = 0;
        String popType = type;
        switch (type) {
            case "counttextType":
                // Linear search of the font names. A later match overwrites an earlier one, and no
                // match leaves index 0.
                for (int j = 0; j < types.length; j++) {
                    if ((mSelectedTemp.getFontName()).equals(types[j])) {
                        textType = j;
                    }
                }
                break;
            case "temp_sensor_type":
                textType = mSelectedTemp.getSensorFuncNoType();
                break;
            case "temp_access_location":
                // Reloads the list for the current sensor type, since it may have changed since
                // initData. The access location label is then read from the right array.
                if (mSelectedTemp.getSensorFuncNoType() == 2) {
                    access_location = mContext.getResources().getStringArray(R.array.access_locations);
                } else {
                    access_location = mContext.getResources().getStringArray(R.array.access_location);
                }
                textType = mSelectedTemp.getSensorAddressType();
                // Only access location shows its popup under a different key from its type; the
                // other types use their own type as the key.
                popType = "temp_access_location1";
                break;
            case "temp_company":
                textType = mSelectedTemp.getValueUnitType();
                break;
            case "temp_company_5":
                textType = mSelectedTemp.getValueUnitType();
                break;
            default:
                break;
        }
        RightBubblePop pop1 = new RightBubblePop(textType, (Activity) mContext, popType, new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int position) {
                switch (type) {
                    case "counttextType"://字体类型
                        pinv_temp_font_type.setContent(types[position]);
                        mSelectedTemp.setFontName(types[position]);
                        break;
                    case "temp_company_5":
                    case "temp_company":
                        pinv_temp_company.setContent(company[position]);
                        // Stores the picked unit, then replaces the content text: position 0 gets
                        // a Celsius sign, 1 a Fahrenheit sign, and any other position an empty
                        // string.
                        mSelectedTemp.setValueUnitType(position);
                        String contentText = "";
                        switch (position) {
                            case 0:
                                contentText = "N/A\u2103";
                                break;
                            case 1:
                                contentText = "N/A\u2109";
                                break;
                        }
                        mSelectedTemp.setContentText(contentText);
                        break;
                    case "temp_sensor_type":
                        pinv_temp_sensor_type.setContent(sensor_type[position]);
                        // Sensor type 2 switches to the other access list. The stored address
                        // index is kept and shown from that list, then getTempSensor recomputes
                        // the address and function number for the new pair.
                        if (position == 2) {
                            access_location = mContext.getResources().getStringArray(R.array.access_locations);
                        } else {
                            access_location = mContext.getResources().getStringArray(R.array.access_location);
                        }
                        int textType = mSelectedTemp.getSensorAddressType();
                        pinv_temp_access_location.setContent(access_location[textType]);

                        getTempSensor(position, textType);
                        break;
                    case "temp_access_location":
                        pinv_temp_access_location.setContent(access_location[position]);
                        // Keeps the stored sensor type and recomputes the address fields for the
                        // picked channel.
                        getTempSensor((mSelectedTemp.getSensorFuncNoType()), position);
                        break;
                }
                // Runs after every branch: saves the record, repaints the bitmap, and hands the
                // record to the canvas view together with its current content.
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                curView.setContent(curView.getContent(), mSelectedTemp);
            }
        });

        // popType equals type except for access location. So the unit key "temp_company" gets a
        // quarter of the screen height, "temp_company_5" a sixth, and every other list a quarter
        // of the height and half the width.
        if (popType.equals("temp_company")) {
            pop1.setHeight(pop1.getScreenHeight(mContext) / 4);
            pop1.setWidth(pop1.getScreenWidth(mContext) / 3);
        } else if (popType.equals("temp_company_5")) {
            pop1.setHeight(pop1.getScreenHeight(mContext) / 6);
            pop1.setWidth(pop1.getScreenWidth(mContext) / 3);
        } else {
            pop1.setHeight(pop1.getScreenHeight(mContext) / 4);
            pop1.setWidth(pop1.getScreenWidth(mContext) / 2);
        }

        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // 设置popupWindow显示的位置，参照对象，X方向上偏移，Y方向上偏移
        pop1.showAtLocation(view, Gravity.TOP | Gravity.END, 30, locations[1] - pop1.getHeight());
    }


    /**
     * Preselects the stored font by position and falls back to 0 when no name matches. A pick
     * updates the row, the record, the bitmap and the canvas content.
     */
    private void setTextType() {
        int textType = 0;
        for (int j = 0; j < types.length; j++) {
            if ((mSelectedTemp.getFontName()).equals(types[j])) {
                textType = j;
            }
        }
        RightBubblePop pop = new RightBubblePop(textType, (Activity) mContext, "counttextType", new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int postion) {
                pinv_temp_font_type.setContent(types[postion]);
                mSelectedTemp.setFontName(types[postion]);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                curView.setContent(curView.getContent(), mSelectedTemp);
            }
        });
        pop.setHeight(pop.getScreenHeight(mContext) / 4);
        pop.setWidth(pop.getScreenWidth(mContext) / 3);
        int[] locations = new int[2];
        pinv_temp_font_type.getLocationOnScreen(locations);
        pop.showAtLocation(pinv_temp_font_type, Gravity.TOP | Gravity.END, 30, locations[1] - pop.getHeight());
    }

    /**
     * Maps a sensor function type and channel to an address string and function number, then
     * writes all four fields. Unmatched pairs keep the defaults "0x0800" and 0. For example, type
     * 1 with channel 0 gives "0x8000" and 2.
     */
    private void getTempSensor(int funcNoType, int addressType) {
        String address = "0x0800";
        int funcNo = 0;
        switch (funcNoType) {
            case 0:
                switch (addressType) {
                    case 0://第1路
                        address = "0x8000";
                        funcNo = 0;
                        break;
                    case 1://第2路
                        address = "0x100";
                        funcNo = 2;
                        break;
                }
                break;
            case 1:
                switch (addressType) {
                    case 0://第1路
                        address = "0x8000";
                        funcNo = 2;
                        break;
                    case 1://第2路
                        address = "0x100";
                        funcNo = 2;
                        break;
                }
                break;
            case 2:
                switch (addressType) {
                    case 0://第1路
                        // For type 2 the result also depends on the card type. The first three
                        // listed card types use separate addresses per channel, and the next two
                        // use the same address for both channels. Any other card type falls back
                        // to the defaults.
                        if (deviceType.equals("Y2L") ||deviceType.equals("Y2") ||deviceType.equals("Y3")) {
                            address = "0x2805";
                            funcNo = 261;
                        } else if (deviceType.equals("Y04") || deviceType.equals("Y08")) {
                            address = "0x1805";
                            funcNo = 261;
                        } else {
                            address = "0x0800";
                            funcNo = 0;
                        }
                        break;
                    case 1://第2路
                        if (deviceType.equals("Y2L") ||deviceType.equals("Y2") ||deviceType.equals("Y3")) {
                            address = "0x2905";
                            funcNo = 261;
                        } else if (deviceType.equals("Y04") || deviceType.equals("Y08")) {
                            address = "0x1805";
                            funcNo = 261;
                        } else {
                            address = "0x0800";
                            funcNo = 0;
                        }
                        break;
                }
                break;
        }
        // The indexes are stored along with the derived values so the rows can later be restored
        // from the record alone.
        mSelectedTemp.setSensorAddress(address);
        mSelectedTemp.setSensorAddressType(addressType);
        mSelectedTemp.setSensorFuncNo(funcNo);
        mSelectedTemp.setSensorFuncNoType(funcNoType);
    }

    /**
     * Opens a size slider at the bottom of this view. Each change cancels the pending write and
     * schedules a new one after 300 ms, so dragging from 12 through 13 to 14 within that time
     * saves only 14, once.
     */
    private void setTextSize() {
        TextSizePop pop = new TextSizePop(mSelectedTemp.getFontSize(), (Activity) mContext, mContext.getResources().getString(R.string.clock_font_size), new TextSizePop.TextSizeChangeListener() {
            @Override
            public void onchange(int value) {
                mTextSize = value;
                mHandler.removeCallbacks(mChangeTextSizeRunnable);
                mHandler.postDelayed(mChangeTextSizeRunnable, 300);
            }
        });
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(TempAreaView.this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Overload called by the switch listener. It stores only the enable flag, saves, and redraws
     * so the canvas shows or hides the fixed text.
     */
    private void setFixedText(boolean checked) {
        pisv_temp_fixed_text.setCheckable(checked);
        mSelectedTemp.setFixedTextEnable(checked);
        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
        updateTempToUi();
    }

    /**
     * Finds the stored color in the palette, where a later match wins and no match gives 0. It
     * then opens the list keyed to the screen's color mode. A pick writes the palette color into
     * the field read back by the normal color row.
     */
    private void setNormalColor() {
        int textType = 0;
        for (int j = 0; j < colorTypes.length; j++) {
            if (mSelectedTemp.getOocColor() == colorTypes[j]) {
                textType = j;
            }
        }
        String keyName = null;
        if (bxScreen.getColorMode() == 1) {
            keyName = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            keyName = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            keyName = "colorTypeThree";
        }

        RightBubblePop pop = new RightBubblePop(textType, (Activity) mContext, keyName, new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int postion) {
                picv_temp_normal_color.setColor(colorTypes[postion]);
                mSelectedTemp.setOocColor(colorTypes[postion]);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
            }
        });
        // Color lists use a fifth of the screen height and half its width, placed above their row
        // like the other bubble popups.
        pop.setHeight(pop.getScreenHeight(mContext) / 5);
        pop.setWidth(pop.getScreenWidth(mContext) / 2);
        int[] locations = new int[2];
        picv_temp_normal_color.getLocationOnScreen(locations);
        pop.showAtLocation(picv_temp_normal_color, Gravity.TOP | Gravity.END, 30, locations[1] - pop.getHeight());
    }

    /**
     * Same search and key choice as setNormalColor, but for the field the alarm color row shows
     * and writes, getValueColor and setValueColor.
     */
    private void setAlarmColor() {
        int textType = 0;
        for (int j = 0; j < colorTypes.length; j++) {
            if (mSelectedTemp.getValueColor() == colorTypes[j]) {
                textType = j;
            }
        }
        String keyName = null;
        if (bxScreen.getColorMode() == 1) {
            keyName = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            keyName = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            keyName = "colorTypeThree";
        }
        RightBubblePop pop = new RightBubblePop(textType, (Activity) mContext, keyName, new RightBubblePop.OnBubbleItemEventListener() {
            @Override
            public void onItemClick(int postion) {
                picv_temp_alarm_color.setColor(colorTypes[postion]);
                mSelectedTemp.setValueColor(colorTypes[postion]);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
            }
        });
        pop.setHeight(pop.getScreenHeight(mContext) / 5);
        pop.setWidth(pop.getScreenWidth(mContext) / 2);
        int[] locations = new int[2];
        picv_temp_alarm_color.getLocationOnScreen(locations);
        pop.showAtLocation(picv_temp_alarm_color, Gravity.TOP | Gravity.END, 30, locations[1] - pop.getHeight());
    }

    //精确度
    private void initAccuracy() {
        // Wheel with the accuracy values in the middle column. On confirm, returnData must run
        // first: it fires onOptionsSelect, which updates accuracy before the label and scale are
        // read. The wheel opens on the stored scale.
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                accuracy = option2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final MyTextView mtv_popup_window_cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                final MyTextView mtv_popup_window_determine = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_popup_window_title = v.findViewById(R.id.tv_popup_window_title);
                tv_popup_window_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_accuracy));
                mtv_popup_window_determine.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pinv_temp_accuracy.setContent(accuracyList.get(accuracy));
                        mSelectedTemp.setValueScale(accuracy);
                        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                        updateTempToUi();
                        pvCustomOptions.dismiss();
                    }
                });
                mtv_popup_window_cancle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true)
                .setItemVisibleCount(3)
                .build();
        // Only the middle list has real values; the empty outer columns keep it centered.
        pvCustomOptions.setNPicker(nullList, accuracyList, nullList);
        pvCustomOptions.setSelectOptions(0, mSelectedTemp.getValueScale(), 0);
    }

    private void initCorrectionValue() {
        // Two linked wheels, integer then decimal digit, opened at index 5, which is the "0" entry
        // with decimal 0. Confirm joins the two as text. For example, index 2 ("-3") with digit 4
        // stores "-3.4".
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                correction_value = options1;
                correction_value2 = option2;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final MyTextView mtv_popup_window_cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                        final MyTextView mtv_popup_window_determine = v.findViewById(R.id.mtv_popup_window_determine);
                        final TextView tv_popup_window_title = v.findViewById(R.id.tv_popup_window_title);
                        tv_popup_window_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_correction_value));
                        mtv_popup_window_determine.setOnClickListener(view -> {
                            pvOptions.returnData();
                            pinv_temp_correction_value.setContent(options1Items.get(correction_value).getNum() + "." + correction_value2);
                            mSelectedTemp.setValueOffset(options1Items.get(correction_value).getNum() + "." + correction_value2);
                            BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                            updateTempToUi();
                            pvOptions.dismiss();
                        });
                        mtv_popup_window_cancle.setOnClickListener(view -> pvOptions.dismiss());
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.setSelectOptions(5, 0);
    }

    float mCorrectValue;

    private void setCorrectValue() {
        // The stored offset is text and is parsed here; a non-numeric value makes parseFloat throw
        // NumberFormatException.
        mCorrectValue = Float.parseFloat(mSelectedTemp.getValueOffset());
        // The slider works in tenths from -50 to 50, that is -5.0 to 5.0, with 0.1 zoom. A stored
        // 2.5 opens at 25, and a slider value of -13 becomes -1.3. Writes are debounced by 300 ms
        // like the text size.
        SeekBarPop pop = new SeekBarPop((int) (mCorrectValue * 10), (Activity) mContext, mContext.getResources().getString(R.string.editing_frame_fragment_correction_value), new SeekBarPop.TextSpacingChangeListener() {
            @Override
            public void onchange(int value) {
                mCorrectValue = value / 10f;
                mHandler.removeCallbacks(mChangeCorrectValueRunnable);
                mHandler.postDelayed(mChangeCorrectValueRunnable, 300);
            }
        }, -50, 50);
        pop.setZoom(0.1f);
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(pinv_temp_correction_value, Gravity.BOTTOM, 0, 0);
    }

    //温度报警条件
    private void initAlarmConditionsValue() {
        // Single-column wheel of condition symbols plus a threshold field. Confirm stores the
        // picked index as the condition type and the current text as the threshold.
        pvCustomOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                alarmConditions = options1;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_alarm_conditions, new CustomListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void customLayout(View v) {
                        final EditText et_alarm_conditions = v.findViewById(R.id.et_alarm_conditions);
                        final MyTextView mtv_popup_window_cancle = v.findViewById(R.id.mtv_popup_window_cancle);
                        final MyTextView mtv_popup_window_determine = v.findViewById(R.id.mtv_popup_window_determine);
                        final TextView tv_popup_window_title = v.findViewById(R.id.tv_popup_window_title);
                        tv_popup_window_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_alarm_conditions));

                        mtv_popup_window_determine.setOnClickListener(view -> {
                            pvCustomOptions2.returnData();
                            pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
                            mSelectedTemp.setOocType(alarmConditions);
                            mSelectedTemp.setThresholdValue(alarm_conditions_value);
                            BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                            updateTempToUi();
                            pvCustomOptions2.dismiss();
                        });
                        mtv_popup_window_cancle.setOnClickListener(view -> pvCustomOptions2.dismiss());

                        // Prefilled with the stored threshold. Each edit updates
                        // alarm_conditions_value at once, so text typed before a cancel is kept
                        // and used by the next confirm.
                        et_alarm_conditions.setText(mSelectedTemp.getThresholdValue());
                        et_alarm_conditions.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                alarm_conditions_value = editable.toString();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(2)
                .build();
        pvCustomOptions2.setPicker(alarmConditionsList);
        pvCustomOptions2.setSelectOptions(mSelectedTemp.getOocType());
        // Reads alarmConditions, so getAlarmConditionsValue must set it before calling this
        // method. The row text set in initData is replaced here.
        pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
    }

    /**
     * Bound to the main looper, so the delayed writes touch views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ChangeTextSizeRunnable mChangeTextSizeRunnable = new ChangeTextSizeRunnable();

    /**
     * Delayed write for the size slider: shows, stores and saves the last reported size, then
     * redraws.
     */
    class ChangeTextSizeRunnable implements Runnable {
        @Override
        public void run() {
            pinv_temp_text_size.setContent("" + mTextSize);
            mSelectedTemp.setFontSize(mTextSize);
            BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
            updateTempToUi();
        }
    }

    ChangeCorrectValueRunnable mChangeCorrectValueRunnable = new ChangeCorrectValueRunnable();

    /**
     * Delayed write for the correction slider. It stores the float as text, for example "-1.3",
     * the same form setCorrectValue parses back.
     */
    class ChangeCorrectValueRunnable implements Runnable {
        @Override
        public void run() {
            pinv_temp_correction_value.setContent("" + mCorrectValue);
            mSelectedTemp.setValueOffset(String.valueOf(mCorrectValue));
            BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
            updateTempToUi();
        }
    }

    /**
     * 刷新显示数据
     */
    private void updateTempToUi() {
        // Renders the whole record to a bitmap at curView's current size and sets it on curView's
        // content. Every setter calls this after saving.
        Bitmap bitmap = DrawViewUtil.getDisplayTemp(mContext, mSelectedTemp, curView.getWidth(), curView.getHeight());
        ((ImageView) curView.getContent()).setImageBitmap(bitmap);
    }

    /**
     * String wrapper for the correction wheel; getPickerViewText returns the number text that the
     * wheel displays.
     */
    class Bean implements IPickerViewData {
        private String num;

        public Bean() {

        }

        public Bean(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public String getPickerViewText() {
            return num;
        }
    }

    /**
     * Fills the accuracy values before initAccuracy, because the picker takes this list when it is
     * built.
     */
    private void getAccuracyData() {//精确度
        for (int i = 0; i < 2; i++) {
            String s = i + "";
            accuracyList.add(s);
        }
        initAccuracy();
    }

    /**
     * Builds eleven integers from -5 to 5. Each gets a decimal list at the same index: only "0"
     * for ±5, so the range stops at ±5.0, and "0" to "9" for the rest.
     */
    private void getCorrectionValue() {//温度补正
        ArrayList<String> list1 = new ArrayList<>();

        for (int i = -5; i < 6; i++) {
            Bean bean = new Bean(i + "");
            options1Items.add(bean);

            // -5 和 5 只有一位小数 0
            if (i == -5 || i == 5) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(0 + "");
                options2Items.add(list);
            } else {
                ArrayList<String> list = new ArrayList<String>();
                for (int j = 0; j < 10; j++) {
                    String s = j + "";
                    list.add(s);
                }
                options2Items.add(list);
            }

        }
        initCorrectionValue();
    }

    /**
     * The list holds only "<", so the picker offers a single condition.
     */
    private void getAlarmConditionsValue() {//温度报警条件
        alarmConditionsList.add("<");
        // A stored type past the list (1, as a controller reads back) takes its last entry, as the picker does.
        alarmConditions = Math.min(mSelectedTemp.getOocType(), alarmConditionsList.size() - 1);
        initAlarmConditionsValue();
    }
}
