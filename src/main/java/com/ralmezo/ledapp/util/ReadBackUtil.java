/*
 * Converts between the device's read-back JSON and the local element tables, in both directions.
 * readBackFun parses the bytes with Gson, clears the tables and hands the playlist to readProgram.
 * readProgram inserts one screen row and one program row per program, then passes that program's
 * areas to readAreas. readAreas offers each area to one reader per element kind, and each reader
 * inserts rows only for the unit list it finds. writeBackFun walks stored programs and calls
 * writeAreas, which queries each element table by program id and wraps every record in its own
 * area, with writeBackground filling text and voice backgrounds. Elements are tied to programs
 * only through the programId carried inside each unit, and program ids travel as the program's
 * order field.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.google.gson.Gson;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.BxReadBackBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean.CountUnitBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean.DialUnitBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean.SensorUnitBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean.TextUnitBean;
import com.ralmezo.ledapp.entity.BxReadBackBean.PlaylistBean.ProgramBean.AreaBean.TimeUnitBean;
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
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledshow.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Rebuilds the local program tables from the JSON a device sends back. Every element table and
 * the screen table are emptied once the JSON is parsed, so afterwards only the read-back content
 * is stored.
 */
public class ReadBackUtil {
    
    /**
     * Returns the id of the first program read. A payload that does not parse, or a playlist with
     * no programs, throws before any table is cleared. The bytes are decoded with the platform
     * default charset.
     */
    public static long readBackFun(Context context, BxScreen screen, byte[] bytes) {
        String json = new String(bytes);
        // Gson fills BxReadBackBean's fields from the matching JSON keys; keys the bean does not
        // declare are ignored.
        BxReadBackBean bxReadBackBean = new Gson().fromJson(json, BxReadBackBean.class);
        // JSON with no playlist or program key fails here with a NullPointerException, which also
        // happens before anything is deleted.
        if (bxReadBackBean.playlist.program.isEmpty()) {
            throw new IllegalArgumentException("read-back playlist holds no program");
        }
        //清空数据库
        MyApp.getDaoSession(context).deleteAll(BxCount.class);
        MyApp.getDaoSession(context).deleteAll(BxDial.class);
        MyApp.getDaoSession(context).deleteAll(BxHumidity.class);
        // BxPicUnit and BxPicture rows are cleared, but readAreas has no picture reader, so no
        // pictures are stored after a read-back.
        MyApp.getDaoSession(context).deleteAll(BxPicUnit.class);
        MyApp.getDaoSession(context).deleteAll(BxPicture.class);
        MyApp.getDaoSession(context).deleteAll(BxProgram.class);
        MyApp.getDaoSession(context).deleteAll(BxTemp.class);
        MyApp.getDaoSession(context).deleteAll(BxText.class);
        MyApp.getDaoSession(context).deleteAll(BxTextUnit.class);
        MyApp.getDaoSession(context).deleteAll(BxTime.class);
        MyApp.getDaoSession(context).deleteAll(BxVoice.class);
        MyApp.getDaoSession(context).deleteAll(BxVoiceUnit.class);
        // a screen row is added per program read, so the old rows go too
        MyApp.getDaoSession(context).deleteAll(BxScreen.class);
        
        // The caller's screen is not stored itself; readProgram copies its IP, device type and
        // panel settings into a fresh screen row for each program.
        ArrayList<BxProgram> bxPrograms = readProgram(context, screen, bxReadBackBean);
        // The empty check above keeps get(0) in range; the id is the one readProgram set from the
        // first program's order field before inserting it.
        return bxPrograms.get(0).getId();
    }
    
    /**
     * The inverse of readBackFun: the programs in the shape it reads (the J001 a send writes), only
     * the fields it reads. Each partition is one area; a text or voice area takes its first unit.
     */
    public static String writeBackFun(Context context, BxScreen screen, List<BxProgram> programs) {
        // Only playlist.program is filled; every other field of the bean stays unset.
        BxReadBackBean bxReadBackBean = new BxReadBackBean();
        bxReadBackBean.playlist = new BxReadBackBean.PlaylistBean();
        bxReadBackBean.playlist.program = new ArrayList<>();
        for (BxProgram bxProgram : programs) {
            ProgramBean programBean = new ProgramBean();
            programBean.name = bxProgram.getName();
            // The row id goes out as order and readProgram turns order back into the id, so a
            // write followed by a read keeps program ids; an id outside the int range would not
            // survive intValue().
            programBean.order = bxProgram.getId().intValue();
            // Width and height come from the screen argument for every program, not from each
            // program's own stored size.
            programBean.screenWidth = screen.getScreenWidth();
            programBean.screenHeight = screen.getScreenHeight();
            programBean.border = new ProgramBean.BorderBeanX();
            programBean.border.type = bxProgram.getBordersType();
            programBean.border.effects = bxProgram.getBordersStunt();
            programBean.border.speed = bxProgram.getBordersSpeed();
            programBean.border.enable = bxProgram.getBordersEnable();
            programBean.playmode = bxProgram.getPlayMode();
            programBean.playcount = bxProgram.getPlayTime();
            // Bit n of playWeek is day n counted from Monday at bit 0: a value of 5 (binary 101)
            // sets monday and wednesday and leaves the other five false; readProgram packs the
            // flags back the same way.
            int playWeek = bxProgram.getPlayWeek();
            programBean.monday = (playWeek & 1) != 0;
            programBean.tuesday = (playWeek & 2) != 0;
            programBean.wednesday = (playWeek & 4) != 0;
            programBean.thursday = (playWeek & 8) != 0;
            programBean.friday = (playWeek & 16) != 0;
            programBean.saturday = (playWeek & 32) != 0;
            programBean.sunday = (playWeek & 64) != 0;
            // The JSON playweek field carries the fixed-play flag, while the day mask travels as
            // the seven day flags above.
            programBean.playweek = bxProgram.getIsFixedPlay();
            programBean.startdate = bxProgram.getAgingStartDate();
            programBean.enddate = bxProgram.getAgingStopDate();
            programBean.starttime = bxProgram.getPeriodOnTime();
            programBean.endtime = bxProgram.getPeriodOffTime();
            // Areas are looked up by the row id, the same value just written as order.
            programBean.area = writeAreas(context, bxProgram.getId());
            bxReadBackBean.playlist.program.add(programBean);
        }
        // Gson leaves null fields out by default, so unset unit lists and a null background
        // filepath do not appear in the output.
        return new Gson().toJson(bxReadBackBean);
    }

    /**
     * Builds one AreaBean per stored element of the program, grouped by kind in a fixed order:
     * times, texts, voices, dials, counts, temperatures, then humidity sensors; within a kind the
     * order is whatever getByProgramId returns. Each area carries a one-element list of its kind,
     * and every unit's programId is set from the argument so readAreas links it back to this
     * program. A program with no elements yields an empty list.
     */
    private static List<AreaBean> writeAreas(Context context, long programId) {
        List<AreaBean> areaBeans = new ArrayList<>();
        for (BxTime bxTime : BxTimeDB.getInstance(context).getByProgramId(programId)) {
            TimeUnitBean timeUnitBean = new TimeUnitBean();
            timeUnitBean.x = bxTime.getX();
            timeUnitBean.y = bxTime.getY();
            timeUnitBean.w = bxTime.getWidth();
            timeUnitBean.h = bxTime.getHeight();
            timeUnitBean.timeFormat = bxTime.getTimeFormat();
            timeUnitBean.singleLine = bxTime.getSingleLine();
            timeUnitBean.weekFormat = bxTime.getWeekFormat();
            timeUnitBean.dateFormat = bxTime.getDateFormat();
            timeUnitBean.textColor = bxTime.getTextColor();
            timeUnitBean.fontSize = bxTime.getFontSize();
            timeUnitBean.fontType = bxTime.getFontType();
            timeUnitBean.zOrder = bxTime.getZOrder();
            // The JSON unit carries the owning program id; this is the only link readTimeArea has
            // to the program.
            timeUnitBean.programId = programId;
            AreaBean areaBean = new AreaBean();
            areaBean.timeUnit = Collections.singletonList(timeUnitBean);
            areaBeans.add(areaBean);
        }
        for (BxText bxText : BxTextDB.getInstance(context).getByProgramId(programId)) {
            // get(0) needs at least one BxTextUnit whose text id matches; a text element without
            // one throws IndexOutOfBoundsException, and units after the first are not written.
            BxTextUnit bxTextUnit = BxTextUnitDB.getInstance(context).getByTextIdNone(bxText.getId()).get(0);
            TextUnitBean textUnitBean = new TextUnitBean();
            // Position, size and z-order come from the BxText row, while the styling and content
            // below come from its unit.
            textUnitBean.x = bxText.getX();
            textUnitBean.y = bxText.getY();
            textUnitBean.w = bxText.getWidth();
            textUnitBean.h = bxText.getHeight();
            textUnitBean.zOrder = bxText.getZOrder();
            textUnitBean.programId = programId;
            textUnitBean.fontSize = bxTextUnit.getFontSize();
            textUnitBean.fontColor = bxTextUnit.getFontColor();
            textUnitBean.displayEffects = bxTextUnit.getDisplayEffects();
            textUnitBean.stayTime = bxTextUnit.getStayTime();
            textUnitBean.isBold = bxTextUnit.getIsBold();
            textUnitBean.isItalic = bxTextUnit.getIsItalic();
            textUnitBean.letterSpacing = bxTextUnit.getLetterspacing();
            textUnitBean.rowSpacing = bxTextUnit.getRowSpacing();
            textUnitBean.singleLine = bxTextUnit.getSingleLine();
            textUnitBean.displaySpeed = bxTextUnit.getDisplaySpeed();
            textUnitBean.contentText = bxTextUnit.getContentText();
            textUnitBean.isUnderline = bxTextUnit.getIsUnderline();
            textUnitBean.fontName = bxTextUnit.getFontName();
            textUnitBean.alignment = bxTextUnit.getAlignment();
            textUnitBean.alignments = bxTextUnit.getAlignments();
            textUnitBean.dazzleType = bxTextUnit.getMDazzleType();
            textUnitBean.isDazzleOpen = bxTextUnit.getMIsDazzleOpen();
            AreaBean areaBean = new AreaBean();
            areaBean.textUnit = Collections.singletonList(textUnitBean);
            // The background is taken from the unit rather than the BxText because readTextArea
            // stores it on the unit.
            areaBean.background = writeBackground(bxTextUnit.getIsBgColorOpen(), bxTextUnit.getBgColorNum(),
                    bxTextUnit.getMBackgroundType(), bxTextUnit.getMCoolBgPaths(), bxTextUnit.getMSelectSimple1(),
                    bxTextUnit.getBackColor(), bxTextUnit.getMBackgroundZoomMode(),
                    bxTextUnit.getMSimpleLineSpacing(), bxTextUnit.getMSimpleColumnSpacing());
            areaBeans.add(areaBean);
        }
        for (BxVoice bxVoice : BxVoiceDB.getInstance(context).getByProgramId(programId)) {
            // Voice units are fetched with the same getByTextIdNone lookup, keyed by the voice row
            // id that readVoiceArea stores as the unit's text id; the same first-unit rule
            // applies.
            BxVoiceUnit bxVoiceUnit = BxVoiceUnitDB.getInstance(context).getByTextIdNone(bxVoice.getId()).get(0);
            // Voices reuse TextUnitBean and go out under voiceUnit, which is how readAreas tells
            // them from text areas.
            TextUnitBean voiceUnitBean = new TextUnitBean();
            voiceUnitBean.x = bxVoice.getX();
            voiceUnitBean.y = bxVoice.getY();
            voiceUnitBean.w = bxVoice.getWidth();
            voiceUnitBean.h = bxVoice.getHeight();
            voiceUnitBean.zOrder = bxVoice.getZOrder();
            voiceUnitBean.programId = programId;
            voiceUnitBean.fontSize = bxVoiceUnit.getFontSize();
            voiceUnitBean.fontColor = bxVoiceUnit.getFontColor();
            voiceUnitBean.displayEffects = bxVoiceUnit.getDisplayEffects();
            voiceUnitBean.stayTime = bxVoiceUnit.getStayTime();
            voiceUnitBean.isBold = bxVoiceUnit.getIsBold();
            voiceUnitBean.isItalic = bxVoiceUnit.getIsItalic();
            voiceUnitBean.letterSpacing = bxVoiceUnit.getLetterspacing();
            voiceUnitBean.rowSpacing = bxVoiceUnit.getRowSpacing();
            voiceUnitBean.singleLine = bxVoiceUnit.getSingleLine();
            voiceUnitBean.displaySpeed = bxVoiceUnit.getDisplaySpeed();
            voiceUnitBean.contentText = bxVoiceUnit.getContentText();
            voiceUnitBean.isUnderline = bxVoiceUnit.getIsUnderline();
            voiceUnitBean.fontName = bxVoiceUnit.getFontName();
            voiceUnitBean.alignment = bxVoiceUnit.getAlignment();
            voiceUnitBean.alignments = bxVoiceUnit.getAlignments();
            voiceUnitBean.dazzleType = bxVoiceUnit.getMDazzleType();
            voiceUnitBean.isDazzleOpen = bxVoiceUnit.getMIsDazzleOpen();
            AreaBean areaBean = new AreaBean();
            areaBean.voiceUnit = Collections.singletonList(voiceUnitBean);
            areaBean.background = writeBackground(bxVoiceUnit.getIsBgColorOpen(), bxVoiceUnit.getBgColorNum(),
                    bxVoiceUnit.getMBackgroundType(), bxVoiceUnit.getMCoolBgPaths(), bxVoiceUnit.getMSelectSimple1(),
                    bxVoiceUnit.getBackColor(), bxVoiceUnit.getMBackgroundZoomMode(),
                    bxVoiceUnit.getMSimpleLineSpacing(), bxVoiceUnit.getMSimpleColumnSpacing());
            areaBeans.add(areaBean);
        }
        // Dial areas carry no background and no lock state; readDialArea sets lock to false on the
        // way back.
        for (BxDial bxDial : BxDialDB.getInstance(context).getByProgramId(programId)) {
            DialUnitBean dialUnitBean = new DialUnitBean();
            dialUnitBean.h = bxDial.getHeight();
            dialUnitBean.w = bxDial.getWidth();
            dialUnitBean.x = bxDial.getX();
            dialUnitBean.y = bxDial.getY();
            dialUnitBean.dialColor = bxDial.getDialColor();
            dialUnitBean.dialStyle = bxDial.getDialStyle();
            dialUnitBean.hourHandColor = bxDial.getHourHandColor();
            dialUnitBean.hourHandWidth = bxDial.getHourHandWidth();
            dialUnitBean.minHandColor = bxDial.getMinHandColor();
            dialUnitBean.minHandWidth = bxDial.getMinHandWidth();
            dialUnitBean.secondHandColor = bxDial.getSecondHandColor();
            dialUnitBean.secondHandWidth = bxDial.getSecondHandWidth();
            dialUnitBean.zOrder = bxDial.getZOrder();
            dialUnitBean.programId = programId;
            AreaBean areaBean = new AreaBean();
            areaBean.dialUnit = Collections.singletonList(dialUnitBean);
            areaBeans.add(areaBean);
        }
        // The localized day, hour, minute and second labels are not written; readCountArea fills
        // them from the app's string resources.
        for (BxCount bxCount : BxCountDB.getInstance(context).getByProgramId(programId)) {
            CountUnitBean countUnitBean = new CountUnitBean();
            countUnitBean.x = bxCount.getX();
            countUnitBean.y = bxCount.getY();
            countUnitBean.fixedX = bxCount.getFixedX();
            countUnitBean.fixedY = bxCount.getFixedY();
            countUnitBean.fixedWidth = bxCount.getFixedWidth();
            countUnitBean.fixedHeight = bxCount.getFixedHeight();
            countUnitBean.zOrder = bxCount.getZOrder();
            countUnitBean.w = bxCount.getWidth();
            countUnitBean.h = bxCount.getHeight();
            countUnitBean.programId = programId;
            countUnitBean.singleLine = bxCount.getSingleLine();
            countUnitBean.fontSize = bxCount.getFontSize();
            countUnitBean.targetDate = bxCount.getTargetDate();
            countUnitBean.targetTime = bxCount.getTargetTime();
            countUnitBean.fixedTextEnable = bxCount.getFixedTextEnable();
            countUnitBean.fixedText = bxCount.getFixedText();
            countUnitBean.dayEnable = bxCount.getDayEnable();
            countUnitBean.hourEnable = bxCount.getHourEnable();
            countUnitBean.minuteEnable = bxCount.getMinuteEnable();
            countUnitBean.secondEnable = bxCount.getSecondEnable();
            countUnitBean.unitEnable = bxCount.getUnitEnable();
            // timeAccumulation is the JSON name for the count's time-enable flag, which
            // readCountArea passes to setTimeEnable.
            countUnitBean.timeAccumulation = bxCount.getTimeEnable();
            countUnitBean.countColor = bxCount.getCountColor();
            countUnitBean.fixedTextColor = bxCount.getFixedTextColor();
            AreaBean areaBean = new AreaBean();
            areaBean.countUnit = Collections.singletonList(countUnitBean);
            areaBeans.add(areaBean);
        }
        // Temperature and humidity share SensorUnitBean and differ only in the list they go into;
        // areaX to areaHeight carry the TempX to TempHeight columns, alarmColor the value colour
        // and correctValue the value offset.
        for (BxTemp bxTemp : BxTempDB.getInstance(context).getByProgramId(programId)) {
            SensorUnitBean tempUnitBean = new SensorUnitBean();
            tempUnitBean.x = bxTemp.getX();
            tempUnitBean.y = bxTemp.getY();
            tempUnitBean.zOrder = bxTemp.getZOrder();
            tempUnitBean.w = bxTemp.getWidth();
            tempUnitBean.h = bxTemp.getHeight();
            tempUnitBean.programId = programId;
            tempUnitBean.fontSize = bxTemp.getFontSize();
            tempUnitBean.fontName = bxTemp.getFontName();
            tempUnitBean.fixedText = bxTemp.getFixedText();
            tempUnitBean.fixedTextEnable = bxTemp.getFixedTextEnable();
            tempUnitBean.fixedX = bxTemp.getFixedX();
            tempUnitBean.fixedY = bxTemp.getFixedY();
            tempUnitBean.fixedWidth = bxTemp.getFixedWidth();
            tempUnitBean.fixedHeight = bxTemp.getFixedHeight();
            tempUnitBean.areaX = bxTemp.getTempX();
            tempUnitBean.areaY = bxTemp.getTempY();
            tempUnitBean.areaWidth = bxTemp.getTempWidth();
            tempUnitBean.areaHeight = bxTemp.getTempHeight();
            tempUnitBean.unitType = bxTemp.getValueUnitType();
            tempUnitBean.oocColor = bxTemp.getOocColor();
            tempUnitBean.oocType = bxTemp.getOocType();
            tempUnitBean.sensorAddress = bxTemp.getSensorAddress();
            tempUnitBean.sensorAddressType = bxTemp.getSensorAddressType();
            tempUnitBean.sensorFuncNoType = bxTemp.getSensorFuncNoType();
            tempUnitBean.thresholdValue = bxTemp.getThresholdValue();
            tempUnitBean.alarmColor = bxTemp.getValueColor();
            // The offset is stored as text and sent as a float: "1.5" becomes 1.5f, and
            // readTempArea stores String.valueOf of it, so "0" comes back as "0.0"; a null or
            // non-numeric string throws here and aborts the whole write.
            tempUnitBean.correctValue = Float.parseFloat(bxTemp.getValueOffset());
            tempUnitBean.model = bxTemp.getModel();
            AreaBean areaBean = new AreaBean();
            areaBean.tempUnit = Collections.singletonList(tempUnitBean);
            areaBeans.add(areaBean);
        }
        // Same mapping as temperature, with the Humidity position columns in areaX to areaHeight.
        for (BxHumidity bxHumidity : BxHumidityDB.getInstance(context).getByProgramId(programId)) {
            SensorUnitBean humidityUnitBean = new SensorUnitBean();
            humidityUnitBean.x = bxHumidity.getX();
            humidityUnitBean.y = bxHumidity.getY();
            humidityUnitBean.zOrder = bxHumidity.getZOrder();
            humidityUnitBean.w = bxHumidity.getWidth();
            humidityUnitBean.h = bxHumidity.getHeight();
            humidityUnitBean.programId = programId;
            humidityUnitBean.fontSize = bxHumidity.getFontSize();
            humidityUnitBean.fontName = bxHumidity.getFontName();
            humidityUnitBean.fixedText = bxHumidity.getFixedText();
            humidityUnitBean.fixedTextEnable = bxHumidity.getFixedTextEnable();
            humidityUnitBean.fixedX = bxHumidity.getFixedX();
            humidityUnitBean.fixedY = bxHumidity.getFixedY();
            humidityUnitBean.fixedWidth = bxHumidity.getFixedWidth();
            humidityUnitBean.fixedHeight = bxHumidity.getFixedHeight();
            humidityUnitBean.areaX = bxHumidity.getHumidityX();
            humidityUnitBean.areaY = bxHumidity.getHumidityY();
            humidityUnitBean.areaWidth = bxHumidity.getHumidityWidth();
            humidityUnitBean.areaHeight = bxHumidity.getHumidityHeight();
            humidityUnitBean.unitType = bxHumidity.getValueUnitType();
            humidityUnitBean.oocColor = bxHumidity.getOocColor();
            humidityUnitBean.oocType = bxHumidity.getOocType();
            humidityUnitBean.sensorAddress = bxHumidity.getSensorAddress();
            humidityUnitBean.sensorAddressType = bxHumidity.getSensorAddressType();
            humidityUnitBean.sensorFuncNoType = bxHumidity.getSensorFuncNoType();
            humidityUnitBean.thresholdValue = bxHumidity.getThresholdValue();
            humidityUnitBean.alarmColor = bxHumidity.getValueColor();
            // Same text-to-float rule as the temperature offset, with the same exceptions on null
            // or non-numeric text.
            humidityUnitBean.correctValue = Float.parseFloat(bxHumidity.getValueOffset());
            humidityUnitBean.model = bxHumidity.getModel();
            AreaBean areaBean = new AreaBean();
            areaBean.humidityUnit = Collections.singletonList(humidityUnitBean);
            areaBeans.add(areaBean);
        }
        return areaBeans;
    }

    /**
     * A text or voice unit's background as readTextArea and readVoiceArea read it: style 1 keeps
     * the cool background path, style 2 the simple picture.
     */
    private static AreaBean.BackgroundBean writeBackground(boolean enable, int colorIndex, int style, String coolPath,
                                                           String simplePath, int color, int scaleMode, int rowSpace,
                                                           int columnSpace) {
        AreaBean.BackgroundBean background = new AreaBean.BackgroundBean();
        background.enable = enable;
        background.colorIndex = colorIndex;
        background.style = style;
        // Style 0 and any other style send no path; for style 0 the readers restore colorIndex as
        // the selected colour position instead. With style 2 and both paths set, only the simple
        // path is sent.
        background.filepath = style == 1 ? coolPath : style == 2 ? simplePath : null;
        background.color = color;
        background.scaleMode = scaleMode;
        background.rowSpace = rowSpace;
        background.columnSpace = columnSpace;
        return background;
    }

    /**
     * For each program in JSON order, inserts a new screen row built from the program's size and
     * the caller's device settings, then the program tied to that screen, then its areas. Three
     * programs therefore give three screen rows, one per program. Returns the inserted programs in
     * JSON order.
     */
    private static ArrayList<BxProgram> readProgram(Context context, BxScreen screen, BxReadBackBean bxReadBackBean) {
        //主要就是程序，可以有多个程序
        ArrayList<BxProgram> programLists = new ArrayList<>();
    
        // The counter only numbers the log line.
        int i = 0;
        for (ProgramBean programBean : bxReadBackBean.playlist.program) {
            Log.i("huangx", "readProgram: 11111111 i = " + i++);
            
            // Name and card type are fixed strings; width and height come from the program rather
            // than the caller's screen.
            BxScreen screenBean = new BxScreen();
            screenBean.setScreenName("screen");
            screenBean.setCardType("X-WJ");
            screenBean.setScreenWidth(programBean.screenWidth);
            screenBean.setScreenHeight(programBean.screenHeight);
            screenBean.setIpAddr(screen.getIpAddr());
            screenBean.setDeviceType(screen.getDeviceType());
    
            // Scan, module, decode, OE, DA, frequency and colour mode are copied unchanged from
            // the caller's screen.
            screenBean.setScan(screen.getScan());
            screenBean.setModule(screen.getModule());
            screenBean.setDecode(screen.getDecode());
            screenBean.setOe(screen.getOe());
            screenBean.setOeWidth(screen.getOeWidth());
            screenBean.setOeAngle(screen.getOeAngle());
            screenBean.setDa(screen.getDa());
            screenBean.setFreq(screen.getFreq());
            screenBean.setColorMode(screen.getColorMode());
            
            screenBean.setWifiAp(screen.getWifiAp());
            // addEntity returns the new row id, used below as both the program's screen index and
            // screen id.
            long screenId = BxScreenDB.getInstance(context).addEntity(screenBean);
    
            BxProgram bxProgram = new BxProgram();
            // programDate is the current day, formatted as month-day in the default time zone; it
            // is not read from the JSON.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            Date date = new Date();
            String format = sdf.format(date);
            bxProgram.setName(programBean.name);
            // The program id is taken from order, so two programs with the same order would share
            // an id; writeBackFun sends row ids there.
            bxProgram.setId((long)programBean.order);
            // Program size equals the screen size just copied from the JSON.
            bxProgram.setProgramHeight(screenBean.getScreenHeight());
            bxProgram.setProgramWidth(screenBean.getScreenWidth());
            bxProgram.setProgramDate(format);
            bxProgram.setScreenIndex(screenId);
            bxProgram.setScreenId(screenId);
    
            bxProgram.setBordersType(programBean.border.type);
            bxProgram.setBordersStunt(programBean.border.effects);
            bxProgram.setBordersSpeed(programBean.border.speed);
            bxProgram.setPlayMode(programBean.playmode);
            bxProgram.setPlayTime(programBean.playcount);
            // Packs the seven day flags into bits 0 to 6, Monday lowest: Monday and Friday give 1
            // | 16 = 17. The largest possible value is 127, so the 0xFF mask leaves it unchanged.
            int playWeek = 0;
            playWeek |= ((programBean.monday ? 1 : 0) << 0);
            playWeek |= ((programBean.tuesday ? 1 : 0) << 1);
            playWeek |= ((programBean.wednesday?1:0) << 2);
            playWeek |= ((programBean.thursday?1:0) << 3);
            playWeek |= ((programBean.friday?1:0) << 4);
            playWeek |= ((programBean.saturday?1:0) << 5);
            playWeek |= ((programBean.sunday?1:0) << 6);
            bxProgram.setPlayWeek(playWeek & 0xFF);
            bxProgram.setBordersEnable(programBean.border.enable);
            // The JSON playweek field is stored as the fixed-play flag, not as the day mask.
            bxProgram.setIsFixedPlay(programBean.playweek);
            bxProgram.setAgingStartDate(programBean.startdate);
            bxProgram.setAgingStopDate(programBean.enddate);
            bxProgram.setPeriodOnTime(programBean.starttime);
            bxProgram.setPeriodOffTime(programBean.endtime);
            
            // The program is inserted before setIndex; the update below then writes the index to
            // the existing row.
            BxProgramDB.getInstance(context).addEntity(bxProgram);
            bxProgram.setId(bxProgram.getId());
            programLists.add(bxProgram);
    
            // The screen gets the shared list object, which at this point holds every program read
            // so far, including those tied to earlier screens.
            screenBean.setBxProgramList(programLists);
            BxScreenDB.getInstance(context).updateEntity(screenBean);
    
            // Index is the 1-based position in the playlist: the first program gets 1, the third
            // gets 3.
            bxProgram.setIndex(programLists.size());
            BxProgramDB.getInstance(context).updateEntity(bxProgram);
    
            Log.i("huangx", "readProgram: getScreenId = " + bxProgram.getScreenId());
            Log.i("huangx", "readProgram: " + bxProgram.getId());
            // Units reach their program through their own programId fields, not through this
            // program's id.
            readAreas(context, programBean.area);
        }
        
        return programLists;
    }
    
    /**
     * Offers every area to all seven readers in turn; each returns at once when its unit list is
     * null, so an area holding several lists yields rows of several kinds, inserted in time, text,
     * voice, dial, count, temperature, humidity order. A null area list throws
     * NullPointerException, and an empty one inserts nothing.
     */
    private static void readAreas(Context context, List<AreaBean> areaBeans) {
        for (AreaBean areaBean : areaBeans) {
            readTimeArea(context, areaBean);
            readTextArea(context, areaBean);
            readVoiceArea(context, areaBean, areaBeans);
            readDialArea(context, areaBean);
            readCountArea(context, areaBean);
            
            readTempArea(context, areaBean);
            readHumidityArea(context, areaBean);
        }
    }
    
    /**
     * Inserts one BxHumidity per unit in humidityUnit, using the field mapping of writeAreas in
     * reverse.
     */
    private static void readHumidityArea(Context context, AreaBean areaBean) {
        if (areaBean.humidityUnit == null) return;
        for (SensorUnitBean humidityUnitBean : areaBean.humidityUnit) {
            BxHumidity bxHumidity = new BxHumidity();
            bxHumidity.setX(humidityUnitBean.x);
            bxHumidity.setY(humidityUnitBean.y);
            bxHumidity.setZOrder(humidityUnitBean.zOrder);
            bxHumidity.setWidth(humidityUnitBean.w);
            bxHumidity.setHeight(humidityUnitBean.h);
            bxHumidity.setProgramId(humidityUnitBean.programId);
            bxHumidity.setFontSize(humidityUnitBean.fontSize);
            bxHumidity.setFontName(humidityUnitBean.fontName);
            bxHumidity.setFixedText(humidityUnitBean.fixedText);
            bxHumidity.setFixedTextEnable(humidityUnitBean.fixedTextEnable);
            bxHumidity.setFixedX(humidityUnitBean.fixedX);
            bxHumidity.setFixedY(humidityUnitBean.fixedY);
            bxHumidity.setFixedWidth(humidityUnitBean.fixedWidth);
            bxHumidity.setFixedHeight(humidityUnitBean.fixedHeight);
            bxHumidity.setHumidityX(humidityUnitBean.areaX);
            bxHumidity.setHumidityY(humidityUnitBean.areaY);
            bxHumidity.setHumidityWidth(humidityUnitBean.areaWidth);
            bxHumidity.setHumidityHeight(humidityUnitBean.areaHeight);
            bxHumidity.setValueUnitType(humidityUnitBean.unitType);
            bxHumidity.setOocColor(humidityUnitBean.oocColor);
            bxHumidity.setOocType(humidityUnitBean.oocType);
            bxHumidity.setSensorAddress(humidityUnitBean.sensorAddress);
            bxHumidity.setSensorAddressType(humidityUnitBean.sensorAddressType);
            bxHumidity.setSensorFuncNoType(humidityUnitBean.sensorFuncNoType);
            bxHumidity.setThresholdValue(humidityUnitBean.thresholdValue);
            bxHumidity.setValueColor(humidityUnitBean.alarmColor);
            // The float offset is stored as text: 2.0f becomes "2.0", which writeAreas parses back
            // with Float.parseFloat.
            bxHumidity.setValueOffset(String.valueOf(humidityUnitBean.correctValue));
            bxHumidity.setModel(humidityUnitBean.model);
            
            // addEntity returns the new row id; it is set on the object, which is then saved again
            // with updateEntity.
            long newId = BxHumidityDB.getInstance(context).addEntity(bxHumidity);
            bxHumidity.setId(newId);
            BxHumidityDB.getInstance(context).updateEntity(bxHumidity);
        }
    }
    
    /**
     * Mirror of readHumidityArea for tempUnit, storing areaX to areaHeight in the Temp position
     * columns.
     */
    private static void readTempArea(Context context, AreaBean areaBean) {
        if (areaBean.tempUnit == null) return;
        for (SensorUnitBean tempUnitBean : areaBean.tempUnit) {
            BxTemp bxTemp = new BxTemp();
            bxTemp.setX(tempUnitBean.x);
            bxTemp.setY(tempUnitBean.y);
            bxTemp.setZOrder(tempUnitBean.zOrder);
            bxTemp.setWidth(tempUnitBean.w);
            bxTemp.setHeight(tempUnitBean.h);
            bxTemp.setProgramId(tempUnitBean.programId);
            bxTemp.setFontSize(tempUnitBean.fontSize);
            bxTemp.setFontName(tempUnitBean.fontName);
            bxTemp.setFixedText(tempUnitBean.fixedText);
            bxTemp.setFixedTextEnable(tempUnitBean.fixedTextEnable);
            bxTemp.setFixedX(tempUnitBean.fixedX);
            bxTemp.setFixedY(tempUnitBean.fixedY);
            bxTemp.setFixedWidth(tempUnitBean.fixedWidth);
            bxTemp.setFixedHeight(tempUnitBean.fixedHeight);
            bxTemp.setTempX(tempUnitBean.areaX);
            bxTemp.setTempY(tempUnitBean.areaY);
            bxTemp.setTempWidth(tempUnitBean.areaWidth);
            bxTemp.setTempHeight(tempUnitBean.areaHeight);
            bxTemp.setValueUnitType(tempUnitBean.unitType);
            bxTemp.setOocColor(tempUnitBean.oocColor);
            bxTemp.setOocType(tempUnitBean.oocType);
            bxTemp.setSensorAddress(tempUnitBean.sensorAddress);
            bxTemp.setSensorAddressType(tempUnitBean.sensorAddressType);
            bxTemp.setSensorFuncNoType(tempUnitBean.sensorFuncNoType);
            bxTemp.setThresholdValue(tempUnitBean.thresholdValue);
            bxTemp.setValueColor(tempUnitBean.alarmColor);
            // Same float-to-text conversion as the humidity offset.
            bxTemp.setValueOffset(String.valueOf(tempUnitBean.correctValue));
            bxTemp.setModel(tempUnitBean.model);
            
            // Inserted, then updated with the returned row id, as in the other readers.
            long newId = BxTempDB.getInstance(context).addEntity(bxTemp);
            bxTemp.setId(newId);
            BxTempDB.getInstance(context).updateEntity(bxTemp);
        }
    }
    
    /**
     * Inserts one BxCount per unit in countUnit.
     */
    private static void readCountArea(Context context, AreaBean areaBean) {
        if (areaBean.countUnit == null) return;
        for (CountUnitBean countUnitBean : areaBean.countUnit) {
            BxCount bxCount = new BxCount();
            bxCount.setX(countUnitBean.x);
            bxCount.setY(countUnitBean.y);
            bxCount.setFixedX(countUnitBean.fixedX);
            bxCount.setFixedY(countUnitBean.fixedY);
            bxCount.setFixedWidth(countUnitBean.fixedWidth);
            bxCount.setFixedHeight(countUnitBean.fixedHeight);
            bxCount.setZOrder(countUnitBean.zOrder);
            bxCount.setWidth(countUnitBean.w);
            bxCount.setHeight(countUnitBean.h);
            bxCount.setProgramId(countUnitBean.programId);
            bxCount.setSingleLine(countUnitBean.singleLine);
            bxCount.setFontSize(countUnitBean.fontSize);
            bxCount.setTargetDate(countUnitBean.targetDate);
            bxCount.setTargetTime(countUnitBean.targetTime);
            bxCount.setFixedTextEnable(countUnitBean.fixedTextEnable);
            bxCount.setFixedText(countUnitBean.fixedText);
            bxCount.setDayEnable(countUnitBean.dayEnable);
            bxCount.setHourEnable(countUnitBean.hourEnable);
            bxCount.setMinuteEnable(countUnitBean.minuteEnable);
            bxCount.setSecondEnable(countUnitBean.secondEnable);
            bxCount.setUnitEnable(countUnitBean.unitEnable);
            // timeAccumulation lands in the time-enable flag, the reverse of writeAreas.
            bxCount.setTimeEnable(countUnitBean.timeAccumulation);
            // The unit labels do not come from the JSON; they are read from the string resources
            // of the context passed in, so they follow that context's locale at read time.
            bxCount.setDayStr(context.getResources().getString(R.string.day));
            bxCount.setHourStr(context.getResources().getString(R.string.hour));
            bxCount.setSecondStr(context.getResources().getString(R.string.second));
            bxCount.setMinuteStr(context.getResources().getString(R.string.minute));
            bxCount.setCountColor(countUnitBean.countColor);
            bxCount.setFixedTextColor(countUnitBean.fixedTextColor);
    
            // Each count is inserted, then updated with its new row id.
            long newId = BxCountDB.getInstance(context).addEntity(bxCount);
            bxCount.setId(newId);
            BxCountDB.getInstance(context).updateEntity(bxCount);
        }
    }
    
    /**
     * Inserts one BxDial per unit in dialUnit, with position, colours, hand widths and z-order
     * taken from the unit.
     */
    private static void readDialArea(Context context, AreaBean areaBean) {
        if (areaBean.dialUnit == null) return;
        for (DialUnitBean dialUnitBean : areaBean.dialUnit) {
            BxDial bxDial = new BxDial();
            bxDial.setHeight(dialUnitBean.h);
            bxDial.setWidth(dialUnitBean.w);
            bxDial.setX(dialUnitBean.x);
            bxDial.setY(dialUnitBean.y);
            // Read-back dials always start unlocked, because the lock state is neither written nor
            // read.
            bxDial.setLock(false);
            
            bxDial.setDialColor(dialUnitBean.dialColor);
            bxDial.setDialStyle(dialUnitBean.dialStyle);
            bxDial.setHourHandColor(dialUnitBean.hourHandColor);
            bxDial.setHourHandWidth(dialUnitBean.hourHandWidth);
            bxDial.setMinHandColor(dialUnitBean.minHandColor);
            bxDial.setMinHandWidth(dialUnitBean.minHandWidth);
            bxDial.setSecondHandColor(dialUnitBean.secondHandColor);
            bxDial.setSecondHandWidth(dialUnitBean.secondHandWidth);
            bxDial.setZOrder(dialUnitBean.zOrder);
            bxDial.setProgramId(dialUnitBean.programId);
            
            long newId = BxDialDB.getInstance(context).addEntity(bxDial);
            bxDial.setId(newId);
            BxDialDB.getInstance(context).updateEntity(bxDial);
        }
    }
    
    /**
     * For each unit in voiceUnit, inserts a BxVoice holding position and size, then one
     * BxVoiceUnit holding the text styling and the area's background, linked by the voice row id.
     * The area must carry a background object, or the first background access throws
     * NullPointerException.
     */
    private static void readVoiceArea(Context context, AreaBean areaBean, List<AreaBean> areaBeans) {
        if (areaBean.voiceUnit == null) return;
        
        for (TextUnitBean voiceUnitBean : areaBean.voiceUnit) {
            BxVoice bxVoice = new BxVoice();
            bxVoice.setHeight(voiceUnitBean.h);
            // Read-back voices always start unlocked.
            bxVoice.setIsLock(false);
            bxVoice.setX(voiceUnitBean.x);
            bxVoice.setY(voiceUnitBean.y);
            bxVoice.setWidth(voiceUnitBean.w);
            bxVoice.setZOrder(voiceUnitBean.zOrder);
            bxVoice.setProgramId(voiceUnitBean.programId);
            // The voice row goes in first because its new id becomes the unit's text id below.
            long bxVoiceId = BxVoiceDB.getInstance(context).addEntity(bxVoice);
            bxVoice.setId(bxVoiceId);
            BxVoiceDB.getInstance(context).updateEntity(bxVoice);
    
            List<BxVoiceUnit> bxTextUnits = new ArrayList<>();
            BxVoiceUnit bxVoiceUnit = new BxVoiceUnit();
            bxVoiceUnit.setFontSize(voiceUnitBean.fontSize);
            bxVoiceUnit.setFontColor(voiceUnitBean.fontColor);
            bxVoiceUnit.setDisplayEffects(voiceUnitBean.displayEffects);
            bxVoiceUnit.setStayTime(voiceUnitBean.stayTime);
            bxVoiceUnit.setIsBold(voiceUnitBean.isBold);
            bxVoiceUnit.setIsItalic(voiceUnitBean.isItalic);
            bxVoiceUnit.setLetterspacing(voiceUnitBean.letterSpacing);
            bxVoiceUnit.setRowSpacing(voiceUnitBean.rowSpacing);
            bxVoiceUnit.setSingleLine(voiceUnitBean.singleLine);
            bxVoiceUnit.setDisplaySpeed(voiceUnitBean.displaySpeed);
            bxVoiceUnit.setContentText(voiceUnitBean.contentText);
            bxVoiceUnit.setIsUnderline(voiceUnitBean.isUnderline);
            bxVoiceUnit.setFontName(voiceUnitBean.fontName);
            bxVoiceUnit.setAlignment(voiceUnitBean.alignment);
            bxVoiceUnit.setAlignments(voiceUnitBean.alignments);
            bxVoiceUnit.setMDazzleType(voiceUnitBean.dazzleType);
            bxVoiceUnit.setMIsDazzleOpen(voiceUnitBean.isDazzleOpen);
            
            //背景的处理
            bxVoiceUnit.setBgColorOpen(areaBean.background.enable);
            // Every voice unit built from one area shares that area's single background.
            bxVoiceUnit.setBgColorNum(areaBean.background.colorIndex);
            // colorIndex picks a simple background colour: 1 yellow, 2 blue, 3 green, 4 cyan, 5
            // the literal ARGB value, and 0, negatives or anything above 5 red; colorIndex 4, for
            // example, gives Color.CYAN.
            switch (areaBean.background.colorIndex) {
                case 1:
                    bxVoiceUnit.setMSimpleBgColor(Color.YELLOW);
                    break;
                case 2:
                    bxVoiceUnit.setMSimpleBgColor(Color.BLUE);
                    break;
                case 3:
                    bxVoiceUnit.setMSimpleBgColor(Color.GREEN);
                    break;
                case 4:
                    bxVoiceUnit.setMSimpleBgColor(Color.CYAN);
                    break;
                case 5:
                    bxVoiceUnit.setMSimpleBgColor(0xFF9932CD);
                    break;
                default:
                    bxVoiceUnit.setMSimpleBgColor(Color.RED);
                    break;
            }
    
            // Style 1 stores filepath as the cool background path, style 2 as the simple picture,
            // and style 0 copies colorIndex to the selected colour position; any other style sets
            // none of these but is still stored as the background type below.
            if (areaBean.background.style == 1) {
                bxVoiceUnit.setMCoolBgPaths(areaBean.background.filepath);
            } else if (areaBean.background.style == 2) {
                bxVoiceUnit.setMSelectSimple1(areaBean.background.filepath);
            } else if (areaBean.background.style == 0) {
                bxVoiceUnit.setSelectBgColorPos(areaBean.background.colorIndex);
            }
            bxVoiceUnit.setBackColor(areaBean.background.color);
            bxVoiceUnit.setMBackgroundType(areaBean.background.style);
            bxVoiceUnit.setMBackgroundZoomMode(areaBean.background.scaleMode);
            bxVoiceUnit.setMSimpleLineSpacing(areaBean.background.rowSpace);
            bxVoiceUnit.setMSimpleColumnSpacing(areaBean.background.columnSpace);
    
            // textId links the unit to the voice row; writeAreas finds the unit by this id.
            bxVoiceUnit.setTextId(bxVoiceId);
            bxTextUnits.add(bxVoiceUnit);
            
            // The unit is inserted once, with no follow-up update.
            BxVoiceUnitDB.getInstance(context).addEntity(bxVoiceUnit);
        }
    }
    
    /**
     * Same two-step insert as readVoiceArea but into BxText and BxTextUnit: the element row first,
     * then one unit row keyed by the new text id. The background rules are identical, and a
     * missing background object throws NullPointerException.
     */
    private static void readTextArea(Context context, AreaBean areaBean) {
        if (areaBean.textUnit == null) return;
        for (TextUnitBean textUnitBean : areaBean.textUnit) {
            BxText bxText = new BxText();
            // Read-back text elements always start unlocked.
            bxText.setIsLock(false);
            bxText.setX(textUnitBean.x);
            bxText.setY(textUnitBean.y);
            bxText.setWidth(textUnitBean.w);
            bxText.setHeight(textUnitBean.h);
            bxText.setZOrder(textUnitBean.zOrder);
            bxText.setProgramId(textUnitBean.programId);
            long bxTextId = BxTextDB.getInstance(context).addEntity(bxText);
            bxText.setId(bxTextId);
            BxTextDB.getInstance(context).updateEntity(bxText);
            
            List<BxTextUnit> bxTextUnits = new ArrayList<>();
            BxTextUnit bxTextUnit = new BxTextUnit();
            bxTextUnit.setFontSize(textUnitBean.fontSize);
            bxTextUnit.setFontColor(textUnitBean.fontColor);
            bxTextUnit.setDisplayEffects(textUnitBean.displayEffects);
            bxTextUnit.setStayTime(textUnitBean.stayTime);
            bxTextUnit.setIsBold(textUnitBean.isBold);
            bxTextUnit.setIsItalic(textUnitBean.isItalic);
            bxTextUnit.setLetterspacing(textUnitBean.letterSpacing);
            bxTextUnit.setRowSpacing(textUnitBean.rowSpacing);
            bxTextUnit.setSingleLine(textUnitBean.singleLine);
            bxTextUnit.setDisplaySpeed(textUnitBean.displaySpeed);
            bxTextUnit.setContentText(textUnitBean.contentText);
            bxTextUnit.setIsUnderline(textUnitBean.isUnderline);
            bxTextUnit.setFontName(textUnitBean.fontName);
            bxTextUnit.setAlignment(textUnitBean.alignment);
            bxTextUnit.setAlignments(textUnitBean.alignments);
            bxTextUnit.setMDazzleType(textUnitBean.dazzleType);
            bxTextUnit.setMIsDazzleOpen(textUnitBean.isDazzleOpen);
    
            //背景的处理
            bxTextUnit.setBgColorOpen(areaBean.background.enable);
            bxTextUnit.setBgColorNum(areaBean.background.colorIndex);
            // Same colour table as for voices, so colorIndex 0 gives red here even though style 0
            // also stores 0 as the selected position.
            switch (areaBean.background.colorIndex) {
                case 1:
                    bxTextUnit.setMSimpleBgColor(Color.YELLOW);
                    break;
                case 2:
                    bxTextUnit.setMSimpleBgColor(Color.BLUE);
                    break;
                case 3:
                    bxTextUnit.setMSimpleBgColor(Color.GREEN);
                    break;
                case 4:
                    bxTextUnit.setMSimpleBgColor(Color.CYAN);
                    break;
                case 5:
                    bxTextUnit.setMSimpleBgColor(0xFF9932CD);
                    break;
                default:
                    bxTextUnit.setMSimpleBgColor(Color.RED);
                    break;
            }
            Log.i("huangx", "readTextArea: areaBean.background.style = " + areaBean.background.style);
            Log.i("huangx", "readTextArea: areaBean.background.colorIndex = " + areaBean.background.colorIndex);
            // filepath goes to the cool or simple path according to style; style 0 records
            // colorIndex instead.
            if (areaBean.background.style == 1) {
                bxTextUnit.setMCoolBgPaths(areaBean.background.filepath);
            } else if (areaBean.background.style == 2) {
                bxTextUnit.setMSelectSimple1(areaBean.background.filepath);
            } else if (areaBean.background.style == 0) {
                bxTextUnit.setSelectBgColorPos(areaBean.background.colorIndex);
            }
            bxTextUnit.setBackColor(areaBean.background.color);
            bxTextUnit.setMBackgroundType(areaBean.background.style);
            bxTextUnit.setMBackgroundZoomMode(areaBean.background.scaleMode);
            bxTextUnit.setMSimpleLineSpacing(areaBean.background.rowSpace);
            bxTextUnit.setMSimpleColumnSpacing(areaBean.background.columnSpace);
            
            // writeAreas passes this text id to getByTextIdNone to find the unit again.
            bxTextUnit.setTextId(bxTextId);
            bxTextUnits.add(bxTextUnit);
            BxTextUnitDB.getInstance(context).addEntity(bxTextUnit);
        }
    }
    
    /**
     * Inserts one BxTime per unit in timeUnit, always unlocked, then updates it with the row id
     * addEntity returned. Unlike text and voice areas, time areas take no background.
     */
    private static void readTimeArea(Context context, AreaBean areaBean) {
        if (areaBean.timeUnit == null) return;
    
        for (TimeUnitBean timeUnitBean : areaBean.timeUnit) {
            BxTime bxTime = new BxTime();
            bxTime.setX(timeUnitBean.x);
            bxTime.setY(timeUnitBean.y);
            bxTime.setWidth(timeUnitBean.w);
            bxTime.setHeight(timeUnitBean.h);
            bxTime.setTimeFormat(timeUnitBean.timeFormat);
            bxTime.setSingleLine(timeUnitBean.singleLine);
            bxTime.setWeekFormat(timeUnitBean.weekFormat);
            bxTime.setDateFormat(timeUnitBean.dateFormat);
            bxTime.setIsLock(false);
            bxTime.setTextColor(timeUnitBean.textColor);
            bxTime.setFontSize(timeUnitBean.fontSize);
            bxTime.setFontType(timeUnitBean.fontType);
            bxTime.setZOrder(timeUnitBean.zOrder);
            bxTime.setProgramId(timeUnitBean.programId);
            long newId = BxTimeDB.getInstance(context).addEntity(bxTime);
            bxTime.setId(newId);
            BxTimeDB.getInstance(context).updateEntity(bxTime);
        }
    }
}
