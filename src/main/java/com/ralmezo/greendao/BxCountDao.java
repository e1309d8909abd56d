/*
 * Maps BxCount objects to rows of the SQLite table BX_COUNT and back, for greenDAO. Each of the 48
 * columns has one fixed position. Properties gives its ordinal, createTable declares the columns
 * in that order, the bindValues methods bind each value at ordinal plus one, and the readEntity
 * methods read it at cursor offset plus ordinal. The greenDAO base class makes the calls: it binds
 * an entity into an insert or update statement, passes the new row id to updateKeyAfterInsert
 * after an insert, and builds or refreshes entities from query cursors. Adding or reordering a
 * column means changing all of these places consistently.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_COUNT".
*/
public class BxCountDao extends AbstractDao<BxCount, Long> {

    /**
     * Unquoted table name. createTable and dropTable spell out the quoted name themselves, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "BX_COUNT";

    /**
     * Properties of entity BxCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and the cursor offset that
         * readEntity adds. bindValues uses ordinal plus one, because SQLite parameters count from
         * 1. Id is the only key. It is a boxed Long so an unsaved entity can have no id, and it
         * maps to column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Name is a String, so it may be null and is then stored as SQL NULL; its column has no
         * NOT NULL constraint.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive int properties such as X map to INTEGER NOT NULL columns and are always bound,
         * so rows written here never hold NULL in them.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property FixedX = new Property(6, int.class, "fixedX", false, "FIXED_X");
        public final static Property FixedY = new Property(7, int.class, "fixedY", false, "FIXED_Y");
        public final static Property FixedWidth = new Property(8, int.class, "fixedWidth", false, "FIXED_WIDTH");
        public final static Property FixedHeight = new Property(9, int.class, "fixedHeight", false, "FIXED_HEIGHT");
        public final static Property CountX = new Property(10, int.class, "countX", false, "COUNT_X");
        public final static Property CountY = new Property(11, int.class, "countY", false, "COUNT_Y");
        public final static Property CountWidth = new Property(12, int.class, "countWidth", false, "COUNT_WIDTH");
        public final static Property CountHeight = new Property(13, int.class, "countHeight", false, "COUNT_HEIGHT");
        public final static Property Transparency = new Property(14, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(15, int.class, "zOrder", false, "Z_ORDER");
        /**
         * ProgramId is a primitive long, unlike the boxed Id. It is always bound, and it is read
         * back with getLong rather than getInt.
         */
        public final static Property ProgramId = new Property(16, long.class, "programId", false, "PROGRAM_ID");
        /**
         * Boolean properties are stored as INTEGER 1 or 0. The readers treat any nonzero stored
         * value as true.
         */
        public final static Property SingleLine = new Property(17, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FontName = new Property(18, String.class, "fontName", false, "FONT_NAME");
        public final static Property FontSize = new Property(19, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property FixedTextEnable = new Property(20, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property DayEnable = new Property(21, boolean.class, "dayEnable", false, "DAY_ENABLE");
        public final static Property HourEnable = new Property(22, boolean.class, "hourEnable", false, "HOUR_ENABLE");
        public final static Property MinuteEnable = new Property(23, boolean.class, "minuteEnable", false, "MINUTE_ENABLE");
        public final static Property SecondEnable = new Property(24, boolean.class, "secondEnable", false, "SECOND_ENABLE");
        public final static Property TimeEnable = new Property(25, boolean.class, "timeEnable", false, "TIME_ENABLE");
        public final static Property UnitEnable = new Property(26, boolean.class, "unitEnable", false, "UNIT_ENABLE");
        public final static Property FixedText = new Property(27, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property DayStr = new Property(28, String.class, "dayStr", false, "DAY_STR");
        public final static Property HourStr = new Property(29, String.class, "hourStr", false, "HOUR_STR");
        public final static Property MinuteStr = new Property(30, String.class, "minuteStr", false, "MINUTE_STR");
        public final static Property SecondStr = new Property(31, String.class, "secondStr", false, "SECOND_STR");
        public final static Property FixedTextColor = new Property(32, int.class, "fixedTextColor", false, "FIXED_TEXT_COLOR");
        public final static Property FixedTextColorNum = new Property(33, int.class, "fixedTextColorNum", false, "FIXED_TEXT_COLOR_NUM");
        public final static Property CountColor = new Property(34, int.class, "countColor", false, "COUNT_COLOR");
        public final static Property CountColorNum = new Property(35, int.class, "countColorNum", false, "COUNT_COLOR_NUM");
        public final static Property Background = new Property(36, boolean.class, "background", false, "BACKGROUND");
        public final static Property BackgroundColor = new Property(37, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        /**
         * TargetTime and TargetDate are kept as plain strings; this class neither parses nor
         * checks their format.
         */
        public final static Property TargetTime = new Property(38, String.class, "targetTime", false, "TARGET_TIME");
        public final static Property TargetDate = new Property(39, String.class, "targetDate", false, "TARGET_DATE");
        public final static Property TimeFlag = new Property(40, boolean.class, "timeFlag", false, "TIME_FLAG");
        public final static Property DayWidth = new Property(41, int.class, "dayWidth", false, "DAY_WIDTH");
        public final static Property HourWidth = new Property(42, int.class, "hourWidth", false, "HOUR_WIDTH");
        public final static Property MinWidth = new Property(43, int.class, "minWidth", false, "MIN_WIDTH");
        public final static Property SecWidth = new Property(44, int.class, "secWidth", false, "SEC_WIDTH");
        public final static Property DayLocation = new Property(45, String.class, "dayLocation", false, "DAY_LOCATION");
        public final static Property FixedTextLocation = new Property(46, String.class, "fixedTextLocation", false, "FIXED_TEXT_LOCATION");
        /**
         * FixedDisplayText has the last ordinal, 47, so the table has 48 columns and the highest
         * bind index is 48.
         */
        public final static Property FixedDisplayText = new Property(47, String.class, "fixedDisplayText", false, "FIXED_DISPLAY_TEXT");
    }


    /**
     * Passes the config straight to AbstractDao, without a DaoSession.
     */
    public BxCountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession, which the base class receives together with the config.
     */
    public BxCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS ", so running this on a database that
        // already has the table does nothing. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must equal the Properties ordinals, since every read goes by
        // position. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a NULL id makes SQLite
        // assign a rowid larger than any this table has used. Text columns accept NULL; every
        // primitive column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_COUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"FIXED_X\" INTEGER NOT NULL ," + // 6: fixedX
                "\"FIXED_Y\" INTEGER NOT NULL ," + // 7: fixedY
                "\"FIXED_WIDTH\" INTEGER NOT NULL ," + // 8: fixedWidth
                "\"FIXED_HEIGHT\" INTEGER NOT NULL ," + // 9: fixedHeight
                "\"COUNT_X\" INTEGER NOT NULL ," + // 10: countX
                "\"COUNT_Y\" INTEGER NOT NULL ," + // 11: countY
                "\"COUNT_WIDTH\" INTEGER NOT NULL ," + // 12: countWidth
                "\"COUNT_HEIGHT\" INTEGER NOT NULL ," + // 13: countHeight
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 14: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 15: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 16: programId
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 17: singleLine
                "\"FONT_NAME\" TEXT," + // 18: fontName
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 19: fontSize
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 20: fixedTextEnable
                "\"DAY_ENABLE\" INTEGER NOT NULL ," + // 21: dayEnable
                "\"HOUR_ENABLE\" INTEGER NOT NULL ," + // 22: hourEnable
                "\"MINUTE_ENABLE\" INTEGER NOT NULL ," + // 23: minuteEnable
                "\"SECOND_ENABLE\" INTEGER NOT NULL ," + // 24: secondEnable
                "\"TIME_ENABLE\" INTEGER NOT NULL ," + // 25: timeEnable
                "\"UNIT_ENABLE\" INTEGER NOT NULL ," + // 26: unitEnable
                "\"FIXED_TEXT\" TEXT," + // 27: fixedText
                "\"DAY_STR\" TEXT," + // 28: dayStr
                "\"HOUR_STR\" TEXT," + // 29: hourStr
                "\"MINUTE_STR\" TEXT," + // 30: minuteStr
                "\"SECOND_STR\" TEXT," + // 31: secondStr
                "\"FIXED_TEXT_COLOR\" INTEGER NOT NULL ," + // 32: fixedTextColor
                "\"FIXED_TEXT_COLOR_NUM\" INTEGER NOT NULL ," + // 33: fixedTextColorNum
                "\"COUNT_COLOR\" INTEGER NOT NULL ," + // 34: countColor
                "\"COUNT_COLOR_NUM\" INTEGER NOT NULL ," + // 35: countColorNum
                "\"BACKGROUND\" INTEGER NOT NULL ," + // 36: background
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 37: backgroundColor
                "\"TARGET_TIME\" TEXT," + // 38: targetTime
                "\"TARGET_DATE\" TEXT," + // 39: targetDate
                "\"TIME_FLAG\" INTEGER NOT NULL ," + // 40: timeFlag
                "\"DAY_WIDTH\" INTEGER NOT NULL ," + // 41: dayWidth
                "\"HOUR_WIDTH\" INTEGER NOT NULL ," + // 42: hourWidth
                "\"MIN_WIDTH\" INTEGER NOT NULL ," + // 43: minWidth
                "\"SEC_WIDTH\" INTEGER NOT NULL ," + // 44: secWidth
                "\"DAY_LOCATION\" TEXT," + // 45: dayLocation
                "\"FIXED_TEXT_LOCATION\" TEXT," + // 46: fixedTextLocation
                "\"FIXED_DISPLAY_TEXT\" TEXT);"); // 47: fixedDisplayText
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false the
        // statement fails. Dropping removes every stored BxCount row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_COUNT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with the entity's values for insert or update. It mirrors
     * the SQLiteStatement overload below step for step, so any change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxCount entity) {
        // Nullable values are skipped rather than bound. Clearing first makes every skipped
        // parameter NULL instead of leaving a value bound by an earlier use of the statement.
        stmt.clearBindings();
 
        // A null id stays unbound and therefore NULL, which lets the autoincrement key choose the
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Parameter 2 is the Name column, ordinal 1; every index in this method is the ordinal
            // plus one.
            stmt.bindString(2, name);
        }
        // Primitive ints are bound directly with bindLong; the int widens to long without loss.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getFixedX());
        stmt.bindLong(8, entity.getFixedY());
        stmt.bindLong(9, entity.getFixedWidth());
        stmt.bindLong(10, entity.getFixedHeight());
        stmt.bindLong(11, entity.getCountX());
        stmt.bindLong(12, entity.getCountY());
        stmt.bindLong(13, entity.getCountWidth());
        stmt.bindLong(14, entity.getCountHeight());
        stmt.bindLong(15, entity.getTransparency());
        stmt.bindLong(16, entity.getZOrder());
        // programId is already a long and is bound at 17, for ordinal 16.
        stmt.bindLong(17, entity.getProgramId());
        // Booleans are bound as 1 or 0. For example, singleLine true binds 1 at parameter 18.
        stmt.bindLong(18, entity.getSingleLine() ? 1L: 0L);
 
        // Same null rule as name: a null font name leaves parameter 19 as NULL.
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(19, fontName);
        }
        stmt.bindLong(20, entity.getFontSize());
        stmt.bindLong(21, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(22, entity.getDayEnable() ? 1L: 0L);
        stmt.bindLong(23, entity.getHourEnable() ? 1L: 0L);
        stmt.bindLong(24, entity.getMinuteEnable() ? 1L: 0L);
        stmt.bindLong(25, entity.getSecondEnable() ? 1L: 0L);
        stmt.bindLong(26, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getUnitEnable() ? 1L: 0L);
 
        // Each of the following nullable strings is bound only when present, using indices 28 to
        // 32 for ordinals 27 to 31.
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(28, fixedText);
        }
 
        String dayStr = entity.getDayStr();
        if (dayStr != null) {
            stmt.bindString(29, dayStr);
        }
 
        String hourStr = entity.getHourStr();
        if (hourStr != null) {
            stmt.bindString(30, hourStr);
        }
 
        String minuteStr = entity.getMinuteStr();
        if (minuteStr != null) {
            stmt.bindString(31, minuteStr);
        }
 
        String secondStr = entity.getSecondStr();
        if (secondStr != null) {
            stmt.bindString(32, secondStr);
        }
        stmt.bindLong(33, entity.getFixedTextColor());
        stmt.bindLong(34, entity.getFixedTextColorNum());
        stmt.bindLong(35, entity.getCountColor());
        stmt.bindLong(36, entity.getCountColorNum());
        // background is a flag stored as 1 or 0, while backgroundColor at the next index is an
        // ordinary int.
        stmt.bindLong(37, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(38, entity.getBackgroundColor());
 
        String targetTime = entity.getTargetTime();
        if (targetTime != null) {
            stmt.bindString(39, targetTime);
        }
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(40, targetDate);
        }
        // timeFlag at 41 follows the same 1/0 encoding as the other flags.
        stmt.bindLong(41, entity.getTimeFlag() ? 1L: 0L);
        stmt.bindLong(42, entity.getDayWidth());
        stmt.bindLong(43, entity.getHourWidth());
        stmt.bindLong(44, entity.getMinWidth());
        stmt.bindLong(45, entity.getSecWidth());
 
        String dayLocation = entity.getDayLocation();
        if (dayLocation != null) {
            stmt.bindString(46, dayLocation);
        }
 
        String fixedTextLocation = entity.getFixedTextLocation();
        if (fixedTextLocation != null) {
            stmt.bindString(47, fixedTextLocation);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            // The last parameter, 48, matches ordinal 47, the final column.
            stmt.bindString(48, fixedDisplayText);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on a raw Android SQLiteStatement.
     * Indices, null skips and 1/0 booleans must stay identical to that method.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxCount entity) {
        // Clearing matters for the same reason as above: a skipped null must not keep an older
        // binding.
        stmt.clearBindings();
 
        // A null id is again left unbound, so an insert gets a generated key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getFixedX());
        stmt.bindLong(8, entity.getFixedY());
        stmt.bindLong(9, entity.getFixedWidth());
        stmt.bindLong(10, entity.getFixedHeight());
        stmt.bindLong(11, entity.getCountX());
        stmt.bindLong(12, entity.getCountY());
        stmt.bindLong(13, entity.getCountWidth());
        stmt.bindLong(14, entity.getCountHeight());
        stmt.bindLong(15, entity.getTransparency());
        stmt.bindLong(16, entity.getZOrder());
        stmt.bindLong(17, entity.getProgramId());
        // Flags map true to 1 and false to 0, exactly as in the other overload.
        stmt.bindLong(18, entity.getSingleLine() ? 1L: 0L);
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(19, fontName);
        }
        stmt.bindLong(20, entity.getFontSize());
        stmt.bindLong(21, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(22, entity.getDayEnable() ? 1L: 0L);
        stmt.bindLong(23, entity.getHourEnable() ? 1L: 0L);
        stmt.bindLong(24, entity.getMinuteEnable() ? 1L: 0L);
        stmt.bindLong(25, entity.getSecondEnable() ? 1L: 0L);
        stmt.bindLong(26, entity.getTimeEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getUnitEnable() ? 1L: 0L);
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(28, fixedText);
        }
 
        String dayStr = entity.getDayStr();
        if (dayStr != null) {
            stmt.bindString(29, dayStr);
        }
 
        String hourStr = entity.getHourStr();
        if (hourStr != null) {
            stmt.bindString(30, hourStr);
        }
 
        String minuteStr = entity.getMinuteStr();
        if (minuteStr != null) {
            stmt.bindString(31, minuteStr);
        }
 
        String secondStr = entity.getSecondStr();
        if (secondStr != null) {
            stmt.bindString(32, secondStr);
        }
        stmt.bindLong(33, entity.getFixedTextColor());
        stmt.bindLong(34, entity.getFixedTextColorNum());
        stmt.bindLong(35, entity.getCountColor());
        stmt.bindLong(36, entity.getCountColorNum());
        stmt.bindLong(37, entity.getBackground() ? 1L: 0L);
        stmt.bindLong(38, entity.getBackgroundColor());
 
        String targetTime = entity.getTargetTime();
        if (targetTime != null) {
            stmt.bindString(39, targetTime);
        }
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(40, targetDate);
        }
        stmt.bindLong(41, entity.getTimeFlag() ? 1L: 0L);
        stmt.bindLong(42, entity.getDayWidth());
        stmt.bindLong(43, entity.getHourWidth());
        stmt.bindLong(44, entity.getMinWidth());
        stmt.bindLong(45, entity.getSecWidth());
 
        String dayLocation = entity.getDayLocation();
        if (dayLocation != null) {
            stmt.bindString(46, dayLocation);
        }
 
        String fixedTextLocation = entity.getFixedTextLocation();
        if (fixedTextLocation != null) {
            stmt.bindString(47, fixedTextLocation);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            // Index 48 again closes the list; a new column would go to 49 in both overloads.
            stmt.bindString(48, fixedDisplayText);
        }
    }

    /**
     * Returns the _id value at offset, or null when that column is NULL. No other column is read.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxCount readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. Offset is where this table's columns start in
        // the row; with offset 10, _id is read from column 10 and fixedDisplayText from column 57.
        // The argument order must match the BxCount constructor, which takes the 48 values in
        // Properties order. Nullable columns are checked with isNull so that NULL becomes Java
        // null. Primitive columns are read without a check because they are NOT NULL. Booleans are
        // read with getShort and compared to 0.
        BxCount entity = new BxCount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // fixedX
            cursor.getInt(offset + 7), // fixedY
            cursor.getInt(offset + 8), // fixedWidth
            cursor.getInt(offset + 9), // fixedHeight
            cursor.getInt(offset + 10), // countX
            cursor.getInt(offset + 11), // countY
            cursor.getInt(offset + 12), // countWidth
            cursor.getInt(offset + 13), // countHeight
            cursor.getInt(offset + 14), // transparency
            cursor.getInt(offset + 15), // zOrder
            cursor.getLong(offset + 16), // programId
            cursor.getShort(offset + 17) != 0, // singleLine
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // fontName
            cursor.getInt(offset + 19), // fontSize
            cursor.getShort(offset + 20) != 0, // fixedTextEnable
            cursor.getShort(offset + 21) != 0, // dayEnable
            cursor.getShort(offset + 22) != 0, // hourEnable
            cursor.getShort(offset + 23) != 0, // minuteEnable
            cursor.getShort(offset + 24) != 0, // secondEnable
            cursor.getShort(offset + 25) != 0, // timeEnable
            cursor.getShort(offset + 26) != 0, // unitEnable
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fixedText
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dayStr
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // hourStr
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // minuteStr
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // secondStr
            cursor.getInt(offset + 32), // fixedTextColor
            cursor.getInt(offset + 33), // fixedTextColorNum
            cursor.getInt(offset + 34), // countColor
            cursor.getInt(offset + 35), // countColorNum
            cursor.getShort(offset + 36) != 0, // background
            cursor.getInt(offset + 37), // backgroundColor
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // targetTime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // targetDate
            cursor.getShort(offset + 40) != 0, // timeFlag
            cursor.getInt(offset + 41), // dayWidth
            cursor.getInt(offset + 42), // hourWidth
            cursor.getInt(offset + 43), // minWidth
            cursor.getInt(offset + 44), // secWidth
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // dayLocation
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // fixedTextLocation
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // fixedDisplayText
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxCount entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets, null
        // checks and boolean rule as the constructor read above. No new object is created, so
        // callers that hold this instance see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setFixedX(cursor.getInt(offset + 6));
        entity.setFixedY(cursor.getInt(offset + 7));
        entity.setFixedWidth(cursor.getInt(offset + 8));
        entity.setFixedHeight(cursor.getInt(offset + 9));
        entity.setCountX(cursor.getInt(offset + 10));
        entity.setCountY(cursor.getInt(offset + 11));
        entity.setCountWidth(cursor.getInt(offset + 12));
        entity.setCountHeight(cursor.getInt(offset + 13));
        entity.setTransparency(cursor.getInt(offset + 14));
        entity.setZOrder(cursor.getInt(offset + 15));
        // programId is read with getLong so the full 64-bit value written by bindValues comes back
        // intact.
        entity.setProgramId(cursor.getLong(offset + 16));
        // A stored 1 gives true and 0 gives false; any other nonzero value also gives true.
        entity.setSingleLine(cursor.getShort(offset + 17) != 0);
        entity.setFontName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFontSize(cursor.getInt(offset + 19));
        entity.setFixedTextEnable(cursor.getShort(offset + 20) != 0);
        entity.setDayEnable(cursor.getShort(offset + 21) != 0);
        entity.setHourEnable(cursor.getShort(offset + 22) != 0);
        entity.setMinuteEnable(cursor.getShort(offset + 23) != 0);
        entity.setSecondEnable(cursor.getShort(offset + 24) != 0);
        entity.setTimeEnable(cursor.getShort(offset + 25) != 0);
        entity.setUnitEnable(cursor.getShort(offset + 26) != 0);
        // For these text columns a NULL sets the field to null rather than to an empty string.
        entity.setFixedText(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDayStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHourStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMinuteStr(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSecondStr(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFixedTextColor(cursor.getInt(offset + 32));
        entity.setFixedTextColorNum(cursor.getInt(offset + 33));
        entity.setCountColor(cursor.getInt(offset + 34));
        entity.setCountColorNum(cursor.getInt(offset + 35));
        entity.setBackground(cursor.getShort(offset + 36) != 0);
        entity.setBackgroundColor(cursor.getInt(offset + 37));
        entity.setTargetTime(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTargetDate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTimeFlag(cursor.getShort(offset + 40) != 0);
        entity.setDayWidth(cursor.getInt(offset + 41));
        entity.setHourWidth(cursor.getInt(offset + 42));
        entity.setMinWidth(cursor.getInt(offset + 43));
        entity.setSecWidth(cursor.getInt(offset + 44));
        entity.setDayLocation(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setFixedTextLocation(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // Offset plus 47 is the last field and matches bind parameter 48.
        entity.setFixedDisplayText(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxCount entity, long rowId) {
        // After an insert, the row id SQLite assigned is written into the entity. An entity
        // inserted with a null id then holds 7 if SQLite gave it rowid 7, and the same value is
        // returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxCount entity) {
        // A null entity gives a null key instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxCount entity) {
        // Requires a non-null entity, because getId is called without a check. The result is true
        // only once an id has been set or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks BxCount rows as updatable through this DAO.
        return true;
    }
    
}
