/*
 * Maps BxProgram entities to rows of the BX_PROGRAM table and back for greenDAO. The 32 columns
 * keep one fixed order everywhere: the column list in createTable, the ordinals in Properties, the
 * 1-based bind slots in both bindValues overloads, and the 0-based cursor offsets in readKey and
 * both readEntity methods. A column added or moved must therefore change in every one of these
 * together. An entity may be inserted with a null id. The database then assigns a row id, and
 * updateKeyAfterInsert writes it back into the entity, after which getKey and hasKey see it.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxProgram;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_PROGRAM".
*/
public class BxProgramDao extends AbstractDao<BxProgram, Long> {

    /**
     * createTable and dropTable spell out the same quoted name, so changing this constant alone
     * would not change the table those methods create or drop.
     */
    public static final String TABLENAME = "BX_PROGRAM";

    /**
     * Properties of entity BxProgram.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and the cursor offset read
         * for it. Id is the only key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProgramSnap = new Property(1, String.class, "programSnap", false, "PROGRAM_SNAP");
        public final static Property ProgramHeight = new Property(2, int.class, "programHeight", false, "PROGRAM_HEIGHT");
        public final static Property ProgramWidth = new Property(3, int.class, "programWidth", false, "PROGRAM_WIDTH");
        public final static Property ProgramDate = new Property(4, String.class, "programDate", false, "PROGRAM_DATE");
        /**
         * Declared as long rather than int, so it is bound and read with bindLong and getLong, not
         * truncated to 32 bits.
         */
        public final static Property ScreenIndex = new Property(5, long.class, "screenIndex", false, "SCREEN_INDEX");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property PlayMode = new Property(8, int.class, "playMode", false, "PLAY_MODE");
        public final static Property PlayTime = new Property(9, int.class, "playTime", false, "PLAY_TIME");
        public final static Property AgingStartDate = new Property(10, String.class, "agingStartDate", false, "AGING_START_DATE");
        public final static Property AgingStopDate = new Property(11, String.class, "agingStopDate", false, "AGING_STOP_DATE");
        public final static Property PeriodOnTime = new Property(12, String.class, "periodOnTime", false, "PERIOD_ON_TIME");
        public final static Property PeriodOffTime = new Property(13, String.class, "periodOffTime", false, "PERIOD_OFF_TIME");
        public final static Property PlayWeek = new Property(14, int.class, "playWeek", false, "PLAY_WEEK");
        public final static Property BgColor = new Property(15, long.class, "bgColor", false, "BG_COLOR");
        public final static Property BgImage = new Property(16, String.class, "bgImage", false, "BG_IMAGE");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        /**
         * Maps to a column named INDEX, which is an SQL keyword; it only works as a column name
         * because createTable wraps every column name in double quotes.
         */
        public final static Property Index = new Property(18, int.class, "index", false, "INDEX");
        public final static Property Priority = new Property(19, int.class, "priority", false, "PRIORITY");
        /**
         * Booleans are stored as INTEGER 1 or 0 and turned back into true for any nonzero value
         * when read.
         */
        public final static Property Shared = new Property(20, boolean.class, "shared", false, "SHARED");
        public final static Property IsChecked = new Property(21, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property ColorMode = new Property(22, int.class, "colorMode", false, "COLOR_MODE");
        public final static Property ProgramType = new Property(23, String.class, "programType", false, "PROGRAM_TYPE");
        public final static Property IsFixedPlay = new Property(24, boolean.class, "isFixedPlay", false, "IS_FIXED_PLAY");
        public final static Property BordersEnable = new Property(25, boolean.class, "bordersEnable", false, "BORDERS_ENABLE");
        public final static Property BordersType = new Property(26, int.class, "bordersType", false, "BORDERS_TYPE");
        public final static Property BordersSpeed = new Property(27, int.class, "bordersSpeed", false, "BORDERS_SPEED");
        public final static Property BordersStunt = new Property(28, int.class, "bordersStunt", false, "BORDERS_STUNT");
        public final static Property BordersHeight = new Property(29, int.class, "bordersHeight", false, "BORDERS_HEIGHT");
        public final static Property BordersWidth = new Property(30, int.class, "bordersWidth", false, "BORDERS_WIDTH");
        /**
         * Last column, so ordinal 31, bind slot 32 and cursor offset + 31.
         */
        public final static Property ScreenId = new Property(31, long.class, "screenId", false, "SCREEN_ID");
    }

    /**
     * Builds the DAO from its table configuration alone, with no owning session.
     */
    public BxProgramDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession creates the DAO and passes itself in as owner.
     */
    public BxProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "BX_PROGRAM", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column backed by a Java primitive (int, long, boolean) is NOT NULL, while TEXT
        // columns from String fields accept NULL. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite picks a new id that is never reused whenever the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_PROGRAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROGRAM_SNAP\" TEXT," + // 1: programSnap
                "\"PROGRAM_HEIGHT\" INTEGER NOT NULL ," + // 2: programHeight
                "\"PROGRAM_WIDTH\" INTEGER NOT NULL ," + // 3: programWidth
                "\"PROGRAM_DATE\" TEXT," + // 4: programDate
                "\"SCREEN_INDEX\" INTEGER NOT NULL ," + // 5: screenIndex
                "\"NAME\" TEXT," + // 6: name
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"PLAY_MODE\" INTEGER NOT NULL ," + // 8: playMode
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 9: playTime
                "\"AGING_START_DATE\" TEXT," + // 10: agingStartDate
                "\"AGING_STOP_DATE\" TEXT," + // 11: agingStopDate
                "\"PERIOD_ON_TIME\" TEXT," + // 12: periodOnTime
                "\"PERIOD_OFF_TIME\" TEXT," + // 13: periodOffTime
                "\"PLAY_WEEK\" INTEGER NOT NULL ," + // 14: playWeek
                "\"BG_COLOR\" INTEGER NOT NULL ," + // 15: bgColor
                "\"BG_IMAGE\" TEXT," + // 16: bgImage
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"INDEX\" INTEGER NOT NULL ," + // 18: index
                "\"PRIORITY\" INTEGER NOT NULL ," + // 19: priority
                "\"SHARED\" INTEGER NOT NULL ," + // 20: shared
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 21: isChecked
                "\"COLOR_MODE\" INTEGER NOT NULL ," + // 22: colorMode
                "\"PROGRAM_TYPE\" TEXT," + // 23: programType
                "\"IS_FIXED_PLAY\" INTEGER NOT NULL ," + // 24: isFixedPlay
                "\"BORDERS_ENABLE\" INTEGER NOT NULL ," + // 25: bordersEnable
                "\"BORDERS_TYPE\" INTEGER NOT NULL ," + // 26: bordersType
                "\"BORDERS_SPEED\" INTEGER NOT NULL ," + // 27: bordersSpeed
                "\"BORDERS_STUNT\" INTEGER NOT NULL ," + // 28: bordersStunt
                "\"BORDERS_HEIGHT\" INTEGER NOT NULL ," + // 29: bordersHeight
                "\"BORDERS_WIDTH\" INTEGER NOT NULL ," + // 30: bordersWidth
                "\"SCREEN_ID\" INTEGER NOT NULL );"); // 31: screenId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite report an error,
        // which execSQL raises.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_PROGRAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxProgram entity) {
        // The statement can be reused for many entities; clearing resets every slot to NULL first,
        // so a null field here cannot keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and the database then assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Nullable String fields are bound only when non-null; otherwise their slot stays NULL
        // from clearBindings.
        String programSnap = entity.getProgramSnap();
        if (programSnap != null) {
            stmt.bindString(2, programSnap);
        }
        // Slot number is the property ordinal plus one, since SQLite bind slots start at 1;
        // programHeight has ordinal 2 and goes to slot 3.
        stmt.bindLong(3, entity.getProgramHeight());
        stmt.bindLong(4, entity.getProgramWidth());
 
        String programDate = entity.getProgramDate();
        if (programDate != null) {
            stmt.bindString(5, programDate);
        }
        stmt.bindLong(6, entity.getScreenIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        stmt.bindLong(9, entity.getPlayMode());
        stmt.bindLong(10, entity.getPlayTime());
 
        String agingStartDate = entity.getAgingStartDate();
        if (agingStartDate != null) {
            stmt.bindString(11, agingStartDate);
        }
 
        String agingStopDate = entity.getAgingStopDate();
        if (agingStopDate != null) {
            stmt.bindString(12, agingStopDate);
        }
 
        String periodOnTime = entity.getPeriodOnTime();
        if (periodOnTime != null) {
            stmt.bindString(13, periodOnTime);
        }
 
        String periodOffTime = entity.getPeriodOffTime();
        if (periodOffTime != null) {
            stmt.bindString(14, periodOffTime);
        }
        stmt.bindLong(15, entity.getPlayWeek());
        stmt.bindLong(16, entity.getBgColor());
 
        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(17, bgImage);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
        stmt.bindLong(19, entity.getIndex());
        stmt.bindLong(20, entity.getPriority());
        // Booleans become 1L or 0L to fit the INTEGER NOT NULL columns.
        stmt.bindLong(21, entity.getShared() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(23, entity.getColorMode());
 
        String programType = entity.getProgramType();
        if (programType != null) {
            stmt.bindString(24, programType);
        }
        stmt.bindLong(25, entity.getIsFixedPlay() ? 1L: 0L);
        stmt.bindLong(26, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getBordersType());
        stmt.bindLong(28, entity.getBordersSpeed());
        stmt.bindLong(29, entity.getBordersStunt());
        stmt.bindLong(30, entity.getBordersHeight());
        stmt.bindLong(31, entity.getBordersWidth());
        // Slot 32, the last of the 32 columns; a bind slot beyond the statement's parameter count
        // would fail.
        stmt.bindLong(32, entity.getScreenId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxProgram entity) {
        // Same binding as the Database overload but on a raw Android SQLiteStatement; the two must
        // stay identical in slot order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String programSnap = entity.getProgramSnap();
        if (programSnap != null) {
            stmt.bindString(2, programSnap);
        }
        stmt.bindLong(3, entity.getProgramHeight());
        stmt.bindLong(4, entity.getProgramWidth());
 
        String programDate = entity.getProgramDate();
        if (programDate != null) {
            stmt.bindString(5, programDate);
        }
        stmt.bindLong(6, entity.getScreenIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
        stmt.bindLong(9, entity.getPlayMode());
        stmt.bindLong(10, entity.getPlayTime());
 
        String agingStartDate = entity.getAgingStartDate();
        if (agingStartDate != null) {
            stmt.bindString(11, agingStartDate);
        }
 
        String agingStopDate = entity.getAgingStopDate();
        if (agingStopDate != null) {
            stmt.bindString(12, agingStopDate);
        }
 
        String periodOnTime = entity.getPeriodOnTime();
        if (periodOnTime != null) {
            stmt.bindString(13, periodOnTime);
        }
 
        String periodOffTime = entity.getPeriodOffTime();
        if (periodOffTime != null) {
            stmt.bindString(14, periodOffTime);
        }
        stmt.bindLong(15, entity.getPlayWeek());
        stmt.bindLong(16, entity.getBgColor());
 
        String bgImage = entity.getBgImage();
        if (bgImage != null) {
            stmt.bindString(17, bgImage);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
        stmt.bindLong(19, entity.getIndex());
        stmt.bindLong(20, entity.getPriority());
        stmt.bindLong(21, entity.getShared() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(23, entity.getColorMode());
 
        String programType = entity.getProgramType();
        if (programType != null) {
            stmt.bindString(24, programType);
        }
        stmt.bindLong(25, entity.getIsFixedPlay() ? 1L: 0L);
        stmt.bindLong(26, entity.getBordersEnable() ? 1L: 0L);
        stmt.bindLong(27, entity.getBordersType());
        stmt.bindLong(28, entity.getBordersSpeed());
        stmt.bindLong(29, entity.getBordersStunt());
        stmt.bindLong(30, entity.getBordersHeight());
        stmt.bindLong(31, entity.getBordersWidth());
        stmt.bindLong(32, entity.getScreenId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the key is at offset +
        // 0. A NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxProgram readEntity(Cursor cursor, int offset) {
        // Passes the 32 column values in column order, so the BxProgram constructor must take its
        // parameters in that same order. Nullable TEXT and _id columns become null when the cell
        // is NULL. Boolean columns are read as short and compared with zero, so 1 gives true and 0
        // gives false.
        BxProgram entity = new BxProgram( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // programSnap
            cursor.getInt(offset + 2), // programHeight
            cursor.getInt(offset + 3), // programWidth
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // programDate
            cursor.getLong(offset + 5), // screenIndex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.getInt(offset + 8), // playMode
            cursor.getInt(offset + 9), // playTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // agingStartDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // agingStopDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // periodOnTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // periodOffTime
            cursor.getInt(offset + 14), // playWeek
            cursor.getLong(offset + 15), // bgColor
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bgImage
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.getInt(offset + 18), // index
            cursor.getInt(offset + 19), // priority
            cursor.getShort(offset + 20) != 0, // shared
            cursor.getShort(offset + 21) != 0, // isChecked
            cursor.getInt(offset + 22), // colorMode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // programType
            cursor.getShort(offset + 24) != 0, // isFixedPlay
            cursor.getShort(offset + 25) != 0, // bordersEnable
            cursor.getInt(offset + 26), // bordersType
            cursor.getInt(offset + 27), // bordersSpeed
            cursor.getInt(offset + 28), // bordersStunt
            cursor.getInt(offset + 29), // bordersHeight
            cursor.getInt(offset + 30), // bordersWidth
            cursor.getLong(offset + 31) // screenId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxProgram entity, int offset) {
        // Refills an existing object instead of creating one, overwriting every field including
        // the id with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProgramSnap(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgramHeight(cursor.getInt(offset + 2));
        entity.setProgramWidth(cursor.getInt(offset + 3));
        entity.setProgramDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScreenIndex(cursor.getLong(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayMode(cursor.getInt(offset + 8));
        entity.setPlayTime(cursor.getInt(offset + 9));
        entity.setAgingStartDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAgingStopDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPeriodOnTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPeriodOffTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlayWeek(cursor.getInt(offset + 14));
        entity.setBgColor(cursor.getLong(offset + 15));
        entity.setBgImage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIndex(cursor.getInt(offset + 18));
        entity.setPriority(cursor.getInt(offset + 19));
        entity.setShared(cursor.getShort(offset + 20) != 0);
        entity.setIsChecked(cursor.getShort(offset + 21) != 0);
        entity.setColorMode(cursor.getInt(offset + 22));
        entity.setProgramType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsFixedPlay(cursor.getShort(offset + 24) != 0);
        entity.setBordersEnable(cursor.getShort(offset + 25) != 0);
        entity.setBordersType(cursor.getInt(offset + 26));
        entity.setBordersSpeed(cursor.getInt(offset + 27));
        entity.setBordersStunt(cursor.getInt(offset + 28));
        entity.setBordersHeight(cursor.getInt(offset + 29));
        entity.setBordersWidth(cursor.getInt(offset + 30));
        entity.setScreenId(cursor.getLong(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxProgram entity, long rowId) {
        // rowId is the id the database assigned on insert. Setting it on the entity makes hasKey
        // true, so later updates and deletes target this row; the same value is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxProgram entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxProgram entity) {
        // Expects a non-null entity, unlike getKey. It is true once the caller has set an id or
        // after updateKeyAfterInsert has stored one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against existing rows of this table.
        return true;
    }
    
}
