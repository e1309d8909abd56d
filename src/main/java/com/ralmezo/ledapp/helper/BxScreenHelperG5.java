/*
 * Drives a fifth-generation LED controller over TCP for one BxScreen record, implementing each
 * BxScreenHelper operation the same way: connect the shared Bx5GScreenClient to the model's IP
 * address and port, send one or a few commands, then disconnect. Most of the work is in
 * downloadProgram. It loads a program's partitions of eight kinds from their database helpers and
 * orders them by zOrder. It then turns each partition into a controller area, either rendered
 * image pages or a native clock, counter, humidity or temperature area, and writes the result as
 * one program file. getMultiContinuesTextArea and getMultiTextSplitArea cut rendered text into
 * pages for the multi-line text cases. Every call on an instance uses the one client field and its
 * connection state; connect alone leaves the link open afterwards.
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
import android.util.Log;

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
import com.ralmezo.ledapp.module.scan.ScanModel;
import com.ralmezo.ledapp.module.scan.ScanModelG5;
import com.ralmezo.ledapp.module.scan.ScanUtils;
import com.ralmezo.ledapp.protocol.BxScanData;
import com.ralmezo.ledapp.util.ActivityUtils;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.CompressImageUtil;
import com.ralmezo.ledapp.util.FileUtils;
import com.ralmezo.ledapp.util.ProgramTextUtils;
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

import milato.bx05.Bx5GBrightnessClockEnv;
import milato.bx05.Bx5GException;
import milato.bx05.Bx5GMessageFactoryEx;
import milato.bx05.Bx5GScreen;
import milato.bx05.Bx5GScreenClient;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.BxArea;
import milato.bx05.area.ClockBxArea;
import milato.bx05.area.CounterBxArea;
import milato.bx05.area.DateStyle;
import milato.bx05.area.DateTimeBxArea;
import milato.bx05.area.HumidityBxArea;
import milato.bx05.area.TemperatureBxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.area.TimeStyle;
import milato.bx05.area.WeekStyle;
import milato.bx05.area.page.ImageBxPage;
import milato.bx05.area.page.TextBxPage;
import milato.bx05.area.unit.CounterBxUnit;
import milato.bx05.cmd.led.ScreenTimingOnOffCmd;
import milato.bx05.file.ControllerConfigBxFile;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.udp.EthernetSetIP;
import milato.bx05.series.Bx5G;
import milato.bx05.utils.DisplayStyleFactory;
import milato.bx05.utils.TextBinary;

/**
 * Screen helper for the G5 controller family. Each instance is bound to the BxScreen given to the
 * constructor, and every connect in this class reads the IP address and TCP port from that
 * inherited model field.
 */
public class BxScreenHelperG5 extends BxScreenHelper {

    /**
     * Android context used for resources, the database helpers and asset frames while a program is
     * built; the same context is also handed to the superclass constructor.
     */
    private final Context mContext;
    private final Bx5GScreenClient screen;//g5 所有的操作都靠这个东西
    /**
     * Every display style the library offers, in library order. Image pages reach it through
     * styleSuperficial; the fixed-text caption pages for counters, humidity and temperature use
     * entry 1 directly.
     */
    private final DisplayStyleFactory.DisplayStyle[] stylesActual;
    /**
     * Lookup from the effect number stored in a text or picture unit to an index into
     * stylesActual: a unit with displayEffects e gets stylesActual[styleSuperficial[e]]. An effect
     * number outside this array, or a mapped value outside stylesActual, throws
     * ArrayIndexOutOfBoundsException while the program is being built.
     */
    private final int[] styleSuperficial;

    /**
     * Creates the one client that every later method connects, commands and disconnects, and sets
     * its output buffer size. Both style tables are loaded once here and then reused for every
     * page built later.
     */
    public BxScreenHelperG5(Context context, BxScreen model) {
        super(context,model);
        mContext = context;
        //初始化Bx5GScreenClient，"screen"是Bx5GScreenClient的名字
        screen = new Bx5GScreenClient("screen", new Bx5G());
        screen.changeOutputBuffer(512);
        //字符显示集合，转成数组
        stylesActual = DisplayStyleFactory.getStyles().toArray(new DisplayStyleFactory.DisplayStyle[0]);
        //节目页面的特效选择，用户看到的和实际上值是对不上的，需要用下面这个数组调整一下
        styleSuperficial = context.getResources().getIntArray(R.array.textStuntIndex);
        
    }

    /**
     * Maps the stored date format numbers 1 to 8 to the library's DateStyle constants. 0 and any
     * other value fall to the default branch and return null, which downloadProgram passes
     * unchanged to setDateStyle.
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
     * Maps the stored time format numbers 1 to 6 to TimeStyle constants, including the two AM/PM
     * layouts for 5 and 6. Any other value returns null, and downloadProgram passes that on to
     * setTimeStyle.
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
     * Maps the week format numbers 1 to 3 to WeekStyle constants; 0 and any other value return
     * null. The local variable has the same name as the enum, so WeekStyle.ENGLISH and the others
     * are static field accesses through that variable. Java resolves these from the declared type,
     * so the null value is never dereferenced.
     */
    public static WeekStyle convertToWeekStyle(int weekFormat) {
        WeekStyle WeekStyle = null;
        switch (weekFormat) {
            case 0:
                break;
            case 1:
                WeekStyle = WeekStyle.ENGLISH;
                break;
            case 2:
                WeekStyle = WeekStyle.ENG;
                break;
            case 3:
                WeekStyle = WeekStyle.CHINESE;
                break;
            default:
                break;
        }
        return WeekStyle;
    }

    @Override
    public boolean readPara() {
        boolean ok = false;
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {//连接
                // The ping reply is not kept; only the reads that follow decide what reaches the
                // model.
                screen.ping();//获取屏幕状态
                ControllerConfigFile configFile = screen.readConfig();//读取控制器的配置文件
                byte[] scanBytes = screen.readScan();//读取扫描信息
                // The controller id bytes become the barcode id through String(byte[]), which
                // decodes them with the platform default charset.
                model.setBarcodeID(new String(screen.readControllerId().reply.getId()));

                ScanModelG5 scanModel = new ScanModelG5();//实例化G5扫描适配器
                // getScan and getConfNumber below read this same adapter after it has been given
                // the bytes, so the analysis has to come first.
                scanModel.analyseReceivedData(scanBytes);
                // Width and height come straight from the controller's config file, overwriting
                // whatever the model held before.
                model.setScreenWidth(configFile.getScreenWidth());//获取屏幕宽
                model.setScreenHeight(configFile.getScreenHeight());//获取屏幕高
                model.setScan(scanModel.getScanPos(scanModel.getScan()));//获取扫描方式
                model.setModule(scanModel.getConfNumber());
                model.setOe(configFile.getOePol());
                model.setOeWidth(configFile.getOeWidth());
                model.setOeAngle(configFile.getOeAngle());
                model.setDa(configFile.getDaPol());
                model.setFreq(configFile.getFreqPar());
                model.setColorMode(configFile.getColor());//配置屏幕颜色类型，全彩，双彩，单色
                ok = true;
            } else {
                System.out.println("connect failed");
            }
        } catch (Bx5GException e) {
            ok = false;
            e.printStackTrace();
        } finally {
            screen.disconnect();
        }
        return ok;
    }

    @Override
    public boolean setPara(ScanModel mScanModeld) {
        boolean ok = false;
        ScanModel scanModel = mScanModeld;
        if (scanModel == null) {//没有传入扫描参数时使用默认值生成
            model.setColorMode(1);
            model.setScan(0);
            model.setModule(0);
            scanModel = ScanUtils.generateScan(context, model);
        }
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                //以下是建立一个控制卡基础设置文件对象
                ControllerConfigBxFile configFile = new ControllerConfigBxFile();
                //卡的地址和波特率
                configFile.setAddress(new byte[]{0x1, 0x00});
                // Address bytes and baud rate are constants written to every controller, whatever
                // the model holds.
                configFile.setBaudrate(2);

                configFile.setScreenWidth(model.getScreenWidth());
                configFile.setScreenHeight(model.getScreenHeight());
                configFile.setColor(model.getColorMode());
                // Mirror mode is always 0. Colour, OE polarity, data polarity, row order,
                // frequency and OE width and angle all come from the model, so it must be filled,
                // for example by readPara, before this call.
                configFile.setMirrorMode(0);
                Log.i("debug", "setPara: model.getOe() = " + model.getOe());
                configFile.setOePol(model.getOe());
                configFile.setDaPol(model.getDa());
                configFile.setRowOrder(model.getRowOrder());
                configFile.setFreqPar(model.getFreq());
                configFile.setOeWidth(model.getOeWidth());
                configFile.setOeAngle(model.getOeAngle());
                // The model's scan value is written into the config file's logging mode field.
                configFile.setLoggingMode(model.getScan());
                // Five backup bytes, each set to zero.
                byte[] backup = new byte[5];
                for (int i = 0; i < 5; i++) {
                    backup[i] = 0;
                }
                configFile.setBackup(backup);
                //将控制卡的各项配置写入硬件中保存
                boolean isSuccess = screen.writeConfig(configFile);
                if (isSuccess) {
                    //写扫描设置
                    byte[] bytes = scanModel.getScanModelBytes();
                    //可以看到虽然我们自己生成了这个文件，但文件名确实是固定的
                    screen.writeFile("S000", FileType.SCAN_CONFIG, bytes, ((ScanModelG5) scanModel).getCrc());
                    ok = true;//执行到这里说明以上的东西已经都没有问题了，设置完毕
                }
            } else {
                System.out.println("connect failed");
            }
        } catch (Bx5GException e) {
            ok = false;
            e.printStackTrace();
        } finally {
            screen.disconnect();
        }
        return ok;
    }

    @Override
    public boolean downloadProgram(BxProgram program, String... filepath) {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                //获取屏幕profile
                Bx5GScreenProfile profile = screen.getProfile();
                int index = program.getIndex();
                //1、节目
                ProgramBxFile pg = new ProgramBxFile(Integer.parseInt(index + ""), profile);
                pg.setFrameSpeed(program.getBordersSpeed());
                // With borders disabled the frame is hidden. Otherwise a frame bitmap is picked
                // from assets by border type and colour mode and converted to a BufferedImage. If
                // loadFrameImage throws IOException, the error is printed and the frame is still
                // marked as shown.
                if (!program.getBordersEnable()) {
                    pg.setFrameShow(false);
                } else {
                    Bitmap frameImageFromAsset = BitmapUtils.getFrameImageFromAsset(mContext, program.getBordersType(), program.getColorMode());
                    BufferedImage bufferedImage = BitmapUtils.toBufferedImage(frameImageFromAsset);
                    try {
                        pg.loadFrameImage(bufferedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    pg.setFrameShow(true);
                }

                // Play mode 1 plays by count: the time span stays 0 and playTime becomes the
                // number of plays, so mode 1 with playTime 3 plays three times. Any other mode
                // uses playTime as the time span.
                pg.setProgramTimeSpan(0);
                if (program.getPlayMode() != 1) {
                    pg.setProgramTimeSpan(program.getPlayTime());
                } else {//按播放次数
                    pg.setProgramTimeSpan(0);
                    pg.setProgramPlayTimes(program.getPlayTime());
                }
                pg.setFrameStyle(program.getBordersStunt());
                //设置每周播放的日子
                setWeeks(program.getPlayWeek(), pg);
                //判断是否定时播放
                if (program.getIsFixedPlay()) {
                    //定时播放开始时间
                    String agingStartDate = program.getAgingStartDate();
                    int startYear = Integer.parseInt(agingStartDate.split("-")[0]);
                    int startMonth = Integer.parseInt(agingStartDate.split("-")[1]);
                    int startDay = Integer.parseInt(agingStartDate.split("-")[2]);
                    pg.setStartYear(startYear);
                    pg.setStartMonth(startMonth);
                    pg.setStartDay(startDay);
                    //定时播放结束时间
                    String agingStopDate = program.getAgingStopDate();
                    int endYear = Integer.parseInt(agingStopDate.split("-")[0]);
                    int endMonth = Integer.parseInt(agingStopDate.split("-")[1]);
                    int endDay = Integer.parseInt(agingStopDate.split("-")[2]);
                    pg.setEndYear(endYear);
                    pg.setEndMonth(endMonth);
                    pg.setEndDay(endDay);
                    //设置每天定时播放时间
                    String periodOnTime = program.getPeriodOnTime();
                    String periodOffTime = program.getPeriodOffTime();
                    //每天开始时间
                    int playTimeHour = Integer.parseInt(periodOnTime.split(":")[0]);
                    int playTimeMinute = Integer.parseInt(periodOnTime.split(":")[1]);
                    int playTimeSecond = Integer.parseInt(periodOnTime.split(":")[2]);
                    //每天结束时间
                    int endPlayTimeHour = Integer.parseInt(periodOffTime.split(":")[0]);
                    int endPlayTimeMinute = Integer.parseInt(periodOffTime.split(":")[1]);
                    int endPlayTimeSecond = Integer.parseInt(periodOffTime.split(":")[2]);
                    //设置定时播放
                    pg.addPlayPeriodSetting(playTimeHour, playTimeMinute, playTimeSecond, endPlayTimeHour, endPlayTimeMinute, endPlayTimeSecond);
                }

                //2、分区
                List<ProgramBxFile> programs = new ArrayList<>();
                programs.clear();

                // Each of the eight partition kinds is queried by program id; all results are
                // merged into one list so they can be ordered together.
                List<BxText> bxTexts = BxTextDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxDial> bxDials = BxDialDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxTime> bxTimes = BxTimeDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxPicture> bxPictures = BxPictureDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxCount> bxCounts = BxCountDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxVoice> bxVoices = BxVoiceDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxTemp> bxTemps = BxTempDB.getInstance(mContext).getByProgramId(program.getId());
                List<BxHumidity> bxHumidities = BxHumidityDB.getInstance(mContext).getByProgramId(program.getId());

                List<BxBasePartition> partitions = new ArrayList<>();
                partitions.addAll(bxTexts);
                partitions.addAll(bxDials);
                partitions.addAll(bxTimes);
                partitions.addAll(bxPictures);
                partitions.addAll(bxCounts);
                partitions.addAll(bxVoices);
                partitions.addAll(bxTemps);
                partitions.addAll(bxHumidities);


                //按zOrder升序排列
                class SortByOrder implements Comparator {
                    @Override
                    public int compare(Object o1, Object o2) {
                        BxBasePartition s1 = (BxBasePartition) o1;
                        BxBasePartition s2 = (BxBasePartition) o2;
                        if (s1.getZOrder() > s2.getZOrder()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                }
                Collections.sort(partitions, new SortByOrder());

                // Each partition is dispatched by its runtime type. Each branch loads the entity
                // again with getEntity(p.getId()) and builds the area from that returned entity.
                for (BxBasePartition p : partitions) {
                    if (p instanceof BxText) {//文字
                        BxText bxText = BxTextDB.getInstance(mContext).getEntity(p.getId());
                        // Every text unit of this partition adds its own pages to the one caption
                        // area created just below.
                        List<BxTextUnit> bxTextUnits = BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());

                        //文字的分区，每一个分区代表一个文字格式
                        TextCaptionBxArea area = new TextCaptionBxArea(
                                bxText.getX(),
                                bxText.getY(),
                                bxText.getWidth(),
                                bxText.getHeight(),
                                profile
                        );

                        for (int j = 0; j < bxTextUnits.size(); j++) {
                            BxTextUnit textUnit = bxTextUnits.get(j);

                            // A fresh paint per unit is set up from the unit's font settings and
                            // the partition size. isTooLarge then decides whether the text fits in
                            // the partition.
                            TextPaint textPaint = new TextPaint();
                            ProgramTextUtils.initPaint(mContext, textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), false);
                            boolean isTooLarge = ProgramTextUtils.isTooLarge(textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), false);
                            // A single-line unit, or a unit whose text fits, takes one of the two
                            // single-line paths. Other units take the multi-line path below.
                            if (textUnit.isSingleLine() || !isTooLarge) {
                                //单行文字
                                if (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
                                    //入大框
                                    BxBmpPage bmpPage = ProgramTextUtils.getSendText(textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), "YQ", false);
                                    int textWidth = bmpPage.bmp.getWidth();
                                    // The page count is the rendered width divided by the
                                    // partition width, rounded up. For a width of 64 and a
                                    // rendered width of 150 this is 2 plus 1, so 3 pages.
                                    int textNum = (textWidth / bxText.getWidth()) + ((textWidth % bxText.getWidth()) > 0 ? 1 : 0);
                                    for (int i = 0; i < textNum; i++) {
                                        // Only the last slice can be narrower. With the same
                                        // numbers, page 2 gets min(150 - 128, 64) = 22 pixels, and
                                        // earlier pages get the full 64.
                                        int validLen = StrictMath.min(textWidth - bxText.getWidth() * i, bxText.getWidth());
                                        //根据当前页码从大图中截取小图
                                        Bitmap bmpPage1 = null;
                                        // Right scrolling cuts from the right end inward. With 150
                                        // and 64, startX is 86, then 22, then -42, which is
                                        // clamped to 0. That last slice is validLen 22 wide, so it
                                        // takes the leftmost 22 pixels.
                                        if (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT) {
                                            int startX = textWidth - bxText.getWidth() * (i + 1);
                                            if (startX < 0) {
                                                startX = 0;
                                            }
                                            bmpPage1 = Bitmap.createBitmap(bmpPage.bmp, startX, 0, validLen, bxText.getHeight());
                                        } else {
                                            bmpPage1 = Bitmap.createBitmap(bmpPage.bmp, bxText.getWidth() * i, 0, validLen, bxText.getHeight());
                                        }
                                        if (bmpPage1 != null) {
                                            ImageBxPage singleTextPage = new ImageBxPage();
                                            singleTextPage.addImage(BitmapUtils.toBufferedImage(bmpPage1));
                                            // Style, speed and stay time come from the unit. Stay
                                            // time is multiplied by 100 before it is sent, so a
                                            // stored 5 becomes 500.
                                            singleTextPage.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                                            singleTextPage.setSpeed(textUnit.getDisplaySpeed());
                                            singleTextPage.setStayTime(textUnit.getStayTime() * 100);
                                            // For continuous left only, the page's valid length is
                                            // set. A multi-line unit with a positive font size
                                            // uses the slice width. Otherwise it uses the rendered
                                            // text's valid width less the earlier pages, capped at
                                            // the partition width: valid width 140, width 64 and
                                            // page 2 give min(12, 64) = 12.
                                            if (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                                                int len;
                                                if (!textUnit.isSingleLine() && textUnit.getFontSize() > 0) {
                                                    len = bmpPage1.getWidth();
                                                } else {
                                                    len = StrictMath.min(bmpPage.validWidth - bxText.getWidth() * i, bxText.getWidth());
                                                }

                                                singleTextPage.setValidLen(len);
                                            }
                                            area.addPage(singleTextPage);
                                        } else {
                                            Bitmap orig = Bitmap.createBitmap(bxText.getWidth(), bxText.getHeight(), Bitmap.Config.ARGB_8888);

                                            ImageBxPage singleText = new ImageBxPage();
                                            singleText.addImage(BitmapUtils.toBufferedImage(orig));
                                            singleText.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                                            singleText.setSpeed(textUnit.getDisplaySpeed());
                                            singleText.setStayTime(textUnit.getStayTime() * 100);
                                            singleText.setValidLen(orig.getWidth());
                                            area.addPage(singleText);
                                        }
                                    }
                                } else {
                                    // Every other single-line effect splits the text into lines at
                                    // the partition width; splitText separates them with newlines,
                                    // and each line becomes its own page.
                                    String str = ProgramTextUtils.splitText(textPaint, textUnit, bxText.getWidth());
                                    String[] split = str.split("\n");
                                    for (int i = 0; i < split.length; i++) {
                                        String sendStr = "";
                                        // Effect 38 and DISPLAY_RIGHT_EFFECT send the lines in
                                        // reverse order, so lines A, B and C go out as C, B and A.
                                        if (textUnit.getDisplayEffects() == 38 || textUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//这两种特效倒序发送
                                            sendStr = split[split.length - i - 1];
                                        } else {
                                            sendStr = split[i];
                                        }
                                        // Each line is rendered to a partition-sized bitmap. A
                                        // null result is replaced by a blank page of the
                                        // partition's size.
                                        Bitmap bmp = ProgramTextUtils.getSingleSplitSendText(textPaint, textUnit, sendStr, bxText.getWidth(), bxText.getHeight());
                                        if (bmp != null) {
                                            ImageBxPage singleText = new ImageBxPage();
                                            singleText.addImage(BitmapUtils.toBufferedImage(bmp));
                                            singleText.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                                            singleText.setSpeed(textUnit.getDisplaySpeed());
                                            singleText.setStayTime(textUnit.getStayTime() * 100);
                                            area.addPage(singleText);
                                        } else {
                                            Bitmap orig = Bitmap.createBitmap(bxText.getWidth(), bxText.getHeight(), Bitmap.Config.ARGB_8888);
                                            ImageBxPage singleText = new ImageBxPage();
                                            singleText.addImage(BitmapUtils.toBufferedImage(orig));
                                            singleText.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                                            singleText.setSpeed(textUnit.getDisplaySpeed());
                                            singleText.setStayTime(textUnit.getStayTime() * 100);
                                            singleText.setValidLen(orig.getWidth());
                                            area.addPage(singleText);
                                        }
                                    }

                                }


                            } else {
                                /**
                                 * 需要判断是  单行移动 还是 多行移动 单行移动  要不间隔 连续显示在大框中
                                 */
                                if ((textUnit.getRotate() == 90 || textUnit.getRotate() == 270) && (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT)//旋转90和270 特殊处理
                                        || (textUnit.getRotate() == 0 || textUnit.getRotate() == 180) && (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)//旋转0和180 特殊处理
                                ) {
                                    getMultiContinuesTextArea(bxText, textPaint, area, textUnit);
                                } else {
                                    getMultiTextSplitArea(bxText, area, textUnit);
                                }
                            }
                        }
                        //将所有的text小区添加到总区内
                        pg.addArea(area);

                    } else if (p instanceof BxDial) {//表盘,这是一个静止的页面，只有一个背景跟三个指针
                        // A clock area draws a generated background plus hour, minute and second
                        // hands, each coloured and sized from the stored dial.
                        BxDial bxDial = BxDialDB.getInstance(mContext).getEntity(p.getId());
                        //表盘区域
                        ClockBxArea area = new ClockBxArea(bxDial.getX(), bxDial.getY(), bxDial.getWidth(), bxDial.getHeight(), profile);
                        //根据分区属性生成背景图
                        Bitmap background = createBackground(bxDial);
                        //设置背景
                        area.setBackground(BitmapUtils.toBufferedImage(background));
                        //时针
                        area.getHourHand().setColor(new Color(bxDial.getHourHandColor()));
                        area.getHourHand().setWidth(bxDial.getHourHandWidth());
                        //分针
                        area.getMinuteHand().setColor(new Color(bxDial.getMinHandColor()));
                        area.getMinuteHand().setWidth(bxDial.getMinHandWidth());
                        //秒针
                        area.getSecondHand().setColor(new Color(bxDial.getSecondHandColor()));
                        area.getSecondHand().setWidth(bxDial.getSecondHandWidth());

                        //设置指针长度
                        int halfLen = Math.min(bxDial.getWidth(), bxDial.getHeight()) / 2;
                        area.getHourHand().setLength((int) (halfLen * 0.6));
                        area.getMinuteHand().setLength((int) (halfLen * 0.7));
                        area.getSecondHand().setLength((int) (halfLen * 0.8));
                        pg.addArea(area);

                    } else if (p instanceof BxTime) {//时间,这是一个动态的页面
                        BxTime bxTime = BxTimeDB.getInstance(mContext).getEntity(p.getId());
                        // A date-time area rendered by the controller itself, positioned and
                        // coloured from the stored time partition.
                        DateTimeBxArea dateTimeBxArea = new DateTimeBxArea(bxTime.getX(), bxTime.getY(), bxTime.getWidth(), bxTime.getHeight(), profile);
                        dateTimeBxArea.setColor(new Color(bxTime.getTextColor()));

                        // The font index is the position of the stored font name in the
                        // counttextType resource array. The loop does not break, so a name listed
                        // twice resolves to its last position, and an unknown name leaves index 0.
                        int fontType = 0;
                        String[] counttextType = mContext.getResources().getStringArray(R.array.counttextType);
                        for (int i = 0; i < counttextType.length; i++) {
                            if (bxTime.getFontType().equals(counttextType[i])) {
                                fontType = i;
                            }
                        }
                        BxFontUtil bxFontUtil = new BxFontUtil(context);
                        Typeface typeface = bxFontUtil.createFont(fontType);
                        // The AWT font built from that index and the stored size sets how the
                        // controller draws the text; multi-line display is on whenever the
                        // partition is not single-line.
                        dateTimeBxArea.setFont(bxFontUtil.createAwtFont(fontType, bxTime.getFontSize()));
                        dateTimeBxArea.setMultiline(!bxTime.isSingleLine());

                        // Each format number goes through its converter; numbers outside the
                        // mapped ranges reach the area as null styles.
                        dateTimeBxArea.setDateStyle(convertToDateStyle(bxTime.getDateFormat()));
                        dateTimeBxArea.setTimeStyle(convertToTimeStyle(bxTime.getTimeFormat()));
                        dateTimeBxArea.setWeekStyle(convertToWeekStyle(bxTime.getWeekFormat()));
                        pg.addArea(dateTimeBxArea);
                    } else if (p instanceof BxPicture) {//图片
                        BxPicture bxPicture = BxPictureDB.getInstance(mContext).getEntity(p.getId());
                        // Each picture unit becomes one image page in a caption area placed over
                        // the picture partition.
                        List<BxPicUnit> picUnits = BxPicUnitDB.getInstance(mContext).getByPictureId(bxPicture.getId());

                        TextCaptionBxArea area = new TextCaptionBxArea(bxPicture.getX(), bxPicture.getY(), bxPicture.getWidth(), bxPicture.getHeight(), profile);

                        for (int j = 0; j < picUnits.size(); j++) {
                            BxPicUnit picUnit = picUnits.get(j);
                            //设置bmp属性
                            Bitmap bitmap = BitmapFactory.decodeFile(picUnit.getSendPath());//读取指定路径下已经生成好的图片
                            Bitmap bmp = CompressImageUtil.compressImage(bitmap);//压缩大小
                            if (bmp != null) {
                                ImageBxPage page = new ImageBxPage();
                                page.addImage(BitmapUtils.toBufferedImage(bmp));
                                page.setDisplayStyle(stylesActual[styleSuperficial[picUnit.getDisplayEffects()]]);
                                page.setSpeed(picUnit.getDisplaySpeed());
                                page.setStayTime(picUnit.getStayTime() * 100);
                                // Picture pages always declare their full bitmap width as valid.
                                page.setValidLen(bmp.getWidth());
                                area.addPage(page);
                            } else {
                                Bitmap orig = Bitmap.createBitmap(bxPicture.getWidth(), bxPicture.getHeight(), Bitmap.Config.ARGB_8888);
                                ImageBxPage page = new ImageBxPage();
                                page.addImage(BitmapUtils.toBufferedImage(orig));
                                page.setDisplayStyle(stylesActual[styleSuperficial[picUnit.getDisplayEffects()]]);
                                page.setSpeed(picUnit.getDisplaySpeed());
                                page.setStayTime(picUnit.getStayTime() * 100);
                                page.setValidLen(orig.getWidth());
                                area.addPage(page);
                            }
                        }
                        pg.addArea(area);
                    } else if (p instanceof BxCount) {//倒计时
                        // A countdown partition can produce two areas: an optional fixed caption
                        // and the counter itself. Both share one AWT font chosen from the stored
                        // font name.
                        BxCount bxCount = BxCountDB.getInstance(mContext).getEntity(p.getId());

                        int fontIndex = 0;
                        String[] counttextType = mContext.getResources().getStringArray(R.array.counttextType);
                        for (int i = 0; i < counttextType.length; i++) {
                            if (bxCount.getFontName().equals(counttextType[i])) {
                                fontIndex = i;
                            }
                        }
                        BxFontUtil bxFontUtil = new BxFontUtil(context);
                        Typeface typeface = bxFontUtil.createFont(fontIndex);
                        Font font = bxFontUtil.createAwtFont(fontIndex, bxCount.getFontSize());
                        /**
                         * 显示固定文字
                         */
                        if (bxCount.getFixedTextEnable() && (!TextUtils.isEmpty(bxCount.getFixedDisplayText()))) {
                            TextCaptionBxArea textArea = new TextCaptionBxArea(bxCount.getFixedX(), bxCount.getFixedY(), bxCount.getFixedWidth(), bxCount.getFixedHeight(), screen.getProfile());
                            TextBxPage page = new TextBxPage(bxCount.getFixedDisplayText());
                            page.setNewLineNewPage(true);
                            page.setHorizontalAlignment(TextBinary.Alignment.NEAR);
                            page.setVerticalAlignment(TextBinary.Alignment.NEAR);
                            page.setFont(font);
                            page.setForeground(new Color(bxCount.getFixedTextColor()));
                            page.setDisplayStyle(stylesActual[1]);
                            textArea.addPage(page);
                            pg.addArea(textArea);
                        }
                        // The counter is added only when both its width and height are nonzero.
                        if (bxCount.getCountWidth() != 0 && bxCount.getCountHeight() != 0) {

                            // mode is true when the target moment is at or after now. A target
                            // that does not parse as "yyyy-MM-dd HH:mm:ss" also gives true.
                            String targetDate = bxCount.getTargetDate();
                            String targetTime = bxCount.getTargetTime();
                            Long nowTimeStamp = System.currentTimeMillis();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String dateStr = targetDate + " " + targetTime;
                            long timestamp;
                            boolean mode;
                            try {
                                timestamp = sdf.parse(dateStr).getTime();
                                mode = timestamp >= nowTimeStamp;
                            } catch (ParseException e) {
                                e.printStackTrace();
                                mode = true;
                            }
                            // Calendar.MONTH counts from zero, so the stored month is reduced by
                            // one; a stored month of 3 becomes 2. The milliseconds of the current
                            // time are not reset, so the target carries them.
                            Calendar calendar = Calendar.getInstance();
                            int targetYear = Integer.parseInt(targetDate.split("-")[0]);
                            int targetMonth = Integer.parseInt(targetDate.split("-")[1]) - 1;
                            int targetDateOfMonth = Integer.parseInt(targetDate.split("-")[2]);
                            int targetHour = Integer.parseInt(targetTime.split(":")[0]);
                            int targetMinute = Integer.parseInt(targetTime.split(":")[1]);
                            int targetSecond = Integer.parseInt(targetTime.split(":")[2]);
                            calendar.set(Calendar.YEAR, targetYear);
                            calendar.set(Calendar.MONTH, targetMonth);
                            calendar.set(Calendar.DATE, targetDateOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, targetHour);
                            calendar.set(Calendar.MINUTE, targetMinute);
                            calendar.set(Calendar.SECOND, targetSecond);

                            // With a caption present, the counter uses its own count rectangle.
                            // Otherwise it fills the whole partition.
                            CounterBxArea counterBxArea = null;
                            if (bxCount.getFixedTextEnable() && (!TextUtils.isEmpty(bxCount.getFixedDisplayText()))) {
                                counterBxArea = new CounterBxArea(bxCount.getCountX(), bxCount.getCountY(), bxCount.getCountWidth(), bxCount.getCountHeight(), calendar.getTime(), profile);
                            } else {
                                counterBxArea = new CounterBxArea(bxCount.getX(), bxCount.getY(), bxCount.getWidth(), bxCount.getHeight(), calendar.getTime(), profile);
                            }
                            // Day, hour, minute and second each follow their own flag. All four
                            // unit labels follow the single unit flag.
                            CounterBxUnit.CounterBxUnitFormat format = new CounterBxUnit.CounterBxUnitFormat();
                            format.day = bxCount.getDayEnable();
                            format.dayUnit = bxCount.getUnitEnable();
                            format.hour = bxCount.getHourEnable();
                            format.hourUnit = bxCount.getUnitEnable();
                            format.minute = bxCount.getMinuteEnable();
                            format.minuteUnit = bxCount.getUnitEnable();
                            format.second = bxCount.getSecondEnable();
                            format.secondUnit = bxCount.getUnitEnable();
                            counterBxArea.setFormat(format);
                            //单位色,文字色
                            counterBxArea.setUnitColor(new Color(bxCount.getCountColor()));
                            counterBxArea.setFont(font);
                            // The mode follows from two flags, and exactly one branch matches. A
                            // past target gives A with the time flag on and C with it off; a
                            // future or unparsed target gives B with it on and D with it off.
                            if (!mode && bxCount.getTimeEnable()) {
                                counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.A);
                            } else if (!mode && !bxCount.getTimeEnable()) {
                                counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.C);
                            } else if (mode && bxCount.getTimeEnable()) {
                                counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.B);
                            } else if (mode && !bxCount.getTimeEnable()) {
                                counterBxArea.setMode(CounterBxUnit.CounterBxUnitMode.D);
                            }
                            pg.addArea(counterBxArea);
                        }

                    } else if (p instanceof BxHumidity) {//湿度
                        // Humidity follows the same pattern as the countdown: an optional fixed
                        // caption plus a native humidity area sharing one font.
                        BxHumidity bxHumidity = BxHumidityDB.getInstance(mContext).getEntity(p.getId());
                        int fontName_index = 0;
                        String[] counttextType = mContext.getResources().getStringArray(R.array.counttextType);
                        for (int i = 0; i < counttextType.length; i++) {
                            if (bxHumidity.getFontName().equals(counttextType[i])) {
                                fontName_index = i;
                            }
                        }
                        BxFontUtil bxFontUtil = new BxFontUtil(context);
                        Typeface typeface = bxFontUtil.createFont(fontName_index);
                        Font font = bxFontUtil.createAwtFont(fontName_index, bxHumidity.getFontSize());
                        /**
                         * 显示固定文字
                         */
                        if (bxHumidity.getFixedTextEnable() && (!TextUtils.isEmpty(bxHumidity.getFixedDisplayText()))) {
                            TextCaptionBxArea textArea = new TextCaptionBxArea(bxHumidity.getFixedX(), bxHumidity.getFixedY(), bxHumidity.getFixedWidth(), bxHumidity.getFixedHeight(), screen.getProfile());
                            TextBxPage page = new TextBxPage(bxHumidity.getFixedDisplayText());
                            // Unlike the countdown caption, this caption keeps line breaks on the
                            // same page.
                            page.setNewLineNewPage(false);
                            page.setHorizontalAlignment(TextBinary.Alignment.NEAR);
                            page.setVerticalAlignment(TextBinary.Alignment.NEAR);
                            page.setFont(font);
                            page.setForeground(new Color(bxHumidity.getOocColor()));
                            page.setDisplayStyle(stylesActual[1]);
                            textArea.addPage(page);
                            pg.addArea(textArea);
                        }
                        HumidityBxArea humidityBxArea = null;
                        // With a caption present, the value uses its own humidity rectangle.
                        // Otherwise it fills the partition.
                        if (bxHumidity.getFixedTextEnable() && (!TextUtils.isEmpty(bxHumidity.getFixedDisplayText()))) {
                            humidityBxArea = new HumidityBxArea(bxHumidity.getHumidityX(), bxHumidity.getHumidityY(),
                                    bxHumidity.getHumidityWidth(), bxHumidity.getHumidityHeight(), profile);
                        } else {
                            humidityBxArea = new HumidityBxArea(bxHumidity.getX(), bxHumidity.getY(), bxHumidity.getWidth(), bxHumidity.getHeight(), profile);
                        }
                        // The stored offset is sent as a magnitude in tenths plus a polarity.
                        // "-1.5" gives 15 with polarity N, and "2" gives 20 with polarity P. The
                        // narrowing cast goes through int, so a tenfold magnitude above 127 wraps
                        // to a negative byte.
                        humidityBxArea.setCorrection((byte) Math.abs(Float.parseFloat(bxHumidity.getValueOffset()) * 10));
                        if (Float.parseFloat(bxHumidity.getValueOffset()) >= 0) {
                            humidityBxArea.setCorrectionPolar(BxArea.PolarType.P);
                        } else {
                            humidityBxArea.setCorrectionPolar(BxArea.PolarType.N);
                        }
                        // The fractional part is shown whenever the stored model value is nonzero.
                        humidityBxArea.setFractionalPart(bxHumidity.getModel() != 0);
                        Log.i("downloadProgram", "downloadProgram: bxHumidity.getOocColor() = " + bxHumidity.getOocColor());
                        // The area's main colour is taken from getOocColor and its out-of-range
                        // colour from getValueColor.
                        humidityBxArea.setColor(new Color(bxHumidity.getOocColor()));
                        humidityBxArea.setOocColor(new Color(bxHumidity.getValueColor()));
                        // The threshold string must parse as a byte from -128 to 127, or
                        // Byte.parseByte throws NumberFormatException, which is not caught. The
                        // threshold mode is the stored oocType cast to a byte.
                        humidityBxArea.setThresh(Byte.parseByte(bxHumidity.getThresholdValue()));
                        humidityBxArea.setThreshMode((byte) (bxHumidity.getOocType()));
                        humidityBxArea.setFont(font);
                        pg.addArea(humidityBxArea);

                    } else if (p instanceof BxVoice) {
                        // Voice partitions add no area; the loop moves on to the next partition.
                        continue;
                    } else if (p instanceof BxTemp) {//温度
                        // Temperature mirrors humidity: an optional caption and a native
                        // temperature area with one shared font, plus a sensor type and a display
                        // unit.
                        BxTemp bxTemp = BxTempDB.getInstance(mContext).getEntity(p.getId());

                        int fontName_index = 0;
                        String[] counttextType = mContext.getResources().getStringArray(R.array.counttextType);
                        for (int i = 0; i < counttextType.length; i++) {
                            if (bxTemp.getFontName().equals(counttextType[i])) {
                                fontName_index = i;
                            }
                        }
                        BxFontUtil bxFontUtil = new BxFontUtil(context);
                        Typeface typeface = bxFontUtil.createFont(fontName_index);
                        Font font = bxFontUtil.createAwtFont(fontName_index, bxTemp.getFontSize());
                        /**
                         * 显示固定文字
                         */
                        if (bxTemp.getFixedTextEnable() && (!TextUtils.isEmpty(bxTemp.getFixedDisplayText())) ) {
                            Log.i("debugTest", "downloadProgram: getFixedX = " + bxTemp.getFixedX()
                                    + " getFixedY = " + bxTemp.getFixedY()
                                    + " getFixedWidth = " + bxTemp.getFixedWidth()
                                    + " getFixedHeight = " + bxTemp.getFixedHeight());
                            // The caption area is built with the rectangle fields logged just
                            // above and a freshly fetched profile from the client.
                            TextCaptionBxArea textArea = new TextCaptionBxArea(bxTemp.getFixedX(), bxTemp.getFixedY(), bxTemp.getFixedWidth(), bxTemp.getFixedHeight(), screen.getProfile());
                            TextBxPage page = new TextBxPage(bxTemp.getFixedDisplayText());
                            page.setNewLineNewPage(false);
                            page.setHorizontalAlignment(TextBinary.Alignment.NEAR);
                            page.setVerticalAlignment(TextBinary.Alignment.NEAR);
                            page.setFont(font);
                            page.setForeground(new Color(bxTemp.getOocColor()));
                            page.setDisplayStyle(stylesActual[1]);
                            textArea.addPage(page);
                            pg.addArea(textArea);
                        }
                        TemperatureBxArea bxArea;
                        if (bxTemp.getFixedTextEnable() && (!TextUtils.isEmpty(bxTemp.getFixedDisplayText()))) {
                            Log.i("debugTest", "downloadProgram: getTempX = " + bxTemp.getTempX()
                                    + " getTempY = " + bxTemp.getTempY()
                                    + " getTempWidth = " + bxTemp.getTempWidth()
                                    + " getTempHeight = " + bxTemp.getTempHeight());

                            bxArea = new TemperatureBxArea(bxTemp.getTempX(), bxTemp.getTempY(),
                                    bxTemp.getTempWidth(), bxTemp.getTempHeight(), profile);
                        } else {
                            bxArea = new TemperatureBxArea(bxTemp.getX(), bxTemp.getY(), bxTemp.getWidth(), bxTemp.getHeight(), profile);
                        }
                        bxArea.setSensorType((byte) bxTemp.getSensorFuncNoType());
                        // Unit types 0 and 2 display Celsius and 1 and 3 display Fahrenheit. Any
                        // other value leaves the area's default unit.
                        if (bxTemp.getValueUnitType() == 0) {
                            bxArea.setDisplayType(TemperatureBxArea.DisplayType.C);
                        } else if (bxTemp.getValueUnitType() == 1) {
                            bxArea.setDisplayType(TemperatureBxArea.DisplayType.F);
                        } else if (bxTemp.getValueUnitType() == 2) {
                            bxArea.setDisplayType(TemperatureBxArea.DisplayType.C);
                        } else if (bxTemp.getValueUnitType() == 3) {
                            bxArea.setDisplayType(TemperatureBxArea.DisplayType.F);
                        }
                        // The same tenths-and-polarity encoding as humidity: an offset of "0.5"
                        // becomes 5 with polarity P.
                        bxArea.setCorrection((byte) (Math.abs(Float.parseFloat(bxTemp.getValueOffset())) * 10));
                        if (Float.parseFloat(bxTemp.getValueOffset()) >= 0) {
                            bxArea.setCorrectionPolar(BxArea.PolarType.P);
                        } else {
                            bxArea.setCorrectionPolar(BxArea.PolarType.N);
                        }
                        bxArea.setFractionalPart(bxTemp.getModel() != 0);
                        bxArea.setColor(new Color(bxTemp.getOocColor()));
                        bxArea.setOocColor(new Color(bxTemp.getValueColor()));
                        bxArea.setThresh(Byte.parseByte(bxTemp.getThresholdValue()));
                        // Temperature passes oocType to setThreshPolar, whereas humidity passes it
                        // to setThreshMode.
                        bxArea.setThreshPolar((byte) (bxTemp.getOocType()));
                        bxArea.setFont(font);
                        pg.addArea(bxArea);
                    }

                }

                // The list holds just this one program, and writeProgramsQuickly sends it in a
                // single call.
                programs.add(pg);
                screen.writeProgramsQuickly(programs);
                return true;
            } else {
                System.out.println("connect failed");
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
        } finally {
            screen.disconnect();
        }
        return false;
    }

    /**
     * Splits multi-line text into partition-sized pages. It sets up its own paint from the unit,
     * and splitMultiText returns the page texts joined by "##". Each piece is rendered by
     * getMultiSendText into one page. A null render becomes a blank page; rendered pages carry no
     * explicit valid length.
     */
    private void getMultiTextSplitArea(BxText bxText, TextCaptionBxArea area, BxTextUnit textUnit) {
        TextPaint textPaint = new TextPaint();
        ProgramTextUtils.initPaint(mContext, textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), false);
        String str = ProgramTextUtils.splitMultiText(textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), false);
        String[] split = str.split("##");
        for (String s : split) {
            Bitmap bmp = ProgramTextUtils.getMultiSendText(textPaint, s, textUnit, bxText.getWidth(), bxText.getHeight(), "YQ", false);
            if (bmp != null) {
                ImageBxPage page = new ImageBxPage();
                page.addImage(BitmapUtils.toBufferedImage(bmp));
                page.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                page.setSpeed(textUnit.getDisplaySpeed());
                page.setStayTime(textUnit.getStayTime() * 100);
                area.addPage(page);
            } else {
                Bitmap orig = Bitmap.createBitmap(bxText.getWidth(), bxText.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage page = new ImageBxPage();
                page.addImage(BitmapUtils.toBufferedImage(orig));
                page.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                page.setSpeed(textUnit.getDisplaySpeed());
                page.setStayTime(textUnit.getStayTime() * 100);
                page.setValidLen(orig.getWidth());
                area.addPage(page);
            }
        }
    }

    /**
     * Renders the whole multi-line text once and cuts it into pages the size of the partition.
     * Rotations 90 and 270 cut along the width, other rotations along the height. A partition 16
     * high and a render 40 high give 2 plus 1, so 3 pages. The caller's paint is reused here, so
     * it must already be set up for this unit.
     */
    private void getMultiContinuesTextArea(BxText bxText, TextPaint textPaint, TextCaptionBxArea area, BxTextUnit textUnit) {
        BxBmpPage bxBmpPage = ProgramTextUtils.getSendText(textPaint, textUnit, bxText.getWidth(), bxText.getHeight(), "YQ", false);
        int textWidth = bxBmpPage.bmp.getWidth();
        int textHeight = bxBmpPage.bmp.getHeight();
        int desNum;//分割的图片
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            desNum = ((textWidth / bxText.getWidth()) + ((textWidth % bxText.getWidth()) > 0 ? 1 : 0));
        } else {
            desNum = ((textHeight / bxText.getHeight()) + ((textHeight % bxText.getHeight()) > 0 ? 1 : 0));
        }
        for (int i = 0; i < desNum; i++) {
            //根据当前页码从大图中截取小图
            Bitmap bmpPage = null;
            if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
                // With rotation 90 or 270, these effects take slices from the far end first: with
                // 3 pages the column indexes run 2, 1, 0 instead of 0, 1, 2.
                if (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT
                        || textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT) {//这些特效倒序截取
                    int index = desNum - i - 1;
                    bmpPage = Bitmap.createBitmap(bxBmpPage.bmp, index * bxText.getWidth(), 0, bxText.getWidth(), bxText.getHeight());
                } else {
                    bmpPage = Bitmap.createBitmap(bxBmpPage.bmp, bxText.getWidth() * i, 0, bxText.getWidth(), bxText.getHeight());
                }
            } else {
                // With rotation 0 and continuous right, or rotation 180 with a down effect, the
                // rows are taken bottom first in the same reversed way.
                if (textUnit.getRotate() == 0 && textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT
                        || (textUnit.getRotate() == 180 && (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT || textUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT))
                ) {
                    int index = desNum - i - 1;
                    bmpPage = Bitmap.createBitmap(bxBmpPage.bmp, 0, index * bxText.getHeight(), bxText.getWidth(), bxText.getHeight());
                } else {
                    bmpPage = Bitmap.createBitmap(bxBmpPage.bmp, 0, bxText.getHeight() * i, bxText.getWidth(), bxText.getHeight());
                }
            }
            if (bmpPage != null) {
                ImageBxPage page = new ImageBxPage();
                page.addImage(BitmapUtils.toBufferedImage(bmpPage));
                page.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                page.setSpeed(textUnit.getDisplaySpeed());
                page.setStayTime(textUnit.getStayTime() * 100);
                // Only continuous left and effect 38 set a valid length. The rule is the same as
                // in the single-line branch: slice width for multi-line text with a positive font
                // size, otherwise the remaining valid width capped at the partition width.
                if (textUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT || textUnit.getDisplayEffects() == 38) {
                    int len;
                    if (!textUnit.isSingleLine() && textUnit.getFontSize() > 0) {
                        len = bmpPage.getWidth();
                    } else {
                        len = StrictMath.min(bxBmpPage.validWidth - bxText.getWidth() * i, bxText.getWidth());
                    }
                    page.setValidLen(len);
                }
                area.addPage(page);
            } else {
                Bitmap orig = Bitmap.createBitmap(bxText.getWidth(), bxText.getHeight(), Bitmap.Config.ARGB_8888);
                ImageBxPage page = new ImageBxPage();
                page.addImage(BitmapUtils.toBufferedImage(orig));
                page.setDisplayStyle(stylesActual[styleSuperficial[textUnit.getDisplayEffects()]]);
                page.setSpeed(textUnit.getDisplaySpeed());
                page.setStayTime(textUnit.getStayTime() * 100);
                page.setValidLen(orig.getWidth());
                area.addPage(page);
            }
        }
    }

    @Override
    public boolean disconnect() {
        return false;
    }

    @Override
    public boolean setBrightness(int brightness) {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                screen.manualBrightness(((byte) brightness));
                screen.disconnect();
                return true;
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }


    }

    @Override
    public boolean setBrightness(BxScreen bxScreen) {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        Bx5GBrightnessClockEnv clock = new Bx5GBrightnessClockEnv();
        int[] brightnessTimes = new int[4];
        Map<Integer, Integer> brightnessMap = new HashMap<>();
        if (bxScreen.isBrightChecked1()) {
            int time = Integer.parseInt(bxScreen.getBrightTime1().split(":")[0]);
            // Each entry's slot is hour times 2, plus 1 when the text after its last colon
            // contains "3". So "07:30" is slot 15 and "07:00" is slot 14. Two entries in the same
            // slot share one map key, and the later entry's value wins.
            boolean contains = bxScreen.getBrightTime1().substring(bxScreen.getBrightTime1().lastIndexOf(":") + 1).contains("3");
            int status = time * 2;
            if (contains) {
                status += 1;
            }
            brightnessTimes[0] = status;
            brightnessMap.put(status, bxScreen.getBrightValue1());
        }

        if (bxScreen.isBrightChecked2()) {
            int time = Integer.parseInt(bxScreen.getBrightTime2().split(":")[0]);
            boolean contains = bxScreen.getBrightTime2().substring(bxScreen.getBrightTime2().lastIndexOf(":") + 1).contains("3");
            int status = time * 2;
            if (contains) {
                status += 1;
            }
            brightnessTimes[1] = status;
            brightnessMap.put(status, bxScreen.getBrightValue2());
        }
        if (bxScreen.isBrightChecked3()) {
            int time = Integer.parseInt(bxScreen.getBrightTime3().split(":")[0]);
            boolean contains = bxScreen.getBrightTime3().substring(bxScreen.getBrightTime3().lastIndexOf(":") + 1).contains("3");
            int status = time * 2;
            if (contains) {
                status += 1;
            }
            brightnessTimes[2] = status;
            brightnessMap.put(status, bxScreen.getBrightValue3());
        }
        if (bxScreen.isBrightChecked4()) {
            int time = Integer.parseInt(bxScreen.getBrightTime4().split(":")[0]);
            boolean contains = bxScreen.getBrightTime4().substring(bxScreen.getBrightTime4().lastIndexOf(":") + 1).contains("3");
            int status = time * 2;
            if (contains) {
                status += 1;
            }
            brightnessTimes[3] = status;
            brightnessMap.put(status, bxScreen.getBrightValue4());
        }
        // Unchecked entries leave 0 in the array, so after sorting they come first. Each checked
        // entry's value then fills the slots from its start up to the next start.
        Arrays.sort(brightnessTimes);
        // Example: entry 1 at "06:00" with value 10 and entry 2 at "18:30" with value 5, others
        // unchecked, gives [0, 0, 12, 37] after sorting. Slot 0 has no map entry, so slots 0 to 11
        // are never set. Slots 12 to 36 get 10, and slots 37 to 47 get 5.
        for (int i = brightnessTimes[0]; i < brightnessTimes[1]; i++) {
            if (brightnessMap.get(brightnessTimes[0]) != null) {
                clock.setup(i, brightnessMap.get(brightnessTimes[0]));
            }
        }
        for (int i = brightnessTimes[1]; i < brightnessTimes[2]; i++) {
            if (brightnessMap.get(brightnessTimes[1]) != null) {
                clock.setup(i, brightnessMap.get(brightnessTimes[1]));
            }
        }
        for (int i = brightnessTimes[2]; i < brightnessTimes[3]; i++) {
            if (brightnessMap.get(brightnessTimes[2]) != null) {
                clock.setup(i, brightnessMap.get(brightnessTimes[2]));
            }
        }
        // The last start runs to the end of the day at slot 48, exclusive.
        for (int i = brightnessTimes[3]; i < 48; i++) {
            if (brightnessMap.get(brightnessTimes[3]) != null) {
                clock.setup(i, brightnessMap.get(brightnessTimes[3]));
            }
        }
        Bx5GScreen.Result<ACK> result = screen.clockBrightness(clock);
        screen.disconnect();
        return result.isOK();
    }

    @Override
    public boolean setVolume(int volume, int context) {
        return false;
    }

    @Override
    public boolean setWiFiParameter(String ssid, String password) {
        return false;
    }

    @Override
    public boolean syncDateTime() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                screen.syncTime();
                screen.disconnect();
                return true;
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean switchOn() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                screen.cancelTimingOnOff();//取消定时机制
                screen.turnOn();//开启屏幕
                screen.disconnect();
                return true;
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean switchOff() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                screen.cancelTimingOnOff();//取消定时机制
                screen.turnOff();
                screen.disconnect();
                return true;
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean lockProgram(int index) {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Bx5GScreen.Result<ACK> result = screen.lockProgram(index, 0);
        screen.disconnect();
        return result.isOK();
    }

    @Override
    public boolean unlockProgram(int index) {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Bx5GScreen.Result<ACK> result = screen.unlockProgram(index);
        screen.disconnect();
        return result.isOK();
    }

    @Override
    public byte[] readReadBack() {
        return null;
    }

    @Override
    public boolean setScanPara() {
        boolean ok = false;
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                int scan = model.getScan();
                if (scan >= BxScanData.G5.length) {
                    scan = 0;
                }
                try {
                    //写扫描设置
                    ok = screen.writeFile("S000", FileType.SCAN_CONFIG, BxScanData.G5[scan], new byte[]{0x00, 0x00});
                } catch (Bx5GException e) {
                    ok = false;
                    e.printStackTrace();
                }
                screen.disconnect();
            } else {
                System.out.println("connect failed");
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
        }
        return ok;
    }

    @Override
    public boolean deleteProgram(int program) {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        screen.deleteProgram(program);
        screen.disconnect();
        return true;
    }

    @Override
    public boolean deleteAllPrograms() {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        screen.deletePrograms();
        screen.disconnect();
        return true;
    }

    @Override
    public boolean writeFile(int type, String filename, byte[] data) {
        return false;
    }

    @Override
    public boolean connect() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                return true;
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public BxScreenStatus getScreenStatus() {
        BxScreenStatus screenStatus = new BxScreenStatus();
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                Bx5GScreen.Result result = screen.checkControllerStatus();
                if (result.isOK()) {
                    String currentProgramStr;
                    screenStatus.setBrightness(((ReturnControllerStatus) result.reply).getBrightness());
                    screenStatus.setOnff(((ReturnControllerStatus) result.reply).getScreenOnOff());
                    screenStatus.setLocked(((ReturnControllerStatus) result.reply).getScreenLocked());
                    screenStatus.setProgramLocked(((ReturnControllerStatus) result.reply).getProgramLocked());
                    if (!TextUtils.isEmpty(((ReturnControllerStatus) result.reply).getCurrentProgram())) {
                        // The first character of the current-program text is dropped and the rest
                        // is parsed. A reply such as "P005" gives 5; an empty or non-numeric reply
                        // gives 1.
                        currentProgramStr = ((ReturnControllerStatus) result.reply).getCurrentProgram().substring(1);
                        try {
                            screenStatus.setCurrentId(Integer.parseInt(currentProgramStr));
                        } catch (NumberFormatException e) {
                            screenStatus.setCurrentId(1);
                        }
                    } else {
                        screenStatus.setCurrentId(1);
                    }
                    screenStatus.setProgramNum(((ReturnControllerStatus) result.reply).getProgramNum());
                }
                Bx5GScreen.Result pingResult = screen.ping();
                if (pingResult.isOK()) {
                    screenStatus.setFirmVer(((ReturnPingStatus) pingResult.reply).getFirmwareVersion());
                }

                screen.disconnect();
                return screenStatus;
            } else {
                System.out.println("connect failed");
                return null;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            screen.disconnect();
            return null;
        }
    }


    @Override
    public boolean lock() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                Bx5GScreen.Result<ACK> result = screen.lock();
                screen.disconnect();
                return result.isOK();
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean unlock() {
        try {
            if (screen.connect(model.getIpAddr(), model.getTcpPort())) {
                Bx5GScreen.Result<ACK> result = screen.unlock();
                screen.disconnect();
                return result.isOK();
            } else {
                System.out.println("connect failed");
                return false;
            }
        } catch (Bx5GException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean upgrade(BxFirmware firmware) {
        boolean ok = false;
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        byte[] bin = firmware.getContent();
        byte[] crc = new byte[4];
        // Copies the trailing four bytes in order: i runs 0 to 3 while j runs from length - 4 to
        // length - 1.
        for (int i = 0, j = bin.length - 4; i < 4; i++, j++) {
            crc[i] = bin[j];
        }
        try {
            //写入固件
            ok = screen.writeFile("F001", FileType.FIRMWARE, bin, crc);
        } catch (Bx5GException e) {
            ok = false;
            e.printStackTrace();
        }

        // True only when both the write and the activation succeed.
        if (ok) {
            Bx5GScreen.Result<ACK> result = screen.activateFirmware("F001");
            ok = result.isOK();
            if (result.isOK()) {
                screen.disconnect();
            } else {
                screen.disconnect();
            }
        } else {
            screen.disconnect();
        }
        return ok;
    }

    @Override
    public boolean upgrade(String filePath) {
        boolean ok = false;
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        byte[] bin = FileUtils.readByteArray(filePath);
        byte[] crc = new byte[4];
        for (int i = 0, j = bin.length - 4; i < 4; i++, j++) {
            crc[i] = bin[j];
        }
        try {
            //写入固件
            ok = screen.writeFile("F001", FileType.FIRMWARE, bin, crc);
        } catch (Bx5GException e) {
            ok = false;
            e.printStackTrace();
        }

        if (ok) {
            Bx5GScreen.Result<ACK> result = screen.activateFirmware("F001");
            ok = result.isOK();
            if (result.isOK()) {
                screen.disconnect();
            } else {
                screen.disconnect();
            }
        } else {
            screen.disconnect();
        }
        return ok;
    }

    /**
     * 设置定时开关机信息
     *
     * @param bxScreen
     * @return
     */
    @Override
    public boolean setPowerOnOffSchedule(BxScreen bxScreen) {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ScreenTimingOnOffCmd onOffCmd = new ScreenTimingOnOffCmd();
        if (bxScreen.isPower1()) {
            int onHour = Integer.parseInt(bxScreen.getPowerOnHour1().split(":")[0]);
            int onMinute = Integer.parseInt(bxScreen.getPowerOnHour1().split(":")[1]);
            int offHour = Integer.parseInt(bxScreen.getPowerOffHour1().split(":")[0]);
            int offMinute = Integer.parseInt(bxScreen.getPowerOffHour1().split(":")[1]);
            onOffCmd.addTime(onHour, onMinute, offHour, offMinute);
        }

        if (bxScreen.isPower2()) {
            int onHour = Integer.parseInt(bxScreen.getPowerOnHour2().split(":")[0]);
            int onMinute = Integer.parseInt(bxScreen.getPowerOnHour2().split(":")[1]);
            int offHour = Integer.parseInt(bxScreen.getPowerOffHour2().split(":")[0]);
            int offMinute = Integer.parseInt(bxScreen.getPowerOffHour2().split(":")[1]);
            onOffCmd.addTime(onHour, onMinute, offHour, offMinute);
        }

        if (bxScreen.isPower3()) {
            int onHour = Integer.parseInt(bxScreen.getPowerOnHour3().split(":")[0]);
            int onMinute = Integer.parseInt(bxScreen.getPowerOnHour3().split(":")[1]);
            int offHour = Integer.parseInt(bxScreen.getPowerOffHour3().split(":")[0]);
            int offMinute = Integer.parseInt(bxScreen.getPowerOffHour3().split(":")[1]);
            onOffCmd.addTime(onHour, onMinute, offHour, offMinute);
        }


        Bx5GScreen.Result<ACK> result = screen.setupTimingOnOff(onOffCmd);
        screen.disconnect();
        return result.isOK();
    }

    /**
     * 取消定时开关机
     *
     * @return
     */
    @Override
    public boolean setPowerOnOffScheduleCancle() {
        try {
            if (!screen.connect(model.getIpAddr(), model.getTcpPort())) {
                System.out.println("connect failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        screen.cancelTimingOnOff();//取消定时机制
        screen.turnOn();//开启屏幕
        screen.disconnect();
        return true;
    }

    /**
     * 设置单元屏的IP地址
     *
     * @param ip
     * @param screen
     * @param subNet
     * @param gateWay
     * @return
     */
    @Override
    public boolean setIP(String ip, BxScreen screen, String subNet, String gateWay) {
        Bx5GMessageFactoryEx clientEx = null;
        try {
            long startTime = System.currentTimeMillis();
            clientEx = new Bx5GMessageFactoryEx(BxSearchHelper.getIpAddressString());
            clientEx.start(9999, 5007);

            EthernetSetIP.StaticSetting setting = new EthernetSetIP.StaticSetting();
            String gateway = "";
            String[] split_ip = ip.split("\\.");
            // An empty gateway defaults to the first three octets of the new IP with 1 as the last
            // octet. The string must not be null, since equals is called on it.
            if (gateWay.equals("")) {
                gateway = split_ip[0] + "." + split_ip[1] + "." + split_ip[2] + ".1";
            } else {
                gateway = gateWay;
            }
            String[] split_gateway = gateway.split("\\.");
            String[] split_netMask = subNet.split("\\.");

            // Each octet is parsed and narrowed to a byte. Values above 127 keep their bit pattern
            // as negative bytes, for example 200 becomes -56.
            setting.setIp(new byte[]{(byte) Integer.parseInt(split_ip[0]), (byte) Integer.parseInt(split_ip[1]), (byte) Integer.parseInt(split_ip[2]), (byte) Integer.parseInt(split_ip[3])});
            setting.setGateway(new byte[]{(byte) Integer.parseInt(split_gateway[0]), (byte) Integer.parseInt(split_gateway[1]), (byte) Integer.parseInt(split_gateway[2]), (byte) Integer.parseInt(split_gateway[3])});
            setting.setSubnetMask(new byte[]{(byte) Integer.parseInt(split_netMask[0]), (byte) Integer.parseInt(split_netMask[1]), (byte) Integer.parseInt(split_netMask[2]), (byte) Integer.parseInt(split_netMask[3])});
            EthernetSetIP ethernetSetIP = new EthernetSetIP();
            ethernetSetIP.setConnnectMode(2);
            ethernetSetIP.setStaticSetting(setting);
            // The response callback does nothing; success is judged only by the polling below.
            clientEx.setIpAddress(ethernetSetIP, response -> {
            });
            //等待设备以新IP出现，最多10秒
            while ((System.currentTimeMillis() - startTime) < 10 * 1000) {
                BxPingResult bxPingResult = BxPingHelper.pingBroadcast();
                if (bxPingResult.ip != null && bxPingResult.ip.equals(ip)) {
                    clientEx.Stop();
                    return true;
                }
                Thread.sleep(100);
            }
            // After the timeout, this device's own current address is compared with the target as
            // a last check.
            String addressString = BxSearchHelper.getIpAddressString();
            if (addressString.equals(ip)) {
                clientEx.Stop();
                return true;
            }
            clientEx.Stop();


        } catch (Exception e) {
            e.printStackTrace();
            if (clientEx != null) {
                clientEx.Stop();
            }
        }
        return false;
    }

    /**
     * Draws the dial face on a bitmap the size of the partition: twelve ticks 30 degrees apart, or
     * twelve small squares, or a single circle, chosen by dial style. An unknown style draws the
     * same ticks as style 0.
     */
    public Bitmap createBackground(BxDial bxDial) {
        int w = bxDial.getWidth();
        int h = bxDial.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        paint.setAntiAlias(true);

        // The divisions are integer divisions before widening to float, so a width of 65 puts the
        // centre at 32.0. The radius is half the shorter side.
        float centerX = w / 2;
        float centerY = h / 2;
        float radius = Math.min(w, h) / 2;

        // ORing with 0xFF000000 forces full alpha, so a stored colour with zero alpha bits still
        // draws opaque.
        paint.setColor(0xFF000000 | bxDial.getDialColor());

        switch (bxDial.getDialStyle()) {
            case 0:
                // Each tick rotates the canvas about the centre, moves to one pixel inside the
                // rim, and draws a 4-pixel line from -3 to 1 along the radius.
                for (int i = 0; i < 12; i++) {
                    canvas.save();
                    canvas.rotate(i * 30, centerX, centerY);
                    canvas.translate(centerX + radius - 1, centerY);
                    canvas.drawLine(-3, 0, 1, 0, paint);
                    canvas.restore();
                }
                break;
            case 1:
                for (int i = 0; i < 12; i++) {
                    canvas.save();
                    canvas.rotate(i * 30, centerX, centerY);
                    canvas.translate(centerX + radius - 1, centerY);
                    // Rotating back by the same angle keeps each square aligned with the axes. The
                    // paint switches to FILL and stays FILL for the remaining squares.
                    canvas.rotate(i * -30);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(-1, 1, 1, -1, paint);
                    canvas.restore();
                }
                break;
            case 2:
                // Style 2 draws only the outline circle, since the paint is still in STROKE mode.
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;
            default:
                for (int i = 0; i < 12; i++) {
                    canvas.save();
                    canvas.rotate(i * 30, centerX, centerY);
                    canvas.translate(centerX + radius - 1, centerY);
                    canvas.drawLine(-3, 0, 1, 0, paint);
                    canvas.restore();
                }
                break;
        }
        // A PNG copy of the bitmap is written to a fixed file before the same bitmap is returned.
        ActivityUtils.saveBitmapAsPng(bitmap, "/data/data/com.ralmezo.ledshowtw/" + "dia.png");
        return bitmap;
    }

    /**
     * 转换周
     *
     * @param playWeek
     * @param pg
     */
    private void setWeeks(int playWeek, ProgramBxFile pg) {

        // Bit 0 of playWeek is Monday, bit 1 Tuesday, and so on up to bit 6 for Sunday. For
        // example 31, binary 0011111, selects Monday to Friday, while 96 selects Saturday and
        // Sunday. Higher bits are ignored.
        boolean mo = 1 == ((playWeek) & 1);
        boolean tu = 1 == ((playWeek >> 1) & 1);
        boolean we = 1 == ((playWeek >> 2) & 1);
        boolean th = 1 == ((playWeek >> 3) & 1);
        boolean fr = 1 == ((playWeek >> 4) & 1);
        boolean sa = 1 == ((playWeek >> 5) & 1);
        boolean su = 1 == ((playWeek >> 6) & 1);

        // Each day flag is written into the program file's own week object, replacing the seven
        // values it held before.
        pg.getProgramWeek().monday = mo;
        pg.getProgramWeek().tuesday = tu;
        pg.getProgramWeek().wednesday = we;
        pg.getProgramWeek().thursday = th;
        pg.getProgramWeek().friday = fr;
        pg.getProgramWeek().saturday = sa;
        pg.getProgramWeek().sunday = su;

    }

}
