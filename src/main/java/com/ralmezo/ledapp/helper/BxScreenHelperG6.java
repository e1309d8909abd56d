/*
 * Drives one networked LED controller through a single Bx6GScreenClient, whose series is chosen in
 * the constructor from the screen's device serial. Through it the class reads and writes the
 * controller configuration, scan file, programs, brightness table, power schedule, firmware and
 * network settings. Most public operations connect the shared client to the model's IP and port,
 * issue one or a few calls, and disconnect before returning; connect and disconnect let a caller
 * hold the link open instead. downloadProgram is the main path: it loads every partition of a
 * program from the database helpers, sorts them by z-order, turns each into a library area and
 * sends the finished program file. UI display-effect numbers reach library display styles through
 * the styleSuperficial index table into stylesActual.
 */
package com.ralmezo.ledapp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ralmezo.ledapp.entity.BxBmpPage;
import com.ralmezo.ledapp.entity.BxPingResult;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxBasePartition;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.firmware.BxFirmware;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.module.scan.ScanModel;
import com.ralmezo.ledapp.module.scan.ScanModelG6;
import com.ralmezo.ledapp.module.scan.ScanUtils;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.protocol.BxScanData;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.CompressImageUtil;
import com.ralmezo.ledapp.util.CrcUtils;
import com.ralmezo.ledapp.util.FileUtils;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledshow.R;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import milato.bx06.Bx6GBrightnessClockEnv;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GMessageFactoryEx;
import milato.bx06.Bx6GScreen;
import milato.bx06.Bx6GScreenClient;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.ClockBxArea;
import milato.bx06.area.CounterBxArea;
import milato.bx06.area.DateStyle;
import milato.bx06.area.DateTimeBxArea;
import milato.bx06.area.HumidityBxArea;
import milato.bx06.area.SensorBxArea;
import milato.bx06.area.TemperatureBxArea;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.TimeStyle;
import milato.bx06.area.WeekStyle;
import milato.bx06.area.page.ImageBxPage;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.area.unit.CounterBxUnit;
import milato.bx06.cmd.led.ScreenTimingOnOffCmd;
import milato.bx06.file.ControllerConfigBxFile;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ReturnControllerId;
import milato.bx06.message.led.ReturnControllerStatus;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.message.udp.EthernetSetIP;
import milato.bx06.series.Bx6E;
import milato.bx06.series.Bx6M;
import milato.bx06.series.Bx6Q;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.TextBinary;

/**
 * G6控制器对应的助手类
 */
public class BxScreenHelperG6 extends BxScreenHelper {
    static int index = 3;//索引

    /**
     * Kept apart from the superclass context and used for resources, the database helper
     * singletons and asset loading while a program is built.
     */
    private final Context mContext;

    /**
     * Library display styles in factory order. Text, voice and picture pages index it through
     * styleSuperficial, while the fixed captions of counter, temperature and humidity partitions
     * use index 1 directly.
     */
    private final DisplayStyleFactory.DisplayStyle[] stylesActual;// 显示样式
    /**
     * Maps a UI display-effect number to an index into stylesActual, so effect e becomes
     * stylesActual[styleSuperficial[e]]. A stored effect value at or beyond this resource array's
     * length throws ArrayIndexOutOfBoundsException during a download.
     */
    private int[] styleSuperficial;//界面显示效果对应的显示样式索引
    /**
     * One client shared by every method of this helper. Each operation reconnects it with the
     * model's address and port rather than relying on the address given at construction.
     */
    private Bx6GScreenClient screen;


    /**
     * Picks the client series from the device serial and then loads both style tables. The
     * screen's stored IP and TCP port are baked into the client here, but every operation passes
     * the model's address again when it connects.
     */
    public BxScreenHelperG6(Context context, BxScreen screen) {
        super(context, screen);
        mContext = context;
        // Serial 16 is handled first so that its client gets a 512-byte output buffer. The chain
        // that follows skips serial 16 through its != 16 test, so this client is never replaced.
        if (screen.getDeviceType().getSerial() == 16) {
            this.screen = new Bx6GScreenClient("screen", new Bx6M(), screen.getIpAddr(), screen.getTcpPort());
            this.screen.changeOutputBuffer(512);
        }
        // Final client choice: serial 19 gets Bx6E, serial 17 gets Bx6Q with a 10 * 1024 =
        // 10240-byte output buffer, serial 16 keeps its Bx6M client from above, and every other
        // serial ends with Bx6M.
        if (screen.getDeviceType().getSerial() == 19) {
            this.screen = new Bx6GScreenClient("screen", new Bx6E(), screen.getIpAddr(), screen.getTcpPort());
        } else if (screen.getDeviceType().getSerial() == 17) {
            this.screen = new Bx6GScreenClient("screen", new Bx6Q(), screen.getIpAddr(), screen.getTcpPort());
            this.screen.changeOutputBuffer(10 * 1024);
        } else if (screen.getDeviceType().getSerial() != 16) {
            this.screen = new Bx6GScreenClient("screen", new Bx6M(), screen.getIpAddr(), screen.getTcpPort());
        }
        // Takes the factory's styles as an array so that each page can select its style by a plain
        // index.
        stylesActual = DisplayStyleFactory.getStyles().toArray(new DisplayStyleFactory.DisplayStyle[0]);// 显示样式
        // Loaded once per helper from resources. Its length has to cover every display-effect
        // value that a stored text, voice or picture unit can hold.
        styleSuperficial = mContext.getResources().getIntArray(R.array.textStuntIndex);
    }

    /**
     * Maps a stored date format code from 1 to 8 to a library DateStyle. Any other code, including
     * 0, yields null, and downloadProgram passes that null straight to setDateStyle. The codes do
     * not follow style families: code 3 gives DD_MM_YYYY_1, while code 8 gives YYYY_MM_DD_3 rather
     * than a value next to codes 1 and 2.
     */
    public static DateStyle convertToDateStyle(int dateFormat) {
        DateStyle dateStyle = null;
        switch (dateFormat) {
            case 1:
                dateStyle = DateStyle.YYYY_MM_DD_1;
                break;
            case 2:
                dateStyle = DateStyle.YYYY_MM_DD_2;
                break;
            case 3:
                dateStyle = DateStyle.DD_MM_YYYY_1;
                break;
            case 4:
                dateStyle = DateStyle.DD_MM_YYYY_2;
                break;
            case 5:
                dateStyle = DateStyle.MM_DD_1;
                break;
            case 6:
                dateStyle = DateStyle.MM_DD_2;
                break;
            case 7:
                dateStyle = DateStyle.MM_DD_3;
                break;
            case 8:
                dateStyle = DateStyle.YYYY_MM_DD_3;
                break;
            default:
                break;
        }
        return dateStyle;
    }

    /**
     * Maps time format codes 1 to 6 to a TimeStyle. Codes 5 and 6 select the two AM/PM placements,
     * and any other code returns null, which is handed unchanged to the date-time area.
     */
    public static TimeStyle convertToTimeStyle(int timeFormat) {
        TimeStyle timeStyle = null;
        switch (timeFormat) {
            case 1:
                timeStyle = TimeStyle.HH_MM_SS_1;
                break;
            case 2:
                timeStyle = TimeStyle.HH_MM_SS_2;
                break;
            case 3:
                timeStyle = TimeStyle.HH_MM_1;
                break;
            case 4:
                timeStyle = TimeStyle.HH_MM_2;
                break;
            case 5:
                timeStyle = TimeStyle.AMPM_HH_MM;
                break;
            case 6:
                timeStyle = TimeStyle.HH_MM_AMPM;
                break;
            default:
                break;
        }
        return timeStyle;
    }

    /**
     * Maps week format codes 1 to 3 to ENGLISH, ENG or CHINESE. Any other value returns null, and
     * the date-time area receives that null as is.
     */
    public static WeekStyle convertToWeekStyle(int weekFormat) {
        WeekStyle weekStyle = null;
        switch (weekFormat) {
            case 1:
                weekStyle = WeekStyle.ENGLISH;
                break;
            case 2:
                weekStyle = WeekStyle.ENG;
                break;
            case 3:
                weekStyle = WeekStyle.CHINESE;
                break;
            default:
                break;
        }
        return weekStyle;
    }

    @Override
    public boolean readPara() {

        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            ControllerConfigFile file = this.screen.readConfig();

            byte[] scan = this.screen.readScan();
            Bx6GScreen.Result resultId = this.screen.readControllerId();
            // The controller id reply is cast directly to ReturnControllerId, and its id bytes
            // become the barcode string using the platform default charset.
            this.model.setBarcodeID(new String(((ReturnControllerId) resultId.reply).getId()));
            ScanModelG6 scanModelG6 = new ScanModelG6();

            scanModelG6.analyseReceivedData(scan);
            // A fold count of zero would make the division below throw ArithmeticException, so it
            // is treated as 1. For example, 16 rows per data with fold 2 asks getScanPos for
            // position 8, while fold 0 or 1 asks for position 16.
            short foldNum = scanModelG6.getFoldNum();
            if (foldNum == 0) {
                foldNum = 1;
            }
            this.model.setScan(scanModelG6.getScanPos(scanModelG6.getRowsPerData() / foldNum));
            this.model.setModule(scanModelG6.getConfNumber());
            this.model.setOe(scanModelG6.getOe());
            this.model.setDa(scanModelG6.getDa());
            this.model.setChipId(scanModelG6.getChipID());
            this.model.setChipSubId(scanModelG6.getChipSubID());
            this.model.setChipIdOrd(scanModelG6.getChipIDOrder());
            this.model.setDecode(scanModelG6.getDecoder_unen());
            this.model.setScreenWidth(file.getScreenWidth());
            this.model.setScreenHeight(file.getScreenHeight());
            this.model.setColorMode(file.getColor());
            this.model.setBrightness(file.getDefaultBrightness());
            // Only the first backup byte is kept in the model. setPara writes it back as backup[0]
            // for BX6E3 and BX6E3XP screens in color mode 1.
            byte[] by = file.getBackup();
            this.model.setBackup(by[0]);
            return true;
        } catch (Bx6GException e) {
            e.printStackTrace();
        } finally {
            this.screen.disconnect();
        }

        return false;
    }

    /**
     * 读取回显，通过jsonId读取json文件
     */
    @Override
    public byte[] readReadBack() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Only device types whose name starts with X-WJ have their stored JSON read back. Every
        // other type disconnects and returns null, and a failed connect also returns null.
        String name = model.getDeviceType().getName();
        if (name.startsWith("X-WJ")) {
            // Reads the J001 file, which downloadProgram writes from the caller's JSON string. The
            // last 4 bytes of the reply are treated as the checksum and are removed before the
            // bytes are returned.
            byte[] data = screen.readJson("J001");//读取屏上保存的数据，可用于回显
            int deleteCrc = 0;
            // For an empty reply, deleteCrc stays 0, so an empty array is returned instead of a
            // negative array size. A 10-byte reply returns its first 6 bytes.
            if(data.length != 0){
                deleteCrc = data.length - 4;//删除crc
            }
            byte[] bt = new byte[deleteCrc];
            System.arraycopy(data, 0, bt, 0,bt.length);

            screen.disconnect();

            return bt;
        }

        screen.disconnect();
        return null;
    }

    /**
     * 保存配置信息到显示屏
     *
     * @param scanModel
     * @return
     */
    @Override
    public boolean setPara(ScanModel scanModel) {
        // Stays false unless one of the return statements inside the try block is reached. On
        // serials other than 17, a failed config write falls through and returns this false.
        boolean result = false;
        // With no scan model supplied, the model itself is reset to color mode 1, scan 0 and
        // module 0, and a default scan model is generated from it. Callers therefore see these
        // model fields changed after the call.
        if (scanModel == null) {
            this.model.setColorMode(1);
            this.model.setScan(0);
            this.model.setModule(0);
            scanModel = ScanUtils.generateScan(context, this.model);
        }
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            ControllerConfigBxFile file = new ControllerConfigBxFile();
            // Address bytes 1,0, baud rate code 2, screen mode 0 and tip language 0 are written on
            // every call. Only the width, height, color and scan index come from the model, and
            // the scan index is stored in the logging-mode field.
            file.setAddress(new byte[]{1, 0});
            file.setBaudrate(2);
            file.setScreenMode(0);
            file.setScreenWidth(model.getScreenWidth());
            file.setScreenHeight(model.getScreenHeight());
            file.setColor(model.getColorMode());
            file.setTipLanguage(0);
            file.setLoggingMode(model.getScan());
            file.getBackup();
            byte[] backup = new byte[5];

            // BX6E3 and BX6E3XP screens in color mode 1 write back the single backup byte that
            // readPara stored. Every other case stores the model's OE value in byte 0 and its DA
            // value in byte 1, with bytes 2 to 4 left at zero.
            if ((model.getDeviceType() == BxDeviceType.BX6E3XP || model.getDeviceType() == BxDeviceType.BX6E3) && model.getColorMode() == 1) {
                backup[0] = (byte) model.getBackup();
            } else {
                for (int i = 2; i < 5; ++i) {
                    backup[i] = 0;
                }
                backup[0] = (byte) model.getOe();
                backup[1] = (byte) model.getDa();
            }
            file.setBackup(backup);

            boolean written = this.screen.writeConfig(file);
            // Serial 17 controllers stop after the config write and are sent no scan file, so the
            // result of writeConfig is the whole result for them.
            if (this.model.getDeviceType().getSerial() == 17) {
                return written;
            }
            // The scan file is sent only after the config write succeeded. Here scanModel must be
            // a ScanModelG6, either passed in or generated above, or the cast throws
            // ClassCastException.
            if (written) {
                //生成扫描文件，写入到屏
                ScanModelG6 scanModelG6 = (ScanModelG6) scanModel;
                byte[] scanBytes = scanModelG6.getScanModelBytes();
                // A copy of the scan bytes is saved to local app storage first. The controller
                // write then uses the scan model's own CRC16 as the checksum for the S000 scan
                // file.
                FileUtils.saveByteArray("/data/data/com.ralmezo.ledshowtw/data", scanBytes);
                return this.screen.writeFile("S000", FileType.SCAN_CONFIG, scanBytes, scanModelG6.getCrc16());
            }
        } catch (Bx6GException e) {
            e.printStackTrace();
        } finally {
            this.screen.disconnect();
        }
        return result;
    }

    @Override
    public boolean deleteProgram(int index) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        this.screen.deleteProgram(index);
        screen.disconnect();
        return true;
    }

    @Override
    public boolean deleteAllPrograms() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        this.screen.deletePrograms();
        screen.disconnect();
        return true;
    }

    @Override
    public boolean downloadProgram(BxProgram program, String... idjson) {
        // bx6GScreen 发送节目文件
        {
            try {
                boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
                if (!success) {
                    System.out.println("connect failed");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // The connected client's profile is passed to the program file and to every area
        // constructor below, so the program and its areas share one profile.
        Bx6GScreenProfile profile = this.screen.getProfile();

        ProgramBxFile programBxFile = new ProgramBxFile(Integer.parseInt(program.getIndex() + ""), profile);

        programBxFile.setFrameSpeed(program.getBordersSpeed());
        if (!program.getBordersEnable()) {
            programBxFile.setFrameShow(false);
        } else {
            //按颜色模式取边框图片
            Bitmap bitmap1 = BitmapUtils.getFrameImageFromAsset(mContext, program.getBordersType(), program.getColorMode());
            BufferedImage bufferedImage = BitmapUtils.toBufferedImage(bitmap1);
            try {
                programBxFile.loadFrameImage(bufferedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            programBxFile.setFrameShow(true);
        }
        // Play mode 1 counts repetitions: the time span is zeroed and playTime is set as the play
        // count. Every other mode uses playTime as the time span. For example, mode 1 with
        // playTime 3 sets a span of 0 and play times of 3.
        if (program.getPlayMode() != 1) {
            programBxFile.setProgramTimeSpan(program.getPlayTime());
        } else {
            programBxFile.setProgramTimeSpan(0);
            programBxFile.setProgramPlayTimes(program.getPlayTime());
        }
        programBxFile.setFrameStyle(program.getBordersStunt());
        // Turns the bit flags in playWeek into the program's seven weekday flags; setWeeks
        // documents the bit order.
        setWeeks(program.getPlayWeek(), programBxFile);    //按星期播放

        // Fixed play expects the start and stop dates as year-month-day parts split on '-', and
        // the on and off times as three parts split on ':'. For example, an on time of 08:30:00
        // yields 8, 30 and 0. A value with fewer parts throws ArrayIndexOutOfBoundsException, and
        // that exception is not caught here.
        if (program.getIsFixedPlay()) {   // 按日期时间段播放
            String startDate = program.getAgingStartDate();
            programBxFile.setStartYear(Integer.parseInt(startDate.split("-")[0]));
            programBxFile.setStartMonth(Integer.parseInt(startDate.split("-")[1]));
            programBxFile.setStartDay(Integer.parseInt(startDate.split("-")[2]));
            String stopDate = program.getAgingStopDate();
            programBxFile.setEndYear(Integer.parseInt(stopDate.split("-")[0]));
            programBxFile.setEndMonth(Integer.parseInt(stopDate.split("-")[1]));
            programBxFile.setEndDay(Integer.parseInt(stopDate.split("-")[2]));
            String onTime = program.getPeriodOnTime();
            String offTime = program.getPeriodOffTime();
            programBxFile.addPlayPeriodSetting(Integer.parseInt(onTime.split(":")[0]), Integer.parseInt(onTime.split(":")[1]), Integer.parseInt(onTime.split(":")[2]),
                    Integer.parseInt(offTime.split(":")[0]), Integer.parseInt(offTime.split(":")[1]), Integer.parseInt(offTime.split(":")[2]));
        }
        // 要发送的节目
        List<ProgramBxFile> programs = new ArrayList<>();
        // 添加所有分区
        ArrayList<BxText> bxTexts = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(program.getId()); // 文字分区
        ArrayList<BxDial> bxDials = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(program.getId()); // 表盘分区
        ArrayList<BxTime> bxTimes = (ArrayList<BxTime>) BxTimeDB.getInstance(mContext).getByProgramId(program.getId()); // 时间分区
        ArrayList<BxPicture> bxPictures = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(program.getId()); // 图片分区
        ArrayList<BxCount> bxCounts = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(program.getId()); // 计时分区
        ArrayList<BxVoice> bxVoices = (ArrayList<BxVoice>) BxVoiceDB.getInstance(mContext).getByProgramId(program.getId()); //语音分区
        ArrayList<BxTemp> bxTemps = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(program.getId()); //温度分区
        ArrayList<BxHumidity> bxHumiditys = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(program.getId()); //湿度分区

        // All eight partition kinds are merged into one list so they can be ordered by z-order
        // together, whatever their kind.
        ArrayList<BxBasePartition> bxBasePartitionArrayList = new ArrayList<>();
        bxBasePartitionArrayList.addAll(bxTexts);
        bxBasePartitionArrayList.addAll(bxDials);
        bxBasePartitionArrayList.addAll(bxTimes);
        bxBasePartitionArrayList.addAll(bxPictures);
        bxBasePartitionArrayList.addAll(bxCounts);
        bxBasePartitionArrayList.addAll(bxVoices);
        bxBasePartitionArrayList.addAll(bxTemps);
        bxBasePartitionArrayList.addAll(bxHumiditys);
        //根据层级大小排序
        class sortByOrder implements Comparator {

            @Override
            public int compare(Object o1, Object o2) {
                BxBasePartition bxText1 = (BxBasePartition) o1;
                BxBasePartition bxText2 = (BxBasePartition) o2;

                if (bxText1.getZOrder() > bxText2.getZOrder()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        Collections.sort(bxBasePartitionArrayList, new sortByOrder());//层级排序

        // Each partition is reloaded by id from the database helper for its kind. The branch
        // therefore works on a fresh entity of the concrete subtype.
        for (BxBasePartition bms : bxBasePartitionArrayList) {
            if (bms instanceof BxText) {
                BxText bms1 = BxTextDB.getInstance(mContext).getEntity(bms.getId());
                // Only the first text unit of a text partition is rendered. The unit list must be
                // non-empty, or get(0) throws IndexOutOfBoundsException.
                ArrayList<BxTextUnit> bxManager = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bms1.getId()); // 文字单元

                TextCaptionBxArea textCaptionBxArea = new TextCaptionBxArea(bms1.getX(), bms1.getY(), bms1.getWidth(),
                        bms1.getHeight(), profile);
                //判断是否是单行，多行或者多页
                BxTextUnit bxTextUnit = bxManager.get(0);
                TextPaint textPaint = new TextPaint();
                // The paint is sized for the partition, and isTooLarge then uses the same paint to
                // decide whether the text overflows the partition's area.
                ProgramTextUtils.initPaint(mContext, textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);
                boolean isOut = ProgramTextUtils.isTooLarge(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);

                // Single-line text, or text that fits, is paged in this branch. Multi-line text
                // that overflows goes to the slicing helpers in the else branch.
                if (bxTextUnit.isSingleLine() || !isOut) {   //判断是单行还是多行
                    // Continuous left or right effects, and rotation by 90 or 270 degrees, render
                    // the whole text as one bitmap and cut it into partition-wide pages. All other
                    // effects render one page per wrapped line.
                    if ((bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT) ||
                            (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)) {//整段文字生成后按分区宽度切页

                        BxBmpPage p = ProgramTextUtils.getSendText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
                        int len = p.bmp.getWidth();
                        //按分区宽度计算页数
                        int pageCount = len / bms1.getWidth() + (len % bms1.getWidth() > 0 ? 1 : 0);
                        for (int i = 0; i < pageCount; i++) {
                            // Only the last page can be narrower than the partition. In the
                            // 300-pixel example, page 2 is min(300 - 256, 128) = 44 pixels wide.
                            int widthPage = Math.min(len - bms1.getWidth() * i, bms1.getWidth());
                            Bitmap bitmap = null;
                            if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {
                                // Right-moving effects take pages from the right end of the
                                // bitmap. With 300 pixels and width 128, page 0 starts at 172 and
                                // page 1 at 44. Page 2 would start at -84, so it is clamped to 0
                                // and takes the leftmost 44 pixels.
                                int x = len - bms1.getWidth() * (i + 1);//从右往左取页
                                if (x < 0) {
                                    x = 0;
                                }
                                // The crop always uses the full partition height, so the rendered
                                // bitmap must be at least that tall or createBitmap throws
                                // IllegalArgumentException.
                                bitmap = Bitmap.createBitmap(p.bmp, x, 0, widthPage, bms1.getHeight());

                            } else {
                                bitmap = Bitmap.createBitmap(p.bmp, bms1.getWidth() * i, 0, widthPage, bms1.getHeight());
                            }

                            if (bitmap != null) {
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap);
                                imageBxPage.addImage(bufferedImage);
                                // The UI effect number maps through styleSuperficial to the
                                // library style. Speed is sent one lower than the stored value,
                                // and stay time is multiplied by 100. For example, a stored speed
                                // of 5 and a stay of 3 are sent as 4 and 300.
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);//显示时间
                                // Only continuous-left pages get a valid length. For single-line
                                // text, or a font size of 0 or less, it is validWidth minus this
                                // page's offset, capped at the partition width; with validWidth
                                // 250 and width 128, page 1 gets min(122, 128) = 122. Otherwise it
                                // is the slice's own width.
                                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                                    if (bxTextUnit.isSingleLine() || bxTextUnit.getFontSize() <= 0) {
                                        imageBxPage.setValidLen(Math.min(p.validWidth - bms1.getWidth() * i, bms1.getWidth()));
                                    } else {
                                        imageBxPage.setValidLen(bitmap.getWidth());
                                    }

                                }
                                textCaptionBxArea.addPage(imageBxPage);
                            } else {
                                // When no slice bitmap is available, a blank ARGB page the size of
                                // the partition is added with the same style, speed and stay time.
                                // This keeps the page count unchanged.
                                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap1);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];

                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                imageBxPage.setValidLen(bitmap1.getWidth());
                                textCaptionBxArea.addPage(imageBxPage);
                            }
                        }
                    } else {//逐行分页
                        // splitText wraps the text to the partition width and joins the lines with
                        // newlines, so each element after the split becomes its own page.
                        String splitString = ProgramTextUtils.splitText(textPaint, bxTextUnit, bms1.getWidth());//按分区宽度拆分为多行
                        String s[] = splitString.split("\n");
                        for (int i = 0; i < s.length; i++) {
                            //部分效果倒序取行
                            Bitmap showText = ProgramTextUtils.getSingleSplitSendText(textPaint, bxTextUnit, (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT ? s[s.length - i - 1] : s[i]), bms1.getWidth(), bms1.getHeight());

                            if (showText != null) {
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(showText);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                textCaptionBxArea.addPage(imageBxPage);
                            } else {
                                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap1);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                imageBxPage.setValidLen(bitmap1.getWidth());
                                textCaptionBxArea.addPage(imageBxPage);
                            }
                        }
                    }
                } else {//多行且超出分区时按多页发送
                    // Because && binds tighter than ||, overflowing text is sliced as one
                    // continuous bitmap only in two cases: left or right scrolling with 90 or 270
                    // degree rotation, and up or down scrolling with 0 or 180 degree rotation.
                    // Every other combination is split into page-sized chunks by
                    // getMultiTextSplitArea.
                    if ((bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT)
                            || (bxTextUnit.getRotate() == 0 || bxTextUnit.getRotate() == 180)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)) {//连续效果按整段切页
                        getMultiContinuesTextArea(bms1, textPaint, textCaptionBxArea, bxTextUnit);
                    } else {
                        getMultiTextSplitArea(bms1, textCaptionBxArea, bxTextUnit);
                    }
                }

                // Each text area is added after all of its pages have been attached, at its
                // position in the z-order.
                programBxFile.addArea(textCaptionBxArea);


            } else if (bms instanceof BxDial) {
                // A dial becomes a clock area with a background drawn by createBackground and
                // three hands. Each hand's color is built as a java.awt.Color from the stored int,
                // and its width is copied unchanged.
                BxDial bms1 = BxDialDB.getInstance(mContext).getEntity(bms.getId());
                ClockBxArea clockBxArea = new ClockBxArea(bms1.getX(), bms1.getY(), bms1.getWidth(),
                        bms1.getHeight(), profile);
                //添加背景图片
                clockBxArea.setBackground(BitmapUtils.toBufferedImage(createBackground(bms1)));
                clockBxArea.getHourHand().setColor(new Color(bms1.getHourHandColor()));
                clockBxArea.getHourHand().setWidth(bms1.getHourHandWidth());
                clockBxArea.getMinuteHand().setColor(new Color(bms1.getMinHandColor()));
                clockBxArea.getMinuteHand().setWidth(bms1.getMinHandWidth());
                clockBxArea.getSecondHand().setColor(new Color(bms1.getSecondHandColor()));
                clockBxArea.getSecondHand().setWidth(bms1.getSecondHandWidth());
                // Hand lengths are fractions of half the shorter side. A 64x48 dial gives w = 24,
                // and the hands are 14, 16 and 19 pixels long after truncating 14.4, 16.8 and
                // 19.2.
                int w = Math.min(bms1.getWidth(), bms1.getHeight());
                w = w / 2;
                clockBxArea.getHourHand().setLength((int) (w * 0.6));
                clockBxArea.getMinuteHand().setLength((int) (w * 0.7));
                clockBxArea.getSecondHand().setLength((int) (w * 0.8));
                programBxFile.addArea(clockBxArea);
            } else if (bms instanceof BxTime) {
                BxTime bms1 = BxTimeDB.getInstance(mContext).getEntity(bms.getId());
                DateTimeBxArea dateTimeBxArea = new DateTimeBxArea(bms1.getX(), bms1.getY(), bms1.getWidth(),
                        bms1.getHeight(), profile);
                dateTimeBxArea.setForeground(new Color(bms1.getTextColor()));
                // The stored font name is looked up in the counttextType resource list to get a
                // font index. With no match the index stays 0, and because the loop does not stop
                // early, the last matching entry wins when names repeat.
                String[] strings = mContext.getResources().getStringArray(R.array.counttextType);
                String fontName = bms1.getFontType();
                int pos = 0;
                for (int i = 0; i < strings.length; i++) {
                    if (fontName.equals(strings[i])) {
                        pos = i;
                    }
                }
                BxFontUtil fontUtil = new BxFontUtil(context);
                Typeface typeface = fontUtil.createFont(pos);
                // createAwtFont builds the font at the stored size from that index, and the
                // date-time area is given this AWT font.
                Font font = fontUtil.createAwtFont(pos, bms1.getFontSize());
                dateTimeBxArea.setFont(font);
                // Multiline is the inverse of the single-line flag. Any null style returned by the
                // converters is passed to the area unchanged.
                dateTimeBxArea.setMultiline(!bms1.isSingleLine());
                dateTimeBxArea.setDateStyle(convertToDateStyle(bms1.getDateFormat()));
                dateTimeBxArea.setTimeStyle(convertToTimeStyle(bms1.getTimeFormat()));
                dateTimeBxArea.setWeekStyle(convertToWeekStyle(bms1.getWeekFormat()));
                bms1.getAlignment();
                programBxFile.addArea(dateTimeBxArea);
            } else if (bms instanceof BxPicture) {
                // Each picture unit becomes one image page, decoded from its send path and then
                // run through compressImage. When compressImage returns null, a blank page of
                // partition size takes its place.
                BxPicture bms1 = BxPictureDB.getInstance(mContext).getEntity(bms.getId());
                ArrayList<BxPicUnit> bxPicUnits = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(bms1.getId()); // 图片单元

                TextCaptionBxArea textCaptionBxArea = new TextCaptionBxArea(bms1.getX(), bms1.getY(), bms1.getWidth(), bms1.getHeight(), profile);

                for (int i = 0; i < bxPicUnits.size(); i++) {
                    BxPicUnit bxPicUnit = bxPicUnits.get(i);
                    Bitmap bm1 = BitmapFactory.decodeFile(bxPicUnit.getSendPath());

                    Bitmap imageBitmap = CompressImageUtil.compressImage(bm1);

                    if (imageBitmap != null) {
                        ImageBxPage imageBxPage = new ImageBxPage();
                        BufferedImage bufferedImage =
                                BitmapUtils.toBufferedImage(imageBitmap);
                        imageBxPage.addImage(bufferedImage);
                        int i1 = styleSuperficial[bxPicUnit.getDisplayEffects()];
                        imageBxPage.setDisplayStyle(stylesActual[i1]);
                        imageBxPage.setSpeed(bxPicUnit.getDisplaySpeed() - 1);
                        imageBxPage.setStayTime(bxPicUnit.getStayTime() * 100);
                        // The valid length is the compressed bitmap's own width, which is not
                        // forced to the partition width.
                        imageBxPage.setValidLen(imageBitmap.getWidth());
                        textCaptionBxArea.addPage(imageBxPage);
                    } else {//图片无法读取时发送空白页
                        Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                                bms1.getHeight(), Bitmap.Config.ARGB_8888);
                        ImageBxPage imageBxPage = new ImageBxPage();
                        BufferedImage bufferedImage =
                                BitmapUtils.toBufferedImage(bitmap1);
                        imageBxPage.addImage(bufferedImage);
                        int i1 = styleSuperficial[bxPicUnit.getDisplayEffects()];
                        imageBxPage.setDisplayStyle(stylesActual[i1]);
                        imageBxPage.setSpeed(bxPicUnit.getDisplaySpeed() - 1);
                        imageBxPage.setStayTime(bxPicUnit.getStayTime() * 100);
                        imageBxPage.setValidLen(bitmap1.getWidth());
                        textCaptionBxArea.addPage(imageBxPage);
                    }
                }
                programBxFile.addArea(textCaptionBxArea);
            } else if (bms instanceof BxCount) {

                // A counter partition can produce two areas: an optional fixed-text caption, and
                // then the counter itself. When the caption is on, the counter moves to its own
                // count rectangle instead of covering the whole partition.
                BxCount bxCount = BxCountDB.getInstance(mContext).getEntity(bms.getId());
                // 计时器

                //字体名转为字库序号
                String[] strings = mContext.getResources().getStringArray(R.array.counttextType);
                String fontName = bxCount.getFontName();
                int pos = 0;
                for (int i = 0; i < strings.length; i++) {
                    if (fontName.equals(strings[i])) {
                        pos = i;
                    }
                }
                BxFontUtil fontUtil = new BxFontUtil(context);
                Typeface typeface = fontUtil.createFont(pos);
                Font font = fontUtil.createAwtFont(pos, bxCount.getFontSize());

                // The caption is a plain text page in its own fixed rectangle, with near alignment
                // on both axes and style index 1. New-line-new-page is on here, while the
                // temperature and humidity captions turn it off.
                if (bxCount.getFixedTextEnable() && !TextUtils.isEmpty(bxCount.getFixedText())) {
                    TextCaptionBxArea textCaptionBxArea;
                    //fixed为固定文字区域
                    textCaptionBxArea = new TextCaptionBxArea(bxCount.getFixedX(), bxCount.getFixedY(), bxCount.getFixedWidth(),
                            bxCount.getFixedHeight(), screen.getProfile());
                    TextBxPage textPage = new TextBxPage(bxCount.getFixedDisplayText());

                    textPage.setNewLineNewPage(true);

                    textPage.setHorizontalAlignment(TextBinary.Alignment.NEAR);//水平对齐
                    textPage.setVerticalAlignment(TextBinary.Alignment.NEAR);//垂直对齐
                    textPage.setFont(font);
                    textPage.setForeground(new Color(bxCount.getFixedTextColor()));
                    textPage.setDisplayStyle(stylesActual[1]);//显示模式
                    textCaptionBxArea.addPage(textPage);
                    programBxFile.addArea(textCaptionBxArea);
                }

                // A counter rectangle with zero width or height adds no counter area. A caption
                // already added for this partition stays in the program.
                if (bxCount.getCountWidth() == 0 || bxCount.getCountHeight() == 0) {
                    continue;
                }
                // 判断是否过期模式
                String dataTimeStr = bxCount.getTargetDate();
                String timeStr1 = bxCount.getTargetTime();
                long now = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Starts true and becomes false only when the target moment parses and lies before
                // the current time. So true means the target is still ahead, or could not be
                // parsed, and false means it has passed.
                boolean isInvalid = true;
                try {
                    // The target date and time are joined in the form yyyy-MM-dd HH:mm:ss and
                    // parsed in the device's default time zone. A ParseException is printed, and
                    // isInvalid then stays true.
                    if (simpleDateFormat.parse(dataTimeStr + " " + timeStr1).getTime() < now) {//目标时间早于当前时间
                        isInvalid = false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The same target is built into a Calendar for the area, with the zero-based month
                // adjusted by one, so a stored month of 12 is set as 11. Milliseconds keep the
                // current time's value because they are never set.
                Calendar calendar = Calendar.getInstance();

                int year = Integer.parseInt(dataTimeStr.split("-")[0]);
                int month = Integer.parseInt(dataTimeStr.split("-")[1]) - 1;//月份0开始
                int day = Integer.parseInt(dataTimeStr.split("-")[2]);

                int hour = Integer.parseInt(timeStr1.split(":")[0]);
                int minute = Integer.parseInt(timeStr1.split(":")[1]);
                int second = Integer.parseInt(timeStr1.split(":")[2]);

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, second);

                CounterBxArea counterBxArea;

                if (bxCount.getFixedTextEnable() && !TextUtils.isEmpty(bxCount.getFixedText())) { //开启了固定文字
                    counterBxArea = new CounterBxArea(bxCount.getCountX(), bxCount.getCountY(), bxCount.getCountWidth(),
                            bxCount.getCountHeight(), calendar.getTime(), profile);
                } else {
                    counterBxArea = new CounterBxArea(bxCount.getX(), bxCount.getY(), bxCount.getWidth(),
                            bxCount.getHeight(), calendar.getTime(), profile);
                }

                // Each of day, hour, minute and second has its own enable flag, but all four unit
                // labels follow the single unit-enable flag.
                CounterBxUnit.CounterBxUnitFormat counterBxUnitFormat = new CounterBxUnit.CounterBxUnitFormat();
                counterBxUnitFormat.day = bxCount.getDayEnable();
                counterBxUnitFormat.dayUnit = bxCount.getUnitEnable();
                counterBxUnitFormat.hour = bxCount.getHourEnable();
                counterBxUnitFormat.hourUnit = bxCount.getUnitEnable();
                counterBxUnitFormat.minute = bxCount.getMinuteEnable();
                counterBxUnitFormat.minuteUnit = bxCount.getUnitEnable();
                counterBxUnitFormat.second = bxCount.getSecondEnable();
                counterBxUnitFormat.secondUnit = bxCount.getUnitEnable();
                counterBxArea.setFormat(counterBxUnitFormat);

                counterBxArea.setUnitColor(new Color(bxCount.getCountColor()));
                counterBxArea.setFont(font);
                // The four branches cover every combination of passed or ahead with timeEnable.
                // Passed with timeEnable gives mode A, passed without it gives C, ahead with it
                // gives B, and ahead without it gives D.
                if (!isInvalid && bxCount.getTimeEnable()) {//已过期 显示
                    counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.A);
                } else if (!isInvalid && !bxCount.getTimeEnable()) {//已过期 不显示
                    counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.C);
                } else if (isInvalid && bxCount.getTimeEnable()) {//未过期 显示
                    counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.B);
                } else if (isInvalid && !bxCount.getTimeEnable()) {//未过期 不显示
                    counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.D);
                }
                programBxFile.addArea(counterBxArea);
            } else if (bms instanceof BxTemp) {
                // 温度
                BxTemp bxTemp = BxTempDB.getInstance(mContext).getEntity(bms.getId());

                //字体名转为字库序号
                String[] strings = mContext.getResources().getStringArray(R.array.counttextType);
                String fontName = bxTemp.getFontName();
                int pos = 0;
                for (int i = 0; i < strings.length; i++) {
                    if (fontName.equals(strings[i])) {
                        pos = i;
                    }
                }
                BxFontUtil fontUtil = new BxFontUtil(context);
                Typeface typeface = fontUtil.createFont(pos);
                Font font = fontUtil.createAwtFont(pos, bxTemp.getFontSize());


                // The temperature caption follows the counter's fixed-text layout, but with
                // new-line-new-page off and the caption drawn in the out-of-range color. When a
                // caption exists, the sensor area moves to the temperature rectangle.
                if (bxTemp.getFixedTextEnable() && !TextUtils.isEmpty(bxTemp.getFixedDisplayText())) {
                    TextCaptionBxArea textCaptionBxArea;
                    //fixed为固定文字区域
                    textCaptionBxArea = new TextCaptionBxArea(bxTemp.getFixedX(), bxTemp.getFixedY(), bxTemp.getFixedWidth(),
                            bxTemp.getFixedHeight(), screen.getProfile());
                    TextBxPage textPage = new TextBxPage(bxTemp.getFixedDisplayText());
                    textPage.setNewLineNewPage(false);
                    textPage.setHorizontalAlignment(TextBinary.Alignment.NEAR);//水平对齐
                    textPage.setVerticalAlignment(TextBinary.Alignment.NEAR);//垂直对齐
                    textPage.setFont(font);
                    textPage.setForeground(new Color(bxTemp.getOocColor()));
                    textPage.setDisplayStyle(stylesActual[1]);//显示模式
                    textCaptionBxArea.addPage(textPage);
                    programBxFile.addArea(textCaptionBxArea);
                }


                TemperatureBxArea temperatureBxArea;
                if (bxTemp.getFixedTextEnable() && !TextUtils.isEmpty(bxTemp.getFixedDisplayText())) {
                    temperatureBxArea = new TemperatureBxArea(bxTemp.getTempX(), bxTemp.getTempY(), bxTemp.getTempWidth(), bxTemp.getTempHeight(), profile);
                } else {
                    temperatureBxArea = new TemperatureBxArea(bxTemp.getX(), bxTemp.getY(), bxTemp.getWidth(), bxTemp.getHeight(), profile);
                }
                // The sensor type byte is taken straight from the stored sensor function number.
                temperatureBxArea.setSensorType((byte) bxTemp.getSensorFuncNoType());

                // Unit type 0 or 2 selects C and unit type 1 or 3 selects F. The sensor unit flag
                // is set for types 0 and 1 and cleared for types 2 and 3; any other value leaves
                // the area's defaults in place.
                if (bxTemp.getValueUnitType() == 0) {//摄氏度
                    temperatureBxArea.setDisplayUnitType(TemperatureBxArea.DisplayUnitType.C);
                    temperatureBxArea.setSensorUnitFlag(true);
                } else if (bxTemp.getValueUnitType() == 1) {//华氏度
                    temperatureBxArea.setDisplayUnitType(TemperatureBxArea.DisplayUnitType.F);
                    temperatureBxArea.setSensorUnitFlag(true);
                } else if (bxTemp.getValueUnitType() == 2) {//摄氏度
                    temperatureBxArea.setDisplayUnitType(TemperatureBxArea.DisplayUnitType.C);
                    temperatureBxArea.setSensorUnitFlag(false);
                } else if (bxTemp.getValueUnitType() == 3) {//华氏度
                    temperatureBxArea.setDisplayUnitType(TemperatureBxArea.DisplayUnitType.F);
                    temperatureBxArea.setSensorUnitFlag(false);
                }

                // The offset is sent as a magnitude in tenths plus a separate sign. An offset of
                // -1.5 becomes correction 15 with polarity N, and 0.25 becomes 2 after truncation,
                // with polarity P. A non-numeric offset throws NumberFormatException out of
                // downloadProgram.
                temperatureBxArea.setCorrection((int) (10 * Math.abs(Float.parseFloat(bxTemp.getValueOffset()))));//偏移值，单位0.1
                if (Float.parseFloat(bxTemp.getValueOffset()) >= 0) {
                    temperatureBxArea.setCorrectionPolar(SensorBxArea.PolarType.P);
                } else {
                    temperatureBxArea.setCorrectionPolar(SensorBxArea.PolarType.N);
                }

                // Model 0 displays integers, and every other model value sends 1 to display the
                // fractional part.
                temperatureBxArea.setFractionalPart(bxTemp.getModel() == 0 ? (byte) 0 : (byte) 1);// 整数显示0   小数显示1

                // Clearing first means this area carries only the single LCL threshold added here.
                // A non-zero out-of-range type negates the stored threshold, so "30" becomes -30.
                // The threshold must be an integer string.
                temperatureBxArea.clearThresholds();
                if (bxTemp.getOocType() != 0) {
                    temperatureBxArea.addThreshold(SensorBxArea.AlarmType.LCL, Integer.parseInt(bxTemp.getThresholdValue()) * -1, new Color(bxTemp.getOocColor()),
                            new Color(bxTemp.getValueColor()));
                } else {
                    temperatureBxArea.addThreshold(SensorBxArea.AlarmType.LCL, Integer.parseInt(bxTemp.getThresholdValue()), new Color(bxTemp.getOocColor()),
                            new Color(bxTemp.getValueColor()));
                }

                temperatureBxArea.setFont(font);//设置数值字体
                programBxFile.addArea(temperatureBxArea);
            } else if (bms instanceof BxHumidity) {
                // 湿度
                BxHumidity bxHumidity = BxHumidityDB.getInstance(mContext).getEntity(bms.getId());


                //字体名转为字库序号
                String[] strings = mContext.getResources().getStringArray(R.array.counttextType);
                String fontName = bxHumidity.getFontName();
                int pos = 0;
                for (int i = 0; i < strings.length; i++) {
                    if (fontName.equals(strings[i])) {
                        pos = i;
                    }
                }
                BxFontUtil fontUtil = new BxFontUtil(context);
                Typeface typeface = fontUtil.createFont(pos);
                Font font = fontUtil.createAwtFont(pos, bxHumidity.getFontSize());

                // Humidity repeats the temperature layout: an optional caption in the fixed
                // rectangle, then the sensor area in the humidity rectangle when the caption
                // exists, or over the whole partition when it does not.
                if (bxHumidity.getFixedTextEnable() && !TextUtils.isEmpty(bxHumidity.getFixedDisplayText())) {
                    TextCaptionBxArea textCaptionBxArea;
                    //fixed为固定文字区域
                    textCaptionBxArea = new TextCaptionBxArea(bxHumidity.getFixedX(), bxHumidity.getFixedY(), bxHumidity.getFixedWidth(),
                            bxHumidity.getFixedHeight(), screen.getProfile());
                    TextBxPage textPage = new TextBxPage(bxHumidity.getFixedDisplayText());
                    textPage.setNewLineNewPage(false);
                    textPage.setHorizontalAlignment(TextBinary.Alignment.NEAR);//水平对齐
                    textPage.setVerticalAlignment(TextBinary.Alignment.NEAR);//垂直对齐
                    textPage.setFont(font);
                    textPage.setForeground(new Color(bxHumidity.getOocColor()));
                    textPage.setDisplayStyle(stylesActual[1]);//显示模式
                    textCaptionBxArea.addPage(textPage);
                    programBxFile.addArea(textCaptionBxArea);
                }

                HumidityBxArea humidityBxArea;
                if (bxHumidity.getFixedTextEnable() && !TextUtils.isEmpty(bxHumidity.getFixedDisplayText())) {
                    humidityBxArea = new HumidityBxArea(bxHumidity.getHumidityX(), bxHumidity.getHumidityY(), bxHumidity.getHumidityWidth(),
                            bxHumidity.getHumidityHeight(), profile);
                } else {
                    humidityBxArea = new HumidityBxArea(bxHumidity.getX(), bxHumidity.getY(), bxHumidity.getWidth(),
                            bxHumidity.getHeight(), profile);
                }
                //湿度分区
                humidityBxArea.setSensorType((byte) bxHumidity.getSensorFuncNoType());
                // 输出单位类型	0：（%RH）   1：（g/m³）
                if (bxHumidity.getValueUnitType() == 0) {//%RH
                    humidityBxArea.setSensorUnitFlag(true);
                } else if (bxHumidity.getValueUnitType() == 1) {//(g/m³)
                    humidityBxArea.setSensorUnitFlag(false);
                }

                //整数显示0   小数显示1
                humidityBxArea.setFractionalPart(bxHumidity.getModel() == 0 ? (byte) 0 : (byte) 1);

                humidityBxArea.setCorrection((int) (10 * Math.abs(Float.parseFloat(bxHumidity.getValueOffset()))));//偏移值，单位0.1
                if (Float.parseFloat(bxHumidity.getValueOffset()) >= 0) {
                    humidityBxArea.setCorrectionPolar(SensorBxArea.PolarType.P);
                } else {
                    humidityBxArea.setCorrectionPolar(SensorBxArea.PolarType.N);
                }

                // Humidity areas are set to overlay the background before their thresholds are
                // added; the temperature area receives no such call.
                humidityBxArea.overlayWithBackground();

                humidityBxArea.clearThresholds();

                // The humidity threshold is never negated, and the out-of-range and value colors
                // are passed in the same order as for temperature.
                humidityBxArea.addThreshold(SensorBxArea.AlarmType.LCL, Integer.parseInt(bxHumidity.getThresholdValue()), new Color(bxHumidity.getOocColor()),
                        new Color(bxHumidity.getValueColor()));

                humidityBxArea.setFont(font);//设置数值字体
                programBxFile.addArea(humidityBxArea);
            } else if (bms instanceof BxVoice) {
                // A voice partition is paged in the same way as text, but through
                // ProgramVoiceUtils and the first voice unit. The resulting area is then flagged
                // as voice and given its speech settings.
                BxVoice bms1 = BxVoiceDB.getInstance(mContext).getEntity(bms.getId());
                ArrayList<BxVoiceUnit> bxManager = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bms1.getId()); // 文字单元

                TextCaptionBxArea textCaptionBxArea = new TextCaptionBxArea(bms1.getX(), bms1.getY(), bms1.getWidth(),
                        bms1.getHeight(), profile);
                // The unit list must be non-empty, or get(0) throws IndexOutOfBoundsException
                // before any page is built.
                BxVoiceUnit bxTextUnit = bxManager.get(0);

                TextPaint textPaint = new TextPaint();
                ProgramVoiceUtils.initPaint(mContext, textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);

                boolean isOut = ProgramVoiceUtils.isTooLarge(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);

                //判断是否是单行，多行或者多页
                if (bxTextUnit.isSingleLine() || !isOut) {   //判断是单行还是多行
                    // In this branch, effect 38 takes the place that CONTINUOUS_RIGHT_EFFECT has
                    // in the text path. It is used both when choosing whole-bitmap slicing and
                    // when ordering pages right to left.
                    if ((bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || bxTextUnit.getDisplayEffects() == 38) ||
                            (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)) {//整段文字生成后按分区宽度切页

                        BxBmpPage p = ProgramVoiceUtils.getSendText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
                        int len = p.bmp.getWidth();
                        //按分区宽度计算页数
                        int pageCount = len / bms1.getWidth() + (len % bms1.getWidth() > 0 ? 1 : 0);
                        for (int i = 0; i < pageCount; i++) {
                            int widthPage = Math.min(len - bms1.getWidth() * i, bms1.getWidth());
                            Bitmap bitmap = null;
                            if (bxTextUnit.getDisplayEffects() == 38 || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {
                                int x = len - bms1.getWidth() * (i + 1);//从右往左取页
                                if (x < 0) {
                                    x = 0;
                                }
                                bitmap = Bitmap.createBitmap(p.bmp, x, 0, widthPage, bms1.getHeight());

                            } else {
                                bitmap = Bitmap.createBitmap(p.bmp, bms1.getWidth() * i, 0, widthPage, bms1.getHeight());
                            }

                            if (bitmap != null) {
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);//显示时间
                                // For voice, the valid length also covers effect 38, while the
                                // text path sets it only for continuous-left pages.
                                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || bxTextUnit.getDisplayEffects() == 38) {
                                    if (bxTextUnit.isSingleLine() || bxTextUnit.getFontSize() <= 0) {
                                        imageBxPage.setValidLen(Math.min(p.validWidth - bms1.getWidth() * i, bms1.getWidth()));
                                    } else {
                                        imageBxPage.setValidLen(bitmap.getWidth());
                                    }

                                }
                                textCaptionBxArea.addPage(imageBxPage);
                            } else {
                                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap1);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];

                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                imageBxPage.setValidLen(bitmap1.getWidth());
                                textCaptionBxArea.addPage(imageBxPage);
                            }
                        }
                    } else {//逐行分页
                        String splitString = ProgramVoiceUtils.splitText(textPaint, bxTextUnit, bms1.getWidth());//按分区宽度拆分为多行
                        String s[] = splitString.split("\n");
                        for (int i = 0; i < s.length; i++) {
                            //部分效果倒序取行
                            Bitmap showText = ProgramVoiceUtils.getSingleSplitSendText(textPaint, bxTextUnit, (bxTextUnit.getDisplayEffects() == 38 || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT ? s[s.length - i - 1] : s[i]), bms1.getWidth(), bms1.getHeight());

                            if (showText != null) {
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(showText);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                // The speed here gets the same one-lower adjustment used by the
                                // other voice pages.
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                textCaptionBxArea.addPage(imageBxPage);
                            } else {
                                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                                ImageBxPage imageBxPage = new ImageBxPage();
                                BufferedImage bufferedImage =
                                        BitmapUtils.toBufferedImage(bitmap1);
                                imageBxPage.addImage(bufferedImage);
                                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                                imageBxPage.setDisplayStyle(stylesActual[i1]);
                                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                                imageBxPage.setValidLen(bitmap1.getWidth());
                                textCaptionBxArea.addPage(imageBxPage);
                            }
                        }
                    }
                } else {//多行且超出分区时按多页发送
                    // The continuous-slicing rule for overflowing voice text is the same as for
                    // text and uses the CONTINUOUS_* constants rather than effect 38.
                    if ((bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT)
                            || (bxTextUnit.getRotate() == 0 || bxTextUnit.getRotate() == 180)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)) {//连续效果按整段切页
                        getMultiContinuesVoiceArea(bms1, textPaint, textCaptionBxArea, bxTextUnit);
                    } else {
                        getMultiVoiceSplitArea(bms1, textCaptionBxArea, bxTextUnit);
                    }
                }
                // The speech settings are applied after every page is attached. Person, speed,
                // volume and replay interval are passed exactly as stored.
                textCaptionBxArea.setVoiceFlag(true);
                textCaptionBxArea.setVoicePerson(bxTextUnit.getVoice());//播放人
                textCaptionBxArea.setVoiceSpeed(bxTextUnit.getSpeed());//语速
                textCaptionBxArea.setVoiceVolume(bxTextUnit.getVolume());//音量

                // 次数为0时循环播放
                if (0 == bxTextUnit.getTime()) {
                    textCaptionBxArea.setVoiceReplayTimes(-1);
                } else {
                    textCaptionBxArea.setVoiceReplayTimes(bxTextUnit.getTime() - 1);
                }
                textCaptionBxArea.setVoiceReplayDelay(bxTextUnit.getInterval());//多次播放时的间隔时间

                // Play mode 0 speaks the displayed content text, and any other mode speaks the
                // separate custom content.
                if (0 == bxTextUnit.getPlayMode()) {
                    textCaptionBxArea.setVoiceContent(bxTextUnit.getContentText());
                } else {
                    textCaptionBxArea.setVoiceContent(bxTextUnit.getCustomContent());
                }


                textCaptionBxArea.setVoiceSymbolStyle(bxTextUnit.getLanguage());
                textCaptionBxArea.setVoiceNumDeal(bxTextUnit.getNumberRead());
                textCaptionBxArea.setVoiceWordStyle(bxTextUnit.getLetterRead());

                textCaptionBxArea.setVoiceExtraInfo(true);

                programBxFile.addArea(textCaptionBxArea);
            }
        }

        // Only this one program is placed in the list, so writeProgramsQuickly sends a single
        // program file.
        programs.add(programBxFile);
        try {
            boolean successJson = false;
            // The JSON is sent before the program. Its checksum is the first 2 bytes of
            // CrcUtils.getCRCBytes, computed over the string's default-charset bytes. Without
            // idjson, the JSON step counts as successful.
            if (idjson.length > 0) {
                byte[] bytes = idjson[0].getBytes();
                byte[] cruBytes = new byte[2];
                byte[] temp = CrcUtils.getCRCBytes(bytes);
                System.arraycopy(temp, 0, cruBytes, 0, 2);
                successJson = this.screen.writeFile("J001", FileType.CUSTOMER_JSON, bytes, cruBytes);

            } else {
                successJson = true;
            }
            // The program write runs even when the JSON write returned false, and the result is
            // true only when both are true. A Bx6GException from either write yields false, and
            // the finally block disconnects in every case once connected.
            boolean success = this.screen.writeProgramsQuickly(programs);
            return success && successJson;
        } catch (Bx6GException e) {
            e.printStackTrace();
        } finally {
            this.screen.disconnect();
        }
        return false;
    }

    private void getMultiTextSplitArea(BxText bms1, TextCaptionBxArea textCaptionBxArea, BxTextUnit bxTextUnit) {
        // Renders overflowing multi-line text one chunk at a time. splitMultiText breaks the text
        // into partition-sized chunks joined by ##, and each chunk becomes one image page through
        // getMultiSendText. A fresh paint is set up here instead of reusing the caller's.
        TextPaint textPaint = new TextPaint();
        ProgramTextUtils.initPaint(mContext, textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);
        String s = ProgramTextUtils.splitMultiText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);
        // Splitting on ## means a literal ## typed in the text also starts a new page.
        String[] texts = s.split("##");
        for (String text : texts) {
            Bitmap showText = ProgramTextUtils.getMultiSendText(textPaint, text, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
            if (showText != null) {
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(showText);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                textCaptionBxArea.addPage(imageBxPage);
            } else {
                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap1);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                imageBxPage.setValidLen(bitmap1.getWidth());
                textCaptionBxArea.addPage(imageBxPage);
            }
        }
    }


    private void getMultiVoiceSplitArea(BxVoice bms1, TextCaptionBxArea textCaptionBxArea, BxVoiceUnit bxTextUnit) {
        // Voice counterpart of getMultiTextSplitArea. It also sets letter spacing to one tenth of
        // the stored value before splitting, so a stored 5 gives 0.5 em.
        TextPaint textPaint = new TextPaint();
        ProgramVoiceUtils.initPaint(mContext, textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);
        textPaint.setLetterSpacing(bxTextUnit.getLetterspacing() * 0.1f);
        String s = ProgramVoiceUtils.splitMultiText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), false);
        String[] texts = s.split("##");
        for (String text : texts) {
            Bitmap showText = ProgramVoiceUtils.getMultiSendText(textPaint, text, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
            if (showText != null) {
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(showText);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                textCaptionBxArea.addPage(imageBxPage);
            } else {
                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap1);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                imageBxPage.setValidLen(bitmap1.getWidth());
                textCaptionBxArea.addPage(imageBxPage);
            }
        }

    }

    //整段文字连续分页
    private void getMultiContinuesTextArea(BxText bms1, TextPaint textPaint, TextCaptionBxArea textCaptionBxArea, BxTextUnit bxTextUnit) {
        // Renders the whole text once with getSendText and cuts it into partition-sized blocks
        // along the scroll axis, one block per page.
        BxBmpPage text = ProgramTextUtils.getSendText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
        int len = text.bmp.getWidth();//横版:文字长度   竖版:文字高度
        int h = text.bmp.getHeight();//横版:文字高度   竖版:文字宽度
        int pageCount = 0;
        // Text rotated 90 or 270 degrees is cut along the width, and all other text along the
        // height. A bitmap 100 pixels tall in a partition 32 pixels high gives 3 + 1 = 4 pages.
        if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270) {
            pageCount = len / bms1.getWidth() + (len % bms1.getWidth() > 0 ? 1 : 0);
        } else {
            pageCount = h / bms1.getHeight() + (h % bms1.getHeight() > 0 ? 1 : 0);
        }
        for (int i = 0; i < pageCount; i++) {
            Bitmap bitmap = null;
            if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270) {
                // For rotated text, right, up and down effects take column blocks from the far
                // end, so page i comes from block pageCount - i - 1.
                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT ||
                    bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT) {//倒序取页
                    int i1 = pageCount - i - 1;
                    bitmap = Bitmap.createBitmap(text.bmp, i1 * bms1.getWidth(), 0, bms1.getWidth(), bms1.getHeight());
                } else {
                    bitmap = Bitmap.createBitmap(text.bmp, bms1.getWidth() * i, 0, bms1.getWidth(), bms1.getHeight());
                }
            } else if((bxTextUnit.getRotate() == 0&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT)
                    ||(bxTextUnit.getRotate()==180&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)||(bxTextUnit.getRotate()==180&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT))
            {
                // Unrotated continuous-right text, and 180-degree down effects, take row blocks
                // bottom first. With 4 pages and a height of 32, page 0 starts at row 96.
                int i1 = pageCount - i - 1;
                bitmap = Bitmap.createBitmap(text.bmp, 0, i1 * bms1.getHeight(), bms1.getWidth(), bms1.getHeight());
            }

            else {
                bitmap = Bitmap.createBitmap(text.bmp, 0, bms1.getHeight() * i, bms1.getWidth(), bms1.getHeight());
            }

            if (bitmap != null) {
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                // The valid-length rule matches the single-line path, and here it also applies to
                // effect 38.
                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || bxTextUnit.getDisplayEffects() == 38) {
                    if (bxTextUnit.isSingleLine() || bxTextUnit.getFontSize() <= 0) {
                        imageBxPage.setValidLen(Math.min(text.validWidth - bms1.getWidth() * i, bms1.getWidth()));
                    } else {
                        imageBxPage.setValidLen(bitmap.getWidth());
                    }
                }
                textCaptionBxArea.addPage(imageBxPage);
            } else {
                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap1);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                imageBxPage.setValidLen(bitmap1.getWidth());
                textCaptionBxArea.addPage(imageBxPage);
            }
        }
    }

    private void getMultiContinuesVoiceArea(BxVoice bms1, TextPaint textPaint, TextCaptionBxArea textCaptionBxArea, BxVoiceUnit bxTextUnit) {
        // Voice copy of getMultiContinuesTextArea that renders through ProgramVoiceUtils. Its page
        // counting, page order and valid-length rules are the same as in the text version.
        BxBmpPage text = ProgramVoiceUtils.getSendText(textPaint, bxTextUnit, bms1.getWidth(), bms1.getHeight(), "YQ", false);
        int len = text.bmp.getWidth();//横版:文字长度   竖版:文字高度
        int h = text.bmp.getHeight();//横版:文字高度   竖版:文字宽度

        int pageCount = 0;
        if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270) {
            pageCount = len / bms1.getWidth() + (len % bms1.getWidth() > 0 ? 1 : 0);
        } else {
            pageCount = h / bms1.getHeight() + (h % bms1.getHeight() > 0 ? 1 : 0);
        }
        for (int i = 0; i < pageCount; i++) {
            Bitmap bitmap = null;
            if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270) {
                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT ||
                    bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT) {//倒序取页
                    int i1 = pageCount - i - 1;
                    bitmap = Bitmap.createBitmap(text.bmp, i1 * bms1.getWidth(), 0, bms1.getWidth(), bms1.getHeight());
                } else {
                    bitmap = Bitmap.createBitmap(text.bmp, bms1.getWidth() * i, 0, bms1.getWidth(), bms1.getHeight());
                }
            }  else if((bxTextUnit.getRotate() == 0&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT)
                    ||(bxTextUnit.getRotate()==180&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)||(bxTextUnit.getRotate()==180&&bxTextUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT))
            {
                int i1 = pageCount - i - 1;
                bitmap = Bitmap.createBitmap(text.bmp, 0, i1 * bms1.getHeight(), bms1.getWidth(), bms1.getHeight());
            }else {
                bitmap = Bitmap.createBitmap(text.bmp, 0, bms1.getHeight() * i, bms1.getWidth(), bms1.getHeight());
            }

            if (bitmap != null) {
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || bxTextUnit.getDisplayEffects() == 38) {
                    if (bxTextUnit.isSingleLine() || bxTextUnit.getFontSize() <= 0) {
                        imageBxPage.setValidLen(Math.min(text.validWidth - bms1.getWidth() * i, bms1.getWidth()));
                    } else {
                        imageBxPage.setValidLen(bitmap.getWidth());
                    }
                }
                textCaptionBxArea.addPage(imageBxPage);
            } else {
                Bitmap bitmap1 = Bitmap.createBitmap(bms1.getWidth(),
                        bms1.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage imageBxPage = new ImageBxPage();
                BufferedImage bufferedImage =
                        BitmapUtils.toBufferedImage(bitmap1);
                imageBxPage.addImage(bufferedImage);
                int i1 = styleSuperficial[bxTextUnit.getDisplayEffects()];
                imageBxPage.setDisplayStyle(stylesActual[i1]);
                imageBxPage.setSpeed(bxTextUnit.getDisplaySpeed() - 1);
                imageBxPage.setStayTime(bxTextUnit.getStayTime() * 100);
                imageBxPage.setValidLen(bitmap1.getWidth());
                textCaptionBxArea.addPage(imageBxPage);
            }
        }
    }

    /**
     * 设置亮度
     *
     * @param brightness
     * @return
     */
    @Override
    public boolean setBrightness(int brightness) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The value is narrowed to a byte, so only its low 8 bits are sent; 300 becomes 44. True
        // is returned once connected, and the brightness call's own result is not read.
        this.screen.manualBrightness((byte) brightness);
        this.screen.disconnect();
        return true;
    }

    /**
     * 设置亮度时间段
     *
     * @param bxScreen
     * @return
     */
    @Override
    public boolean setBrightness(BxScreen bxScreen) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Builds a 48-slot table of half hours from up to four checked start times and sends it in
        // one clockBrightness call.
        Bx6GBrightnessClockEnv env = new Bx6GBrightnessClockEnv();
        int hour = 0;

        // 每半小时一个时段，共48个
        int[] integers = new int[4];
        Map<Integer, Integer> map = new HashMap<>();
        if (bxScreen.isBrightChecked1()) {
            hour = Integer.parseInt(bxScreen.getBrightTime1().split(":")[0]);
            // A minute part containing the digit 3 selects the second half hour. 07:30 gives slot
            // 7*2+1 = 15, and 07:00 gives slot 14.
            boolean contains = (bxScreen.getBrightTime1().substring(bxScreen.getBrightTime1().lastIndexOf(":") + 1)).contains("3");
            int index = hour * 2;
            if (contains) {
                index = index + 1;
            }
            integers[0] = index;
            // If two checked periods share a slot, the later one's value replaces the earlier one
            // in the map.
            map.put(index, bxScreen.getBrightValue1());
        }
        if (bxScreen.isBrightChecked2()) {
            hour = Integer.parseInt(bxScreen.getBrightTime2().split(":")[0]);
            boolean contains = (bxScreen.getBrightTime2().substring(bxScreen.getBrightTime2().lastIndexOf(":") + 1)).contains("3");
            int index = hour * 2;
            if (contains) {
                index = index + 1;
            }
            integers[1] = index;
            map.put(index, bxScreen.getBrightValue2());
        }
        if (bxScreen.isBrightChecked3()) {
            hour = Integer.parseInt(bxScreen.getBrightTime3().split(":")[0]);
            boolean contains = (bxScreen.getBrightTime3().substring(bxScreen.getBrightTime3().lastIndexOf(":") + 1)).contains("3");
            int index = hour * 2;
            if (contains) {
                index = index + 1;
            }
            integers[2] = index;
            map.put(index, bxScreen.getBrightValue3());
        }
        if (bxScreen.isBrightChecked4()) {
            hour = Integer.parseInt(bxScreen.getBrightTime4().split(":")[0]);
            boolean contains = (bxScreen.getBrightTime4().substring(bxScreen.getBrightTime4().lastIndexOf(":") + 1)).contains("3");
            int index = hour * 2;
            if (contains) {
                index = index + 1;
            }
            integers[3] = index;
            map.put(index, bxScreen.getBrightValue4());
        }
        // After sorting, each start slot's value fills the slots up to the next start, and the
        // last start fills up to slot 47. Starts 14 and 36 with two unchecked zeros fill slots 14
        // to 35 with the first value and 36 to 47 with the second, and leave slots 0 to 13 unset.
        Arrays.sort(integers);

        //第一时段
        for (int i = integers[0]; i < integers[1]; i++) {
            if (map.get(integers[0]) != null) {
                env.setup(i, map.get(integers[0]));//使用亮度值
            }
        }
        //第二时段
        for (int i = integers[1]; i < integers[2]; i++) {
            if (map.get(integers[1]) != null) {
                env.setup(i, map.get(integers[1]));
            }
        }
        //第三时段
        for (int i = integers[2]; i < integers[3]; i++) {
            if (map.get(integers[2]) != null) {
                env.setup(i, map.get(integers[2]));
            }
        }
        //第四时段至24:00
        for (int i = integers[3]; i < 48; i++) {
            if (map.get(integers[3]) != null) {
                env.setup(i, map.get(integers[3]));
            }
        }
        // Here, unlike setBrightness(int), the return value comes from the controller's ACK.
        Bx6GScreen.Result<ACK> result = this.screen.clockBrightness(env);
        this.screen.disconnect();
        return result.isOK();
    }

    /**
     * 设置音量
     *
     * @param channel
     * @param volume
     * @return
     */
    @Override
    public boolean setVolume(int channel, int volume) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Channel and volume are passed through unchanged. True is returned once connected, and
        // the setVolume result is not read.
        this.screen.setVolume(channel, volume);
        this.screen.disconnect();
        return true;
    }

    @Override
    public boolean syncDateTime() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // True is returned once connected, and the syncTime result is not read.
        this.screen.syncTime();
        this.screen.disconnect();
        return true;
    }

    @Override
    public boolean switchOn() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Any timed on/off schedule is cancelled before the screen is turned on, so switching on
        // manually also clears a schedule set by setPowerOnOffSchedule.
        this.screen.cancelTimingOnOff();
        this.screen.turnOn();
        this.screen.disconnect();
        return true;
    }

    @Override
    public boolean switchOff() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Also cancels the timed schedule before turning off. True is returned once connected, and
        // neither call's result is read.
        this.screen.cancelTimingOnOff();
        this.screen.turnOff();
        this.screen.disconnect();
        return true;
    }

    @Override
    public boolean lockProgram(int index) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Locks the program at this index, passing 0 as the second argument, and returns the ACK
        // status.
        Bx6GScreen.Result<ACK> ack = this.screen.lockProgram(index, 0);
        this.screen.disconnect();
        return ack.isOK();
    }

    @Override
    public boolean unlockProgram(int index) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Releases a program lock set by lockProgram and returns the ACK status.
        Bx6GScreen.Result<ACK> ack = this.screen.unlockProgram(index);
        this.screen.disconnect();
        return ack.isOK();
    }

    @Override
    public boolean setScanPara() {
        boolean result = false;
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Picks a predefined scan table from BxScanData.G6 by the model's scan index. An index at
        // or beyond the table's length falls back to entry 0. The table is written as the S000
        // scan file with checksum bytes 0 and 0.
        int scan = model.getScan();
        if (scan >= BxScanData.G6.length) {
            scan = 0;
        }
        try {
            result = screen.writeFile("S000", FileType.SCAN_CONFIG, BxScanData.G6[scan], new byte[]{0, 0});
        } catch (Bx6GException e) {
            e.printStackTrace();
        }
        this.screen.disconnect();
        return result;
    }

    @Override
    public boolean connect() {
        try {
            // Opens the shared client's connection and leaves it open for a later disconnect call.
            // Any exception is printed and reported as false.
            boolean success = screen.connect(model.getIpAddr(), model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean writeFile(int fileIndex, String fileName, byte[] content) {
        return false;
    }

    @Override
    public boolean disconnect() {
        this.screen.disconnect();
        return false;
    }

    @Override
    public boolean setWiFiParameter(String ssid, String password) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (success) {
                // The dot is escaped because String.split takes a regex. The gateway is built from
                // the current IP's first three octets plus 1, so a.b.c.d gives a.b.c.1.
                String[] split = model.getIpAddr().split("\\.");
                String gateway = split[0] + "." + split[1] + "." + split[2] + ".1";
                Bx6GScreen.Result result = this.screen.setWiFiParameter(0, ssid, password, 0x0, model.getIpAddr(), model.getTcpPort(), true, "255.255.255.0", gateway);
                this.screen.disconnect();
                return result.isOK();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public BxScreenStatus getScreenStatus() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BxScreenStatus bxScreenStatus = new BxScreenStatus();
        Bx6GScreen.Result result = this.screen.checkControllerStatus();
        if (result.isOK()) {
            //查询状态
            ReturnControllerStatus reply = (ReturnControllerStatus) result.reply;
            bxScreenStatus.setBrightness(reply.getBrightness());//亮度
            bxScreenStatus.setOnff(reply.getScreenOnOff());//开关机
            bxScreenStatus.setLocked(reply.getScreenLocked());//是否锁定
            bxScreenStatus.setProgramLocked(reply.getProgramLocked());//是否锁节目
            String currentProgramId = reply.getCurrentProgram();//当前节目名 (如T001)
            if(!TextUtils.isEmpty(currentProgramId)){
                // The first character is dropped and the rest parsed, so T012 gives 12. An empty
                // name, or a remainder that is not a number, falls back to id 1.
                currentProgramId = currentProgramId.substring(1);//去掉首字符后为节目序号
                try {
                    bxScreenStatus.setCurrentId(Integer.parseInt(currentProgramId));//当前显示节目的序号
                } catch (NumberFormatException e) {
                    bxScreenStatus.setCurrentId(1);
                }
            }else{
                bxScreenStatus.setCurrentId(1);
            }
            bxScreenStatus.setProgramNum(reply.getProgramNum());
        }
        // The ping is sent even when the status query failed, so the firmware version can still be
        // filled in.
        result = this.screen.ping();//返回固件版本号
        if (result.isOK()) {
            bxScreenStatus.setFirmVer(((ReturnPingStatus) result.reply).getFirmwareVersion());//固件版本
        }
        this.screen.disconnect();
        return bxScreenStatus;
    }

    @Override
    public boolean lock() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Locks the screen and returns the ACK status.
        Bx6GScreen.Result<ACK> ack = this.screen.lock();
        this.screen.disconnect();
        return ack.isOK();
    }

    @Override
    public boolean unlock() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Undoes lock and returns the ACK status.
        Bx6GScreen.Result<ACK> ack = this.screen.unlock();
        this.screen.disconnect();
        return ack.isOK();
    }

    @Override
    public boolean upgrade(BxFirmware firmware) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        byte[] fwContent = firmware.getContent();
        // 固件末尾4字节为校验码
        byte[] crcBytes = new byte[4];
        int pos = fwContent.length - 4;
        for (int i = 0; i < 4; i++) {
            crcBytes[i] = fwContent[pos++];
        }
        boolean upgraded = false;
        try {
            boolean b = this.screen.writeFile("F001", FileType.FIRMWARE, fwContent, crcBytes);
            // Activation is attempted only after a successful write, because && short-circuits.
            if (b && this.screen.activateFirmware("F001").isOK()) {
                upgraded = true;
                this.screen.disconnect();
            }
        } catch (Bx6GException e) {
            e.printStackTrace();
        } finally {
            this.screen.disconnect();
        }
        // True only when both the write and the activation succeed.
        return upgraded;
    }

    @Override
    public boolean upgrade(String path) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        byte[] fwContent = FileUtils.readByteArray(path);
        // 固件末尾4字节为校验码
        byte[] crcBytes = new byte[4];
        int pos = fwContent.length - 4;
        for (int i = 0; i < 4; i++) {
            crcBytes[i] = fwContent[pos++];
        }
        boolean upgraded = false;
        try {
            boolean b = this.screen.writeFile("F001", FileType.FIRMWARE, fwContent, crcBytes);
            if (b && this.screen.activateFirmware("F001").isOK()) {
                upgraded = true;
                this.screen.disconnect();
            }
        } catch (Bx6GException e) {
            e.printStackTrace();
        } finally {
            this.screen.disconnect();
        }
        return upgraded;
    }

    @Override
    public boolean setPowerOnOffSchedule(BxScreen bxScreen) {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ScreenTimingOnOffCmd scmd = new ScreenTimingOnOffCmd();
        if (bxScreen.isPower1()) {
            int powerOnHour_1 = Integer.parseInt(bxScreen.getPowerOnHour1().split(":")[0]);
            int powerOnMin_1 = Integer.parseInt(bxScreen.getPowerOnHour1().split(":")[1]);

            int powerOffHour_1 = Integer.parseInt(bxScreen.getPowerOffHour1().split(":")[0]);
            int powerOffMin_1 = Integer.parseInt(bxScreen.getPowerOffHour1().split(":")[1]);
            scmd.addTime(powerOnHour_1, powerOnMin_1, powerOffHour_1, powerOffMin_1);
        }

        if (bxScreen.isPower2()) {

            int powerOnHour_1 = Integer.parseInt(bxScreen.getPowerOnHour2().split(":")[0]);
            int powerOnMin_1 = Integer.parseInt(bxScreen.getPowerOnHour2().split(":")[1]);

            int powerOffHour_1 = Integer.parseInt(bxScreen.getPowerOffHour2().split(":")[0]);
            int powerOffMin_1 = Integer.parseInt(bxScreen.getPowerOffHour2().split(":")[1]);
            scmd.addTime(powerOnHour_1, powerOnMin_1, powerOffHour_1, powerOffMin_1);
        }
        if (bxScreen.isPower3()) {

            int powerOnHour_1 = Integer.parseInt(bxScreen.getPowerOnHour3().split(":")[0]);
            int powerOnMin_1 = Integer.parseInt(bxScreen.getPowerOnHour3().split(":")[1]);

            int powerOffHour_1 = Integer.parseInt(bxScreen.getPowerOffHour3().split(":")[0]);
            int powerOffMin_1 = Integer.parseInt(bxScreen.getPowerOffHour3().split(":")[1]);
            scmd.addTime(powerOnHour_1, powerOnMin_1, powerOffHour_1, powerOffMin_1);
        }
        Bx6GScreen.Result<ACK> ack = this.screen.setupTimingOnOff(scmd);
        this.screen.disconnect();
        return ack.isOK();
    }

    @Override
    public boolean setPowerOnOffScheduleCancle() {
        try {
            boolean success = this.screen.connect(this.model.getIpAddr(), this.model.getTcpPort());
            if (!success) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Besides cancelling the schedule, this turns the screen on, exactly as switchOn does.
        this.screen.cancelTimingOnOff();
        this.screen.turnOn();
        this.screen.disconnect();
        return true;
    }

    /**
     * 设置IP网络参数
     *
     * @param ip         要设置的ip
     * @param bxScreen
     * @param subnetMask 子网掩码
     * @param gateway    网关，为空时使用ip所在网段的.1
     * @return
     */
    @Override
    public boolean setIP(String ip, BxScreen bxScreen, String subnetMask, String gateway) {
        // Sends a static IP through a separate message factory bound to the phone's own address.
        // It then sends broadcast pings every 100 ms for up to 10 seconds until a device answers
        // from the new IP, and stops the factory on every exit path.
        Bx6GMessageFactoryEx bx6GMessageFactoryEx = null;
        try {
            long start = System.currentTimeMillis();

            bx6GMessageFactoryEx = new Bx6GMessageFactoryEx(BxSearchHelper.getIpAddressString(), new Bx6M());
            bx6GMessageFactoryEx.start(9957, 5007);

            EthernetSetIP.StaticSetting staticSetting = new EthernetSetIP.StaticSetting();
            String[] split = ip.split("\\.");
            String[] split1;
            // An empty gateway defaults to the new IP's first three octets plus 1. A null gateway
            // or a malformed address throws inside the try block and ends in false.
            if (gateway.equals("")) {
                split1 = new String[]{split[0], split[1], split[2], "1"};
            } else {
                split1 = gateway.split("\\.");
            }
            String[] split2 = subnetMask.split("\\.");
            // Each octet is narrowed to a byte, so values above 127 are stored as negative bytes
            // with the same bit pattern; 200 becomes -56.
            byte[] bytes = {(byte) Integer.parseInt(split[0]), (byte) Integer.parseInt(split[1]), (byte) Integer.parseInt(split[2]), (byte) Integer.parseInt(split[3])};
            byte[] gateWay = {(byte) Integer.parseInt(split1[0]), (byte) Integer.parseInt(split1[1]), (byte) Integer.parseInt(split1[2]), (byte) Integer.parseInt(split1[3])};
            byte[] mask = {(byte) Integer.parseInt(split2[0]), (byte) Integer.parseInt(split2[1]), (byte) Integer.parseInt(split2[2]), (byte) Integer.parseInt(split2[3])};

            staticSetting.setIp(bytes);
            staticSetting.setGateway(gateWay);
            staticSetting.setSubnetMask(mask);

            EthernetSetIP ethernetSetIP = new EthernetSetIP();
            ethernetSetIP.setConnnectMode(0x02);
            ethernetSetIP.setStaticSetting(staticSetting);
            // The callback is empty, so success is judged only by the ping loop that follows.
            bx6GMessageFactoryEx.setIpAddress(ethernetSetIP, cmd -> {
            });
            while (true) {
                long now = System.currentTimeMillis();
                if (now - start >= 10000) {
                    break;
                }
                //广播查找设备，确认新ip已生效
                BxPingResult bxPingResult = BxPingHelper.pingBroadcast();
                if (bxPingResult.ip != null && bxPingResult.ip.equals(ip)) {
                    bx6GMessageFactoryEx.Stop();
                    return true;
                }
                Thread.sleep(100);
            }
            // After the 10-second window, the call still counts as a success if the phone's own
            // address string equals the requested IP.
            String ipAddressString = BxSearchHelper.getIpAddressString();
            if (ipAddressString.equals(ip)) {
                bx6GMessageFactoryEx.Stop();
                return true;
            }
            bx6GMessageFactoryEx.Stop();
        } catch (Exception e) {
            e.printStackTrace();
            if (bx6GMessageFactoryEx != null) {
                bx6GMessageFactoryEx.Stop();
            }
        }
        return false;
    }

    /**
     * 生成表盘背景
     *
     * @param bxDial
     * @return
     */
    public Bitmap createBackground(BxDial bxDial) {
        // Draws dial marks on an RGB_565 bitmap the size of the partition: style 1 gives twelve
        // small filled squares, style 2 one circle, and any other style twelve short tick lines.
        // All marks sit around the center at radius min(width, height) / 2.
        int width = bxDial.getWidth();
        int height = bxDial.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
        paint.setAntiAlias(true);

        // Integer division happens before the conversion to float, so a dial 63 pixels wide is
        // centered at 31.0.
        final float cx = width / 2;
        final float cy = height / 2;
        final float radius = Math.min(width, height) / 2;
        // Forces full alpha onto the stored color, so 0xFF0000 becomes opaque red.
        paint.setColor((0xff << 24) | bxDial.getDialColor());

        // 1：圆点 2：圆圈 其它：刻度
        switch (bxDial.getDialStyle()) {
            case 1:
                for (int i = 0; i < 12; i++) {
                    canvas.save();
                    // Rotating about the center by i*30 degrees and then translating to
                    // cx+radius-1 puts each mark one pixel inside the edge at that hour's angle.
                    // The inverse rotation then keeps each square aligned with the axes.
                    canvas.rotate(i * 30, cx, cy);
                    canvas.translate(cx + radius - 1, cy);
                    canvas.rotate(-1 * (i * 30));
                    paint.setStyle(Paint.Style.FILL);
                    // The rectangle spans -1 to 1 on both axes, giving a 2x2 square centered on
                    // the mark point.
                    canvas.drawRect(-1, 1, 1, -1, paint);

                    canvas.restore();
                }
                break;
            case 2:
                canvas.drawCircle(cx, cy, radius, paint);
                break;
            default:
                for (int i = 0; i < 12; i++) {
                    canvas.save();
                    canvas.rotate(i * 30, cx, cy);
                    canvas.translate(cx + radius - 1, cy);
                    // The tick runs from -3 to 1 along the radius, a 4-pixel stroke that ends one
                    // pixel beyond the mark point.
                    canvas.drawLine(-3, 0, 1, 0, paint);
                    canvas.restore();
                }
                break;
        }

        return bitmap;
    }

    /**
     * Bit 0 is Monday through bit 6 Sunday, so 31 (binary 0011111) enables Monday to Friday only.
     * Bits above 6 are ignored.
     */
    private void setWeeks(int weeks, ProgramBxFile programBxFile) {

        boolean oneWeek = (((weeks >> 0) & 1) == 1);
        boolean twoWeek = (((weeks >> 1) & 1) == 1);
        boolean threeWeek = (((weeks >> 2) & 1) == 1);
        boolean fourWeek = (((weeks >> 3) & 1) == 1);
        boolean fiveWeek = (((weeks >> 4) & 1) == 1);
        boolean sixWeek = (((weeks >> 5) & 1) == 1);
        boolean sevenWeek = (((weeks >> 6) & 1) == 1);
        programBxFile.getProgramWeek().monday = oneWeek;
        programBxFile.getProgramWeek().tuesday = twoWeek;
        programBxFile.getProgramWeek().wednesday = threeWeek;
        programBxFile.getProgramWeek().thursday = fourWeek;
        programBxFile.getProgramWeek().friday = fiveWeek;
        programBxFile.getProgramWeek().saturday = sixWeek;
        programBxFile.getProgramWeek().sunday = sevenWeek;
    }

    private byte[] generateBytes() {

        return null;
    }


}
