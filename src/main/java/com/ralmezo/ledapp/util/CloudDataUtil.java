/*
 * Converts screens and programs between the app's local database records and the cloud table and
 * model objects, in both directions. The to-cloud methods read database rows and build new table
 * objects with fresh random UUIDs. For programs they also read the program's screen row, its text,
 * time and dial areas, and a cached scale. The to-database methods insert new rows and return the
 * created entities. The program methods share a font-name array resource, turning a stored font
 * name into its index and back, and changeProgramToDB attaches each program to an already stored
 * screen by list position.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.text.TextUtils;

import cn.wwah.common.cache.SpCache;

import com.ralmezo.ledapp.entity.BxModelArea;
import com.ralmezo.ledapp.entity.BxModelAreaClock;
import com.ralmezo.ledapp.entity.BxModelAreaText;
import com.ralmezo.ledapp.entity.BxModelAreaTime;
import com.ralmezo.ledapp.entity.BxModelProgram;
import com.ralmezo.ledapp.entity.BxModelScreen;
import com.ralmezo.ledapp.entity.BxTableProgram;
import com.ralmezo.ledapp.entity.BxTableScreen;
import com.ralmezo.ledapp.entity.ScaleEntity;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledshow.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class CloudDataUtil {
    /**
     * The context is used to reach the singleton DB helpers and the font-name array resource.
     */
    Context context;
    /**
     * Opened on the "app" preferences store, the same store name CloudSaveTimeUtil uses;
     * changeProgramToCloud reads cached ScaleEntity beans from it.
     */
    SpCache spCache;

    public CloudDataUtil(Context context) {
        this.context = context;
        spCache=new SpCache(context,"app");
    }

    /**
     * Builds one BxTableScreen per input screen, each wrapping its own BxModelScreen. Nothing is
     * written to the database, and an empty input list gives an empty result.
     */
    public ArrayList<BxTableScreen> changeScreenToCloud(List<BxScreen> list){
        ArrayList<BxTableScreen>list1=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            BxScreen bxScreen=list.get(i);
            BxTableScreen bxTableScreen=new BxTableScreen();
            // Table and model each get a new random UUID, so converting the same screen twice
            // yields different ids.
            bxTableScreen.setUid(UUID.randomUUID());
            bxTableScreen.setSelected(false);
            bxTableScreen.setName(bxScreen.getScreenName());
            bxTableScreen.setWidth(bxScreen.getScreenWidth());
            bxTableScreen.setHeight(bxScreen.getScreenHeight());
            // The IP address is copied onto both the table object and its model.
            bxTableScreen.setNetIp(bxScreen.getIpAddr());
            bxTableScreen.setBrightness(bxScreen.getBrightness());
            bxTableScreen.setOnff(bxScreen.getOnff());
            bxTableScreen.setLocked(bxScreen.getScreenLocked());
            BxModelScreen bxModelScreen=new BxModelScreen();
            bxModelScreen.setUid(UUID.randomUUID());
            bxModelScreen.setName(bxScreen.getScreenName());
            bxModelScreen.setWidth(bxScreen.getScreenWidth());
            bxModelScreen.setHeight(bxScreen.getScreenHeight());
            bxModelScreen.setDeviceType(bxScreen.getDeviceType());
            bxModelScreen.setScan(bxScreen.getScan());
            bxModelScreen.setOe(bxScreen.getOe());
            bxModelScreen.setDa(bxScreen.getDa());
            bxModelScreen.setColor(bxScreen.getColorMode());
            // Row order is the screen's position in the input list, e.g. the third screen gets 2.
            bxModelScreen.setRowOrder(i);
            bxModelScreen.setFreq(bxScreen.getFreq());
            bxModelScreen.setOeWidth(bxScreen.getOeWidth());
            bxModelScreen.setOeAngle(bxScreen.getOeAngle());
            // Fields the local record does not hold are filled with 0 or null: icon, net mask,
            // gateway, last edit, memo and power-off hour and minute.
            bxModelScreen.setIcon(0);
            bxModelScreen.setWifiAp(bxScreen.getWifiAp());
            bxModelScreen.setWifiPwd(bxScreen.getWifiPwd());
            bxModelScreen.setNetIp(bxScreen.getIpAddr());
            bxModelScreen.setNetMask(null);
            bxModelScreen.setNetGate(null);
            bxModelScreen.setTcpPort(bxScreen.getTcpPort());
            bxModelScreen.setLastEdit(null);
            bxModelScreen.setMemo(null);
            bxModelScreen.setSelected(false);
            bxModelScreen.setPowerOffHour(0);
            bxModelScreen.setPowerOffMinute(0);
            bxModelScreen.setPowerOffHour(0);
            bxModelScreen.setPowerOffMinute(0);
            bxTableScreen.setModel(bxModelScreen);
            list1.add(bxTableScreen);

        }
        return list1;
    }

    /**
     * Creates and stores one BxScreen per cloud screen. Name, size, lock, brightness and on/off
     * come from the table object, and the hardware settings come from its model, which is read
     * without a null check.
     */
    public ArrayList<BxScreen> changeScreenToDB(List<BxTableScreen> list){
        ArrayList<BxScreen>list1=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            BxTableScreen bxTableScreen=list.get(i);
            BxScreen bxScreen=new BxScreen();
            bxScreen.setScreenName(bxTableScreen.getName());
            bxScreen.setScreenHeight(bxTableScreen.getHeight());
            bxScreen.setScreenWidth(bxTableScreen.getWidth());
            BxModelScreen bxModelScreen=bxTableScreen.getModel();
            bxScreen.setColorMode(bxModelScreen.getColor());
            bxScreen.setIpAddr(bxModelScreen.getNetIp());
            bxScreen.setDeviceType(bxModelScreen.getDeviceType());
            bxScreen.setScan(bxModelScreen.getScan());
            bxScreen.setOe(bxModelScreen.getOe());
            bxScreen.setOeWidth(bxModelScreen.getOeWidth());
            bxScreen.setOeAngle(bxModelScreen.getOeAngle());
            bxScreen.setDa(bxModelScreen.getDa());
            bxScreen.setFreq(bxModelScreen.getFreq());
            bxScreen.setScreenLocked(bxTableScreen.getLocked());
            bxScreen.setBrightness(bxTableScreen.getBrightness());
            bxScreen.setOnff(bxTableScreen.getOnff());

            // Card type is set from the device type's name only when a device type is present;
            // otherwise it is left unset.
            if (bxModelScreen.getDeviceType() != null) {
                bxScreen.setCardType(bxModelScreen.getDeviceType().getName());
            }
            // addEntity returns the new row id, which is put on the object before updateEntity
            // writes it again, so every returned screen carries its database id.
            bxScreen.setId(BxScreenDB.getInstance(context).addEntity(bxScreen));
            BxScreenDB.getInstance(context).updateEntity(bxScreen);
            list1.add(bxScreen);
        }
        return list1;
    }

    /**
     * For each stored program, builds a BxTableProgram holding a copy of its screen and a
     * BxModelProgram with schedule, border and play settings plus one area per text, time and dial
     * row of that program. Nothing is written to the database.
     */
    public ArrayList<BxTableProgram> changeProgramToCloud(List<BxProgram> list){
        ArrayList<BxTableProgram>list1 =new ArrayList<>();
        // Entries of this array are compared with stored font names, and the index of the matching
        // entry is what the cloud model carries as its font.
        String [] countTextType=context.getResources().getStringArray(R.array.counttextType);

        for (int i = 0; i <list.size() ; i++) {
            BxProgram bxProgram=list.get(i);
            BxTableProgram bxTableProgram=new BxTableProgram();
            bxTableProgram.setHeight(bxProgram.getProgramHeight());
            bxTableProgram.setLastDateTag("");
            bxTableProgram.setName(bxProgram.getName());
            bxTableProgram.setPosition(bxProgram.getIndex());
            // The ScaleEntity cached under "scaleEntity" plus the program id gives the scale,
            // truncated to int, e.g. 1.5 becomes 1. With no cached bean the scale is left unset.
            ScaleEntity beanScal= (ScaleEntity) spCache.getBean("scaleEntity"+bxProgram.getId());
            if (beanScal!=null){
                bxTableProgram.setScale((int)beanScal.getScale());
            }

            // Every converted program is typed DEFAULT and gets an empty last-date tag.
            bxTableProgram.setType(BxTableProgram.ProgramType.DEFAULT);
            bxTableProgram.setLastDateTag("");
            // The program's index is used both as its position and as its preview value.
            bxTableProgram.setPreview(bxProgram.getIndex());
            bxTableProgram.setSelected(false);
            bxTableProgram.setUid(UUID.randomUUID());
            bxTableProgram.setWidth(bxProgram.getProgramWidth());
            // The screen row is looked up by the program's screen id and used without a null
            // check, so it has to exist.
            BxScreen bxScreen= BxScreenDB.getInstance(context).getEntity(bxProgram.getScreenId());
            BxTableScreen bxTableScreen=new BxTableScreen();
            bxTableScreen.setHeight(bxScreen.getScreenHeight());
            bxTableScreen.setOnff(bxScreen.getOnff());
            bxTableScreen.setWidth(bxScreen.getScreenWidth());
            bxTableScreen.setName(bxScreen.getScreenName());
            bxTableScreen.setSelected(false);
            bxTableScreen.setUid(UUID.randomUUID());
            bxTableScreen.setLocked(bxScreen.getScreenLocked());
            bxTableProgram.setScreen(bxTableScreen);
            BxModelProgram bxModelProgram=new BxModelProgram();
            // The stop date is split on "-" into year, month and day, e.g. "2019-3-7" gives 2019,
            // 3 and 7. An empty value leaves the end date unset, while fewer than three parts or
            // non-digits make parsing throw.
            if (!TextUtils.isEmpty(bxProgram.getAgingStopDate())){
                bxModelProgram.setEndYear(Integer.parseInt(bxProgram.getAgingStopDate().split("-")[0]));//结束日期yy
                bxModelProgram.setEndMonth(Integer.parseInt(bxProgram.getAgingStopDate().split("-")[1]));//结束日期mm
                bxModelProgram.setEndDayOfMonth(Integer.parseInt(bxProgram.getAgingStopDate().split("-")[2]));//结束日期dd
            }
            // The off time is split on ":" into hour, minute and second, e.g. "18:30:0" gives 18,
            // 30 and 0. An empty value leaves the end time unset.
            if (!TextUtils.isEmpty(bxProgram.getPeriodOffTime())){
                bxModelProgram.setEndHour(Integer.parseInt(bxProgram.getPeriodOffTime().split(":")[0]));//结束时间hh
                bxModelProgram.setEndMinute(Integer.parseInt(bxProgram.getPeriodOffTime().split(":")[1]));//结束时间mm
                bxModelProgram.setEndSecond(Integer.parseInt(bxProgram.getPeriodOffTime().split(":")[2]));//结束时间ss
            }
            if (!TextUtils.isEmpty(bxProgram.getPeriodOnTime())){
                bxModelProgram.setStartHour(Integer.parseInt(bxProgram.getPeriodOnTime().split(":")[0]));//开始时间hh
                bxModelProgram.setStartMinute(Integer.parseInt(bxProgram.getPeriodOnTime().split(":")[1]));//开始时间mm
                bxModelProgram.setStartSecond(Integer.parseInt(bxProgram.getPeriodOnTime().split(":")[2]));//开始时间ss
            }
            // Scheduled is 1 when the program is fixed-play and 0 otherwise.
            bxModelProgram.setPlayWeek(bxProgram.getPlayWeek());
            bxModelProgram.setPlayMode(bxProgram.getPlayMode());
            bxModelProgram.setScheduled(bxProgram.getIsFixedPlay()?1:0);
            bxModelProgram.setName(bxProgram.getName());
            bxModelProgram.setFrameAnimation(bxProgram.getBordersStunt());
            bxModelProgram.setFrameStyle(bxProgram.getBordersType());
            bxModelProgram.setFrameSpeed(bxProgram.getBordersSpeed());
            bxModelProgram.setFrameAnimation(bxProgram.getBordersStunt());
            bxModelProgram.setPlayDuration(bxProgram.getPlayTime());
            ArrayList<BxModelArea>    arrayList =new ArrayList<>();
            // Area rows are fetched by program id and cast to ArrayList.
            ArrayList<BxTime>arrayList1=(ArrayList)BxTimeDB.getInstance(context).getByProgramId(bxProgram.getId());
            ArrayList<BxDial>arrayList2=(ArrayList)BxDialDB.getInstance(context).getByProgramId(bxProgram.getId());
            ArrayList<BxText>arrayList3=(ArrayList) BxTextDB.getInstance(context).getByProgramId(bxProgram.getId());
            // Text areas are added first, then time areas, then dials, so the area list is grouped
            // by type. changeProgramToDB later turns this list order into z-order.
            if (arrayList3.size()>0&&arrayList3!=null){
                for (BxText bxText:arrayList3) {
                    BxModelAreaText bxModelAreaText=new BxModelAreaText();
                    // Text areas get type 0, time areas 2 and clock areas 3.
                    bxModelAreaText.setType(0);
                    bxModelAreaText.setHeight(bxText.getHeight());
                    bxModelAreaText.setLocked(bxText.getIsLock());
                    bxModelAreaText.setUid(UUID.randomUUID());
                    bxModelAreaText.setWidth(bxText.getWidth());
                    bxModelAreaText.setX(bxText.getX());
                    bxModelAreaText.setY(bxText.getY());
                    // Text areas are always marked autosize.
                    bxModelAreaText.setAutosize(true);
                    // Only the first text unit of each text row is read, so that row needs at
                    // least one unit, and any further units are not carried over.
                    ArrayList<BxTextUnit>arrayList4=(ArrayList<BxTextUnit>)BxTextUnitDB.getInstance(context).getByTextIdNone(bxText.getId());
                    final  BxTextUnit bxTextUnit=arrayList4.get(0);
                    bxModelAreaText.setBold(bxTextUnit.getIsBold());
                    // The font index is the last position whose entry equals the unit's font name;
                    // with no match setFont is never called.
                    for (int j = 0; j <countTextType.length ; j++) {
                        if (bxTextUnit.getFontName().equals(countTextType[j])){
                            bxModelAreaText.setFont(j);
                        }
                    }
                    bxModelAreaText.setFontSize(bxTextUnit.getFontSize());
                    bxModelAreaText.setForeColor(bxTextUnit.getFontColor());
                    bxModelAreaText.setHoldTime(bxTextUnit.getStayTime());
                    bxModelAreaText.setItalic(bxTextUnit.getIsItalic());
                    bxModelAreaText.setLetterSpacing(bxTextUnit.getLetterspacing());
                    // Row spacing is cast to int, dropping any fraction, e.g. 2.7 becomes 2.
                    bxModelAreaText.setLineSpacing((int) bxTextUnit.getRowSpacing());
                    // The line count is fixed at 1, and multiline is the inverse of the unit's
                    // single-line flag.
                    bxModelAreaText.setLines(1);
                    bxModelAreaText.setMultiline(!bxTextUnit.getSingleLine());
                    bxModelAreaText.setRenderEngine(0);
                    bxModelAreaText.setRotation(0);
                    bxModelAreaText.setSpeed(bxTextUnit.getDisplaySpeed());
                    bxModelAreaText.setText(bxTextUnit.getContentText());
                    bxModelAreaText.setUnderline(bxTextUnit.isUnderline());
                    arrayList.add(bxModelAreaText);
                }
            }
            if (arrayList1.size()>0&&arrayList1!=null){
                for (BxTime bxTime:arrayList1) {
                    BxModelAreaTime bxModelAreaTime=new BxModelAreaTime();
                    // This is the same font-name-to-index match as for text, here using the time
                    // row's font type.
                    for (int j = 0; j <countTextType.length ; j++) {
                        if (bxTime.getFontType().equals(countTextType[j])){
                            bxModelAreaTime.setFont(j);
                        }
                    }
                    bxModelAreaTime.setUid(UUID.randomUUID());
                    bxModelAreaTime.setX(bxTime.getX());
                    bxModelAreaTime.setY(bxTime.getY());
                    bxModelAreaTime.setWidth(bxTime.getWidth());
                    bxModelAreaTime. setTimeStyle(bxTime.getTimeFormat());
                    // As for text, multiline is the inverse of the stored single-line flag.
                    bxModelAreaTime.setMultiline(!bxTime.getSingleLine());
                    bxModelAreaTime.setWeekStyle(bxTime.getWeekFormat());
                    bxModelAreaTime.setType(2);
                    bxModelAreaTime.setDateStyle(bxTime.getDateFormat());
                    bxModelAreaTime.setLocked(bxTime.getIsLock());
                    bxModelAreaTime.setHeight(bxTime.getHeight());
                    bxModelAreaTime.setForeColor(bxTime.getTextColor());
                    bxModelAreaTime.setFontSize(bxTime.getFontSize());
                    arrayList.add(bxModelAreaTime);
                }
            }
            if (arrayList2.size()>0&&arrayList2!=null){
                for (BxDial bxDial:arrayList2) {
                    BxModelAreaClock bxModelAreaClock=new BxModelAreaClock();
                    bxModelAreaClock.setType(3);
                    bxModelAreaClock.setHeight(bxDial.getHeight());
                    bxModelAreaClock.setLocked(bxDial.getIsLock());
                    bxModelAreaClock.setUid(UUID.randomUUID());
                    bxModelAreaClock.setWidth(bxDial.getWidth());
                    bxModelAreaClock.setX(bxDial.getX());
                    bxModelAreaClock.setY(bxDial.getY());
                    bxModelAreaClock.setDialColor(bxDial. getDialColor());
                    bxModelAreaClock.setDialStyle(bxDial.getDialStyle());
                    bxModelAreaClock.setHourHandColor(bxDial.getHourHandColor());
                    bxModelAreaClock.setHourHandWidth(bxDial.getHourHandWidth());
                    bxModelAreaClock.setMinuteHandColor(bxDial.getMinHandColor());
                    bxModelAreaClock.setMinuteHandWidth(bxDial.getMinHandWidth());
                    bxModelAreaClock.setSecondHandColor(bxDial.getSecondHandColor());
                    bxModelAreaClock.setSecondHandWidth(bxDial.getSecondHandWidth());
                    arrayList.add(bxModelAreaClock);
                }
            }
            bxModelProgram.setAreas(arrayList);
            bxModelProgram.setPlayDuration(bxProgram.getPlayTime());
            // The start date is split the same way as the stop date above, and an empty value
            // leaves it unset.
            if (!TextUtils.isEmpty(bxProgram.getAgingStartDate())) {
                bxModelProgram.setStartYear(Integer.parseInt(bxProgram.getAgingStartDate().split("-")[0]));//开始日期yy
                bxModelProgram.setStartMonth(Integer.parseInt(bxProgram.getAgingStartDate().split("-")[1]));//开始日期mm
                bxModelProgram.setStartDayOfMonth(Integer.parseInt(bxProgram.getAgingStartDate().split("-")[2]));//开始日期dd
            }
            bxModelProgram.setHeight(bxProgram.getProgramHeight());
            bxModelProgram.setWidth(bxProgram.getProgramWidth());
            bxModelProgram.setScheduled(bxProgram.getIsFixedPlay()?1:0);
            bxTableProgram.setModel(bxModelProgram);
            list1.add(bxTableProgram);
        }
        return list1;
    }

    /**
     * Stores each cloud program as a new BxProgram row and attaches it to a stored screen. It then
     * stores the program's time, dial and text areas, plus one text unit per text area, and
     * returns the programs in input order. Screens are read once up front and the i-th program
     * goes to the i-th screen, so there must be at least as many stored screens as programs or get
     * throws.
     */
    public ArrayList<BxProgram> changeProgramToDB(List<BxTableProgram> list){
        String [] countTextType=context.getResources().getStringArray(R.array.counttextType);

        ArrayList<BxProgram>list1 =new ArrayList<>();
        ArrayList<BxProgram>list2 =new ArrayList<>();
        ArrayList<BxTextUnit>list3 =new ArrayList<>();
        ArrayList<BxText>list4 =new ArrayList<>();
        List<BxScreen> arrayList5=BxScreenDB.getInstance(context).getAll();
        for (int i = 0; i <list.size() ; i++) {
            BxTableProgram bxTableProgram=list.get(i);
            BxProgram bxProgram=new BxProgram();
            Date date=new Date();
            // The program date is today's month and day in MM-dd form, taken at conversion time.
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("MM-dd");
            String cur_month=simpleDateFormat.format(date);
            bxProgram.setName(bxTableProgram.getName());
            bxProgram.setProgramHeight(bxTableProgram.getHeight());
            bxProgram.setProgramWidth(bxTableProgram.getWidth());
            bxProgram.setProgramDate(cur_month);
            long screenBxId=arrayList5.get(i).getId();

            bxProgram.setScreenIndex(screenBxId);
            bxProgram.setScreenId(screenBxId);
            BxModelProgram bxModelProgram=bxTableProgram.getModel();
            bxProgram.setBordersType(bxModelProgram.getFrameStyle());
            bxProgram.setBordersStunt(bxModelProgram.getFrameAnimation());
            bxProgram.setBordersSpeed(bxModelProgram.getFrameSpeed());
            bxProgram.setBordersType(bxModelProgram.getFrameStyle());
            bxProgram.setPlayMode(bxModelProgram.getPlayMode());
            bxProgram.setPlayTime(bxModelProgram.getPlayDuration());
            bxProgram.setPlayWeek(bxModelProgram.getPlayWeek());
            // Borders count as enabled when the frame style is non-zero, and only scheduled value
            // 1 maps to fixed play.
            bxProgram.setBordersEnable(bxModelProgram.getFrameStyle()!=0);
            bxProgram.setIsFixedPlay(bxModelProgram.getScheduled()==1);
            // Dates and times are rebuilt without zero padding, so month 3 is written "3", and
            // hour 8, minute 5, second 0 give "8:5:0". This is the shape changeProgramToCloud
            // splits apart.
            bxProgram.setAgingStartDate(bxModelProgram.getStartYear()+"-"+bxModelProgram.getStartMonth()+"-"+bxModelProgram.getStartDayOfMonth());
            bxProgram.setAgingStopDate(bxModelProgram.getEndYear()+"-"+bxModelProgram.getEndMonth()+"-"+bxModelProgram.getEndDayOfMonth());
            bxProgram.setPeriodOnTime(bxModelProgram.getStartHour()+":"+bxModelProgram.getStartMinute()+":"+bxModelProgram.getStartSecond());
            bxProgram.setPeriodOffTime(bxModelProgram.getEndHour()+":"+bxModelProgram.getEndMinute()+":"+bxModelProgram.getEndSecond());
            // The new row id is put on the program so the area rows below can use it as their
            // program id.
            bxProgram.setId(BxProgramDB.getInstance(context).addEntity(bxProgram));
            ArrayList<BxProgram>arrayListProgram=new ArrayList<>();
            arrayListProgram.add(bxProgram);
            // The paired screen is reloaded and given a program list holding only this program
            // before it is updated.
            BxScreen bxScreen=BxScreenDB.getInstance(context).getEntity(screenBxId);
            bxScreen.setBxProgramList(arrayListProgram);
            BxScreenDB.getInstance(context).updateEntity(bxScreen);
            list1.add(bxProgram);
            // The index is the 1-based position in the result, e.g. the first program gets 1. It
            // is set after the insert, which is why a second update is needed to save it.
            bxProgram.setIndex(list1.size());
            BxProgramDB.getInstance(context).updateEntity(bxProgram);
            // Areas are cast to ArrayList, and an empty area list means nothing more is stored for
            // this program.
            ArrayList<BxModelArea>arrayList6=(ArrayList<BxModelArea>)bxModelProgram.getAreas();

            if (arrayList6.size()>0&&arrayList6!=null){
                // z-order of the next stored area
                int idex=0;
                // Each stored area takes the running counter as its z-order, so z-order follows
                // list position across types, e.g. text, time and clock in that order get 0, 1 and
                // 2. Areas of any other subtype are skipped and do not use a z-order value.
                for (BxModelArea bxModelArea:arrayList6) {
                    if (bxModelArea instanceof BxModelAreaTime){
                        BxModelAreaTime bxModelAreaTime=(BxModelAreaTime) bxModelArea;
                        if (bxModelAreaTime==null)continue;
                        BxTime bxTime=new BxTime();
                        bxTime.setX(bxModelAreaTime.getX());
                        bxTime.setY(bxModelAreaTime.getY());
                        bxTime.setWidth(bxModelAreaTime.getWidth());
                        bxTime.setHeight(bxModelAreaTime.getHeight());
                        bxTime.setTimeFormat(bxModelAreaTime.getTimeStyle());
                        bxTime.setSingleLine(!bxModelAreaTime.isMultiline());
                        bxTime.setWeekFormat(bxModelAreaTime.getWeekStyle());
                        bxTime.setDateFormat(bxModelAreaTime.getDateStyle());
                        bxTime.setIsLock(bxModelAreaTime.isLocked());
                        bxTime.setTextColor(bxModelAreaTime.getForeColor());
                        bxTime.setFontSize(bxModelAreaTime.getFontSize());
                        // The model's font index selects the name from the font array; an index
                        // outside the array throws.
                        bxTime.setFontType(countTextType[bxModelAreaTime.getFont()]);
                        bxTime.setZOrder(idex);
                        bxTime.setProgramId(bxProgram.getId());
                        // The id returned by the insert is put on the object before the update,
                        // the same insert-then-update pattern used for screens and programs.
                        bxTime.setId(BxTimeDB.getInstance(context).addEntity(bxTime));
                        BxTimeDB.getInstance(context).updateEntity(bxTime);
                        idex++;
                    }else if (bxModelArea instanceof BxModelAreaClock) {
                        BxModelAreaClock bxModelAreaClock=(BxModelAreaClock)bxModelArea;
                        if (bxModelAreaClock==null)continue;
                        BxDial bxDial=new BxDial();
                        bxDial.setHeight(bxModelAreaClock.getHeight());
                        bxDial.setWidth(bxModelAreaClock.getWidth());
                        bxDial.setX(bxModelAreaClock.getX());
                        bxDial.setY(bxModelAreaClock.getY());
                        bxDial.setLock(bxModelAreaClock.isLocked());
                        bxDial.setDialColor(bxModelAreaClock.getDialColor());
                        bxDial.setDialStyle(bxModelAreaClock.getDialStyle());
                        bxDial.setHourHandColor(bxModelAreaClock.getHourHandColor());
                        bxDial.setHourHandWidth(bxModelAreaClock.getHourHandWidth());
                        bxDial.setMinHandColor(bxModelAreaClock.getMinuteHandColor());
                        bxDial.setMinHandWidth(bxModelAreaClock.getMinuteHandWidth());
                        bxDial.setSecondHandColor(bxModelAreaClock.getSecondHandColor());
                        bxDial.setSecondHandWidth(bxModelAreaClock.getSecondHandWidth());
                        bxDial.setZOrder(idex);
                        bxDial.setProgramId(bxProgram.getId());
                        bxDial.setId(BxDialDB.getInstance(context).addEntity(bxDial));
                        BxDialDB.getInstance(context).updateEntity(bxDial);
                        idex++;
                    }else if (bxModelArea instanceof BxModelAreaText){
                        BxModelAreaText bxModelAreaText=(BxModelAreaText)bxModelArea;
                        BxText bxText=new BxText();
                        bxText.setHeight(bxModelAreaText.getHeight());
                        bxText.setIsLock(bxModelAreaText.isLocked());
                        bxText.setX(bxModelAreaText.getX());
                        bxText.setY(bxModelAreaText.getY());
                        bxText.setWidth(bxModelAreaText.getWidth());
                        bxText.setZOrder(idex);
                        bxText.setProgramId(bxProgram.getId());
                        // The text row id is kept so the single text unit built below can point to
                        // it.
                        long bxTextId=BxTextDB.getInstance(context).addEntity(bxText);
                        bxText.setId(bxTextId);
                        BxTextDB.getInstance(context).updateEntity(bxText);
                        idex++;
                        ArrayList<BxTextUnit> arrayList=new ArrayList<>();
                        BxTextUnit bxTextUnit=new BxTextUnit();
                        bxTextUnit.setFontSize(bxModelAreaText.getFontSize());
                        bxTextUnit.setFontColor(bxModelAreaText.getForeColor());
                        bxTextUnit.setStayTime(bxModelAreaText.getHoldTime());
                        bxTextUnit. setIsItalic(bxModelAreaText.isItalic());
                        bxTextUnit.setIsBold(bxModelAreaText.isBold());
                        bxTextUnit.setLetterspacing(bxModelAreaText.getLetterSpacing());
                        bxTextUnit.setRowSpacing(bxModelAreaText.getLineSpacing());
                        bxTextUnit.setSingleLine(!bxModelAreaText.isMultiline());
                        bxTextUnit.setDisplaySpeed(bxModelAreaText.getSpeed());
                        bxTextUnit.setContentText(bxModelAreaText.getText());
                        bxTextUnit.setIsUnderline(bxModelAreaText.isUnderline());
                        // As for time areas, the font name is looked up by index in the font
                        // array.
                        bxTextUnit.setFontName(countTextType[bxModelAreaText.getFont()]);
                        bxTextUnit. setTextId(bxTextId);
                        arrayList.add(bxTextUnit);
                        // One unit is stored per text area, which matches the single unit that
                        // changeProgramToCloud reads back.
                        BxTextUnitDB.getInstance(context).addEntity(bxTextUnit);

                    }




                }
            }
        }
        // The result holds programs only; their area rows can be found through the program ids.
        return list1;
    }
}
