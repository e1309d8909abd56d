/*
 * Holds one LED screen's identity, size, network settings, display-driver parameters, schedules
 * and list UI state as a serializable bean, with one getter and setter per field plus alias
 * accessors. Field initializers run before every constructor body. The no-arg constructor then
 * overwrites a handful of them with defaults, while each parameterized constructor copies its
 * arguments over the fields it names and leaves every other field at its initializer value.
 * Several flags have two accessor pairs, such as isOnline/getIsOnline and setOnline/setIsOnline,
 * and each pair reads or writes the same single field.
 */
package com.ralmezo.ledapp.entity.db;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import java.io.Serializable;
import java.util.List;

/**
 * Each instance is a plain mutable record with no validation, so any range or format rule for
 * these values has to be enforced by whoever calls the setters.
 */
public class BxScreen implements Serializable {

    /**
     * No constructor assigns this view holder, so it stays null until setBaseViewHolder stores a
     * reference to it.
     */
    private BaseViewHolder baseViewHolder;

    /**
     * Also never set by a constructor, so it reads 0 until setRet is called.
     */
    private int ret;

    /**
     * Boxed and initially null, so a screen built with the no-arg constructor has no id until
     * setId runs, and callers that unbox getId() must handle null.
     */
    private Long id = null;
    // 屏体名称
    private String screenName;
    // 控制卡的分类
    private String cardType;
    // 屏体的宽与高
    private int screenWidth ;
    /**
     * Width and height keep the int default 0 under the no-arg constructor, so a fresh screen
     * reports a 0 by 0 size until they are set.
     */
    private int screenHeight;
    // 设备是否在线
    private boolean isOnline;
    // 是否关联
    private boolean isRelated;


    /**
     * Stored as given by either parameterized constructor or the setter, with no format check.
     */
    private String  barcodeID;

    // 卡号，对应关系
    private String controllerId;


    // 颜色模式
    private int colorMode= 7;

    // 当前屏已有的节目
    List<BxProgram> bxProgramList;


    //
    // 屏体参数
    /**屏体IP地址*/
    private String ipAddr ="192.168.96.105";

    /**显示比例*/
    private float scaleWidth = 1;
    /**
     * No constructor parameter covers either scale factor, so both stay 1 in every construction
     * path until setScaleWidth or setScaleHeight changes them.
     */
    private float scaleHeight = 1;

    /**标志选中属性*/
    private boolean checked = false;

    /**当前设备是显示状态还是编辑状态*/
    private boolean selectState;

    /**当前设备是否在列表中展开*/
    private boolean expansionState;


    /**文件传输路径*/
    private String filePath;

    //文件保存图片路径
    private String localPath;

    /**设备系列*/
    private BxDeviceType deviceType;


    /**屏体参数*/
    private int scan;
    /**
     * Neither scan, oe nor rowOrder is set by the no-arg constructor, so they stay 0 there, unlike
     * da, freq, oeWidth and oeAngle, which that constructor sets.
     */
    private int oe;
    private int da;
    private int rowOrder;
    private int freq;
    private int oeWidth;
    private int oeAngle;

    /**
     * The shorter parameterized constructor has no arguments for these six driver fields, so they
     * keep these explicit 0 initializers; only the full constructor and the setters change them.
     */
    private int module = 0;
    private int decode = 0;
    private int driverChip = 0;
    private int chipId = 0;
    private int chipSubId = 0;
    private int chipIdOrd = 0;



    /**TCP端口号*/
    private int tcpPort;

    /**热点名称*/
    private String wifiAp;

    /**热点密码*/
    private String wifiPwd;


    /*
    控制卡参数
     */

    /**音量开关*/
    private boolean volumeOnOff;


    /**
     * Volume starts at 16 in every path except the full constructor, which overwrites it; the
     * shorter constructor leaves it at 16 and volumeOnOff at false.
     */
    private int volume = 16   ;

    /**屏体亮度*/
    private int brightness;


    /**开关状态*/
    private int onff;

    /**其他参数*/

    /**是否节目锁定状态*/
    private int programLocked = 0;
    /**
     * The shorter constructor assigns programLocked but not screenLocked, so screenLocked stays 0
     * when that constructor is used.
     */
    private int screenLocked = 0;


    /**当前ID*/
    private int currentId;


    //--------------------power on/off settings

   private boolean isPower1;
   /**
    * Each power window pairs an enable flag with on and off times held as "HH:mm:ss" strings;
    * nothing here parses or compares them, so an off time earlier than its on time is stored as
    * is.
    */
   private String powerOnHour1 = "07:00:00";
   private String powerOffHour1 = "21:00:00";

    /**
     * Second window, same layout and rules as the first; its defaults are each one hour later than
     * window 1.
     */
    private boolean isPower2;
    private String powerOnHour2 = "08:00:00";
    private String powerOffHour2 = "22:00:00";

    /**
     * Third window, one hour after window 2 by default; all three flags start false, so no window
     * is enabled on a fresh instance.
     */
    private boolean isPower3;
    private String powerOnHour3 = "09:00:00";
    private String powerOffHour3 = "23:00:00";


    //
    //------------------brightness Adjust

    private int backup;

    /**
     * Four brightness slots, each an enable flag, a time and a level. The times use "HH:mm"
     * without seconds, unlike the power strings, and every slot starts at the same time with level
     * 16.
     */
    private boolean brightChecked1 ;
    private String brightTime1 ="06:00";
    private int brightValue1 =16;
    private boolean brightChecked2 ;
    private String brightTime2 ="06:00";
    private int brightValue2 =16;
    private boolean brightChecked3 ;
    private String brightTime3 ="06:00";
    private int brightValue3 =16;
    private boolean brightChecked4 ;
    private String brightTime4 ="06:00";
    private int brightValue4 =16;


    /**
     * The shorter constructor never assigns this field, so it keeps this initializer, while the
     * full constructor overwrites it with whatever it is passed, null included.
     */
    private String firmware = "18081800";




    /**
     * Runs after the field initializers, so the defaults set here (da, freq, oeWidth, oeAngle,
     * tcpPort, Wi-Fi credentials, brightness, onff, currentId) apply only to instances built this
     * way, never to the two parameterized constructors.
     */
    public BxScreen(){
        da = 1;
        freq = 2;
        oeWidth = 2;
        oeAngle = 2;
        // Only this constructor gives tcpPort a nonzero default; the others take it from their
        // argument.
        tcpPort = 5005;
        wifiAp = "BX-WIFI";
        wifiPwd = "12345678";
        // Brightness 16 matches the default of each brightValue slot and of volume, so a new
        // screen starts with uniform levels.
        brightness = 16;
        // onff and currentId both start at 1 here; parameterized construction takes them from the
        // caller.
        onff = 1;
        currentId = 1;
    }

    /**
     *  Main constructor with all param
     */
    public BxScreen(Long id, String screenName, String cardType, int screenWidth, int screenHeight, boolean isOnline, boolean isRelated, String barcodeID, String controllerId, int colorMode, List<BxProgram> bxProgramList, String ipAddr, String localPath, String filePath, boolean checked, BxDeviceType deviceType, int scan, int oe, int da, int rowOrder, int freq, int oeWidth, int oeAngle, int module, int decode, int driverChip, int chipId, int chipSubId, int chipIdOrd, int tcpPort, String wifiAp, String wifiPwd, boolean volumeOnOff, int volume, int brightness, int onff, int programLocked, int currentId, int screenLocked, boolean isPower1, String powerOnHour1, String powerOffHour1, boolean isPower2, String powerOnHour2, String powerOffHour2, boolean isPower3, String powerOnHour3, String powerOffHour3, int backup, boolean brightChecked1, String brightTime1, int brightValue1, boolean brightChecked2, String brightTime2, int brightValue2, boolean brightChecked3, String brightTime3, int brightValue3, boolean brightChecked4, String brightTime4, int brightValue4, String firmware) {
        // Assigns every stored field except baseViewHolder, ret, scaleWidth, scaleHeight,
        // selectState and expansionState, which keep their initializer values of null, 0, 1, 1,
        // false and false.
        this.id = id;
        this.screenName = screenName;
        this.cardType = cardType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.isOnline = isOnline;
        this.isRelated = isRelated;
        this.barcodeID = barcodeID;
        this.controllerId = controllerId;
        this.colorMode = colorMode;
        // The caller's list object itself is stored, so later changes the caller makes to that
        // list show through getBxProgramList.
        this.bxProgramList = bxProgramList;
        this.ipAddr = ipAddr;
        this.localPath = localPath;
        this.filePath = filePath;
        this.checked = checked;
        // Stored without a null check, so getDeviceType can return null if null was passed.
        this.deviceType = deviceType;
        this.scan = scan;
        this.oe = oe;
        this.da = da;
        this.rowOrder = rowOrder;
        this.freq = freq;
        this.oeWidth = oeWidth;
        this.oeAngle = oeAngle;
        this.module = module;
        this.decode = decode;
        this.driverChip = driverChip;
        this.chipId = chipId;
        this.chipSubId = chipSubId;
        this.chipIdOrd = chipIdOrd;
        this.tcpPort = tcpPort;
        this.wifiAp = wifiAp;
        this.wifiPwd = wifiPwd;
        this.volumeOnOff = volumeOnOff;
        this.volume = volume;
        this.brightness = brightness;
        this.onff = onff;
        this.programLocked = programLocked;
        this.currentId = currentId;
        this.screenLocked = screenLocked;
        this.isPower1 = isPower1;
        this.powerOnHour1 = powerOnHour1;
        this.powerOffHour1 = powerOffHour1;
        this.isPower2 = isPower2;
        this.powerOnHour2 = powerOnHour2;
        this.powerOffHour2 = powerOffHour2;
        this.isPower3 = isPower3;
        this.powerOnHour3 = powerOnHour3;
        this.powerOffHour3 = powerOffHour3;
        this.backup = backup;
        this.brightChecked1 = brightChecked1;
        this.brightTime1 = brightTime1;
        this.brightValue1 = brightValue1;
        this.brightChecked2 = brightChecked2;
        this.brightTime2 = brightTime2;
        this.brightValue2 = brightValue2;
        this.brightChecked3 = brightChecked3;
        this.brightTime3 = brightTime3;
        this.brightValue3 = brightValue3;
        this.brightChecked4 = brightChecked4;
        this.brightTime4 = brightTime4;
        this.brightValue4 = brightValue4;
        this.firmware = firmware;
    }



    // the last parameter is not used
    public BxScreen(Long id, String screenName, String cardType, int screenWidth, int screenHeight, boolean isOnline, boolean isRelated, String barcodeID, String controllerId, int colorMode, List<BxProgram> bxProgramList, String ipAddr, String localPath, String filePath, boolean checked, BxDeviceType deviceType, int scan, int oe, int da, int rowOrder, int freq, int oeWidth, int oeAngle, int tcpPort, String wifiAp, String wifiPwd, int brightness, int onff, int programLocked, int currentId,  boolean isPower1, String powerOnHour1, String powerOffHour1, boolean isPower2, String powerOnHour2, String powerOffHour2 ,boolean isPower3, String powerOnHour3, String powerOffHour3, boolean brightChecked1, String brightTime1, int brightValue1, boolean brightChecked2, String brightTime2, int brightValue2, boolean brightChecked3, String brightTime3, int brightValue3, boolean brightChecked4, String brightTime4, int brightValue4, int tag) {
        // This shorter form assigns no value to module, decode, driverChip, chipId, chipSubId,
        // chipIdOrd, volumeOnOff, volume, screenLocked, backup or firmware, so those keep their
        // initializers: six zeros, false, 16, 0, 0 and the firmware default.
        this.id = id;
        this.screenName = screenName;
        this.cardType = cardType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.isOnline = isOnline;
        this.isRelated = isRelated;
        this.barcodeID = barcodeID;
        this.controllerId = controllerId;
        this.colorMode = colorMode;
        // As in the full constructor, the list reference is kept rather than a new list built.
        this.bxProgramList = bxProgramList;
        this.ipAddr = ipAddr;
        this.localPath = localPath;
        this.filePath = filePath;
        this.checked = checked;
        this.deviceType = deviceType;
        this.scan = scan;
        this.oe = oe;
        this.da = da;
        this.rowOrder = rowOrder;
        this.freq = freq;
        this.oeWidth = oeWidth;
        this.oeAngle = oeAngle;
        // The no-arg defaults do not apply here, so a 0 passed for tcpPort stays 0.
        this.tcpPort = tcpPort;
        this.wifiAp = wifiAp;
        this.wifiPwd = wifiPwd;
        this.brightness = brightness;
        this.onff = onff;
        this.programLocked = programLocked;
        this.currentId = currentId;
        this.isPower1 = isPower1;
        this.powerOnHour1 = powerOnHour1;
        this.powerOffHour1 = powerOffHour1;
        this.isPower2 = isPower2;
        this.powerOnHour2 = powerOnHour2;
        this.powerOffHour2 = powerOffHour2;
        this.isPower3 = isPower3;
        this.powerOnHour3 = powerOnHour3;
        this.powerOffHour3 = powerOffHour3;
        this.brightChecked1 = brightChecked1;
        this.brightTime1 = brightTime1;
        this.brightValue1 = brightValue1;
        this.brightChecked2 = brightChecked2;
        this.brightTime2 = brightTime2;
        this.brightValue2 = brightValue2;
        this.brightChecked3 = brightChecked3;
        this.brightTime3 = brightTime3;
        this.brightValue3 = brightValue3;
        this.brightChecked4 = brightChecked4;
        this.brightTime4 = brightTime4;
        this.brightValue4 = brightValue4;
    }



    /**
     * Only setRet ever changes this value.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * backup comes from the full constructor or setBackup; the other construction paths leave it
     * 0.
     */
    public int getBackup() {
        return backup;
    }

    public void setBackup(int backup) {
        this.backup = backup;
    }

    /**
     * Returns null for a screen whose id was never assigned.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }



    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Reads the same field as getIsOnline, so both always agree.
     */
    public boolean  isOnline() {
        return isOnline;
    }

    /**
     * setIsOnline and setOnline write the same field, and either may be used.
     */
    public void setIsOnline(boolean online) {
        isOnline = online;
    }


    /**
     * Same field as getIsRelated, written by setIsRelated or setRelated.
     */
    public boolean  isRelated() {
        return isRelated;
    }

    public void setIsRelated(boolean related) {
        isRelated = related;
    }

    public String getBarcodeID() {
        return barcodeID;
    }

    public void setBarcodeID(String barcodeID) {
        this.barcodeID = barcodeID;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setRelated(boolean related) {
        isRelated = related;
    }

    /**
     * Returns the stored list itself, or null under the no-arg constructor until setBxProgramList
     * is called.
     */
    public List<BxProgram> getBxProgramList() {
        return bxProgramList;
    }

    public void setBxProgramList(List<BxProgram> bxProgramList) {
        this.bxProgramList = bxProgramList;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getControllerId() {
        return controllerId;
    }

    public void setControllerId(String controllerId) {
        this.controllerId = controllerId;
    }

    /**
     * Read back by getters only; nothing in this class multiplies the width or height by these
     * factors.
     */
    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    /**
     * Same field as getChecked, with setChecked as its only writer.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Neither selectState nor expansionState is covered by any constructor, so both start false on
     * every instance.
     */
    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public boolean isExpansionState() {
        return expansionState;
    }

    public void setExpansionState(boolean expansionState) {
        this.expansionState = expansionState;
    }

    /**
     * Returns null until setBaseViewHolder has been called.
     */
    public BaseViewHolder getBaseViewHolder() {
        return baseViewHolder;
    }

    public void setBaseViewHolder(BaseViewHolder baseViewHolder) {
        this.baseViewHolder = baseViewHolder;
    }

    /**
     * Returns either the initializer string, the full constructor's argument, or the last setter
     * value.
     */
    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /**
     * Level setters take any int with no clamping, so range limits must be applied by callers.
     */
    public int getBrightValue1() {
        return brightValue1;
    }

    public void setBrightValue1(int brightValue1) {
        this.brightValue1 = brightValue1;
    }

    public int getBrightValue2() {
        return brightValue2;
    }

    public void setBrightValue2(int brightValue2) {
        this.brightValue2 = brightValue2;
    }

    public int getBrightValue3() {
        return brightValue3;
    }

    public void setBrightValue3(int brightValue3) {
        this.brightValue3 = brightValue3;
    }



    /**
     * Each slot's flag, time and level are independent fields, and setting one leaves the other
     * two untouched.
     */
    public boolean isBrightChecked4() {
        return brightChecked4;
    }

    public void setBrightChecked4(boolean brightChecked4) {
        this.brightChecked4 = brightChecked4;
    }

    public String getBrightTime4() {
        return brightTime4;
    }

    public void setBrightTime4(String brightTime4) {
        this.brightTime4 = brightTime4;
    }

    public int getBrightValue4() {
        return brightValue4;
    }

    public void setBrightValue4(int brightValue4) {
        this.brightValue4 = brightValue4;
    }

    /**
     * Time strings are stored verbatim; a value in another format is kept without error.
     */
    public String getBrightTime1() {
        return brightTime1;
    }

    public void setBrightTime1(String brightTime1) {
        this.brightTime1 = brightTime1;
    }

    public boolean isBrightChecked1() {
        return brightChecked1;
    }

    public void setBrightChecked1(boolean brightChecked1) {
        this.brightChecked1 = brightChecked1;
    }

    public boolean isBrightChecked2() {
        return brightChecked2;
    }

    public void setBrightChecked2(boolean brightChecked2) {
        this.brightChecked2 = brightChecked2;
    }

    public boolean isBrightChecked3() {
        return brightChecked3;
    }

    public void setBrightChecked3(boolean brightChecked3) {
        this.brightChecked3 = brightChecked3;
    }



    public String getBrightTime2() {
        return brightTime2;
    }

    public void setBrightTime2(String brightTime2) {
        this.brightTime2 = brightTime2;
    }

    public String getBrightTime3() {
        return brightTime3;
    }

    public void setBrightTime3(String brightTime3) {
        this.brightTime3 = brightTime3;
    }


    /*
      getter and setter
     */

    public boolean getIsOnline() {
        // Duplicate of isOnline() over the same field.
        return isOnline;
    }


    /**
     * Duplicate of isRelated() over the same field.
     */
    public boolean getIsRelated() {
        return isRelated;
    }

    /**
     * Duplicate of isChecked() over the same field.
     */
    public boolean getChecked() {
        return checked;
    }



    /**
     * Defaults to 7 unless a parameterized constructor or setColorMode replaces it.
     */
    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public BxDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(BxDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public int getScan() {
        return scan;
    }

    public void setScan(int scan) {
        this.scan = scan;
    }

    public int getOe() {
        return oe;
    }

    public void setOe(int oe) {
        this.oe = oe;
    }

    /**
     * Holds 1 under the no-arg constructor and 0 or the given value otherwise.
     */
    public int getDa() {
        return da;
    }

    public void setDa(int da) {
        this.da = da;
    }


    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getOeWidth() {
        return oeWidth;
    }

    public void setOeWidth(int oeWidth) {
        this.oeWidth = oeWidth;
    }

    public int getOeAngle() {
        return oeAngle;
    }

    public void setOeAngle(int oeAngle) {
        this.oeAngle = oeAngle;
    }

    /**
     * Any int is accepted, including values outside the valid TCP port range.
     */
    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public String getWifiAp() {
        return wifiAp;
    }

    public void setWifiAp(String wifiAp) {
        this.wifiAp = wifiAp;
    }

    /**
     * Stored as plain text in the object and included in its serialized form.
     */
    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    /**
     * No clamping, so the level can drift from the brightValue slots if they are set separately.
     */
    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Kept as an int, so the caller decides what values other than the default 1 mean.
     */
    public int getOnff() {
        return onff;
    }

    public void setOnff(int onff) {
        this.onff = onff;
    }

    /**
     * programLocked and screenLocked are ints starting at 0, not booleans, and hold whatever the
     * setters are given.
     */
    public int getProgramLocked() {
        return programLocked;
    }

    public void setProgramLocked(int programLocked) {
        this.programLocked = programLocked;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    /**
     * The getters return the raw strings, so any code that uses them as times must parse them
     * itself.
     */
    public String getPowerOnHour1() {
        return powerOnHour1;
    }

    public void setPowerOnHour1(String powerOnHour1) {
        this.powerOnHour1 = powerOnHour1;
    }

    public String getPowerOffHour1() {
        return powerOffHour1;
    }

    public void setPowerOffHour1(String powerOffHour1) {
        this.powerOffHour1 = powerOffHour1;
    }

    public String getPowerOnHour2() {
        return powerOnHour2;
    }

    public void setPowerOnHour2(String powerOnHour2) {
        this.powerOnHour2 = powerOnHour2;
    }

    public String getPowerOffHour2() {
        return powerOffHour2;
    }

    public void setPowerOffHour2(String powerOffHour2) {
        this.powerOffHour2 = powerOffHour2;
    }

    public String getPowerOnHour3() {
        return powerOnHour3;
    }

    public void setPowerOnHour3(String powerOnHour3) {
        this.powerOnHour3 = powerOnHour3;
    }

    public String getPowerOffHour3() {
        return powerOffHour3;
    }

    public void setPowerOffHour3(String powerOffHour3) {
        this.powerOffHour3 = powerOffHour3;
    }



    /**
     * isPower1 and getIsPower1 read one field, and setPower1 and setIsPower1 both write it; the
     * same holds for windows 2 and 3.
     */
    public boolean isPower1() {
        return isPower1;
    }

    public void setPower1(boolean power1) {
        isPower1 = power1;
    }

    public boolean isPower2() {
        return isPower2;
    }

    public void setPower2(boolean power2) {
        isPower2 = power2;
    }

    public boolean isPower3() {
        return isPower3;
    }

    public void setPower3(boolean power3) {
        isPower3 = power3;
    }

    /**
     * Alias getter that gives the same result as isPower1().
     */
    public boolean getIsPower1() {
        return isPower1;
    }

    public void setIsPower1(boolean power1) {
        isPower1 = power1;
    }

    public boolean getIsPower2() {
        return isPower2;
    }

    public void setIsPower2(boolean power2) {
        isPower2 = power2;
    }

    public boolean getIsPower3() {
        return isPower3;
    }

    public void setIsPower3(boolean power3) {
        isPower3 = power3;
    }

    /**
     * These four getBrightCheckedN methods duplicate isBrightCheckedN and have no matching
     * setBrightCheckedN aliases; the isBrightCheckedN setters serve both.
     */
    public boolean getBrightChecked1() {
        return brightChecked1;
    }

    public boolean getBrightChecked2() {
        return brightChecked2;
    }

    public boolean getBrightChecked3() {
        return brightChecked3;
    }

    public boolean getBrightChecked4() {
        return brightChecked4;
    }

    public int getScreenLocked() {
        return screenLocked;
    }

    public void setScreenLocked(int screenLocked) {
        this.screenLocked = screenLocked;
    }

    /**
     * The driver fields are plain ints with no link between them; setting chipId, for example,
     * does not change chipSubId or chipIdOrd.
     */
    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getDecode() {
        return decode;
    }

    public void setDecode(int decode) {
        this.decode = decode;
    }

    public int getDriverChip() {
        return driverChip;
    }

    public void setDriverChip(int driverChip) {
        this.driverChip = driverChip;
    }

    public int getChipId() {
        return chipId;
    }

    public void setChipId(int chipId) {
        this.chipId = chipId;
    }

    public int getChipSubId() {
        return chipSubId;
    }

    public void setChipSubId(int chipSubId) {
        this.chipSubId = chipSubId;
    }

    public int getChipIdOrd() {
        return chipIdOrd;
    }

    public void setChipIdOrd(int chipIdOrd) {
        this.chipIdOrd = chipIdOrd;
    }



    /**
     * Starts false on every construction path except the full constructor.
     */
    public boolean isVolumeOnOff() {
        return volumeOnOff;
    }

    public void setVolumeOnOff(boolean volumeOnOff) {
        this.volumeOnOff = volumeOnOff;
    }

    /**
     * 16 unless the full constructor or setVolume changes it.
     */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Duplicate of isVolumeOnOff() over the same field.
     */
    public boolean getVolumeOnOff() {
        return volumeOnOff;
    }
}
