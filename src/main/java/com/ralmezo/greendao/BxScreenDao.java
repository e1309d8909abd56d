/*
 * Maps BxScreen objects to rows of the BX_SCREEN SQLite table and back, for the greenDAO base
 * class AbstractDao, which runs the queries. Properties lists 62 columns in a fixed order.
 * createTable declares the columns in that same order. The two bindValues methods fill statement
 * parameters 1 to 62 from an entity, and the readEntity methods read cursor columns offset+0 to
 * offset+61 back into one. The program list and the device type pass through two converter fields
 * that turn them into text and back, and booleans are stored as 1 or 0. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity so getKey can find the row later.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.convert.BxDeviceTypeConvert;
import com.ralmezo.ledapp.convert.BxProgramConvert;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable id. An entity whose id is null has not been stored yet,
 * and it gets its id from the insert.
 */
public class BxScreenDao extends AbstractDao<BxScreen, Long> {

    /**
     * createTable and dropTable spell the quoted table name out separately, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "BX_SCREEN";

    /**
     * Turns the entity's List<BxProgram> into the String kept in BX_PROGRAM_LIST and turns that
     * String back into a list. One instance serves every row this DAO binds or reads. It is called
     * only for non-null values: a null list is never bound, and a NULL column is read as null
     * without calling it.
     */
    private final BxProgramConvert bxProgramListConverter = new BxProgramConvert();

    /**
     * Turns a BxDeviceType into the text kept in DEVICE_TYPE and back. Like the program list
     * converter, it is skipped whenever the value or the column is null.
     */
    private final BxDeviceTypeConvert deviceTypeConverter = new BxDeviceTypeConvert();

    /**
     * The first argument of each Property is its ordinal, and that ordinal ties three places
     * together: the column position in createTable, the cursor column offset+ordinal in the
     * readEntity methods, and the statement parameter ordinal+1 in bindValues. For example,
     * DeviceType has ordinal 15, is bound at parameter 16 and is read from offset+15. Inserting or
     * reordering a property means renumbering all of these together.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag is true. It maps to the column "_id"
         * instead of an upper-case name like the others. Its boxed Long type lets a new entity
         * carry no id until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScreenName = new Property(1, String.class, "screenName", false, "SCREEN_NAME");
        public final static Property CardType = new Property(2, String.class, "cardType", false, "CARD_TYPE");
        public final static Property ScreenWidth = new Property(3, int.class, "screenWidth", false, "SCREEN_WIDTH");
        public final static Property ScreenHeight = new Property(4, int.class, "screenHeight", false, "SCREEN_HEIGHT");
        /**
         * Boolean properties such as IsOnline live in INTEGER columns. bindValues writes 1 for
         * true and 0 for false, and the readEntity methods treat any non-zero value as true.
         */
        public final static Property IsOnline = new Property(5, boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property IsRelated = new Property(6, boolean.class, "isRelated", false, "IS_RELATED");
        public final static Property BarcodeID = new Property(7, String.class, "barcodeID", false, "BARCODE_ID");
        public final static Property ControllerId = new Property(8, String.class, "controllerId", false, "CONTROLLER_ID");
        public final static Property ColorMode = new Property(9, int.class, "colorMode", false, "COLOR_MODE");
        /**
         * The type given here is String.class because the column holds text. The entity itself
         * holds a List<BxProgram>, which bxProgramListConverter turns into that text and back.
         */
        public final static Property BxProgramList = new Property(10, String.class, "bxProgramList", false, "BX_PROGRAM_LIST");
        public final static Property IpAddr = new Property(11, String.class, "ipAddr", false, "IP_ADDR");
        public final static Property LocalPath = new Property(12, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FilePath = new Property(13, String.class, "filePath", false, "FILE_PATH");
        public final static Property Checked = new Property(14, boolean.class, "checked", false, "CHECKED");
        /**
         * The type is String.class for the same reason as BxProgramList: the column holds the text
         * form that deviceTypeConverter makes from a BxDeviceType.
         */
        public final static Property DeviceType = new Property(15, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property Scan = new Property(16, int.class, "scan", false, "SCAN");
        public final static Property Oe = new Property(17, int.class, "oe", false, "OE");
        public final static Property Da = new Property(18, int.class, "da", false, "DA");
        public final static Property RowOrder = new Property(19, int.class, "rowOrder", false, "ROW_ORDER");
        public final static Property Freq = new Property(20, int.class, "freq", false, "FREQ");
        public final static Property OeWidth = new Property(21, int.class, "oeWidth", false, "OE_WIDTH");
        public final static Property OeAngle = new Property(22, int.class, "oeAngle", false, "OE_ANGLE");
        public final static Property Module = new Property(23, int.class, "module", false, "MODULE");
        public final static Property Decode = new Property(24, int.class, "decode", false, "DECODE");
        public final static Property DriverChip = new Property(25, int.class, "driverChip", false, "DRIVER_CHIP");
        public final static Property ChipId = new Property(26, int.class, "chipId", false, "CHIP_ID");
        public final static Property ChipSubId = new Property(27, int.class, "chipSubId", false, "CHIP_SUB_ID");
        public final static Property ChipIdOrd = new Property(28, int.class, "chipIdOrd", false, "CHIP_ID_ORD");
        public final static Property TcpPort = new Property(29, int.class, "tcpPort", false, "TCP_PORT");
        /**
         * WifiAp and WifiPwd are nullable TEXT columns. They are bound with bindString exactly as
         * the entity's getters return them, with no converter in between.
         */
        public final static Property WifiAp = new Property(30, String.class, "wifiAp", false, "WIFI_AP");
        public final static Property WifiPwd = new Property(31, String.class, "wifiPwd", false, "WIFI_PWD");
        public final static Property VolumeOnOff = new Property(32, boolean.class, "volumeOnOff", false, "VOLUME_ON_OFF");
        public final static Property Volume = new Property(33, int.class, "volume", false, "VOLUME");
        public final static Property Brightness = new Property(34, int.class, "brightness", false, "BRIGHTNESS");
        public final static Property Onff = new Property(35, int.class, "onff", false, "ONFF");
        public final static Property ProgramLocked = new Property(36, int.class, "programLocked", false, "PROGRAM_LOCKED");
        public final static Property CurrentId = new Property(37, int.class, "currentId", false, "CURRENT_ID");
        public final static Property ScreenLocked = new Property(38, int.class, "screenLocked", false, "SCREEN_LOCKED");
        /**
         * Three groups of three properties follow in consecutive ordinals 39-41, 42-44 and 45-47.
         * Each group has a NOT NULL boolean flag and two nullable String hour fields.
         */
        public final static Property IsPower1 = new Property(39, boolean.class, "isPower1", false, "IS_POWER1");
        public final static Property PowerOnHour1 = new Property(40, String.class, "powerOnHour1", false, "POWER_ON_HOUR1");
        public final static Property PowerOffHour1 = new Property(41, String.class, "powerOffHour1", false, "POWER_OFF_HOUR1");
        public final static Property IsPower2 = new Property(42, boolean.class, "isPower2", false, "IS_POWER2");
        public final static Property PowerOnHour2 = new Property(43, String.class, "powerOnHour2", false, "POWER_ON_HOUR2");
        public final static Property PowerOffHour2 = new Property(44, String.class, "powerOffHour2", false, "POWER_OFF_HOUR2");
        public final static Property IsPower3 = new Property(45, boolean.class, "isPower3", false, "IS_POWER3");
        public final static Property PowerOnHour3 = new Property(46, String.class, "powerOnHour3", false, "POWER_ON_HOUR3");
        public final static Property PowerOffHour3 = new Property(47, String.class, "powerOffHour3", false, "POWER_OFF_HOUR3");
        public final static Property Backup = new Property(48, int.class, "backup", false, "BACKUP");
        /**
         * Four groups of flag, time text and int value follow in ordinals 49-51, 52-54, 55-57 and
         * 58-60. In each group only the time may be null.
         */
        public final static Property BrightChecked1 = new Property(49, boolean.class, "brightChecked1", false, "BRIGHT_CHECKED1");
        public final static Property BrightTime1 = new Property(50, String.class, "brightTime1", false, "BRIGHT_TIME1");
        public final static Property BrightValue1 = new Property(51, int.class, "brightValue1", false, "BRIGHT_VALUE1");
        public final static Property BrightChecked2 = new Property(52, boolean.class, "brightChecked2", false, "BRIGHT_CHECKED2");
        public final static Property BrightTime2 = new Property(53, String.class, "brightTime2", false, "BRIGHT_TIME2");
        public final static Property BrightValue2 = new Property(54, int.class, "brightValue2", false, "BRIGHT_VALUE2");
        public final static Property BrightChecked3 = new Property(55, boolean.class, "brightChecked3", false, "BRIGHT_CHECKED3");
        public final static Property BrightTime3 = new Property(56, String.class, "brightTime3", false, "BRIGHT_TIME3");
        public final static Property BrightValue3 = new Property(57, int.class, "brightValue3", false, "BRIGHT_VALUE3");
        public final static Property BrightChecked4 = new Property(58, boolean.class, "brightChecked4", false, "BRIGHT_CHECKED4");
        public final static Property BrightTime4 = new Property(59, String.class, "brightTime4", false, "BRIGHT_TIME4");
        public final static Property BrightValue4 = new Property(60, int.class, "brightValue4", false, "BRIGHT_VALUE4");
        /**
         * Firmware has ordinal 61, the highest, so it is bound as parameter 62 and read from
         * offset+61. A property added after it would take ordinal 62, parameter 63 and a new last
         * column in createTable.
         */
        public final static Property Firmware = new Property(61, String.class, "firmware", false, "FIRMWARE");
    };


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession. The config gives the base class
     * the database and the property metadata it uses to build statements.
     */
    public BxScreenDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its DaoSession, so the base class can hand loaded entities that session.
     */
    public BxScreenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing and raises no error. With false, an existing
        // table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, because the readEntity methods read by position
        // (offset+n), not by name. Every column backed by a Java primitive (int or boolean) is NOT
        // NULL, which bindValues satisfies by always binding those. Object-backed columns stay
        // nullable. AUTOINCREMENT makes SQLite give each new row an _id larger than any used
        // before in this table, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_SCREEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCREEN_NAME\" TEXT," + // 1: screenName
                "\"CARD_TYPE\" TEXT," + // 2: cardType
                "\"SCREEN_WIDTH\" INTEGER NOT NULL ," + // 3: screenWidth
                "\"SCREEN_HEIGHT\" INTEGER NOT NULL ," + // 4: screenHeight
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 5: isOnline
                "\"IS_RELATED\" INTEGER NOT NULL ," + // 6: isRelated
                "\"BARCODE_ID\" TEXT," + // 7: barcodeID
                "\"CONTROLLER_ID\" TEXT," + // 8: controllerId
                "\"COLOR_MODE\" INTEGER NOT NULL ," + // 9: colorMode
                "\"BX_PROGRAM_LIST\" TEXT," + // 10: bxProgramList
                "\"IP_ADDR\" TEXT," + // 11: ipAddr
                "\"LOCAL_PATH\" TEXT," + // 12: localPath
                "\"FILE_PATH\" TEXT," + // 13: filePath
                "\"CHECKED\" INTEGER NOT NULL ," + // 14: checked
                "\"DEVICE_TYPE\" TEXT," + // 15: deviceType
                "\"SCAN\" INTEGER NOT NULL ," + // 16: scan
                "\"OE\" INTEGER NOT NULL ," + // 17: oe
                "\"DA\" INTEGER NOT NULL ," + // 18: da
                "\"ROW_ORDER\" INTEGER NOT NULL ," + // 19: rowOrder
                "\"FREQ\" INTEGER NOT NULL ," + // 20: freq
                "\"OE_WIDTH\" INTEGER NOT NULL ," + // 21: oeWidth
                "\"OE_ANGLE\" INTEGER NOT NULL ," + // 22: oeAngle
                "\"MODULE\" INTEGER NOT NULL ," + // 23: module
                "\"DECODE\" INTEGER NOT NULL ," + // 24: decode
                "\"DRIVER_CHIP\" INTEGER NOT NULL ," + // 25: driverChip
                "\"CHIP_ID\" INTEGER NOT NULL ," + // 26: chipId
                "\"CHIP_SUB_ID\" INTEGER NOT NULL ," + // 27: chipSubId
                "\"CHIP_ID_ORD\" INTEGER NOT NULL ," + // 28: chipIdOrd
                "\"TCP_PORT\" INTEGER NOT NULL ," + // 29: tcpPort
                "\"WIFI_AP\" TEXT," + // 30: wifiAp
                "\"WIFI_PWD\" TEXT," + // 31: wifiPwd
                "\"VOLUME_ON_OFF\" INTEGER NOT NULL ," + // 32: volumeOnOff
                "\"VOLUME\" INTEGER NOT NULL ," + // 33: volume
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 34: brightness
                "\"ONFF\" INTEGER NOT NULL ," + // 35: onff
                "\"PROGRAM_LOCKED\" INTEGER NOT NULL ," + // 36: programLocked
                "\"CURRENT_ID\" INTEGER NOT NULL ," + // 37: currentId
                "\"SCREEN_LOCKED\" INTEGER NOT NULL ," + // 38: screenLocked
                "\"IS_POWER1\" INTEGER NOT NULL ," + // 39: isPower1
                "\"POWER_ON_HOUR1\" TEXT," + // 40: powerOnHour1
                "\"POWER_OFF_HOUR1\" TEXT," + // 41: powerOffHour1
                "\"IS_POWER2\" INTEGER NOT NULL ," + // 42: isPower2
                "\"POWER_ON_HOUR2\" TEXT," + // 43: powerOnHour2
                "\"POWER_OFF_HOUR2\" TEXT," + // 44: powerOffHour2
                "\"IS_POWER3\" INTEGER NOT NULL ," + // 45: isPower3
                "\"POWER_ON_HOUR3\" TEXT," + // 46: powerOnHour3
                "\"POWER_OFF_HOUR3\" TEXT," + // 47: powerOffHour3
                "\"BACKUP\" INTEGER NOT NULL ," + // 48: backup
                "\"BRIGHT_CHECKED1\" INTEGER NOT NULL ," + // 49: brightChecked1
                "\"BRIGHT_TIME1\" TEXT," + // 50: brightTime1
                "\"BRIGHT_VALUE1\" INTEGER NOT NULL ," + // 51: brightValue1
                "\"BRIGHT_CHECKED2\" INTEGER NOT NULL ," + // 52: brightChecked2
                "\"BRIGHT_TIME2\" TEXT," + // 53: brightTime2
                "\"BRIGHT_VALUE2\" INTEGER NOT NULL ," + // 54: brightValue2
                "\"BRIGHT_CHECKED3\" INTEGER NOT NULL ," + // 55: brightChecked3
                "\"BRIGHT_TIME3\" TEXT," + // 56: brightTime3
                "\"BRIGHT_VALUE3\" INTEGER NOT NULL ," + // 57: brightValue3
                "\"BRIGHT_CHECKED4\" INTEGER NOT NULL ," + // 58: brightChecked4
                "\"BRIGHT_TIME4\" TEXT," + // 59: brightTime4
                "\"BRIGHT_VALUE4\" INTEGER NOT NULL ," + // 60: brightValue4
                "\"FIRMWARE\" TEXT);"); // 61: firmware
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true. Without it, dropping a table that is
        // missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_SCREEN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a prepared insert or update statement from one entity, in column
     * order. Parameter n holds the property with ordinal n-1, so id goes to 1 and firmware to 62.
     * Object fields are bound only when non-null, and primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxScreen entity) {
        // The base class reuses the same statement for many entities. Clearing first makes every
        // parameter skipped below for a null field NULL, instead of a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL. An insert of NULL into the INTEGER PRIMARY KEY
        // column makes SQLite choose the next id, which updateKeyAfterInsert then stores in the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(2, screenName);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(3, cardType);
        }
        // int getters are widened to long by bindLong. Because they are always bound, the NOT NULL
        // columns from screenWidth onward never receive NULL.
        stmt.bindLong(4, entity.getScreenWidth());
        stmt.bindLong(5, entity.getScreenHeight());
        // true is stored as 1 and false as 0. readEntity reads the column back with getShort(...)
        // != 0, so 1 becomes true again.
        stmt.bindLong(6, entity.getIsOnline() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRelated() ? 1L: 0L);
 
        String barcodeID = entity.getBarcodeID();
        if (barcodeID != null) {
            stmt.bindString(8, barcodeID);
        }
 
        String controllerId = entity.getControllerId();
        if (controllerId != null) {
            stmt.bindString(9, controllerId);
        }
        stmt.bindLong(10, entity.getColorMode());
 
        // Only a non-null list goes through the converter. Its String result becomes parameter 11
        // (ordinal 10). A null list leaves BX_PROGRAM_LIST NULL, and readEntity turns that back
        // into a null list rather than an empty one.
        List<BxProgram> bxProgramList = entity.getBxProgramList();
        if (bxProgramList != null) {
            stmt.bindString(11, bxProgramListConverter.convertToDatabaseValue(bxProgramList));
        }
 
        String ipAddr = entity.getIpAddr();
        if (ipAddr != null) {
            stmt.bindString(12, ipAddr);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(13, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(14, filePath);
        }
        stmt.bindLong(15, entity.getChecked() ? 1L: 0L);
 
        // The device type is converted to text before binding to parameter 16 (ordinal 15). A null
        // device type leaves the column NULL.
        BxDeviceType deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(16, deviceTypeConverter.convertToDatabaseValue(deviceType));
        }
        // Parameters 17 to 30 are all int fields bound unconditionally, matching the NOT NULL
        // columns SCAN through TCP_PORT.
        stmt.bindLong(17, entity.getScan());
        stmt.bindLong(18, entity.getOe());
        stmt.bindLong(19, entity.getDa());
        stmt.bindLong(20, entity.getRowOrder());
        stmt.bindLong(21, entity.getFreq());
        stmt.bindLong(22, entity.getOeWidth());
        stmt.bindLong(23, entity.getOeAngle());
        stmt.bindLong(24, entity.getModule());
        stmt.bindLong(25, entity.getDecode());
        stmt.bindLong(26, entity.getDriverChip());
        stmt.bindLong(27, entity.getChipId());
        stmt.bindLong(28, entity.getChipSubId());
        stmt.bindLong(29, entity.getChipIdOrd());
        stmt.bindLong(30, entity.getTcpPort());
 
        String wifiAp = entity.getWifiAp();
        if (wifiAp != null) {
            stmt.bindString(31, wifiAp);
        }
 
        String wifiPwd = entity.getWifiPwd();
        if (wifiPwd != null) {
            stmt.bindString(32, wifiPwd);
        }
        // volumeOnOff uses the same 1/0 encoding as the other booleans, and it opens the run of
        // always-bound values at parameters 33 to 40.
        stmt.bindLong(33, entity.getVolumeOnOff() ? 1L: 0L);
        stmt.bindLong(34, entity.getVolume());
        stmt.bindLong(35, entity.getBrightness());
        stmt.bindLong(36, entity.getOnff());
        stmt.bindLong(37, entity.getProgramLocked());
        stmt.bindLong(38, entity.getCurrentId());
        stmt.bindLong(39, entity.getScreenLocked());
        // Each power group binds its flag unconditionally, then its two hour strings only when
        // non-null. For group 1 this gives parameters 40, 41 and 42, and for group 3 it gives 46,
        // 47 and 48.
        stmt.bindLong(40, entity.getIsPower1() ? 1L: 0L);
 
        String powerOnHour1 = entity.getPowerOnHour1();
        if (powerOnHour1 != null) {
            stmt.bindString(41, powerOnHour1);
        }
 
        String powerOffHour1 = entity.getPowerOffHour1();
        if (powerOffHour1 != null) {
            stmt.bindString(42, powerOffHour1);
        }
        stmt.bindLong(43, entity.getIsPower2() ? 1L: 0L);
 
        String powerOnHour2 = entity.getPowerOnHour2();
        if (powerOnHour2 != null) {
            stmt.bindString(44, powerOnHour2);
        }
 
        String powerOffHour2 = entity.getPowerOffHour2();
        if (powerOffHour2 != null) {
            stmt.bindString(45, powerOffHour2);
        }
        stmt.bindLong(46, entity.getIsPower3() ? 1L: 0L);
 
        String powerOnHour3 = entity.getPowerOnHour3();
        if (powerOnHour3 != null) {
            stmt.bindString(47, powerOnHour3);
        }
 
        String powerOffHour3 = entity.getPowerOffHour3();
        if (powerOffHour3 != null) {
            stmt.bindString(48, powerOffHour3);
        }
        // backup at parameter 49 is followed by four bright groups. Each group binds flag, time
        // and value at three consecutive parameters, starting at 50, 53, 56 and 59.
        stmt.bindLong(49, entity.getBackup());
        stmt.bindLong(50, entity.getBrightChecked1() ? 1L: 0L);
 
        String brightTime1 = entity.getBrightTime1();
        if (brightTime1 != null) {
            stmt.bindString(51, brightTime1);
        }
        stmt.bindLong(52, entity.getBrightValue1());
        stmt.bindLong(53, entity.getBrightChecked2() ? 1L: 0L);
 
        String brightTime2 = entity.getBrightTime2();
        if (brightTime2 != null) {
            stmt.bindString(54, brightTime2);
        }
        stmt.bindLong(55, entity.getBrightValue2());
        stmt.bindLong(56, entity.getBrightChecked3() ? 1L: 0L);
 
        String brightTime3 = entity.getBrightTime3();
        if (brightTime3 != null) {
            stmt.bindString(57, brightTime3);
        }
        stmt.bindLong(58, entity.getBrightValue3());
        stmt.bindLong(59, entity.getBrightChecked4() ? 1L: 0L);
 
        String brightTime4 = entity.getBrightTime4();
        if (brightTime4 != null) {
            stmt.bindString(60, brightTime4);
        }
        stmt.bindLong(61, entity.getBrightValue4());
 
        String firmware = entity.getFirmware();
        if (firmware != null) {
            // Parameter 62 is the last one and matches the 62nd column, FIRMWARE. A shorter
            // parameter list would leave the trailing columns NULL.
            stmt.bindString(62, firmware);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the Android
     * SQLiteStatement type. Both overloads must keep identical parameter numbers and null
     * handling, or rows written through one would be read back wrongly by the other's readers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxScreen entity) {
        // Clearing is needed here for the same reason as in the other overload: the statement is
        // reused across entities.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(2, screenName);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(3, cardType);
        }
        stmt.bindLong(4, entity.getScreenWidth());
        stmt.bindLong(5, entity.getScreenHeight());
        stmt.bindLong(6, entity.getIsOnline() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRelated() ? 1L: 0L);
 
        String barcodeID = entity.getBarcodeID();
        if (barcodeID != null) {
            stmt.bindString(8, barcodeID);
        }
 
        String controllerId = entity.getControllerId();
        if (controllerId != null) {
            stmt.bindString(9, controllerId);
        }
        stmt.bindLong(10, entity.getColorMode());
 
        // The program list converter is reached only for a non-null list, exactly as in the
        // DatabaseStatement overload.
        List<BxProgram> bxProgramList = entity.getBxProgramList();
        if (bxProgramList != null) {
            stmt.bindString(11, bxProgramListConverter.convertToDatabaseValue(bxProgramList));
        }
 
        String ipAddr = entity.getIpAddr();
        if (ipAddr != null) {
            stmt.bindString(12, ipAddr);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(13, localPath);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(14, filePath);
        }
        stmt.bindLong(15, entity.getChecked() ? 1L: 0L);
 
        BxDeviceType deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(16, deviceTypeConverter.convertToDatabaseValue(deviceType));
        }
        stmt.bindLong(17, entity.getScan());
        stmt.bindLong(18, entity.getOe());
        stmt.bindLong(19, entity.getDa());
        stmt.bindLong(20, entity.getRowOrder());
        stmt.bindLong(21, entity.getFreq());
        stmt.bindLong(22, entity.getOeWidth());
        stmt.bindLong(23, entity.getOeAngle());
        stmt.bindLong(24, entity.getModule());
        stmt.bindLong(25, entity.getDecode());
        stmt.bindLong(26, entity.getDriverChip());
        stmt.bindLong(27, entity.getChipId());
        stmt.bindLong(28, entity.getChipSubId());
        stmt.bindLong(29, entity.getChipIdOrd());
        // tcpPort is bound as an int, so a port of 8080, for example, is stored as the INTEGER
        // 8080 in parameter 30.
        stmt.bindLong(30, entity.getTcpPort());
 
        String wifiAp = entity.getWifiAp();
        if (wifiAp != null) {
            stmt.bindString(31, wifiAp);
        }
 
        String wifiPwd = entity.getWifiPwd();
        if (wifiPwd != null) {
            stmt.bindString(32, wifiPwd);
        }
        stmt.bindLong(33, entity.getVolumeOnOff() ? 1L: 0L);
        stmt.bindLong(34, entity.getVolume());
        stmt.bindLong(35, entity.getBrightness());
        stmt.bindLong(36, entity.getOnff());
        stmt.bindLong(37, entity.getProgramLocked());
        stmt.bindLong(38, entity.getCurrentId());
        stmt.bindLong(39, entity.getScreenLocked());
        // Power and bright groups keep the parameter positions 40 to 62 used by the other
        // overload.
        stmt.bindLong(40, entity.getIsPower1() ? 1L: 0L);
 
        String powerOnHour1 = entity.getPowerOnHour1();
        if (powerOnHour1 != null) {
            stmt.bindString(41, powerOnHour1);
        }
 
        String powerOffHour1 = entity.getPowerOffHour1();
        if (powerOffHour1 != null) {
            stmt.bindString(42, powerOffHour1);
        }
        stmt.bindLong(43, entity.getIsPower2() ? 1L: 0L);
 
        String powerOnHour2 = entity.getPowerOnHour2();
        if (powerOnHour2 != null) {
            stmt.bindString(44, powerOnHour2);
        }
 
        String powerOffHour2 = entity.getPowerOffHour2();
        if (powerOffHour2 != null) {
            stmt.bindString(45, powerOffHour2);
        }
        stmt.bindLong(46, entity.getIsPower3() ? 1L: 0L);
 
        String powerOnHour3 = entity.getPowerOnHour3();
        if (powerOnHour3 != null) {
            stmt.bindString(47, powerOnHour3);
        }
 
        String powerOffHour3 = entity.getPowerOffHour3();
        if (powerOffHour3 != null) {
            stmt.bindString(48, powerOffHour3);
        }
        stmt.bindLong(49, entity.getBackup());
        stmt.bindLong(50, entity.getBrightChecked1() ? 1L: 0L);
 
        String brightTime1 = entity.getBrightTime1();
        if (brightTime1 != null) {
            stmt.bindString(51, brightTime1);
        }
        stmt.bindLong(52, entity.getBrightValue1());
        stmt.bindLong(53, entity.getBrightChecked2() ? 1L: 0L);
 
        String brightTime2 = entity.getBrightTime2();
        if (brightTime2 != null) {
            stmt.bindString(54, brightTime2);
        }
        stmt.bindLong(55, entity.getBrightValue2());
        stmt.bindLong(56, entity.getBrightChecked3() ? 1L: 0L);
 
        String brightTime3 = entity.getBrightTime3();
        if (brightTime3 != null) {
            stmt.bindString(57, brightTime3);
        }
        stmt.bindLong(58, entity.getBrightValue3());
        stmt.bindLong(59, entity.getBrightChecked4() ? 1L: 0L);
 
        String brightTime4 = entity.getBrightTime4();
        if (brightTime4 != null) {
            stmt.bindString(60, brightTime4);
        }
        stmt.bindLong(61, entity.getBrightValue4());
 
        String firmware = entity.getFirmware();
        if (firmware != null) {
            stmt.bindString(62, firmware);
        }
    }

    /**
     * Reads only the primary key from the column at offset. It returns null when that column is
     * NULL; otherwise it returns the _id value boxed as a Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BxScreen readEntity(Cursor cursor, int offset) {
        // Builds a new BxScreen by passing all 62 column values to its constructor in ordinal
        // order, so the argument order must match Properties exactly. offset is the cursor column
        // where this entity's columns begin: with offset 0, firmware comes from column 61, and
        // with offset 4 the same row's id comes from column 4 and firmware from column 65.
        // Nullable columns are checked with isNull first and become null. int columns are read
        // directly with getInt. Boolean columns become true for any non-zero short.
        // Converter-backed columns are converted only when the column is not NULL.
        BxScreen entity = new BxScreen( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // screenName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardType
            cursor.getInt(offset + 3), // screenWidth
            cursor.getInt(offset + 4), // screenHeight
            cursor.getShort(offset + 5) != 0, // isOnline
            cursor.getShort(offset + 6) != 0, // isRelated
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // barcodeID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // controllerId
            cursor.getInt(offset + 9), // colorMode
            cursor.isNull(offset + 10) ? null : bxProgramListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // bxProgramList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ipAddr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // localPath
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // filePath
            cursor.getShort(offset + 14) != 0, // checked
            cursor.isNull(offset + 15) ? null : deviceTypeConverter.convertToEntityProperty(cursor.getString(offset + 15)), // deviceType
            cursor.getInt(offset + 16), // scan
            cursor.getInt(offset + 17), // oe
            cursor.getInt(offset + 18), // da
            cursor.getInt(offset + 19), // rowOrder
            cursor.getInt(offset + 20), // freq
            cursor.getInt(offset + 21), // oeWidth
            cursor.getInt(offset + 22), // oeAngle
            cursor.getInt(offset + 23), // module
            cursor.getInt(offset + 24), // decode
            cursor.getInt(offset + 25), // driverChip
            cursor.getInt(offset + 26), // chipId
            cursor.getInt(offset + 27), // chipSubId
            cursor.getInt(offset + 28), // chipIdOrd
            cursor.getInt(offset + 29), // tcpPort
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // wifiAp
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // wifiPwd
            cursor.getShort(offset + 32) != 0, // volumeOnOff
            cursor.getInt(offset + 33), // volume
            cursor.getInt(offset + 34), // brightness
            cursor.getInt(offset + 35), // onff
            cursor.getInt(offset + 36), // programLocked
            cursor.getInt(offset + 37), // currentId
            cursor.getInt(offset + 38), // screenLocked
            cursor.getShort(offset + 39) != 0, // isPower1
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // powerOnHour1
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // powerOffHour1
            cursor.getShort(offset + 42) != 0, // isPower2
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // powerOnHour2
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // powerOffHour2
            cursor.getShort(offset + 45) != 0, // isPower3
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // powerOnHour3
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // powerOffHour3
            cursor.getInt(offset + 48), // backup
            cursor.getShort(offset + 49) != 0, // brightChecked1
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // brightTime1
            cursor.getInt(offset + 51), // brightValue1
            cursor.getShort(offset + 52) != 0, // brightChecked2
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // brightTime2
            cursor.getInt(offset + 54), // brightValue2
            cursor.getShort(offset + 55) != 0, // brightChecked3
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // brightTime3
            cursor.getInt(offset + 57), // brightValue3
            cursor.getShort(offset + 58) != 0, // brightChecked4
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // brightTime4
            cursor.getInt(offset + 60), // brightValue4
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61) // firmware
        );
        // Each call returns a separate new object. The three-argument readEntity overload fills an
        // existing object instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row at offset, including its
     * id. Any field whose nullable column is NULL is set to null rather than left unchanged, so
     * afterwards the object matches the row completely.
     */
    @Override
    public void readEntity(Cursor cursor, BxScreen entity, int offset) {
        // The id is replaced too, so refreshing an object from a different row makes the object
        // stand for that row from then on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScreenName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScreenWidth(cursor.getInt(offset + 3));
        entity.setScreenHeight(cursor.getInt(offset + 4));
        entity.setIsOnline(cursor.getShort(offset + 5) != 0);
        entity.setIsRelated(cursor.getShort(offset + 6) != 0);
        entity.setBarcodeID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setControllerId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColorMode(cursor.getInt(offset + 9));
        // A NULL BX_PROGRAM_LIST sets the list to null without calling the converter. A non-NULL
        // text is always turned back into a new list by the converter.
        entity.setBxProgramList(cursor.isNull(offset + 10) ? null : bxProgramListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setIpAddr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocalPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFilePath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChecked(cursor.getShort(offset + 14) != 0);
        // DEVICE_TYPE follows the same rule: NULL gives a null device type, and any other text
        // goes through deviceTypeConverter.
        entity.setDeviceType(cursor.isNull(offset + 15) ? null : deviceTypeConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setScan(cursor.getInt(offset + 16));
        entity.setOe(cursor.getInt(offset + 17));
        entity.setDa(cursor.getInt(offset + 18));
        entity.setRowOrder(cursor.getInt(offset + 19));
        entity.setFreq(cursor.getInt(offset + 20));
        entity.setOeWidth(cursor.getInt(offset + 21));
        entity.setOeAngle(cursor.getInt(offset + 22));
        entity.setModule(cursor.getInt(offset + 23));
        entity.setDecode(cursor.getInt(offset + 24));
        entity.setDriverChip(cursor.getInt(offset + 25));
        entity.setChipId(cursor.getInt(offset + 26));
        entity.setChipSubId(cursor.getInt(offset + 27));
        entity.setChipIdOrd(cursor.getInt(offset + 28));
        entity.setTcpPort(cursor.getInt(offset + 29));
        entity.setWifiAp(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setWifiPwd(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Flags such as volumeOnOff and the isPower and brightChecked columns are read as shorts
        // and compared with 0. This reverses the 1/0 written by bindValues.
        entity.setVolumeOnOff(cursor.getShort(offset + 32) != 0);
        entity.setVolume(cursor.getInt(offset + 33));
        entity.setBrightness(cursor.getInt(offset + 34));
        entity.setOnff(cursor.getInt(offset + 35));
        entity.setProgramLocked(cursor.getInt(offset + 36));
        entity.setCurrentId(cursor.getInt(offset + 37));
        entity.setScreenLocked(cursor.getInt(offset + 38));
        entity.setIsPower1(cursor.getShort(offset + 39) != 0);
        entity.setPowerOnHour1(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPowerOffHour1(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsPower2(cursor.getShort(offset + 42) != 0);
        entity.setPowerOnHour2(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPowerOffHour2(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIsPower3(cursor.getShort(offset + 45) != 0);
        entity.setPowerOnHour3(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setPowerOffHour3(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setBackup(cursor.getInt(offset + 48));
        entity.setBrightChecked1(cursor.getShort(offset + 49) != 0);
        entity.setBrightTime1(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setBrightValue1(cursor.getInt(offset + 51));
        entity.setBrightChecked2(cursor.getShort(offset + 52) != 0);
        entity.setBrightTime2(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setBrightValue2(cursor.getInt(offset + 54));
        entity.setBrightChecked3(cursor.getShort(offset + 55) != 0);
        entity.setBrightTime3(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setBrightValue3(cursor.getInt(offset + 57));
        entity.setBrightChecked4(cursor.getShort(offset + 58) != 0);
        entity.setBrightTime4(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setBrightValue4(cursor.getInt(offset + 60));
        // firmware, at offset+61, is the last column read. It must stay the final entry, as it is
        // in the constructor arguments of the other readEntity overload.
        entity.setFirmware(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
     }
    
    /**
     * Receives the row id of the row just inserted. In a table whose key is INTEGER PRIMARY KEY,
     * that row id is the _id value, so storing it gives the entity the key later updates and
     * deletes use. It returns the same value boxed as a Long.
     */
    @Override
    protected final Long updateKeyAfterInsert(BxScreen entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is still null because it has
     * not been inserted yet. Otherwise it returns the stored _id.
     */
    @Override
    public Long getKey(BxScreen entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity has an id; false means it has not been inserted yet. Unlike
     * getKey, it does not check the entity for null, so a null argument throws
     * NullPointerException.
     */
    @Override
    public boolean hasKey(BxScreen entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true. This matches what the class does to existing BxScreen objects: it writes into
     * them through their setters in updateKeyAfterInsert and in the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
