/*
 * Edits the parameters of one LED screen controller and sends them to it: size, IP address, color
 * mode, scan mode, module, driver chip, line decoding, OE/DA polarity and hub. The stored screen
 * of the current program is loaded into bxScreen, and its values are mirrored into the working
 * copy `temporary`, which is what gets sent to the device from a background thread. A successful
 * send is copied into every program's screen record, and each area is trimmed to fit. Half a
 * second after opening, the controller is searched for by IP and the result is applied directly.
 * An auto-scan thread can step through the module list, sending each one every four seconds, and
 * it reports through MsgHandler on the main looper.
 */
package com.ralmezo.ledapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.constant.DecodeValue;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.DeviceList;
import com.ralmezo.ledapp.entity.DeviceProperty;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.event.RefreshContainerEvent;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.BxSearchHelper;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.module.scan.ChipTypeListBean;
import com.ralmezo.ledapp.module.scan.ScanModel;
import com.ralmezo.ledapp.module.scan.ScanUtils;
import com.ralmezo.ledapp.popupwindow.ColorModePop;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.popupwindow.ScreenParameterPopup1;
import com.ralmezo.ledapp.popupwindow.SeekResultPopup1;
import com.ralmezo.ledapp.popupwindow.TextSpeedPopup21;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledapp.util.CheckAreaUtil;
import com.ralmezo.ledapp.util.CheckIPUtil;
import com.ralmezo.ledapp.util.GetJsonDataUtil;
import com.ralmezo.ledapp.util.SeekScreenUtil;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView2;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All values are edited in pairs: `temporary` holds what will be sent or saved, and bxScreen holds
 * the loaded database entity and gets the same edits. The pin_* views show the current values as
 * text, and several methods read those texts back.
 */
public class ScreenParameterActivity extends MyBaseActivity {
    @BindView(R.id.pin_screen_width)
    ProgramItemNormalView pin_screen_width;
    @BindView(R.id.pin_screen_height)
    ProgramItemNormalView pin_screen_height;
    @BindView(R.id.pin_ip_address)
    ProgramItemNormalView pin_ip_address;
    @BindView(R.id.pin_color_mode)
    ProgramItemNormalView pin_color_mode;
    @BindView(R.id.pin_driver_chip)
    ProgramItemNormalView pin_driver_chip;
    @BindView(R.id.pin_line_decoding)
    ProgramItemNormalView pin_line_decoding;
    @BindView(R.id.pin_scan_mode_list)
    ProgramItemNormalView pin_scan_mode_list;
    @BindView(R.id.pis_oe_polarity)
    ProgramItemSwitchView2 pis_oe_polarity;
    /**
     * Two labels for the OE polarity switch: index 0 is shown as off and index 1 as on.
     */
    String[] oeArray;
    @BindView(R.id.pis_data_polarity)
    ProgramItemSwitchView2 pis_data_polarity;
    String[] daArray;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    /**
     * Id of the current program's screen. On exit it is used to reload the saved entity, so the
     * size sent back reflects the database and not the unsaved edits.
     */
    long screenId;
    LoadingPopup1 loadingPopup1;
    /**
     * Entity loaded from BxScreenDB in initData. Click handlers write into it alongside
     * `temporary`, but nothing in this class saves it directly.
     */
    BxScreen bxScreen = null;
    /**
     * Filled by a background search thread before its message reaches MsgHandler. Its getRet()
     * chooses which search message is sent.
     */
    private BxScreen searchResult = null;
    /**
     * Text shown in the search result popup. MsgHandler builds it for the no-result and tip cases
     * before calling setSeekResult.
     */
    String seekTip;
    @BindView(R.id.tv_read_back)
    TextView tv_read_back;
    @BindView(R.id.pin_scan_mode)
    ProgramItemNormalView pin_scan_mode;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Non-null only while an auto-scan run exists. finish() checks it to decide whether the scan
     * must be stopped before closing.
     */
    private AutoScanThread mAutoScanThread;

    /**
     * Module labels for the current scan and color settings, built by ScanUtils.initModuleList. A
     * module index is a position in this array.
     */
    String[] modeArray;
    String[] decodeArray;
    String[] driverChipArray;
    String[] scanArray;
    long programId;
    /**
     * Width and height as loaded. The exit path compares the shown size with these to choose
     * refresh code 3 (unchanged) or 4 (changed).
     */
    int primaryWidth;
    int primaryHeight;
    /**
     * Chip catalogue parsed from the asset scan/ChipType.sc. It stays null if reading or parsing
     * fails.
     */
    private ChipTypeListBean mChipTypeBean;
    /**
     * Working copy that is sent to the device and passed to updateData. The auto-scan thread also
     * holds this same object and changes its module field from its own thread.
     */
    private final BxScreen temporary = new BxScreen();
    DeviceProperty deviceInfo;
    @BindView(R.id.hub_line)
    View hub_line;
    @BindView(R.id.pin_hub)
    ProgramItemNormalView pin_hub;

    @BindView(R.id.tv_autoScan_check)
    TextView tv_autoScan_check;
    @BindView(R.id.cl_operate_2)
    ConstraintLayout cl_operate_2;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.tv_stop_scan_and_save)
    TextView tv_stop_scan_and_save;
    /**
     * Handler on the main looper that receives every result message from the background threads
     * and from the auto-scan thread.
     */
    private MsgHandler handler;
    Context context;
    /**
     * Separate main-looper handler, used for the delayed first search and for posting the
     * IP-setting results.
     */
    private Handler mHandler;
    /**
     * Every program in the database, read once in data(). updateData and updateSeekScreenDirect
     * copy the screen parameters into each of them.
     */
    List<BxProgram> bxPrograms;
    /**
     * Becomes true once a search result has been applied. Until then, confirming first shows a
     * popup with the device type.
     */
    boolean isSet = false;
    /**
     * Status read during the last search. When it is non-null, its brightness, power, lock and
     * current id are copied into each saved screen.
     */
    BxScreenStatus status;

    /**
     * Runs before data(): it sets the context used by initTitle and creates the main-looper
     * handler that data() schedules on.
     */
    @Override
    protected void init() {
        context = ScreenParameterActivity.this;
        initTitle();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * bxPrograms has to be loaded before any search result can be applied. The automatic search is
     * delayed 500 ms so the views are filled first.
     */
    @Override
    protected void data() {
        handler = new MsgHandler(Looper.getMainLooper());
        bxPrograms = BxProgramDB.getInstance(mContext).getAll();
        initData();
        mHandler.postDelayed(this::initSeek, 500);
    }

    private void initTitle() {
        tv_center_title.setText(context.getString(R.string.screen_setting));
    }

    /**
     * The polarity and chip label arrays must be loaded before setData, because setData indexes
     * oeArray, daArray and scanArray. The primary size is recorded after setData has filled the
     * width and height views.
     */
    private void initData() {
        initTypeListData();
        oeArray = mContext.getResources().getStringArray(R.array.oe_polarity);
        daArray = mContext.getResources().getStringArray(R.array.data_polarity);
        driverChipArray = mContext.getResources().getStringArray(R.array.chip_list);
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // Color modes 1 and 3 (single and double) use the double scan list; any other mode uses
        // the full list.
        if (bxScreen.getColorMode()==1||bxScreen.getColorMode() ==3){
            scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);
        }else {
            scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_full);
        }
        programId = BxCurProgramInfo.getInstance().curProgram.getId();
        setData(bxScreen);
        initDriverChip();
        primaryWidth = bxScreen.getScreenWidth();
        primaryHeight = bxScreen.getScreenHeight();
    }

    /**
     * Reads the chip catalogue JSON with Gson. Any exception is only printed, so later chip
     * lookups run with a null catalogue.
     */
    private void initTypeListData() {
        try {
            String json = new GetJsonDataUtil().getJson(this, "scan/ChipType.sc");
            Gson gson = new Gson();
            mChipTypeBean = gson.fromJson(json, ChipTypeListBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the driver chip row after setData. For modes 1 and 3 the row shows the general chip and
     * cannot be clicked. Otherwise the chip id triple already copied into `temporary` is matched
     * against the catalogue.
     */
    private void initDriverChip(){

        if (bxScreen.getColorMode()==1||bxScreen.getColorMode() ==3){

            pin_driver_chip.setContent(R.string.general_chip);
            pin_driver_chip.setClickable(false);
            pin_driver_chip.setIvArrowVisible(View.INVISIBLE);
        } else {
            // These ids were copied into `temporary` by formatDriverChip(bxScreen), which setData
            // reaches through formatModuleList.
            int bx_chip_id = temporary.getChipId();
            int bx_chip_sub_id = temporary.getChipSubId();
            int bx_chip_id_ord = temporary.getChipIdOrd();
            String driverChip = "General chip";
            boolean isSet = false;
            // The inner break leaves only the chip loop, so isSet is checked at the top of each
            // series to stop the outer loop as well. The first catalogue entry whose three ids all
            // match supplies the name.
            for (ChipTypeListBean.RootChipTypeBean.SeriesListBean.SeriesBean seriesBean : mChipTypeBean.getRoot_ChipType().getSeries_List().getSeries()) {
                if (isSet) {
                    break;
                }
                for (ChipTypeListBean.RootChipTypeBean.SeriesListBean.SeriesBean.ChipTypeBean chipTypeBean : seriesBean.getChipType()) {
                    if (Integer.parseInt(chipTypeBean.getChip_ID()) == bx_chip_id &&
                            Integer.parseInt(chipTypeBean.getChip_ID_Sub()) == bx_chip_sub_id &&
                            Integer.parseInt(chipTypeBean.getChip_ID_Ord()) == bx_chip_id_ord) {
                        driverChip = chipTypeBean.getChip_Name();
                        isSet = true;
                        break;
                    }
                }
            }

            // mChipPosMap turns the chip name into a position in chip_list. If nothing matched,
            // the "General chip" key is looked up. The value is unboxed into an int.
            int pos = Constant.mChipPosMap.get(driverChip);
            driverChipArray = mContext.getResources().getStringArray(R.array.chip_list);
            pin_driver_chip.setClickable(true);
            pin_driver_chip.setContent(driverChipArray[pos]);
            pin_driver_chip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills every view from a screen and copies its values into `temporary`. Used at start-up and
     * after a search result is applied. A null screen leaves everything unchanged.
     */
    private void setData(BxScreen bxScreen) {
        if (bxScreen != null) {
            // Out-of-range scan values fall back to 0. For example, with 3 entries and a stored
            // scan of 5, entry 0 is shown.
            pin_scan_mode.setContent(scanArray[(bxScreen.getScan() >= scanArray.length ? 0 : bxScreen.getScan())]);
            temporary.setScan(bxScreen.getScan());

            // The switch text comes from the polarity array, and its state is on for any nonzero
            // stored OE.
            pis_oe_polarity.setSwitchContent(oeArray[0], oeArray[1]);
            boolean isOpen = bxScreen.getOe() != 0;
            pis_oe_polarity.setCheck(isOpen);
            temporary.setOe(bxScreen.getOe());

            // The module is copied before the color branches, because formatModuleList below
            // overwrites it again from the same screen.
            temporary.setModule(bxScreen.getModule());


            pis_data_polarity.setSwitchContent(daArray[0], daArray[1]);
            boolean isOpen1 = bxScreen.getDa() != 0;
            pis_data_polarity.setCheck(isOpen1);
            temporary.setDa(bxScreen.getDa());
            temporary.setOeWidth(bxScreen.getOeWidth());
            temporary.setOeAngle(bxScreen.getOeAngle());
            temporary.setFreq(bxScreen.getFreq());
            temporary.setBackup(bxScreen.getBackup());

            // Mode 3 (double color) and mode 7 (three color) hide the hub row. Each branch reloads
            // scanArray for its mode before formatScan indexes into it.
            if (bxScreen.getColorMode() == 3) {
                pin_color_mode.setContent(mContext.getResources().getString(R.string.double_color));
                scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);
                formatScan(bxScreen);
                temporary.setColorMode(3);
                formatModuleList(bxScreen);
                pin_hub.setVisibility(View.GONE);
                hub_line.setVisibility(View.GONE);

            } else if (bxScreen.getColorMode() == 7) {
                pin_color_mode.setContent(mContext.getResources().getString(R.string.three_color));
                scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_full);
                Log.i(TAG, "setData: getScan = " + bxScreen.getScan());
                formatScan(bxScreen);
                temporary.setColorMode(7);
                formatModuleList(bxScreen);
                pin_hub.setVisibility(View.GONE);
                hub_line.setVisibility(View.GONE);
            } else {
                //hub 只在 BX6E3 / BX6E3XP 上显示
                if (bxScreen.getDeviceType() == BxDeviceType.BX6E3 || bxScreen.getDeviceType() == BxDeviceType.BX6E3XP) {
                    pin_hub.setVisibility(View.VISIBLE);
                    hub_line.setVisibility(View.VISIBLE);

                } else {
                    pin_hub.setVisibility(View.GONE);
                    hub_line.setVisibility(View.GONE);
                }
                // The hub choice is stored in the backup field: 0 shows Hub512 and 1 shows Hub256.
                String[] hub = new String[]{"Hub512", "Hub256"};
                pin_hub.setContent(hub[bxScreen.getBackup()]);

                pin_color_mode.setContent(mContext.getResources().getString(R.string.single_color));
                scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);
                formatScan(bxScreen);
                // Every mode other than 3 and 7 is handled here and stored as 1.
                temporary.setColorMode(1);
                formatModuleList(bxScreen);
            }

            pin_screen_width.setContent(bxScreen.getScreenWidth() + "");
            // The size is parsed back from the view text, so `temporary` holds exactly what the
            // user sees.
            temporary.setScreenWidth(Integer.parseInt(pin_screen_width.getTextContent()));

            pin_screen_height.setContent(bxScreen.getScreenHeight() + "");
            temporary.setScreenHeight(Integer.parseInt(pin_screen_height.getTextContent()));

            pin_ip_address.setContent(bxScreen.getIpAddr());
            temporary.setIpAddr(pin_ip_address.getTextContent());
            temporary.setDeviceType(bxScreen.getDeviceType());

            // Rebuilt only after the scan, color mode and device type of `temporary` are set,
            // because the module list depends on them.
            modeArray = ScanUtils.initModuleList(mContext, temporary);

            pin_scan_mode_list.setContent(modeArray[temporary.getModule()]);

        }
    }

    /**
     * With no argument, resets the module to 0 and reloads the chip, decoding, OE and DA values
     * from the scan file of `temporary`. With a screen, copies that screen's module and those
     * values instead.
     */
    private void formatModuleList(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            // ScanUtils.initModuleList depends on the current scan and color settings of
            // `temporary`. This list must exist before the index below is used.
            modeArray = ScanUtils.initModuleList(mContext, temporary);
            //防止切换扫描方式引起的列表越界，设置扫描列表为第一项
            temporary.setModule(0);
            bxScreen.setModule(0);
            pin_scan_mode_list.setContent(modeArray[bxScreen.getModule()]);
            formatDriverChip();
            formatLineCode();
            formatOeMode();
            formatDaMode();
        } else {
            // The list is built from the given screen, which may differ from `temporary` when
            // called from setData.
            modeArray = ScanUtils.initModuleList(mContext, bxScreens[0]);
            temporary.setModule(bxScreens[0].getModule());
            bxScreen.setModule(bxScreens[0].getModule());

            pin_scan_mode_list.setContent(modeArray[bxScreens[0].getModule()]);
            formatDriverChip(bxScreens[0]);
            formatLineCode(bxScreens[0]);
            formatOeMode(bxScreens[0]);
            formatDaMode(bxScreens[0]);
        }

    }

    /**
     * Without an argument, takes DA from the first MPARA entry of the scan file that
     * ScanUtils.getScName names for `temporary`. With a screen, uses that screen's DA. Both paths
     * set `temporary` and bxScreen and update the switch.
     */
    private void formatDaMode(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            String fileName = ScanUtils.getScName(temporary);

            String scJson = new GetJsonDataUtil().getJson(this, fileName);
            JsonObject jsonObject = new JsonParser().parse(scJson).getAsJsonObject();
            JsonArray mparas = jsonObject.getAsJsonArray("MPARA");
            JsonObject jsonObject1 = mparas.get(0).getAsJsonObject();
            int da = jsonObject1.get("DA").getAsInt();
            temporary.setDa(da);
            bxScreen.setDa(da);


            daArray = mContext.getResources().getStringArray(R.array.data_polarity);
            pis_data_polarity.setCheck(da == 0 ? false : true);
        } else {
            int da = bxScreens[0].getDa();
            temporary.setDa(da);
            bxScreen.setDa(da);
            daArray = mContext.getResources().getStringArray(R.array.data_polarity);
            pis_data_polarity.setCheck(da == 0 ? false : true);
        }
    }

    /**
     * Same pattern as formatDaMode, for the OE field: the value comes from MPARA[0].OE in the scan
     * file, or from the given screen.
     */
    private void formatOeMode(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            String fileName = ScanUtils.getScName(temporary);

            String scJson = new GetJsonDataUtil().getJson(this, fileName);
            JsonObject jsonObject = new JsonParser().parse(scJson).getAsJsonObject();
            JsonArray mparas = jsonObject.getAsJsonArray("MPARA");
            JsonObject jsonObject1 = mparas.get(0).getAsJsonObject();
            int oe = jsonObject1.get("OE").getAsInt();
            temporary.setOe(oe);
            bxScreen.setOe(oe);


            oeArray = mContext.getResources().getStringArray(R.array.oe_polarity);
            pis_oe_polarity.setCheck(oe == 0 ? false : true);
        } else {
            int oe = bxScreens[0].getOe();
            temporary.setOe(oe);
            bxScreen.setOe(oe);
            oeArray = mContext.getResources().getStringArray(R.array.oe_polarity);
            pis_oe_polarity.setCheck(oe == 0 ? false : true);
        }
    }

    /**
     * Without an argument, reads Decode and Decode_Ord from the scan file, each defaulting to 0
     * when absent. With a screen, uses its stored decode index.
     */
    private void formatLineCode(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            String scanFileName = ScanUtils.getScName(temporary);

            Log.i(TAG, "formatLineCode: scanFileName = " + scanFileName);

            String scanFileJson = new GetJsonDataUtil().getJson(this, scanFileName);

            JsonObject jsonObject = new JsonParser().parse(scanFileJson).getAsJsonObject();
            JsonArray mparas = jsonObject.getAsJsonArray("MPARA");
            JsonObject mparasJsonObject = mparas.get(0).getAsJsonObject();
            int decode = 0;
            if (mparasJsonObject != null && mparasJsonObject.get("Decode") != null) {
                decode = mparasJsonObject.get("Decode").getAsInt();
            }

            int Decode_Ord = 0;
            if (mparasJsonObject.get("Decode_Ord") != null) {
                Decode_Ord = mparasJsonObject.get("Decode_Ord").getAsInt();
            }

            // In modes 1 and 3 only two states exist. When both values are 0 the screen is stored
            // with no decoding (0); any other pair is stored as decode 1 and shown as decode_138.
            // The row is locked.
            if (bxScreen.getColorMode() == 1 || bxScreen.getColorMode() == 3) {
                if (decode == 0 && Decode_Ord == 0) {
                    pin_line_decoding.setContent(mContext.getResources().getString(R.string.no_decoding));
                    temporary.setDecode(0);
                } else {
                    pin_line_decoding.setContent(R.string.decode_138);
                    temporary.setDecode(1);

                }
                pin_line_decoding.setClickable(false);
                pin_line_decoding.setIvArrowVisible(View.INVISIBLE);
            } else {
                // In the other modes DecodeValue maps the pair to an index in decode_list_full.
                // The index is narrowed to a byte and used both as the label position and as the
                // stored decode.
                byte value = (byte) DecodeValue.getInstance().getDecodeValueTw(decode, Decode_Ord);
                decodeArray = mContext.getResources().getStringArray(R.array.decode_list_full);
                pin_line_decoding.setIvArrowVisible(View.VISIBLE);
                pin_line_decoding.setClickable(true);
                pin_line_decoding.setContent(decodeArray[value]);
                temporary.setDecode(value);

            }

        } else {
            // The stored decode is used directly as an index into decode_list_full for both color
            // groups. Only the clickable state differs.
            int decode = bxScreens[0].getDecode();

            if (bxScreen.getColorMode() == 1 || bxScreen.getColorMode() == 3) {
                decodeArray = mContext.getResources().getStringArray(R.array.decode_list_full);
                pin_line_decoding.setContent(decodeArray[decode]);
                pin_line_decoding.setClickable(false);
                pin_line_decoding.setIvArrowVisible(View.INVISIBLE);
            } else {
                decodeArray = mContext.getResources().getStringArray(R.array.decode_list_full);
                pin_line_decoding.setIvArrowVisible(View.VISIBLE);
                pin_line_decoding.setClickable(true);
                pin_line_decoding.setContent(decodeArray[decode]);

            }
            temporary.setDecode(decode);


        }
    }

    /**
     * Without an argument, ScanUtils.setChipValue first fills the chip ids of `temporary` for the
     * current module, and then the label is resolved. With a screen, the label comes from its ids
     * and they are copied into `temporary`.
     */
    private void formatDriverChip(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            // 设置芯片信息
            ScanUtils.setChipValue(context, temporary);
            // 如果颜色模式是1或3
            if (bxScreen.getColorMode() == 1 || bxScreen.getColorMode() == 3) {
                pin_driver_chip.setContent(R.string.general_chip);
                pin_driver_chip.setClickable(false);
                pin_driver_chip.setIvArrowVisible(View.INVISIBLE);
            } else {
                // 获取芯片信息
                int bx_chip_id = temporary.getChipId();
                int bx_chip_sub_id = temporary.getChipSubId();
                int bx_chip_id_ord = temporary.getChipIdOrd();
                // 获取芯片位置
                int pos = getChipPos(bx_chip_id, bx_chip_sub_id, bx_chip_id_ord);
                // 获取芯片列表
                driverChipArray = mContext.getResources().getStringArray(R.array.chip_list);
                // 设置可点击
                pin_driver_chip.setClickable(true);
                // 设置芯片内容
                pin_driver_chip.setContent(driverChipArray[pos]);
                // 设置箭头可见
                pin_driver_chip.setIvArrowVisible(View.VISIBLE);
            }


        } else {
            Log.i(TAG, "formatDriverChip: bxScreens[0].getChipId() = " + bxScreens[0].getChipId());
            int bx_chip_id = bxScreens[0].getChipId();
            int bx_chip_sub_id = bxScreens[0].getChipSubId();
            int bx_chip_id_ord = bxScreens[0].getChipIdOrd();

            // This branch checks the color mode of the given screen, while the no-argument branch
            // checks bxScreen.
            if (bxScreens[0].getColorMode() == 1 || bxScreens[0].getColorMode() == 3) {
                pin_driver_chip.setContent(R.string.general_chip);
                pin_driver_chip.setClickable(false);
                pin_driver_chip.setIvArrowVisible(View.INVISIBLE);
            } else {
                int pos = getChipPos(bx_chip_id, bx_chip_sub_id, bx_chip_id_ord);
                driverChipArray = mContext.getResources().getStringArray(R.array.chip_list);
                pin_driver_chip.setClickable(true);
                pin_driver_chip.setContent(driverChipArray[pos]);
                pin_driver_chip.setIvArrowVisible(View.VISIBLE);
            }
            temporary.setChipId(bx_chip_id);
            temporary.setChipSubId(bx_chip_sub_id);
            temporary.setChipIdOrd(bx_chip_id_ord);

        }
    }

    /**
     * Without an argument, resets the scan to entry 0. With a screen, copies its scan index.
     * scanArray must already match the color mode, because the index is not range-checked here.
     */
    private void formatScan(BxScreen... bxScreens) {
        if (bxScreens.length == 0) {
            this.bxScreen.setScan(0);
            temporary.setScan(0);
            pin_scan_mode.setContent(scanArray[0]);
        } else {
            this.bxScreen.setScan(bxScreens[0].getScan());
            temporary.setScan(bxScreens[0].getScan());
            pin_scan_mode.setContent(scanArray[bxScreens[0].getScan()]);
        }
    }

    /**
     * Every clickable row and button of the page goes through this one dispatcher.
     */
    @OnClick({R.id.iv_left_back, R.id.pin_screen_width, R.id.pin_screen_height, R.id.pin_ip_address,
            R.id.pin_color_mode, R.id.pin_driver_chip, R.id.pin_line_decoding, R.id.pin_scan_mode,
            R.id.pis_oe_polarity, R.id.pin_scan_mode_list, R.id.pis_data_polarity, R.id.tv_read_back,
            R.id.tv_confirm, R.id.tv_autoScan_check, R.id.tv_last, R.id.tv_next, R.id.tv_pause,
            R.id.tv_stop_scan_and_save, R.id.pin_hub})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                // finish() runs first. If an auto-scan is active it only queues the stop, so the
                // event below is still posted while the page closes.
                finish();
                bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
                // Code 3 means the shown size equals the loaded size. Code 4 means it changed, and
                // module formatting is also flagged. The sizes sent with the event come from the
                // freshly reloaded database entity.
                if ((Integer.parseInt(pin_screen_width.getTextContent()) == primaryWidth) &&
                        (Integer.parseInt(pin_screen_height.getTextContent()) == primaryHeight)) {
                    EventBus.getDefault().postSticky(new RefreshContainerEvent(programId, 3,
                            bxScreen.getScreenWidth(), bxScreen.getScreenHeight()));

                } else {
                    EventBus.getDefault().postSticky(new RefreshContainerEvent(programId, 4,
                            bxScreen.getScreenWidth(), bxScreen.getScreenHeight()));
                    ModuleCfg.getModuleCfg().setFormatting(true);
                }
                break;
            case R.id.pin_screen_width:
                setScreenWidth();
                break;
            case R.id.pin_screen_height:
                setScreenHeight();
                break;
            case R.id.pin_ip_address:
                setIpAddress(bxScreen);
                break;
            case R.id.pin_color_mode:
                setColorMode(bxScreen);
                break;
            case R.id.pin_driver_chip:
                setDriverChip(bxScreen);
                break;
            case R.id.pis_oe_polarity:
                // The switch is flipped before it is read, so oe is the new state: 1 when checked
                // and 0 when not.
                pis_oe_polarity.flipCheck();
                int oe;
                if (pis_oe_polarity.isCheck()) {
                    oe = 1;
                } else {
                    oe = 0;
                }
                temporary.setOe(oe);
                bxScreen.setOe(oe);
                break;
            case R.id.pin_line_decoding:
                setLineDecode(bxScreen);
                break;
            case R.id.pin_scan_mode:
                setScanMode();
                break;
            case R.id.tv_read_back:
                seek();
                break;
            case R.id.tv_confirm:
                // Once a search result has been applied, the parameters are sent straight away.
                // Otherwise a popup naming the current device type asks for confirmation first.
                if (isSet) {
                    setParameter();
                } else {
                    HintPop1 hintPopup = new HintPop1("当前型号为" + bxScreen.getDeviceType() + "，是否继续？", this, mContext.getResources().getString(R.string.hint));
                    hintPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    hintPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
                        hintPopup.dismiss();
                        setParameter();
                    });
                }

                break;
            case R.id.pin_scan_mode_list:
                setModule();
                break;
            case R.id.pis_data_polarity:
                pis_data_polarity.flipCheck();
                int da;
                if (pis_data_polarity.isCheck()) {
                    da = 1;
                } else {
                    da = 0;
                }
                temporary.setDa(da);
                bxScreen.setDa(da);
                break;
            // Starting auto-scan swaps the start button for the scan controls and locks the other
            // rows.
            case R.id.tv_autoScan_check:
                tv_autoScan_check.setVisibility(View.GONE);
                cl_operate_2.setVisibility(View.VISIBLE);
                setViewsStateAndFlipThread(false);
                break;
            case R.id.tv_pause:
                // flipPause returns the new state. While paused, the previous and next buttons are
                // disabled and styled as unavailable, and the button offers to continue.
                if (mAutoScanThread.flipPause()) {
                    tv_pause.setText(R.string.tv_continue);
                    tv_last.setClickable(false);
                    tv_next.setClickable(false);
                    tv_last.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_auto_scan_check_unenable));
                    tv_next.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_auto_scan_check_unenable));

                } else {
                    tv_pause.setText(R.string.pause);
                    tv_last.setClickable(true);
                    tv_next.setClickable(true);
                    tv_last.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_auto_scan_check_enable));
                    tv_next.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_auto_scan_check_enable));
                }
                break;
            case R.id.tv_last:
                mAutoScanThread.setLast();
                break;
            case R.id.tv_next:
                mAutoScanThread.setNext();
                break;
            // Stopping restores the start button, unlocks the rows and asks the thread to quit.
            case R.id.tv_stop_scan_and_save:
                cl_operate_2.setVisibility(View.GONE);
                tv_autoScan_check.setVisibility(View.VISIBLE);
                setViewsStateAndFlipThread(true);
                break;
            case R.id.pin_hub:
                setHub();
                break;

        }
    }

    /**
     * Hub selection popup. It opens at the index stored in the backup field and writes the chosen
     * index back into both bxScreen and `temporary`.
     */
    private void setHub() {
        String[] hub = new String[]{"Hub512", "Hub256"};
        TextSpeedPopup21 hubList = new TextSpeedPopup21("hubList", bxScreen.getBackup(), (Activity) mContext, "Hub", hub);
        hubList.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);

        hubList.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            int hubIndex = hubList.getCheckPoition();
            pin_hub.setContent(hub[hubIndex]);
            bxScreen.setBackup(hubIndex);
            temporary.setBackup(hubIndex);

            hubList.dismiss();

        });
    }

    /**
     * With false, locks the editable rows, resets the module to 0 and starts a new AutoScanThread
     * on `temporary`, so the scan begins with the first module. With true, unlocks the rows and
     * signals any running thread to quit.
     */
    private void setViewsStateAndFlipThread(boolean state) {
        tv_read_back.setClickable(state);
        tv_confirm.setClickable(state);
        pin_scan_mode.setClickable(state);
        pis_oe_polarity.setClickable(state);
        pis_data_polarity.setClickable(state);
        pin_screen_width.setClickable(state);
        pin_screen_height.setClickable(state);
        pin_ip_address.setClickable(state);
        pin_color_mode.setClickable(state);
        pin_driver_chip.setClickable(state);
        pin_line_decoding.setClickable(state);
        pin_scan_mode_list.setClickable(state);
        // formatModuleList() must run before the thread is created, because setCurrentScreen
        // builds the thread's module list from `temporary`.
        if (!state) {
            formatModuleList();
            mAutoScanThread = new AutoScanThread(context, handler);
            mAutoScanThread.setCurrentScreen(temporary);
            mAutoScanThread.start();
        } else if (mAutoScanThread != null) {
            mAutoScanThread.quitSend();
        }
    }

    /**
     * The popup starts at the entry whose label equals the shown text; if several match, the last
     * one wins, and 0 is used when none match. A confirmed choice is stored only when it differs
     * from the current decode.
     */
    private void setLineDecode(BxScreen bxScreen) {
        int position = 0;
        for (int i = 0; i < decodeArray.length; i++) {
            if (pin_line_decoding.getTextContent().equals(decodeArray[i])) {
                position = i;
            }
        }
        TextSpeedPopup21 lineDecodePopup = new TextSpeedPopup21("lineDecode", position, (Activity) mContext,
                mContext.getResources().getString(R.string.line_decoding), decodeArray);
        lineDecodePopup.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);

        lineDecodePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            int checkPosition = lineDecodePopup.getCheckPoition();
            if (temporary.getDecode() != checkPosition) {
                temporary.setDecode(checkPosition);
                bxScreen.setDecode(checkPosition);

                pin_line_decoding.setContent(decodeArray[checkPosition]);
            }

            lineDecodePopup.dismiss();
        });
    }

    /**
     * Driver chip popup. The chosen list position is stored, and each position from 0 to 11 is
     * turned into a fixed chip id triple. For example, position 2 sets ids (0, 1, 5). Any other
     * position leaves the ids as they were.
     */
    private void setDriverChip(BxScreen bxScreen) {
        int position = 0;
        for (int i = 0; i < driverChipArray.length; i++) {
            if (pin_driver_chip.getTextContent().equals(driverChipArray[i])) {
                position = i;
            }
        }
        TextSpeedPopup21 driverChip = new TextSpeedPopup21("driverChip", position, (Activity) mContext,
                mContext.getResources().getString(R.string.driver_chip), driverChipArray);
        driverChip.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);

        driverChip.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            int checkPosition = driverChip.getCheckPoition();
            // The comparison is with the stored driverChip position of `temporary`, not with the
            // position taken from the label, so choosing again the entry already shown can still
            // count as a change.
            if (temporary.getDriverChip() != checkPosition) {
                temporary.setDriverChip(checkPosition);
                bxScreen.setDriverChip(checkPosition);

                switch (checkPosition) {
                    case 0:
                        temporary.setChipId(0);
                        temporary.setChipSubId(0);
                        temporary.setChipIdOrd(0);
                        break;
                    case 1:
                        temporary.setChipId(0);
                        temporary.setChipSubId(0);
                        temporary.setChipIdOrd(4);
                        break;
                    case 2:
                        temporary.setChipId(0);
                        temporary.setChipSubId(1);
                        temporary.setChipIdOrd(5);
                        break;
                    case 3:
                        temporary.setChipId(0);
                        temporary.setChipSubId(4);
                        temporary.setChipIdOrd(0);
                        break;
                    case 4:
                        temporary.setChipId(0);
                        temporary.setChipSubId(5);
                        temporary.setChipIdOrd(0);
                        break;

                    case 5:
                        temporary.setChipId(0);
                        temporary.setChipSubId(4);
                        temporary.setChipIdOrd(1);
                        break;

                    case 6:
                        temporary.setChipId(0);
                        temporary.setChipSubId(0);
                        temporary.setChipIdOrd(6);
                        break;

                    case 7:
                        temporary.setChipId(0);
                        temporary.setChipSubId(3);
                        temporary.setChipIdOrd(0);
                        break;

                    case 8:
                        temporary.setChipId(0);
                        temporary.setChipSubId(3);
                        temporary.setChipIdOrd(1);
                        break;

                    case 9:
                        temporary.setChipId(0);
                        temporary.setChipSubId(2);
                        temporary.setChipIdOrd(1);
                        break;

                    case 10:
                        temporary.setChipId(0);
                        temporary.setChipSubId(2);
                        temporary.setChipIdOrd(0);
                        break;

                    case 11:
                        temporary.setChipId(5);
                        temporary.setChipSubId(0);
                        temporary.setChipIdOrd(0);
                        break;

                }
                pin_driver_chip.setContent(driverChipArray[checkPosition]);
            }

            driverChip.dismiss();
        });
    }

    /**
     * Color mode popup. Modes 1, 3 and 7 are shown at positions 0, 1 and 2, and any other stored
     * mode opens at 0.
     */
    private void setColorMode(BxScreen bxScreen) {
        int position = 0;
        switch (bxScreen.getColorMode()) {
            case 3:
                position = 1;
                break;
            case 7:
                position = 2;
                break;
        }

        boolean isLastDevice = false;
        // Device serials 16 through 20 set a flag that is passed to the popup. No other serial
        // sets it.
        switch (bxScreen.getDeviceType().getSerial()) {
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                isLastDevice = true;
                break;
        }


        ColorModePop colorModePop = new ColorModePop(position, (Activity) mContext,
                mContext.getResources().getString(R.string.led_screen_type), isLastDevice);
        colorModePop.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);
        colorModePop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            // The hub row is shown only for single color on BX6E3 and BX6E3XP, using the stored
            // backup index. Every other case hides it.
            if (bxScreen.getDeviceType() == BxDeviceType.BX6E3 || bxScreen.getDeviceType() == BxDeviceType.BX6E3XP) {
                switch (colorModePop.getClickPoition()) {
                    case 0:
                        hub_line.setVisibility(View.VISIBLE);
                        pin_hub.setVisibility(View.VISIBLE);
                        String[] hub = new String[]{"Hub512", "Hub256"};
                        pin_hub.setContent(hub[bxScreen.getBackup()]);
                        break;
                    default:
                        hub_line.setVisibility(View.GONE);
                        pin_hub.setVisibility(View.GONE);
                        break;
                }
            } else {
                hub_line.setVisibility(View.GONE);
                pin_hub.setVisibility(View.GONE);
            }

            // A real change of mode swaps scanArray for that mode, then resets the scan to 0 and
            // the module to 0 with fresh chip, decode, OE and DA values. Choosing the current mode
            // again changes nothing.
            switch (colorModePop.getClickPoition()) {
                case 0:
                    if (temporary.getColorMode() != 1) {
                        pin_color_mode.setContent(mContext.getResources().getString(R.string.single_color));
                        bxScreen.setColorMode(1);
                        temporary.setColorMode(1);

                        scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);

                        formatScan();
                        formatModuleList();
                    }
                    break;
                case 1:

                    if (temporary.getColorMode() != 3) {
                        pin_color_mode.setContent(mContext.getResources().getString(R.string.double_color));
                        bxScreen.setColorMode(3);
                        temporary.setColorMode(3);

                        scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);

                        formatScan();
                        formatModuleList();
                    }

                    break;
                case 2:
                    if (temporary.getColorMode() != 7) {
                        pin_color_mode.setContent(mContext.getResources().getString(R.string.three_color));
                        bxScreen.setColorMode(7);
                        temporary.setColorMode(7);

                        scanArray = mContext.getResources().getStringArray(R.array.scan_mode_array_full);
                        formatScan();
                        formatModuleList();
                    }

                    break;
            }

            // Syncs `temporary` with bxScreen after the switch, so both hold the same mode even
            // when no branch ran.
            temporary.setColorMode(bxScreen.getColorMode());
            colorModePop.dismiss();
        });
    }

    /**
     * Module popup. After a choice, the chip, decoding, OE and DA values are reloaded from the
     * scan file for the new module, which overwrites earlier manual choices of those fields.
     */
    private void setModule() {
        int position = 0;
        for (int i = 0; i < modeArray.length; i++) {
            if (pin_scan_mode_list.getTextContent().equals(modeArray[i])) {
                position = i;
            }
        }
        TextSpeedPopup21 modulePopup = new TextSpeedPopup21("moduleList", position, (Activity) mContext,
                mContext.getResources().getString(R.string.scan_mode_list), modeArray);
        modulePopup.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);

        modulePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            int checkPosition = modulePopup.getCheckPoition();
            pin_scan_mode_list.setContent(modeArray[checkPosition]);
            temporary.setModule(checkPosition);
            bxScreen.setModule(checkPosition);

            formatDriverChip();
            formatLineCode();
            formatOeMode();
            formatDaMode();
            modulePopup.dismiss();

        });
    }


    /**
     * 设置屏参
     */
    private void setParameter() {

        int screenWidth = Integer.parseInt(pin_screen_width.getTextContent());
        int screenHeight = Integer.parseInt(pin_screen_height.getTextContent());

        deviceInfo = DeviceList.getInstance().getCardInfo(temporary.getDeviceType().getName(), temporary.getColorMode());
        // Limits apply only when a card entry exists and its color mode is nonzero. Otherwise no
        // size check is made.
        if (deviceInfo != null && deviceInfo.getColorMode() != 0) {
            //判断是否满足最大面积要求
            if (screenWidth * screenHeight > deviceInfo.getMaxArea()) {
                ToastUtils.showToast(mContext, getString(R.string.screen_params_error));
                return;
            }
            //判断是否满足宽高要求
            if (screenWidth > deviceInfo.getMaxWidth() || screenHeight > deviceInfo.getMaxHeight()) {
                ToastUtils.showToast(mContext, getString(R.string.screen_params_error));
                return;
            }
        }

        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(tv_confirm, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The scan model is built from `temporary` before connecting, so later edits on
                // the UI thread don't change what this send uses.
                ScanModel tempScanModel = ScanUtils.generateScan(context, temporary);
                BxScreenHelper screenHelper = new BxScreenHelperFactory(mContext).create(temporary);
                BxScreenStatus screenStatus = screenHelper.getScreenStatus();

                Message msg = new Message();
                // A null status means the controller could not be reached, so setPara is not tried
                // at all.
                if (screenStatus != null) {
                    if (screenHelper.setPara(tempScanModel)) {
                        msg.what = 7;
                    } else {
                        msg.what = 8;
                    }
                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * 设置扫描方式
     */
    private void setScanMode() {
        int position = 0;
        for (int i = 0; i < scanArray.length; i++) {
            if (pin_scan_mode.getTextContent().equals(scanArray[i])) {
                position = i;
            }
        }
        TextSpeedPopup21 scanModePopup = new TextSpeedPopup21("scanMode", position,
                (Activity) mContext, mContext.getResources().getString(R.string.scan_mode), scanArray);
        scanModePopup.showAtLocation(pin_scan_mode, Gravity.CENTER, 0, 0);
        int finalPosition = position;
        scanModePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            int checkPosition = scanModePopup.getCheckPoition();

            // A change of scan resets the module to 0 and rebuilds the module list and its
            // dependent values for the new scan. Confirming the same entry only closes the popup.
            if (finalPosition != checkPosition) {
                //如果进行了文件扫描方式修改，则重新获取列表数据
                if (finalPosition == 2) {
                    modeArray = mContext.getResources().getStringArray(R.array.scan_mode_array_full);
                } else if (checkPosition == 2) {
                    modeArray = mContext.getResources().getStringArray(R.array.scan_mode_array_double);
                }
                pin_scan_mode.setContent(scanArray[checkPosition]);
                temporary.setScan(checkPosition);
                //使用新的扫描方式，需要重置扫描列表
                bxScreen.setScan(checkPosition);
                bxScreen.setModule(0);
                formatModuleList();
            }

            scanModePopup.dismiss();
        });
    }

    /**
     * 设置屏幕宽度
     */
    private void setScreenWidth() {
        ScreenParameterPopup1 heightPopup = new ScreenParameterPopup1("screenWidth",
                pin_screen_width.getTextContent(), mActivity, getString(R.string.screen_width));
        heightPopup.showAtLocation(pin_screen_width, Gravity.CENTER, 0, 0);
        heightPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) heightPopup.findViewById(R.id.et_name);
                if (editText.getText().toString().equals("")) {

                    ToastUtils.showToast(context, getString(R.string.empty_tip));
                    return;
                }
                pin_screen_width.setContent(editText.getText().toString());
                temporary.setScreenWidth(Integer.parseInt(editText.getText().toString()));
                heightPopup.dismiss();
            }
        });
    }

    /**
     * 设置屏幕高度
     */
    private void setScreenHeight() {
        ScreenParameterPopup1 heightPopup = new ScreenParameterPopup1("screenHeight",
                pin_screen_height.getTextContent(), mActivity, getString(R.string.screen_height));
        heightPopup.showAtLocation(pin_screen_height, Gravity.CENTER, 0, 0);
        heightPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) heightPopup.findViewById(R.id.et_name);
                if (editText.getText().toString().equals("")) {
                    ToastUtils.showToast(context, getString(R.string.empty_tip));
                    return;
                }
                pin_screen_height.setContent(editText.getText().toString());
                temporary.setScreenHeight(Integer.parseInt(editText.getText().toString()));
                heightPopup.dismiss();
            }
        });
    }

    /**
     * 设置IP地址
     */
    private void setIpAddress(final BxScreen screen) {
        ScreenParameterPopup1 ipPopup = new ScreenParameterPopup1("ipAddress", pin_ip_address.getTextContent(),
                mActivity, getString(R.string.ip_address));
        ipPopup.showAtLocation(pin_ip_address, Gravity.CENTER, 0, 0);

        ipPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            ipPopup.dismiss();
            loadingPopup1 = new LoadingPopup1(mActivity);
            loadingPopup1.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
            EditText editText = (EditText) ipPopup.findViewById(R.id.et_name);
            if (CheckIPUtil.isIP(editText.getText().toString())) {
                final String ip = editText.getText().toString();
                // The network call runs off the main thread. Both outcomes are posted back through
                // mHandler, because they dismiss popups and update views.
                new Thread(() -> {
                    if (new BxScreenHelperFactory(context).create(bxScreen).setIP(ip, screen, "255.255.255.0", "")) {
                        mHandler.post(() -> {
                            // Only a successful device call changes the stored address, the shown
                            // text and `temporary`. A failure leaves all three as they were.
                            screen.setIpAddr(ip);
                            loadingPopup1.dismiss();
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.set_success));
                            pin_ip_address.setContent(ip);
                            temporary.setIpAddr(ip);
                        });
                    } else {
                        mHandler.post(() -> {
                            loadingPopup1.dismiss();
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.set_failure));
                        });
                    }
                }).start();
            } else {
                ToastUtils.showToast(mContext, mContext.getString(R.string.ip_tip));
                loadingPopup1.dismiss();
            }
        });
    }

    /**
     * 查询结果
     */
    private void setSeekResult() {
        SeekResultPopup1 seekResultPopup = new SeekResultPopup1(searchResult, seekTip, mActivity,
                getString(R.string.search_result), 1);
        seekResultPopup.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
        seekResultPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((determineView) -> {
            if (seekResultPopup.isSucess()) {
                loadingPopup1 = new LoadingPopup1(mActivity);
                loadingPopup1.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
                updateSeekScreen(seekResultPopup);
                isSet = true;
            } else {
                Intent wifiSettingsIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
            }
            seekResultPopup.dismiss();
        });
    }

    /**
     * 直接查询结果
     */
    private void setSeekResultDirect() {
        updateSeekScreenDirect(searchResult);
        isSet = true;
    }

    /**
     * After a successful send, writes the sent parameters into every program and its screen
     * record. The colors, sizes and positions of time, dial and text areas are adjusted to the new
     * screen.
     */
    private void updateData(BxScreen bxScreen) {
        //存储到每个节目中
        for (int i = 0; i < bxPrograms.size(); i++) {
            BxProgram bxProgram = bxPrograms.get(i);

            // Runs before the program's color mode is overwritten, because updateBorderType
            // compares the new mode with the program's old one.
            updateBorderType(bxScreen, bxProgram);

            bxProgram.setColorMode(bxScreen.getColorMode());
            BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
            BxCurProgramInfo.getInstance().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);

            // Each program has its own screen record. All of them receive the same parameters.
            BxScreen bxScreen2 = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(i).getScreenId());
            bxScreen2.setScreenWidth(bxScreen.getScreenWidth());
            bxScreen2.setScreenHeight(bxScreen.getScreenHeight());
            bxScreen2.setIpAddr(bxScreen.getIpAddr());
            bxScreen2.setDeviceType(bxScreen.getDeviceType());
            bxScreen2.setScan(bxScreen.getScan());
            bxScreen2.setOe(bxScreen.getOe());
            bxScreen2.setOeWidth(bxScreen.getOeWidth());
            bxScreen2.setOeAngle(bxScreen.getOeAngle());
            bxScreen2.setDa(bxScreen.getDa());
            bxScreen2.setFreq(bxScreen.getFreq());
            bxScreen2.setModule(bxScreen.getModule());
            bxScreen2.setChipId(bxScreen.getChipId());
            bxScreen2.setChipSubId(bxScreen.getChipSubId());
            bxScreen2.setChipIdOrd(bxScreen.getChipIdOrd());
            bxScreen2.setDecode(bxScreen.getDecode());
            bxScreen2.setBackup(bxScreen.getBackup());
            List<BxTime> bxTimes = BxTimeDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxDial> bxDials = BxDialDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxText> bxTexts = BxTextDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());

            // The three area updates run while bxScreen2 still holds its old color mode, because
            // they compare old and new modes. The new mode is written only afterwards.
            updateTimeColor(bxScreen, bxScreen2, (ArrayList<BxTime>) bxTimes, bxProgram);
            updateDailColor(bxScreen, bxScreen2, (ArrayList<BxDial>) bxDials, bxProgram);
            updateTextColor(bxScreen, bxScreen2, (ArrayList<BxText>) bxTexts, bxProgram);

            bxScreen2.setColorMode(bxScreen.getColorMode());

            if (status != null) {
                bxScreen2.setBrightness(status.getBrightness());
                bxScreen2.setOnff(status.getOnff());
                bxScreen2.setProgramLocked(status.getProgramLocked());
                bxScreen2.setCurrentId(status.getCurrentId());
            }
            BxScreenDB.getInstance(mContext).updateEntity(bxScreen2);
            // Removes the four cached area and scale entries stored under this program's id.
            spCache.remove("screenAreaEntity" + bxPrograms.get(i).getId());
            spCache.remove("screenAreaEntity1" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity1" + bxPrograms.get(i).getId());

        }
    }

    /**
     * Delegates saving of the search result to SeekScreenUtil, then refreshes the views from
     * searchResult.
     */
    private void updateSeekScreen(SeekResultPopup1 seekResultPopup) {
        new SeekScreenUtil(mContext).updateSeekScreen(seekResultPopup, bxPrograms, programId, status, spCache);
        setData(searchResult);
        if (loadingPopup1 != null) {
            loadingPopup1.dismiss();
        }
    }

    /**
     * Same pass as updateData, but the source is the search result. It copies the size, address,
     * type, scan, OE, DA, frequency, hub and Wi-Fi AP fields.
     */
    private void updateSeekScreenDirect(BxScreen seekResultPopup) {
        //存储到每个节目中
        for (int i = 0; i < bxPrograms.size(); i++) {
            BxProgram bxProgram = bxPrograms.get(i);

            updateBorderType(seekResultPopup, bxProgram);

            bxProgram.setColorMode(seekResultPopup.getColorMode());
            BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
            BxCurProgramInfo.getInstance().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);

            BxScreen bxScreen2 = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(i).getScreenId());
            bxScreen2.setScreenWidth(seekResultPopup.getScreenWidth());
            bxScreen2.setScreenHeight(seekResultPopup.getScreenHeight());
            bxScreen2.setIpAddr(seekResultPopup.getIpAddr());
            bxScreen2.setDeviceType(seekResultPopup.getDeviceType());
            bxScreen2.setScan(seekResultPopup.getScan());
            bxScreen2.setOe(seekResultPopup.getOe());
            bxScreen2.setOeWidth(seekResultPopup.getOeWidth());
            bxScreen2.setOeAngle(seekResultPopup.getOeAngle());
            bxScreen2.setDa(seekResultPopup.getDa());
            bxScreen2.setFreq(seekResultPopup.getFreq());
            bxScreen2.setBackup(seekResultPopup.getBackup());

            List<BxTime> bxTimes = BxTimeDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxDial> bxDials = BxDialDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxText> bxTexts = BxTextDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());

            updateTimeColor(seekResultPopup, bxScreen2, (ArrayList<BxTime>) bxTimes, bxProgram);
            updateDailColor(seekResultPopup, bxScreen2, (ArrayList<BxDial>) bxDials, bxProgram);
            updateTextColor(seekResultPopup, bxScreen2, (ArrayList<BxText>) bxTexts, bxProgram);

            bxScreen2.setColorMode(seekResultPopup.getColorMode());

            bxScreen2.setWifiAp(seekResultPopup.getWifiAp());
            if (status != null) {
                bxScreen2.setBrightness(status.getBrightness());
                bxScreen2.setOnff(status.getOnff());
                bxScreen2.setProgramLocked(status.getProgramLocked());
                bxScreen2.setCurrentId(status.getCurrentId());
            }
            BxScreenDB.getInstance(mContext).updateEntity(bxScreen2);
            spCache.remove("screenAreaEntity" + bxPrograms.get(i).getId());
            spCache.remove("screenAreaEntity1" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity1" + bxPrograms.get(i).getId());
        }
        // After all programs are saved, the views and `temporary` are refreshed from the search
        // result through setData.
        setData(searchResult);
        if (loadingPopup1 != null) {
            loadingPopup1.dismiss();
        }

    }

    /**
     * Rescales the border image of a program to the new color mode, but only when borders are
     * enabled. A drop from 7 to 3 (difference 4) resets border types above 40 to type 1. A drop
     * from 7 to 1 (difference 6) resets types above 22. A drop from 3 to 1 (difference 2) matches
     * neither branch and leaves the border unchanged.
     */
    private void updateBorderType(BxScreen seekResultPopup, BxProgram bxProgram) {
        if (bxProgram.getBordersEnable()) {
            if (seekResultPopup.getColorMode() < bxProgram.getColorMode()) {
                if (bxProgram.getColorMode() - seekResultPopup.getColorMode() == 4) {
                    if (bxProgram.getBordersType() > 40) {
                        bxProgram.setBordersType(1);
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, 1,
                                seekResultPopup.getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    } else {
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext,
                                bxProgram.getBordersType(), seekResultPopup.getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    }
                } else if (bxProgram.getColorMode() - seekResultPopup.getColorMode() == 6) {
                    if (bxProgram.getBordersType() > 22) {
                        bxProgram.setBordersType(1);
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, 1,
                                seekResultPopup.getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    } else {
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext,
                                bxProgram.getBordersType(), seekResultPopup.getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    }
                }
            } else {
                // Same or higher mode keeps the border type and only reloads its size for the new
                // mode.
                Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, bxProgram.getBordersType(),
                        seekResultPopup.getColorMode());
                bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
            }
        }
    }

    /**
     * A lower color mode clamps clock text colors. A drop of 4 resets color numbers above 3 to red
     * (0xFFFF0000, number 1), and any other drop resets numbers above 1. Each area is then cut to
     * the new screen size. With borders enabled, areas are moved inside bxScreen2.
     */
    private void updateTimeColor(BxScreen bxScreen, BxScreen bxScreen2, ArrayList<BxTime> bxTimes, BxProgram bxProgram) {
        if (bxScreen.getColorMode() < bxScreen2.getColorMode()) {
            for (BxTime bxTime : bxTimes) {
                if (bxScreen2.getColorMode() - bxScreen.getColorMode() == 4) {
                    if (bxTime.getTextColorNum() > 3) {
                        bxTime.setTextColor(0xFFFF0000);
                        bxTime.setTextColorNum(1);
                        BxTimeDB.getInstance(mContext).updateEntity(bxTime);
                    }
                } else {
                    if (bxTime.getTextColorNum() > 1) {
                        bxTime.setTextColor(0xFFFF0000);
                        bxTime.setTextColorNum(1);
                        BxTimeDB.getInstance(mContext).updateEntity(bxTime);
                    }
                }
            }
        }
        // bxScreen carries the new size. For example, a 128-wide area on a 96-wide screen becomes
        // 96 wide. Height is handled the same way, and each area is saved.
        for (BxTime bxTime : bxTimes) {
            if (bxTime.getWidth() > bxScreen.getScreenWidth()) {
                bxTime.setWidth(bxScreen.getScreenWidth());
            }
            if (bxTime.getHeight() > bxScreen.getScreenHeight()) {
                bxTime.setHeight(bxScreen.getScreenHeight());
            }
            BxTimeDB.getInstance(mContext).updateEntity(bxTime);
        }

        if (bxProgram.getBordersEnable()) {
            for (BxTime bxTime1 : bxTimes) {
                // bxScreen2 already has the new width and height here. moveArea returns "x-y-w-h",
                // which is split on '-' into the four fields.
                if (CheckAreaUtil.checkAreaCoord(bxTime1.getX(), bxTime1.getY(),
                        bxTime1.getWidth(), bxTime1.getHeight(), bxScreen2)) {
                    String formatArea = CheckAreaUtil.moveArea(bxTime1.getX(), bxTime1.getY(),
                            bxTime1.getWidth(), bxTime1.getHeight(), bxScreen2);
                    bxTime1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxTime1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxTime1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxTime1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxTimeDB.getInstance(mContext).updateEntity(bxTime1);
                }
            }
        }
    }

    /**
     * Same rules as updateTimeColor, applied to the four dial colors (second, minute and hour
     * hand, and face), each checked and reset on its own.
     */
    private void updateDailColor(BxScreen bxScreen, BxScreen bxScreen2, ArrayList<BxDial> bxDials, BxProgram bxProgram) {
        if (bxScreen.getColorMode() < bxScreen2.getColorMode()) {
            for (BxDial bxDial : bxDials) {
                if (bxScreen2.getColorMode() - bxScreen.getColorMode() == 4) {
                    if (bxDial.getSecondHandColorNum() > 3) {
                        bxDial.setSecondHandColor(0xFFFF0000);
                        bxDial.setSecondHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getMinHandColorNum() > 3) {
                        bxDial.setMinHandColor(0xFFFF0000);
                        bxDial.setMinHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getHourHandColorNum() > 3) {
                        bxDial.setHourHandColor(0xFFFF0000);
                        bxDial.setHourHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getDialColorNum() > 3) {
                        bxDial.setDialColor(0xFFFF0000);
                        bxDial.setDialColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }
                } else {
                    if (bxDial.getSecondHandColorNum() > 1) {
                        bxDial.setSecondHandColor(0xFFFF0000);
                        bxDial.setSecondHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getMinHandColorNum() > 1) {
                        bxDial.setMinHandColor(0xFFFF0000);
                        bxDial.setMinHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getHourHandColorNum() > 1) {
                        bxDial.setHourHandColor(0xFFFF0000);
                        bxDial.setHourHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getDialColorNum() > 1) {
                        bxDial.setDialColor(0xFFFF0000);
                        bxDial.setDialColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }
                }

            }
        }
        for (BxDial bxDial : bxDials) {
            if (bxDial.getWidth() > bxScreen.getScreenWidth()) {
                bxDial.setWidth(bxScreen.getScreenWidth());
            }
            if (bxDial.getHeight() > bxScreen.getScreenHeight()) {
                bxDial.setHeight(bxScreen.getScreenHeight());
            }
            BxDialDB.getInstance(mContext).updateEntity(bxDial);
        }

        if (bxProgram.getBordersEnable()) {
            for (BxDial bxDial1 : bxDials) {
                if (CheckAreaUtil.checkAreaCoord(bxDial1.getX(), bxDial1.getY(),
                        bxDial1.getWidth(), bxDial1.getHeight(), bxScreen2)) {
                    String formatArea = CheckAreaUtil.moveArea(bxDial1.getX(), bxDial1.getY(),
                            bxDial1.getWidth(), bxDial1.getHeight(), bxScreen2);
                    bxDial1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxDial1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxDial1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxDial1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxDialDB.getInstance(mContext).updateEntity(bxDial1);
                }
            }

        }
    }

    /**
     * Same rules as updateTimeColor, applied to the font color of the first text unit of each
     * text. getByTextIdNone must return at least one unit, because get(0) is used.
     */
    private void updateTextColor(BxScreen bxScreen, BxScreen bxScreen2, ArrayList<BxText> bxTexts, BxProgram bxProgram) {
        if (bxScreen.getColorMode() < bxScreen2.getColorMode()) {
            for (BxText bxText : bxTexts) {
                List<BxTextUnit> bxTextUnits1 = BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
                BxTextUnit bxTextUnit = bxTextUnits1.get(0);
                if (bxScreen2.getColorMode() - bxScreen.getColorMode() == 4) {
                    if (bxTextUnit.getFontColorNum() > 3) {
                        bxTextUnit.setFontColor(0xFFFF0000);
                        bxTextUnit.setFontColorNum(1);
                        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
                    }
                } else {
                    if (bxTextUnit.getFontColorNum() > 1) {
                        bxTextUnit.setFontColor(0xFFFF0000);
                        bxTextUnit.setFontColorNum(1);
                        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
                    }
                }
            }

        }
        for (BxText bxText : bxTexts) {
            if (bxText.getWidth() > bxScreen.getScreenWidth()) {
                bxText.setWidth(bxScreen.getScreenWidth());
            }
            if (bxText.getHeight() > bxScreen.getScreenHeight()) {
                bxText.setHeight(bxScreen.getScreenHeight());
            }
            BxTextDB.getInstance(mContext).updateEntity(bxText);
        }

        if (bxProgram.getBordersEnable()) {
            for (BxText bxText1 : bxTexts) {
                if (CheckAreaUtil.checkAreaCoord(bxText1.getX(), bxText1.getY(), bxText1.getWidth(), bxText1.getHeight(), bxScreen2)) {
                    Log.i(TAG, "updateTextColor: bxText.getX() = " + bxText1.getX());
                    Log.i(TAG, "updateTextColor: bxText.getY() = " + bxText1.getY());
                    Log.i(TAG, "updateTextColor: bxText.getWidth() = " + bxText1.getWidth());
                    Log.i(TAG, "updateTextColor: bxText.getHeight() = " + bxText1.getHeight());
                    String formatArea = CheckAreaUtil.moveArea(bxText1.getX(), bxText1.getY(), bxText1.getWidth(), bxText1.getHeight(), bxScreen2);
                    bxText1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxText1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxText1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxText1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxTextDB.getInstance(mContext).updateEntity(bxText1);
                }
            }
        }
    }

    /**
     * 查询
     */
    private void seek() {
        tv_read_back.setClickable(false);
        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
        new Thread(() -> {
            // The search uses the address stored in bxScreen, which setIpAddress updates after a
            // successful change.
            searchResult = BxSearchHelper.searchScreen(mContext, bxScreen.getIpAddr(), spCache);
            status = new BxScreenHelperFactory(context).create(bxScreen).getScreenStatus();
            Message message = new Message();
            if (searchResult.getRet() == 0) {
                message.what = Constant.MSG_SEARCH_RESULT_NONE;
            } else if (searchResult.getRet() == 1) {
                message.what = Constant.MSG_SEARCH_RESULT_TIP;
            } else {
                message.what = Constant.MSG_SHOW_SEARCH_RESULT;
            }
            handler.sendMessage(message);
        }).start();
    }

    /**
     * 初始化获取到数据
     */
    private void initSeek() {

        tv_read_back.setClickable(false);
        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
        new Thread(() -> {
            searchResult = BxSearchHelper.searchScreen(mContext, bxScreen.getIpAddr(), spCache);
            status = new BxScreenHelperFactory(context).create(bxScreen).getScreenStatus();
            Message message = new Message();
            if (searchResult.getRet() == 0) {
                message.what = Constant.MSG_SEARCH_RESULT_NONE;
            } else if (searchResult.getRet() == 1) {
                message.what = Constant.MSG_SEARCH_RESULT_TIP;
            } else {
                message.what = Constant.MSG_SHOW_SEARCH_RESULT_1;
            }
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Maps a chip id triple to a position in chip_list through the catalogue name and mChipPosMap.
     * If no entry matches, the position of "General chip" is returned. For example, the first
     * entry with ids (0, 1, 5) supplies its name, and the map gives its position.
     */
    private int getChipPos(int bx_chip_id, int bx_chip_sub_id, int bx_chip_id_ord) {
        String driverChip = "General chip";
        boolean isSet = false;
        for (ChipTypeListBean.RootChipTypeBean.SeriesListBean.SeriesBean seriesBean : mChipTypeBean.getRoot_ChipType().getSeries_List().getSeries()) {
            if (isSet) {
                break;
            }
            for (ChipTypeListBean.RootChipTypeBean.SeriesListBean.SeriesBean.ChipTypeBean chipTypeBean : seriesBean.getChipType()) {
                if (Integer.parseInt(chipTypeBean.getChip_ID()) == bx_chip_id &&
                        Integer.parseInt(chipTypeBean.getChip_ID_Sub()) == bx_chip_sub_id &&
                        Integer.parseInt(chipTypeBean.getChip_ID_Ord()) == bx_chip_id_ord) {
                    driverChip = chipTypeBean.getChip_Name();
                    isSet = true;
                    break;
                }
            }
        }

        return Constant.mChipPosMap.get(driverChip);
    }

    /**
     * The hardware back key takes the same path as the back arrow, including the size comparison
     * and the sticky refresh event. It consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
            if ((Integer.parseInt(pin_screen_width.getTextContent()) == primaryWidth) &&
                    (Integer.parseInt(pin_screen_height.getTextContent()) == primaryHeight)) {
                EventBus.getDefault().postSticky(new RefreshContainerEvent(programId, 3,
                        bxScreen.getScreenWidth(), bxScreen.getScreenHeight()));
            } else {
                EventBus.getDefault().postSticky(new RefreshContainerEvent(programId, 4,
                        bxScreen.getScreenWidth(), bxScreen.getScreenHeight()));
                ModuleCfg.getModuleCfg().setFormatting(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main looper, so every background result that touches views or popups is handled
     * here.
     */
    private class MsgHandler extends Handler {
        public MsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_SHOW_SEARCH_RESULT:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    setSeekResult();
                    tv_read_back.setClickable(true);
                    break;
                case Constant.MSG_SEARCH_RESULT_NONE:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    // If an SSID was cached under "lastSSID", the no-result tip adds it after the
                    // default Wi-Fi hint.
                    String lastSSID = spCache.get("lastSSID", null);
                    if (lastSSID != null) {
                        seekTip = String.format("%s\n\n%s\n\n%s%s", getString(R.string.search_result_null),
                                getString(R.string.wifi_default_info), getString(R.string.wifi_last_ssid_info), lastSSID);
                    } else {
                        seekTip = String.format("%s\n\n%s", getString(R.string.search_result_null),
                                getString(R.string.wifi_default_info));
                    }
                    setSeekResult();
                    tv_read_back.setClickable(true);
                    break;
                case Constant.MSG_SEARCH_RESULT_TIP:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    String lastSSIDs = spCache.get("lastSSID", null);
                    if (lastSSIDs != null) {
                        seekTip = String.format("%s\n\n%s\n\n%s%s", getString(R.string.search_result_null),
                                getString(R.string.wifi_default_info), getString(R.string.wifi_last_ssid_info), lastSSIDs);
                    } else {
                        // Without a cached SSID, the tip case uses a fixed literal message in
                        // place of search_result_null.
                        seekTip = String.format("%s\n\n%s", "设备网关与本机网关不一致，请修改后重试",
                                getString(R.string.wifi_default_info));
                    }
                    setSeekResult();
                    tv_read_back.setClickable(true);
                    break;
                // Message 7 comes from a successful setParameter and also from the auto-scan
                // thread after the last module. Both save `temporary` into every program.
                case 7:
                    updateData(temporary);
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    ToastUtils.showToast(mContext, mContext.getString(R.string.set_success));
                    break;
                case 8:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    ToastUtils.showToast(mContext, mContext.getString(R.string.set_failure));
                    break;
                case Constant.MSG_CONN_SCREEN_FAIL:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.MSG_SHOW_SEARCH_RESULT_1:
                    setSeekResultDirect();
                    tv_read_back.setClickable(true);
                    break;
                // The thread has already moved the shared `temporary` to the next module. Passing
                // it here refreshes the module label, chip, decode, OE and DA from that screen.
                case Constant.MSG_AUTO_SCAN_SUCCESS:
                    ToastUtils.showToast(mContext, mContext.getString(R.string.set_success));
                    formatModuleList(temporary);
                    break;
                case Constant.MSG_AUTO_SCAN_FINISH:
                    ToastUtils.showToast(mContext, getString(R.string.auto_scan_finished));
                    // Clicking the stop button restores the UI and asks the thread to quit.
                    // Clearing the field afterwards lets finish() close without waiting.
                    tv_stop_scan_and_save.callOnClick();
                    mAutoScanThread = null;
                    break;
                case Constant.MSG_AUTO_SCAN_FAIL:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    // Steps the shown module back by one, but not below 0, then reloads the
                    // dependent values from `temporary`.
                    temporary.setModule(Math.max(0, temporary.getModule() - 1));
                    formatModuleList(temporary);
                    ToastUtils.showToast(mContext, mContext.getString(R.string.set_failure));
                    break;
            }
        }
    }

    /**
     * If an auto-scan exists, the finish message is queued first, so the handler stops the scan
     * and clears the thread. The real finish follows 200 ms later on the same handler.
     */
    @Override
    public void finish() {
        if (mAutoScanThread != null) {
            Message message = new Message();
            message.what = Constant.MSG_AUTO_SCAN_FINISH;
            handler.sendMessage(message);
            handler.postDelayed(() -> super.finish(), 200);
        } else {
            super.finish();
        }
    }

    /**
     * Background loop that sends one module setting at a time to the controller. It shares the
     * BxScreen it is given with the activity and reports each step to the activity's handler.
     */
    static class AutoScanThread extends Thread {
        private final Context mContext;
        private BxScreen currentScreen;
        /**
         * Starts as true, so the loop cannot run before start() clears it. quitSend and the loop
         * itself set it again.
         */
        private volatile boolean quit = true;
        private volatile boolean isPause = false;
        private String[] moduleArray;
        private int arrayLength;
        /**
         * Time of the last send in milliseconds. Setting it to 0 makes the next pass send at once.
         */
        private volatile long lastSetTime;
        private final Handler mHandler;

        public AutoScanThread(Context context, Handler handler) {
            this.mContext = context;
            this.mHandler = handler;
        }

        /**
         * Must be called before start(): the module array length sets when the run ends. The
         * screen is kept by reference, not copied.
         */
        public void setCurrentScreen(BxScreen currentScreen) {
            this.currentScreen = currentScreen;
            moduleArray = ScanUtils.initModuleList(mContext, currentScreen);
            arrayLength = moduleArray.length;
        }

        public synchronized void quitSend() {
            quit = true;
        }

        /**
         * Clears the timer and the quit flag before the thread begins, so the first module is sent
         * without the 4 s wait.
         */
        @Override
        public synchronized void start() {
            lastSetTime = 0L;
            quit = false;
            super.start();
        }

        /**
         * Each pass waits, polling every 200 ms, until 4 s have passed since the last send and the
         * thread is not paused. It then sends the current module. On success it moves to the next
         * module, or ends after the last one with message 7. A failed send or no connection ends
         * the run.
         */
        @Override
        public void run() {
            int modelNum = currentScreen.getModule();
            while (!quit) {
                // If sleep is interrupted, the continue is skipped and the pass goes on to send
                // straight away.
                if (System.currentTimeMillis() - lastSetTime < 4000L || isPause) {
                    try {
                        sleep(200L);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                lastSetTime = System.currentTimeMillis();
                ScanModel tempScanModel = ScanUtils.generateScan(mContext, currentScreen);
                BxScreenHelper screenHelper = new BxScreenHelperFactory(mContext).create(currentScreen);
                BxScreenStatus screenStatus = screenHelper.getScreenStatus();

                Message msg = new Message();
                if (screenStatus != null) {
                    if (screenHelper.setPara(tempScanModel)) {
                        // Example with 5 modules: a successful send of module 4 gives 5, which
                        // equals the length, so the run ends and module 4 stays selected. After
                        // module 2, module 3 is set and its chip values are filled.
                        modelNum = currentScreen.getModule() + 1;
                        if (modelNum == arrayLength) {
                            msg.what = 7;
                            quit = true;
                        } else {
                            currentScreen.setModule(modelNum);
                            ScanUtils.setChipValue(mContext, currentScreen);
                            msg.what = Constant.MSG_AUTO_SCAN_SUCCESS;
                        }
                    } else {
                        msg.what = Constant.MSG_AUTO_SCAN_FAIL;
                        quit = true;
                    }
                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                    quit = true;
                }
                mHandler.sendMessage(msg);
            }
            // Sent after the loop ends, whatever the reason, so the activity always receives the
            // finish message.
            Message msg = new Message();
            msg.what = Constant.MSG_AUTO_SCAN_FINISH;
            mHandler.sendMessage(msg);
        }

        /**
         * Moves back one module, but not below 0, and clears the timer so the earlier module is
         * sent on the next pass.
         */
        public synchronized void setLast() {
            int newModel = currentScreen.getModule() - 1;
            if (newModel >= 0) {
                lastSetTime = 0L;
                currentScreen.setModule(newModel);
            }
        }

        /**
         * Toggles pause and returns the new state. The loop only polls while paused, so the module
         * doesn't change.
         */
        public synchronized boolean flipPause() {
            isPause = !isPause;
            return isPause;
        }

        /**
         * Moves forward one module, but not past the last index of the array built in
         * setCurrentScreen, and clears the timer so it is sent at once.
         */
        public synchronized void setNext() {
            int newModel = currentScreen.getModule() + 1;
            if (newModel <= moduleArray.length - 1) {
                lastSetTime = 0L;
                currentScreen.setModule(newModel);
            }
        }
    }

    /**
     * Layout inflated by the base activity for this page.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_screen_parameter2;
    }
}
