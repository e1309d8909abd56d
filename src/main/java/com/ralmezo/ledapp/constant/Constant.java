/*
 * Collects values shared across the app: string keys, asset and web links, a table from driver
 * chip names to positions, and integer message codes. The keys are matched by their string value,
 * not their field name. Renaming a field is therefore harmless, but editing its string changes
 * which entry callers read or write. Every MSG_ code has a distinct value. The REFRESH_VIEW_ codes
 * 1 to 4 reuse values that also belong to MSG_ codes.
 */
package com.ralmezo.ledapp.constant;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    public static final String TEXTTYPE = "textType";
    public static final String FRAMESTUNT = "framestunt";
    public static final String FRAMESPEED = "framespeed";
    public static final String COUNTTEXTTYPE = "counttextType";
    public static final String DIALTYPE = "dialType";
    public static final String CLOUDLIST = "cloudList";
    public static final String SCANMODE = "scanMode";
    public static final String SCREENID = "screenId";
    public static final String PROGRAM_ID = "programId";
    public static final String SCREENWIDTH = "screenWidth";
    public static final String SCREENHEIGHT = "screenHeight";
    public static final String WIFITYPE = "wifiType";
    public static final String VOICETIME = "voiceTime";
    public static final String VOICESPEECH = "voiceSpeech";
    public static final String VOICESPEED = "voiceSpeed";
    public static final String VOICEINTERVAL = "voiceInterval";
    public static final String VOICEID = "voiceId";
    public static final String VOICENUMBER = "voiceNumber";
    public static final String VOICELANGUAGE = "voiceLanguage";
    public static final String VOICELETTER = "voiceLetter";
    public static final String TIMETYPE = "timeType";
    /**
     * The double-brace initializer builds an anonymous HashMap subclass filled with twelve names
     * mapped to the positions 0 to 11, one per name. get on a name that is not listed returns
     * null, so a caller that unboxes the result into an int must check for null first.
     */
    public static Map<String, Integer> mChipPosMap = new HashMap<String, Integer>() {{
        put("General chip", 0);
        put("ICN2038", 1);
        put("ICN2038S", 2);
        put("SUM2017", 3);
        put("SUM2017TD", 4);
        put("SUM2019", 5);
        put("SM16017S", 6);
        put("SM16207S", 7);
        put("SM16227", 8);
        put("SM16237", 9);
        put("SM16237DS", 10);
        put("SM16188B", 11);
    }};
    public static final String IPADDRESS = "ipAddress";
    public static final String LINE = "line";
    public static final String area = "area";
    public static final String HUBLIST = "hubList";
    public static final String MODULELIST = "moduleList";
    public static final String ISFOLLOW = "isFollow";
    public static final String DATAPOLARITY = "dataPolarity";
    public static final String OEPOLARITY = "oePolarity";
    public static final String LINEDECODE = "lineDecode";
    public static final String ISSINGLELINE = "isSingleLine";
    public static final String SCREENINFO = "screenInfo";
    public static final String TIMEWEEKTYPE = "timeWeekType";
    public static final String TIMEDATATYPE = "timeDataType";
    public static final String SCREENAREAENTITY = "screenAreaEntity";
    /**
     * The keys ending in 1 are separate keys from their unnumbered partners, so values stored
     * under one are not visible under the other.
     */
    public static final String SCREENAREAENTITY1 = "screenAreaEntity1";
    public static final String SCALEENTITY = "scaleEntity";
    public static final String SCALEENTITY1 = "scaleEntity1";
    public static final String DRIVERCHIP = "driverChip";
    public static final String COLOR_MODE = "colorMode";
    public static final String BACKGROUND_TYPE = "backgroundType";
    public static final String BACKGROUND_ZOOM_MODE = "backgroundZoomMode";
    public static final String BACKGROUND_SIMPLE_COLOR = "backgroundSimpleColor";
    public static final String ISLOCK = "isLock";
    public static final String RICHEDITCONFIG = "RichEditConfig";
    public static final String COLORTYPEONE = "colorTypeOne";
    public static final String COLORTYPETWO = "colorTypeTwo";
    public static final String COLORTYPETHREE = "colorTypeThree";
    public static final String EDIT = "edit";
    public static final String STUNT = "stunt";
    public static final String MAIN = "main";
    public static final String DIALWIDTH = "dialWidth";
    public static final String USER_AGREEMENT = "file:///android_asset/LedShow User agreement.html";
    public static final String LINK_PRIVACY = "file:///android_asset/LedShow Privacy Policy.html";
    public static final String LINK_ABOUT_GOOGLE = "https://en.ledvendor.example/";
    public static final String LINK_ABOUT_CHINA = "https://www.ledvendor.example/";
    public static final String TAB_LAYOUT_Y = "TabLayoutY";
    public static final String WIFI_PERMISSION_REQUEST = "wifi_permission_request";
    public static final String TEMP_COMPANY = "temp_company";
    public static final String TEMP_COMPANY_5 = "temp_company_5";
    public static final String TEMP_SENSOR_TYPE = "temp_sensor_type";
    public static final String HUMIDITY_SENSOR_TYPE = "humidity_sensor_type";
    public static final String TEMP_UNIT_RADIO = "temp_unit_radio";
    public static final String HUMIDITY_COMPANY = "humidity_company";
    public static final String SCREEN_IP = "screenIp";
    /**
     * These keys are distinct from SCREENWIDTH and SCREENHEIGHT, whose strings are screenWidth and
     * screenHeight, so the two pairs cannot be swapped for each other.
     */
    public static final String SCREEN_WIDTH = "width";
    public static final String SCREEN_HEIGHT = "height";
    public static final String SCREEN_TYPE = "screenType";
    public static final String TEMP_ACCESS_LOCATION = "temp_access_location";
    public static final String TEMP_ACCESS_LOCATION1 = "temp_access_location1";
    public static final String HUMIDITY_ACCESS_LOCATION1 = "humidity_access_location1";
    public static final String TEMP_ACCESS_LOCATION2 = "temp_access_location2";
    public static final String HUMIDITY_ACCESS_LOCATION2 = "humidity_access_location2";
    public static final String HUMIDITY_ACCESS_LOCATION = "humidity_access_location";
    public static final String TEMP_MODEL = "temp_model";
    public static final String SP_CONF_LAST_SSID = "lastSSID";
    public static final String SP_CONF_CLOUD_GET_AT = "cloudGetAt";
    public static final String SP_CONF_CLOUD_PUT_AT = "cloudPutAt";
    public static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * Kept as a String so that the leading zero survives, which an int field would drop.
     */
    public static final String MILATO_SERVICE_NUMBER = "055500000000";
    public static final int SRC_SIGNUP = 1;
    public static final int MAX_VER_ON_CLOUD = 3;

    /**
     * Both store links carry the same apkName/id value, so changing the application id means
     * editing both strings.
     */
    public static final String link_in_google = "https://play.google.com/store/apps/details?id=com.ralmezo.ledshowtw";
    public static final String link_in_china = "http://android.myapp.com/myapp/detail.htm?apkName=com.ralmezo.ledshowtw";

    public static final int TOTAL_PIC_NUM =256;
    /**
     * 屏操作后的处理msg
     */
    public static final int REFRESH_VIEW_ADD = 1;
    /**
     * These values overlap message codes. REFRESH_VIEW_ADD 1 equals MSG_LOAD_DATA,
     * REFRESH_VIEW_EDIT 2 equals MSG_LOAD_SUCCESS, REFRESH_VIEW_PARA 3 equals MSG_LOAD_FAILED, and
     * REFRESH_VIEW_PARA_AND_RESET_SCREEN 4 equals MSG_SHOW_SEARCH_RESULT. Code that receives both
     * groups through one channel therefore cannot tell them apart by value.
     */
    public static final int REFRESH_VIEW_EDIT = 2;
    public static final int REFRESH_VIEW_PARA = 3;
    public static final int REFRESH_VIEW_PARA_AND_RESET_SCREEN = 4;
    // 上屏节目成功
    public static final int MSG_LOAD_SUCCESS = 2;
    /**
     * These two carry the MSG_ prefix but are marked as times, and their values 1000 and 200 lie
     * above every real message code, the largest of which is 90.
     */
    public static final int MSG_RESET_AREA_TIME = 1000;  //时间
    public static final int MSG_DELAYED_TIME = 200;  //时间
    // 上屏节目失败
    public static final int MSG_LOAD_FAILED = 3;
    // 设置wifi密码成功
    public static final int MSG_SET_WIFI_PWD_SUCC = 9;
    // 设置wifi密码失败
    public static final int MSG_SET_WIFI_PWD_FAIL = 16;
    // 连接屏幕失败
    public static final int MSG_CONN_SCREEN_FAIL = 21;
    // 设置亮度成功
    public static final int MSG_SET_BRT_SUCC = 22;
    // 设置亮度失败
    public static final int MSG_SET_BRT_FAIL = 23;
    // 锁定节目成功
    public static final int MSG_LOCK_PRO_SUCC = 24;
    // 锁定节目失败
    public static final int MSG_LOCK_PRO_FAIL = 25;
    /**
     * The lock-program outcomes do not sit in one run of values. Locking uses 24 and 25 and
     * unlocking uses 32 and 33, with this code at 34.
     */
    public static final int MSG_NUMBER_LOCK_PROGRAM = 34;
    public static final int MSG_SET_SCHEDULE_SUCC = 37;
    // 设置计划失败
    public static final int MSG_SET_SCHEDULE_FAIL = 38;
    // 锁
    public static final int MSG_LOCK_FAIL = 40;
    // 解锁
    public static final int MSG_UNLOCK_FAIL = 48;
    public static final int MSG_UPGRADE_FAIL = 49;
    /**
     * 切换线程显示搜索结果
     */
    public static final int MSG_SHOW_SEARCH_RESULT = 4;
    /**
     * 没有搜索到结果
     */
    public static final int MSG_SEARCH_RESULT_NONE = 5;
    /**
     * These search codes (88, 64, 89 and 90) are separate from the search codes 4 and 5 above, so
     * a handler must list each one it needs.
     */
    public static final int MSG_SHOW_SEARCH_RESULT_1 = 88;
    public static final int MSG_SEARCH_RESULT_TIP = 64;
    public static final int MSG_SHOW_SEARCH_RESULT_READ_BACK = 89;
    public static final int MSG_SEARCH_READ_BACK_ERR = 90;
    /**
     * 密码过于简单
     */
    public static final int MSG_PWD_TOO_SIMPLE = 6;
    /**
     * 下载数据成功
     */
    public static final int MSG_DOWNLOAD_SUCC = 7;
    /**
     * 下载数据失败
     */
    public static final int MSG_DOWNLOAD_FAIL = 8;
    /**
     * 切换屏幕 刷新界面
     */
    public static final int MSG_LOAD_DATA = 1;
    public static final int MSG_UPDATE_WIFI_STATE = 68;
    /**
     * 加载分区和布局
     */
    public static final int MSG_UPDATE_MODULE_AREA = 82;
    /**
     * 放大分区
     */
    public static final int MSG_ENLARGE_AREAS = 83;
    /**
     * 全部放大 已添加的分区
     */
    public static final int MSG_ENLARGE_ALL_AREAS = 87;
    /**
     * 隐藏蒙层
     */
    public static final int MSG_HIDE_MASK = 84;
    /**
     * 点击分区
     */
    public static final int MSG_CLICK_AREA = 57;
    /**
     * 切换云端列表进度条
     */
    public static final int MSG_SHOW_CLOUD_GET_LIST = 52;
    public static final int MSG_DATA_REPLACE = 53;
    /**
     * 刷新失败
     */
    public static final int MSG_REFRESH_FAIL = 54;
    /**
     * 刷新成功
     */
    public static final int MSG_REFRESH_SUCC = 55;
    /**
     * 重置分区
     */
    public static final int MSG_RESET_AREA = 56;
    /**
     * 初始化蒙层
     */
    public static final int MSG_INIT_MASK = 85;
    /**
     * 初始化选中蒙层
     */
    public static final int MSG_INIT_MASK_SELECT = 86;
    /**
     * 关闭加载弹窗
     */
    public static final int MSG_LOADING_POP_DISMISS = 81;
    /**
     * The auto-scan outcomes take 65 to 67 in success, finish, fail order. MSG_UPDATE_WIFI_STATE
     * sits just after them at 68.
     */
    public static final int MSG_AUTO_SCAN_SUCCESS = 65;
    public static final int MSG_AUTO_SCAN_FINISH = 66;
    public static final int MSG_AUTO_SCAN_FAIL = 67;
    public static final int MSG_SWITCH_VOLUME_SUCC = 69;
    public static final int MSG_SWITCH_VOLUME_FAIL = 70;
    public static final int MSG_SET_VOLUME_SUCC = 71;
    public static final int MSG_SET_VOLUME_FAIL = 72;
    public static final int MSG_CLEAR_WIFI_PWD_SUCC = 73;
    /**
     * Success and failure codes are not always adjacent. MSG_LOCK_SUCC 39 is followed by
     * MSG_LOCK_FAIL 40, but MSG_UNLOCK_SUCC 41 pairs with MSG_UNLOCK_FAIL 48, so one code cannot
     * be derived from the other by adding 1.
     */
    public static final int MSG_LOCK_SUCC = 39;
    public static final int MSG_UNLOCK_SUCC = 41;
    public static final int MSG_UNLOCK_PRO_SUCC = 32;
    public static final int MSG_UNLOCK_PRO_FAIL = 33;
    public static final int MSG_SYNC_TIME_SUCC = 35;
    public static final int MSG_SYNC_TIME_FAIL = 36;
    /**
     * An upgrade has three outcome codes: 50 for success, 51 when no upgrade is needed and 49 for
     * failure.
     */
    public static final int MSG_UPGRADE_SUCC = 50;
    public static final int MSG_UPGRADE_NO_NEED = 51;
    /**
     * 清除wifi密码失败
     */
    public static final int MSG_CLEAR_WIFI_PWD_FAIL = 80;
    // 关闭wifi成功
    public static final int MSG_SWITCH_OFF_SUCC = 17;
    // 关闭wifi失败
    public static final int MSG_SWITCH_OFF_FAIL = 18;
    // 打开wifi成功
    public static final int MSG_SWITCH_ON_SUCC = 19;
    // 打开wifi失败
    public static final int MSG_SWITCH_ON_FAIL = 20;
}
