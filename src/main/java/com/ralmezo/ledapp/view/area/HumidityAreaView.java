/*
 * Edits the settings of one humidity display area: it loads the stored BxHumidity record for the
 * area's database id, fills the property rows from that record and from string and colour
 * resources, and opens a popup or picker when a row is tapped. Confirmed choices are written into
 * the shared mSelectedHumidity object, saved through BxHumidityDB.updateEntity, and then the
 * area's bitmap is redrawn by updateTempToUi. The text-size and correction-value sliders are
 * debounced through a main-thread Handler, so only the last value within 300 ms is stored. init
 * must run before any row click, because it builds the three reusable pickers and reads the card
 * type that the sensor-address mapping depends on.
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
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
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
 * Every handler below mutates the same in-memory BxHumidity record and then persists it, so the
 * object and the database row stay in step after each confirmed edit.
 */
public class HumidityAreaView extends MyBaseView {

    @BindView(R.id.pinv_temp_sensor_type)
    ProgramItemNormalView pinv_temp_sensor_type;

    @BindView(R.id.pinv_temp_access_location)
    ProgramItemNormalView pinv_temp_access_location;

    @BindView(R.id.pinv_temp_company)
    ProgramItemNormalView pinv_temp_company;

    @BindView(R.id.pinv_temp_accuracy)
    ProgramItemNormalView pinv_temp_accuracy;

    @BindView(R.id.pinv_temp_correction_value)
    ProgramItemNormalView pinv_temp_correction_value;

    @BindView(R.id.pisv_temp_fixed_text)
    ProgramItemSwitchView pisv_temp_fixed_text;

    @BindView(R.id.pinv_temp_font_type)
    ProgramItemNormalView pinv_temp_font_type;

    @BindView(R.id.pinv_temp_text_size)
    ProgramItemNormalView pinv_temp_text_size;

    @BindView(R.id.picv_temp_normal_color)
    ProgramItemColorView picv_temp_normal_color;

    @BindView(R.id.pinv_temp_alarm_conditions)
    ProgramItemNormalView pinv_temp_alarm_conditions;

    @BindView(R.id.picv_temp_alarm_color)
    ProgramItemColorView picv_temp_alarm_color;

    @BindView(R.id.iv_single_line)
    ProgramItemNormalView iv_single_line;

    @BindView(R.id.pinv_temp_model)
    ProgramItemNormalView pinv_temp_model;

    @BindView(R.id.pinv_temp_Unit_ratio)
    ProgramItemNormalView pinv_temp_Unit_ratio;

    /**
     * Holds a single blank entry and fills the outer two columns of the accuracy picker, so only
     * the middle column carries a real choice; init adds the entry before the picker is built.
     */
    ArrayList<String> nullList = new ArrayList<>();
    /**
     * Accuracy choices "0" and "1"; the index chosen in the picker is stored directly as the value
     * scale.
     */
    private final ArrayList<String> accuracyList = new ArrayList<>();

    /**
     * The constructor casts the context, so this view can only be created with a MainActivity.
     */
    private final MainActivity mainActivity;
    private final DragScaleView curView;
    /**
     * Correction-value picker, built once by initCorrectionValue and reused on each click.
     */
    private OptionsPickerView pvOptions;
    /**
     * Accuracy picker and alarm-condition picker, built once during init and only shown again by
     * click.
     */
    private OptionsPickerView pvCustomOptions, pvCustomOptions2;
    /**
     * Middle-column index last reported by the accuracy picker; it is read only after returnData
     * refreshes it.
     */
    private int accuracy;
    /**
     * First- and second-column indexes of the correction picker: the whole part index into
     * options1Items and the tenths digit.
     */
    private int correction_value, correction_value2;
    private int alarmConditions;
    /**
     * Pending alarm threshold text, seeded from the record and updated on every keystroke in the
     * alarm dialog; it is saved only when a dialog is confirmed.
     */
    private String alarm_conditions_value;
    /**
     * Whole-number column of the correction picker, with entries -5 to 5.
     */
    private final ArrayList<Bean> options1Items = new ArrayList<>();
    /**
     * Per-whole-number tenths column, parallel to options1Items: ten digits for each entry except
     * -5 and 5, which get only "0".
     */
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private final ArrayList<String> alarmConditionsList = new ArrayList<>();
    long screenId;
    BxScreen bxScreen = null;
    /**
     * Label arrays loaded from resources; the record stores indexes into them, and the displayed
     * text is looked up by that index.
     */
    private String[] types, sensor_type, access_location, company, line, model;
    private BxHumidity mSelectedHumidity;
    private String deviceType;
    /**
     * Palette for the screen's colour mode; a colour popup's row index selects an entry from it,
     * so its order must match the popup list chosen for the same mode.
     */
    int[] colorTypes;

    /**
     * Field initializers run after super returns and before initView, so the lists, runnables and
     * handler already exist when initView is called.
     */
    public HumidityAreaView(Context context, DragScaleView curView) {
        super(context);
        mainActivity = (MainActivity) context;
        this.curView = curView;
        initView();
    }

    /**
     * Order matters here: initData fills alarm_conditions_value and the record, nullList must hold
     * its blank entry before the accuracy picker is built, and the alarm picker rewrites the alarm
     * row after initData set it; deviceType is read last and is only used later by click
     * callbacks.
     */
    @SuppressLint({"ResourceAsColor", "DefaultLocale"})
    @Override
    protected void init() {
        initData();
        nullList.add("");
        getAccuracyData();
        getCorrectionValue();
        getAlarmConditionsValue();

        // The switch on the fixed-text row toggles only the enable flag; a tap on the row itself
        // opens the text editor instead (see click).
        pisv_temp_fixed_text.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> setFixedText(isChecked));

        deviceType = mainActivity.getCurProgram().cardType;
    }

    /**
     * Routes each bound row to its editor; the accuracy and alarm rows reuse pickers built in
     * init, while the other rows create a fresh popup on every tap.
     */
    @OnClick({R.id.pinv_temp_sensor_type, R.id.pisv_temp_fixed_text,
            R.id.picv_temp_normal_color, R.id.pinv_temp_alarm_conditions,
            R.id.pinv_temp_accuracy,R.id.picv_temp_alarm_color,
            R.id.pinv_temp_company,R.id.pinv_temp_access_location,
            R.id.pinv_temp_font_type,R.id.pinv_temp_Unit_ratio,
            R.id.pinv_temp_correction_value,R.id.pinv_temp_text_size,
            R.id.iv_single_line,R.id.pinv_temp_model})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_single_line:
                setSingleLine();
                break;
            case R.id.pinv_temp_model:
                setModel();
                break;
            case R.id.pinv_temp_Unit_ratio:
                setTempUnitRadio();
                break;
            case R.id.pinv_temp_correction_value:
                setCorrectValue();
                break;
            case R.id.pinv_temp_sensor_type:
                setType(pinv_temp_sensor_type, "humidity_sensor_type");
                break;
            case R.id.pinv_temp_accuracy:
                pvCustomOptions.show();
                break;
            case R.id.pinv_temp_alarm_conditions:
                pvCustomOptions2.show();
                break;
            case R.id.pinv_temp_company:
                setType(pinv_temp_company, "humidity_company");
                break;
            case R.id.pinv_temp_access_location:
                setType(pinv_temp_access_location, "humidity_access_location");
                break;
            case R.id.pinv_temp_font_type:
                setTextType();
                break;
            case R.id.pinv_temp_text_size:
                setTextSize();
                break;
            case R.id.picv_temp_normal_color:
                setNormalColor();
                break;
            case R.id.picv_temp_alarm_color:
                setAlarmColor();
                break;
            case R.id.pisv_temp_fixed_text:
                setFixedText();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Loads the record for this area's database id; every array lookup below uses one of its
        // stored indexes, so each stored index must fall inside the matching resource array.
        mSelectedHumidity = BxHumidityDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        sensor_type = mContext.getResources().getStringArray(R.array.humidity_sensor_type);
        // Sensor function type 1 uses the access_locations list and any other type uses
        // access_location; setType and its callback switch lists by the same rule so the stored
        // address index keeps pointing into the right list.
        if (mSelectedHumidity.getSensorFuncNoType() == 1) {
            access_location = mContext.getResources().getStringArray(R.array.access_locations);
        } else {
            access_location = mContext.getResources().getStringArray(R.array.access_location);
        }
        company = mContext.getResources().getStringArray(R.array.display_unit);
        line = mContext.getResources().getStringArray(R.array.line);
        model = mContext.getResources().getStringArray(R.array.temp_model);
        // The screen's colour mode picks the palette: mode 1, 3 or 7 loads one of three arrays;
        // setNormalColor and setAlarmColor map the same modes to the matching popup keys.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        if (bxScreen.getColorMode() == 1) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
        } else if (bxScreen.getColorMode() == 3) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
        } else if (bxScreen.getColorMode() == 7) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
        }

        if (mSelectedHumidity != null) {
            pinv_temp_sensor_type.setContent(sensor_type[mSelectedHumidity.getSensorFuncNoType()]);
            pinv_temp_access_location.setContent(access_location[mSelectedHumidity.getSensorAddressType()]);
            pinv_temp_company.setContent(company[mSelectedHumidity.getValueUnitType()]);
            pinv_temp_accuracy.setContent(String.valueOf(mSelectedHumidity.getValueScale()));
            pinv_temp_correction_value.setContent(String.valueOf(mSelectedHumidity.getValueOffset()));
            // An empty stored text is shown as the placeholder string, but the record keeps the
            // empty value.
            String text = "".equals(mSelectedHumidity.getFixedText()) ? mContext.getResources().getString(R.string.program_click_text) : mSelectedHumidity.getFixedText();
            pisv_temp_fixed_text.setShowStyle(text);
            pisv_temp_fixed_text.setCheckable(mSelectedHumidity.isFixedTextEnable());
            pinv_temp_font_type.setContent(mSelectedHumidity.getFontName());
            pinv_temp_text_size.setContent(String.valueOf(mSelectedHumidity.getFontSize()));
            // The row picv_temp_normal_color shows oocColor, while picv_temp_alarm_color shows
            // valueColor.
            picv_temp_normal_color.setColor(mSelectedHumidity.getOocColor());
            // OocType 0 with threshold "80" shows "<80"; any other type shows ">" alone, until
            // initAlarmConditionsValue rebuilds this row during init.
            String alarm = mSelectedHumidity.getOocType() == 0 ? "<" + mSelectedHumidity.getThresholdValue() : ">";
            pinv_temp_alarm_conditions.setContent(alarm);
            picv_temp_alarm_color.setColor(mSelectedHumidity.getValueColor());
            // Index 0 of the line array stands for single-line and index 1 for multi-line;
            // setSingleLine uses the same mapping.
            String isLine = mSelectedHumidity.isSingleLine() ? line[0] : line[1];
            iv_single_line.setContent(isLine);
            pinv_temp_model.setContent(model[mSelectedHumidity.getModel()]);
            pinv_temp_Unit_ratio.setContent(mSelectedHumidity.getUnitRadio() + "");
            // Seeds the pending threshold so the accuracy and alarm confirm buttons write back the
            // stored value when nothing has been typed.
            alarm_conditions_value = mSelectedHumidity.getThresholdValue();
        }
        // Device serials 16 to 20 show the sensor-type, unit, colour and alarm rows; colour mode 1
        // then hides the colour and alarm rows again.
        if ((bxScreen.getDeviceType().getSerial() == 16)
                || (bxScreen.getDeviceType().getSerial() == 17)
                || (bxScreen.getDeviceType().getSerial() == 18)
                || (bxScreen.getDeviceType().getSerial() == 19)
                || (bxScreen.getDeviceType().getSerial() == 20)) {
            pinv_temp_sensor_type.setVisibility(VISIBLE);
            picv_temp_normal_color.setVisibility(VISIBLE);
            pinv_temp_alarm_conditions.setVisibility(VISIBLE);
            picv_temp_alarm_color.setVisibility(VISIBLE);
            pinv_temp_company.setVisibility(VISIBLE);
            if (bxScreen.getColorMode() == 1) {
                picv_temp_normal_color.setVisibility(GONE);
                pinv_temp_alarm_conditions.setVisibility(GONE);
                picv_temp_alarm_color.setVisibility(GONE);
            }
        } else {
            pinv_temp_company.setVisibility(GONE);
            pinv_temp_sensor_type.setVisibility(GONE);
            // Other devices hide the unit row and force unit type 0 in memory only; the change
            // reaches the database with the next updateEntity call made by any edit.
            mSelectedHumidity.setValueUnitType(0);
            if (bxScreen.getColorMode() == 1) {
                picv_temp_normal_color.setVisibility(GONE);
                pinv_temp_alarm_conditions.setVisibility(GONE);
                picv_temp_alarm_color.setVisibility(GONE);
            } else {
                picv_temp_normal_color.setVisibility(VISIBLE);
            }
        }
        company = mContext.getResources().getStringArray(R.array.display_unit);
    }

    /**
     * Preselects index 1 (multi-line) when the record is not single-line, else 0; a choice of 1
     * stores false and any other index stores true.
     */
    private void setSingleLine() {
        int num1 = !mSelectedHumidity.isSingleLine() ? 1 : 0;
        RightBubblePop rightBubblePop = new RightBubblePop(num1, (Activity) mContext, "line", number -> {
            iv_single_line.setContent(line[number]);
            mSelectedHumidity.setSingleLine(number != 1);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        });
        // The popup takes a sixth of the screen height and a third of the width; a y of
        // location[1] minus its height puts its bottom edge at the row's top, for example a row at
        // y 900 with a 300 px popup gives y 600, inset 30 px from the right edge.
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 6);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_single_line.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_single_line, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * The stored model number is both the preselected popup index and the index into the model
     * label array.
     */
    private void setModel() {
        int model1 = mSelectedHumidity.getModel();
        RightBubblePop rightBubblePop = new RightBubblePop(model1, (Activity) mContext, "temp_model", number -> {
            pinv_temp_model.setContent(model[number]);
            mSelectedHumidity.setModel(number);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        });
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 6);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        pinv_temp_model.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(pinv_temp_model, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    //弹出校正值
    float mCorrectValue;

    /**
     * The stored offset is a decimal string and must parse as a float, otherwise parseFloat throws
     * NumberFormatException.
     */
    private void setCorrectValue() {
        mCorrectValue = Float.parseFloat(mSelectedHumidity.getValueOffset());
        // The slider works in tenths: offset 1.5 starts at position 15, and its range of -50 to 50
        // covers offsets from -5.0 to 5.0; a callback value of -23 becomes -2.3.
        SeekBarPop seekBarPop = new SeekBarPop((int) (mCorrectValue * 10), (Activity) mContext, mContext.getResources().getString(R.string.editing_frame_fragment_correction_value), correctValue -> {
            mCorrectValue = (float) correctValue / 10;
            // Each slider move cancels the pending save and schedules a new one 300 ms later, so
            // dragging stores and redraws only the value held when movement pauses.
            mHandler.removeCallbacks(mChangeCorrectValueRunnable);
            mHandler.postDelayed(mChangeCorrectValueRunnable, 300);
        }, -50, 50);
        seekBarPop.setZoom(0.1f);
        seekBarPop.setAnimationStyle(R.style.pop_anim_style_upward);
        seekBarPop.showAtLocation(pinv_temp_correction_value, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置单位系数
     */
    private void setTempUnitRadio() {
        // The popup opens on the stored unit ratio; only its confirm button, wired below, saves
        // anything, and closing it any other way leaves the record unchanged.
        TextTimePopup1 pop = new TextTimePopup1(mSelectedHumidity.getUnitRadio(), (Activity) mContext, mContext.getResources().getString(R.string.editing_frame_fragment_Unit_ratio), "temp_unit_radio");
        pop.showAtLocation(pinv_temp_Unit_ratio, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The value the popup reports through getStayTime is used as the new unit ratio.
                int unitRatio = pop.getStayTime();
                pinv_temp_Unit_ratio.setContent(unitRatio + "");
                mSelectedHumidity.setUnitRadio(unitRatio);
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                pop.dismiss();
            }
        });
    }

    /**
     * Opens a text editor for the fixed text; its confirm button saves, redraws and broadcasts a
     * ClickEvent, in that order.
     */
    private void setFixedText() {
        ProgramNamePopup1 namePopup1 = new ProgramNamePopup1(mSelectedHumidity.getFixedText(), (Activity) mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        namePopup1.showAtLocation(pisv_temp_fixed_text, Gravity.CENTER, 0, 0);
        namePopup1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et_name = (EditText) namePopup1.findViewById(R.id.et_name);
                // As in initData, an empty entry shows the placeholder on the row, while the raw
                // empty string is what the record stores.
                String text = "".equals(et_name.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : et_name.getText().toString();
                pisv_temp_fixed_text.setShowStyle(text);
                mSelectedHumidity.setFixedText(et_name.getText().toString());
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                // Posted on the default EventBus after the record is saved, so subscribers see the
                // new text when they reload.
                EventBus.getDefault().post(new ClickEvent());
                namePopup1.dismiss();
            }
        });

    }

    /**
     * Maps the row's key to a numeric case, preselects the current index for that case, and on
     * selection updates the record, persists it, redraws and hands the record to the drag view.
     */
    private void setType(View v, final String type) {
        int num = 0;
        int type1 = -1;
        switch (type) {
            case "counttextType":
                type1 = 0;
                break;
            case "humidity_sensor_type":
                type1 = 1;
                break;
            case "humidity_access_location":
                type1 = 2;
                break;
            case "humidity_company":
                type1 = 3;
                break;
        }
        // key of the list shown in the popup; differs from type only for the access location
        String popType = type;
        // Cases 1 to 3 preselect the stored index directly; case 0 searches the font names and
        // keeps the last match, defaulting to 0.
        switch (type1) {
            case 0:
                for (int i = 0; i < types.length; i++) {
                    if (mSelectedHumidity.getFontName().equals(types[i])) {
                        num = i;
                    }
                }
                break;
            case 1:
                num = mSelectedHumidity.getSensorFuncNoType();
                break;
            case 2:
                // Reloads the access-location array alongside the popup key so the number returned
                // by the popup indexes the same list it showed.
                if (mSelectedHumidity.getSensorFuncNoType() == 1) {
                    access_location = mContext.getResources().getStringArray(R.array.access_locations);
                    popType = "humidity_access_location1";
                } else {
                    access_location = mContext.getResources().getStringArray(R.array.access_location);
                    popType = "humidity_access_location2";
                }
                num = mSelectedHumidity.getSensorAddressType();
                break;
            case 3:
                num = mSelectedHumidity.getValueUnitType();
                break;
        }

        // The callback switches on the original key, not popType, so both access-location lists
        // reach the same branch.
        RightBubblePop rightBubblePop = new RightBubblePop(num, (Activity) mContext, popType, number -> {
            switch (type) {
                case "humidity_sensor_type":
                    pinv_temp_sensor_type.setContent(sensor_type[number]);
                    // Changing sensor type swaps the access-location list and keeps the stored
                    // address index, then recomputes the address and function number for the new
                    // pair.
                    if (number == 1) {
                        access_location = mContext.getResources().getStringArray(R.array.access_locations);
                    } else {
                        access_location = mContext.getResources().getStringArray(R.array.access_location);
                    }
                    // The stored address index is reused as-is, so it must also be valid in the
                    // newly loaded list.
                    pinv_temp_access_location.setContent(access_location[mSelectedHumidity.getSensorAddressType()]);
                    getHumiditySensorFuncNo(number, mSelectedHumidity.getSensorAddressType());
                    break;
                case "humidity_access_location":
                    pinv_temp_access_location.setContent(access_location[number]);
                    // An address change keeps the current sensor type and recomputes the address
                    // and function number from the new index.
                    getHumiditySensorFuncNo(mSelectedHumidity.getSensorFuncNoType(), number);
                    break;
                case "counttextType":
                    pinv_temp_font_type.setContent(types[number]);
                    mSelectedHumidity.setFontName(types[number]);
                    break;
                case "humidity_company":
                    pinv_temp_company.setContent(company[number]);
                    mSelectedHumidity.setValueUnitType(number);
                    // Unit 0 stores "N/A%RH" as the content text, unit 1 stores "N/A", and any
                    // other unit stores an empty string.
                    String textText = number == 0 ? "N/A%RH" : number == 1 ? "N/A" : "";
                    mSelectedHumidity.setContentText(textText);
                    break;
            }
            // getHumiditySensorFuncNo only changes the object, so this save is what stores its
            // results.
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
            // Passes the updated record to the drag view together with its existing content view.
            curView.setContent(curView.getContent(), mSelectedHumidity);
        });
        // popType differs from type only for access locations, so this matches exactly the unit
        // row, which gets the smaller popup of a sixth of the height by a third of the width;
        // every other list gets a quarter by a half.
        if (popType.equals("humidity_company")) {
            rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 6);
            rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        } else {
            rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 4);
            rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 2);
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(v, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * Preselects the last font name equal to the stored one, or 0 when none matches; choosing a
     * font stores the name, not the index.
     */
    private void setTextType() {
        int num = 0;
        for (int i = 0; i < types.length; i++) {
            if (mSelectedHumidity.getFontName().equals(types[i])) {
                num = i;
            }
        }
        RightBubblePop rightBubblePop = new RightBubblePop(num, (Activity) mContext, "counttextType", number -> {
            pinv_temp_font_type.setContent(types[number]);
            mSelectedHumidity.setFontName(types[number]);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
            curView.setContent(curView.getContent(), mSelectedHumidity);
        });

        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 4);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        pinv_temp_font_type.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(pinv_temp_font_type, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * Translates a sensor-type index and address index into the address string and function number
     * the record stores, then writes all four fields without saving.
     */
    private void getHumiditySensorFuncNo(int type, int addressType) {
        String mSensorAddress;
        int mSensorFuncNo;
        switch (type) {
            // Type 0 always uses function number 4, with address 0, 1 or anything else selecting
            // one of three address strings.
            case 0:
                if (addressType == 0) {
                    mSensorAddress = "0x8000";
                } else if (addressType == 1) {
                    mSensorAddress = "0x100";
                } else {
                    mSensorAddress = "0x0800";
                }
                mSensorFuncNo = 4;
                break;
            case 1:
                if (addressType == 0) {
                    // For type 1, card types Y2L, Y2 and Y3 get a distinct address per address
                    // index with function 262, Y04 and Y08 share one address with 262, and any
                    // other card falls back to function 4; deviceType must be set, which init
                    // does.
                    if ((deviceType.equals("Y2L")) || (deviceType.equals("Y2")) || (deviceType.equals("Y3"))) {
                        mSensorAddress = "0x2805";
                        mSensorFuncNo = 262;
                    } else if ((deviceType.equals("Y04")) || (deviceType.equals("Y08"))) {
                        mSensorAddress = "0x1805";
                        mSensorFuncNo = 262;
                    } else {
                        mSensorFuncNo = 4;
                        mSensorAddress = "0x0800";
                    }
                } else if (addressType == 1) {
                    if ((deviceType.equals("Y2L")) || (deviceType.equals("Y2")) || (deviceType.equals("Y3"))) {
                        mSensorAddress = "0x2905";
                        mSensorFuncNo = 262;
                    } else if ((deviceType.equals("Y04")) || (deviceType.equals("Y08"))) {
                        mSensorAddress = "0x1805";
                        mSensorFuncNo = 262;
                    } else {
                        mSensorAddress = "0x0800";
                        mSensorFuncNo = 4;
                    }
                } else {
                    mSensorAddress = "0x0800";
                    mSensorFuncNo = 4;
                }
                break;
            default:
                mSensorAddress = "0x0800";
                mSensorFuncNo = 4;
                break;
        }
        // The chosen indexes are stored next to the derived values so initData and setType can
        // preselect them later.
        mSelectedHumidity.setSensorAddress(mSensorAddress);
        mSelectedHumidity.setSensorAddressType(addressType);
        mSelectedHumidity.setSensorFuncNo(mSensorFuncNo);
        mSelectedHumidity.setSensorFuncNoType(type);
    }

    /**
     * Each size change is debounced like the correction slider: it is kept in mTextSize and saved
     * 300 ms after the last change.
     */
    private void setTextSize() {
        TextSizePop textSizePop = new TextSizePop(mSelectedHumidity.getFontSize(), (Activity) mContext, mContext.getResources().getString(R.string.clock_font_size), size -> {
            mTextSize = size;
            mHandler.removeCallbacks(mChangeTextSizeRunnable);
            mHandler.postDelayed(mChangeTextSizeRunnable, 300);
        });
        textSizePop.setAnimationStyle(R.style.pop_anim_style_upward);
        // The popup is anchored to this whole view rather than to the size row.
        textSizePop.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Switch callback: stores only the enable flag and redraws; the switch's checkable state is
     * set to match the new value.
     */
    private void setFixedText(boolean isChecked) {
        pisv_temp_fixed_text.setCheckable(isChecked);
        mSelectedHumidity.setFixedTextEnable(isChecked);
        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
        updateTempToUi();
    }

    /**
     * Preselects the last palette entry equal to the stored oocColor, or 0 when none matches; a
     * colour mode other than 1, 3 or 7 leaves the popup key null.
     */
    private void setNormalColor() {
        int num = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedHumidity.getOocColor() == colorTypes[i]) {
                num = i;
            }
        }
        String type = null;
        if (bxScreen.getColorMode() == 1) {
            type = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            type = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            type = "colorTypeThree";
        }
        // The chosen index is looked up in colorTypes, so the popup list for this mode must have
        // the same length and order as the palette.
        RightBubblePop rightBubblePop = new RightBubblePop(num, (Activity) mContext, type, number -> {
            picv_temp_normal_color.setColor(colorTypes[number]);
            mSelectedHumidity.setOocColor(colorTypes[number]);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        });
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 5);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 2);
        int[] location = new int[2];
        picv_temp_normal_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(picv_temp_normal_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * Same lookup as setNormalColor but against valueColor, and the choice is written back to
     * valueColor.
     */
    private void setAlarmColor() {
        int num = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedHumidity.getValueColor() == colorTypes[i]) {
                num = i;
            }
        }
        String type = null;
        if (bxScreen.getColorMode() == 1) {
            type = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            type = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            type = "colorTypeThree";
        }

        RightBubblePop rightBubblePop = new RightBubblePop(num, (Activity) mContext, type, number -> {
            picv_temp_alarm_color.setColor(colorTypes[number]);
            mSelectedHumidity.setValueColor(colorTypes[number]);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        });
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 5);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 2);
        int[] location = new int[2];
        picv_temp_alarm_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(picv_temp_alarm_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * Builds the accuracy dialog once; the middle column carries the value, and selection is read
     * through returnData when the confirm button is pressed.
     */
    @SuppressLint({"ResourceAsColor", "DefaultLocale"})
    private void initAccuracy() {
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                accuracy = options2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The button with id mtv_popup_window_determine confirms and saves, while the one
                // with id mtv_popup_window_cancle only dismisses.
                MyTextView mtv_ok = v.findViewById(R.id.mtv_popup_window_cancle);
                MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_accuracy));
                mtv_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the picker report its current wheel positions to the
                        // select listener, which sets accuracy before it is read on the next line.
                        pvCustomOptions.returnData();
                        pinv_temp_accuracy.setContent(accuracyList.get(accuracy));
                        mSelectedHumidity.setValueScale(accuracy);
                        // This also writes alarm_conditions_value, which the alarm dialog's cancel
                        // button resets to the stored threshold.
                        mSelectedHumidity.setThresholdValue(alarm_conditions_value);
                        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                        updateTempToUi();
                        pvCustomOptions.dismiss();
                    }
                });
                mtv_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true).setItemVisibleCount(3).build();
        // Three columns with blank outer lists, so options2 is the accuracy index.
        pvCustomOptions.setNPicker(nullList, accuracyList, nullList);
        // Preselects the stored scale; it must be 0 or 1 to fall inside accuracyList.
        pvCustomOptions.setSelectOptions(0, mSelectedHumidity.getValueScale(), 0);
    }

    /**
     * Builds the two-column correction dialog; the confirm button joins the whole-number label and
     * the tenths index into a decimal string.
     */
    @SuppressLint({"ResourceAsColor", "DefaultLocale", "ResourceType"})
    private void initCorrectionValue() {
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                correction_value = options1;
                correction_value2 = options2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {
            @Override
            public void customLayout(View v) {
                MyTextView mtv_ok = v.findViewById(R.id.mtv_popup_window_cancle);
                MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_correction_value));
                mtv_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.returnData();
                        // Choosing first index 3 ("-2") and second index 7 gives "-2.7"; the
                        // tenths index equals its digit because each second-column list holds 0 to
                        // 9 in order.
                        pinv_temp_correction_value.setContent(options1Items.get(correction_value).getNum() + "." + correction_value2);
                        mSelectedHumidity.setValueOffset(options1Items.get(correction_value).getNum() + "." + correction_value2);
                        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                        updateTempToUi();
                        pvOptions.dismiss();
                    }
                });
                mtv_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true).setItemVisibleCount(5).build();
        pvOptions.setPicker(options1Items, options2Items);
        // Opens on index 5, which is "0" in the whole-number column, so the dialog starts at 0.0
        // rather than at the stored offset.
        pvOptions.setSelectOptions(5, 0);
    }

    /**
     * Builds the alarm dialog: a one-column comparison picker plus a text field for the threshold.
     */
    @SuppressLint({"ResourceAsColor", "DefaultLocale"})
    private void initAlarmConditionsValue() {
        pvCustomOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                alarmConditions = options1;

            }
        }).setLayoutRes(R.layout.pickerview_custom_alarm_conditions, new CustomListener() {
            @Override
            public void customLayout(View v) {
                EditText et_text = v.findViewById(R.id.et_alarm_conditions);
                MyTextView mtv_ok = v.findViewById(R.id.mtv_popup_window_cancle);
                MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_alarm_conditions));
                mtv_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm stores the comparison index and the typed threshold together,
                        // then saves and redraws.
                        pvCustomOptions2.returnData();
                        pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
                        mSelectedHumidity.setOocType(alarmConditions);
                        mSelectedHumidity.setThresholdValue(alarm_conditions_value);
                        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                        updateTempToUi();
                        pvCustomOptions2.dismiss();
                    }
                });
                mtv_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restoring the stored threshold also fires the watcher added below, so
                        // the pending value reverts along with the text.
                        et_text.setText(mSelectedHumidity.getThresholdValue());
                        pvCustomOptions2.dismiss();
                    }
                });
                // Filled before the watcher is attached, so this initial text does not trigger it;
                // alarm_conditions_value already holds the same value from initData.
                et_text.setText(mSelectedHumidity.getThresholdValue());
                et_text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit updates the pending threshold immediately, but nothing
                        // reaches the record until a confirm button is pressed.
                        alarm_conditions_value = s.toString();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true).setItemVisibleCount(3).build();
        pvCustomOptions2.setPicker(alarmConditionsList);
        pvCustomOptions2.setSelectOptions(mSelectedHumidity.getOocType());
        // Rebuilds the alarm row as list symbol plus pending threshold, replacing the text set in
        // initData; with threshold "80" it shows "<80".
        pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
    }

    /**
     * 修改后更新显示
     */
    private void updateTempToUi() {
        // Renders the record into a bitmap sized to the area and puts it into the area's content,
        // which must be an ImageView for the cast to succeed.
        Bitmap bitmap = DrawViewUtil.getDisplayHumidity(mContext, mSelectedHumidity, curView.getWidth(), curView.getHeight());
        ((ImageView) curView.getContent()).setImageBitmap(bitmap);
    }

    @Override
    protected void data() {
    }

    /**
     * Reused for every correction save, so removeCallbacks can cancel the one pending instance.
     */
    ChangeCorrectValueRunnable mChangeCorrectValueRunnable = new ChangeCorrectValueRunnable();

    private final ChangeTextSizeRunnable mChangeTextSizeRunnable = new ChangeTextSizeRunnable();

    /**
     * Bound to the main looper so the delayed saves run on the UI thread, where the rows and the
     * area's image can be updated.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_temp;
    }

    /**
     * Fills the two accuracy entries before initAccuracy builds the picker that shows them.
     */
    private void getAccuracyData() {
        for (int i = 0; i < 2; i++) {
            accuracyList.add(String.valueOf(i));
        }
        initAccuracy();
    }

    /**
     * Builds eleven whole-number entries from -5 to 5, each paired with its tenths list, so index
     * 0 is "-5", index 5 is "0" and index 10 is "5".
     */
    private void getCorrectionValue() {
        ArrayList<String> options2Items_01 = new ArrayList<>();
        for (int i = -5; i < 6; i++) {
            options1Items.add(new Bean(String.valueOf(i)));
            if (i != -5 && i != 5) {
                options2Items_01 = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    options2Items_01.add(String.valueOf(j));
                }
                options2Items.add(options2Items_01);
            } else {
                options2Items_01 = new ArrayList<>();
                options2Items_01.add("0");
                options2Items.add(options2Items_01);
            }
        }
        initCorrectionValue();
    }

    /**
     * The comparison list holds one symbol, so the clamped index is always 0 here.
     */
    private void getAlarmConditionsValue() {
        alarmConditionsList.add("<");
        // A stored type past the list (1, as a controller reads back) takes its last entry, as the picker does.
        alarmConditions = Math.min(mSelectedHumidity.getOocType(), alarmConditionsList.size() - 1);
        initAlarmConditionsValue();
    }

    /**
     * Picker entry whose label is its number string; the correction confirm concatenates getNum
     * directly with the tenths digit.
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
            return this.num;
        }
    }

    /**
     * Runs 300 ms after the last size change: updates the row, stores mTextSize, saves and
     * redraws.
     */
    class ChangeTextSizeRunnable implements Runnable {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            pinv_temp_text_size.setContent("" + mTextSize);
            mSelectedHumidity.setFontSize(mTextSize);
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        }
    }

    /**
     * Runs 300 ms after the last slider move: the offset is stored as the float's string form, for
     * example "-2.3", then saved and redrawn.
     */
    class ChangeCorrectValueRunnable implements Runnable {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            pinv_temp_correction_value.setContent("" + mCorrectValue);
            mSelectedHumidity.setValueOffset(String.valueOf(mCorrectValue));
            BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
            updateTempToUi();
        }
    }

    /**
     * Latest size from the size popup, held until the debounced runnable stores it.
     */
    private int mTextSize;
}
