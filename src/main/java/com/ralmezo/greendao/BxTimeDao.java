/*
 * Maps BxTime objects to rows of the BX_TIME SQLite table for greenDAO's AbstractDao, which calls
 * these methods as hooks. createTable and dropTable manage the schema, bindValues writes an
 * entity's fields into 1-based statement parameters, and readKey and the two readEntity methods
 * read them back from a cursor at 0-based positions counted from an offset. Column position is the
 * shared contract: the Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal + 1) and the cursor positions must stay aligned, so a new column has to go in the same
 * place in each. Booleans are stored as INTEGER 1 or 0, and only id, name, bgPic, matrixPath and
 * fontType may be NULL.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the nullable Long id kept in the _id column; a null id means no key has been assigned
 * yet, which is what hasKey tests and updateKeyAfterInsert fills in.
 */
public class BxTimeDao extends AbstractDao<BxTime, Long> {

    /**
     * The table name is also written as a literal inside createTable and dropTable rather than
     * read from this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "BX_TIME";

    /**
     * Properties of entity BxTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the column's 0-based position read by readEntity as offset + ordinal, and its
         * bind index in bindValues is one higher, e.g. Name has ordinal 1 and bind index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * ProgramId is a primitive long, so it is NOT NULL in the table and is read with getLong
         * rather than getInt, keeping values outside the int range.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        public final static Property BgPic = new Property(9, String.class, "bgPic", false, "BG_PIC");
        public final static Property MatrixPath = new Property(10, String.class, "matrixPath", false, "MATRIX_PATH");
        public final static Property FontSize = new Property(11, int.class, "fontSize", false, "FONT_SIZE");
        /**
         * Boolean properties such as this one are stored as INTEGER 1 or 0 and converted back by
         * readEntity with a != 0 test.
         */
        public final static Property SingleLine = new Property(12, boolean.class, "singleLine", false, "SINGLE_LINE");
        public final static Property FontType = new Property(13, String.class, "fontType", false, "FONT_TYPE");
        public final static Property DateEnable = new Property(14, boolean.class, "dateEnable", false, "DATE_ENABLE");
        public final static Property DateFormat = new Property(15, int.class, "dateFormat", false, "DATE_FORMAT");
        public final static Property TimeEnable = new Property(16, boolean.class, "timeEnable", false, "TIME_ENABLE");
        public final static Property TimeFormat = new Property(17, int.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property WeekEnable = new Property(18, boolean.class, "weekEnable", false, "WEEK_ENABLE");
        public final static Property TextColor = new Property(19, int.class, "textColor", false, "TEXT_COLOR");
        public final static Property TextColorNum = new Property(20, int.class, "textColorNum", false, "TEXT_COLOR_NUM");
        public final static Property WeekFormat = new Property(21, int.class, "weekFormat", false, "WEEK_FORMAT");
        public final static Property Background = new Property(22, boolean.class, "background", false, "BACKGROUND");
        public final static Property BackgroundColor = new Property(23, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property Alignment = new Property(24, int.class, "alignment", false, "ALIGNMENT");
        public final static Property IsLock = new Property(25, boolean.class, "isLock", false, "IS_LOCK");
    }


    /**
     * Builds the DAO from its configuration alone, passing no session to AbstractDao.
     */
    public BxTimeDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above but also hands the session to AbstractDao.
     */
    public BxTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BX_TIME" (...),
        // so running it against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite pick the key when id is bound as NULL, and every column
        // backed by a primitive is NOT NULL because bindValues always binds a value for it.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"BG_PIC\" TEXT," + // 9: bgPic
                "\"MATRIX_PATH\" TEXT," + // 10: matrixPath
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 11: fontSize
                "\"SINGLE_LINE\" INTEGER NOT NULL ," + // 12: singleLine
                "\"FONT_TYPE\" TEXT," + // 13: fontType
                "\"DATE_ENABLE\" INTEGER NOT NULL ," + // 14: dateEnable
                "\"DATE_FORMAT\" INTEGER NOT NULL ," + // 15: dateFormat
                "\"TIME_ENABLE\" INTEGER NOT NULL ," + // 16: timeEnable
                "\"TIME_FORMAT\" INTEGER NOT NULL ," + // 17: timeFormat
                "\"WEEK_ENABLE\" INTEGER NOT NULL ," + // 18: weekEnable
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 19: textColor
                "\"TEXT_COLOR_NUM\" INTEGER NOT NULL ," + // 20: textColorNum
                "\"WEEK_FORMAT\" INTEGER NOT NULL ," + // 21: weekFormat
                "\"BACKGROUND\" INTEGER NOT NULL ," + // 22: background
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 23: backgroundColor
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 24: alignment
                "\"IS_LOCK\" INTEGER NOT NULL );"); // 25: isLock
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "BX_TIME", which fails if the table is missing;
        // with true a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_TIME\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxTime entity) {
        // Clearing first resets every parameter to NULL, so a null id, name, bgPic, matrixPath or
        // fontType that is skipped below is stored as NULL instead of keeping a value bound for an
        // earlier entity on a reused statement.
        stmt.clearBindings();

        // A null id is left unbound, i.e. NULL, so an insert lets AUTOINCREMENT assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Each bind index is the Properties ordinal plus one because SQLite parameters are
        // 1-based: x has ordinal 2 and is bound at 3.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());

        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(10, bgPic);
        }

        String matrixPath = entity.getMatrixPath();
        if (matrixPath != null) {
            stmt.bindString(11, matrixPath);
        }
        stmt.bindLong(12, entity.getFontSize());
        // true is bound as 1L and false as 0L, the encoding readEntity reverses with getShort(...)
        // != 0.
        stmt.bindLong(13, entity.getSingleLine() ? 1L : 0L);

        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(14, fontType);
        }
        stmt.bindLong(15, entity.getDateEnable() ? 1L : 0L);
        stmt.bindLong(16, entity.getDateFormat());
        stmt.bindLong(17, entity.getTimeEnable() ? 1L : 0L);
        stmt.bindLong(18, entity.getTimeFormat());
        stmt.bindLong(19, entity.getWeekEnable() ? 1L : 0L);
        stmt.bindLong(20, entity.getTextColor());
        stmt.bindLong(21, entity.getTextColorNum());
        stmt.bindLong(22, entity.getWeekFormat());
        stmt.bindLong(23, entity.getBackground() ? 1L : 0L);
        stmt.bindLong(24, entity.getBackgroundColor());
        stmt.bindLong(25, entity.getAlignment());
        // Index 26 is the last of the 26 columns; the statement greenDAO prepares must have
        // exactly this many parameters in this order.
        stmt.bindLong(26, entity.getIsLock() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxTime entity) {
        // Binds exactly the same values at the same indexes as the DatabaseStatement overload, but
        // against Android's SQLiteStatement, so the two overloads must be edited together.
        stmt.clearBindings();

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
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());

        String bgPic = entity.getBgPic();
        if (bgPic != null) {
            stmt.bindString(10, bgPic);
        }

        String matrixPath = entity.getMatrixPath();
        if (matrixPath != null) {
            stmt.bindString(11, matrixPath);
        }
        stmt.bindLong(12, entity.getFontSize());
        stmt.bindLong(13, entity.getSingleLine() ? 1L : 0L);

        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(14, fontType);
        }
        stmt.bindLong(15, entity.getDateEnable() ? 1L : 0L);
        stmt.bindLong(16, entity.getDateFormat());
        stmt.bindLong(17, entity.getTimeEnable() ? 1L : 0L);
        stmt.bindLong(18, entity.getTimeFormat());
        stmt.bindLong(19, entity.getWeekEnable() ? 1L : 0L);
        stmt.bindLong(20, entity.getTextColor());
        stmt.bindLong(21, entity.getTextColorNum());
        stmt.bindLong(22, entity.getWeekFormat());
        stmt.bindLong(23, entity.getBackground() ? 1L : 0L);
        stmt.bindLong(24, entity.getBackgroundColor());
        stmt.bindLong(25, entity.getAlignment());
        stmt.bindLong(26, entity.getIsLock() ? 1L : 0L);
    }

    /**
     * Reads only the primary key, returning null when _id is NULL in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so position 0 here is the
        // entity's _id even in a wider result row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BxTime readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order the BxTime constructor expects; only the nullable
        // columns get an isNull check, and each boolean is rebuilt from its stored 1 or 0 with
        // getShort(...) != 0.
        BxTime entity = new BxTime(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getInt(offset + 2), // x
                cursor.getInt(offset + 3), // y
                cursor.getInt(offset + 4), // height
                cursor.getInt(offset + 5), // width
                cursor.getInt(offset + 6), // transparency
                cursor.getInt(offset + 7), // zOrder
                cursor.getLong(offset + 8), // programId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bgPic
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // matrixPath
                cursor.getInt(offset + 11), // fontSize
                cursor.getShort(offset + 12) != 0, // singleLine
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fontType
                cursor.getShort(offset + 14) != 0, // dateEnable
                cursor.getInt(offset + 15), // dateFormat
                cursor.getShort(offset + 16) != 0, // timeEnable
                cursor.getInt(offset + 17), // timeFormat
                cursor.getShort(offset + 18) != 0, // weekEnable
                cursor.getInt(offset + 19), // textColor
                cursor.getInt(offset + 20), // textColorNum
                cursor.getInt(offset + 21), // weekFormat
                cursor.getShort(offset + 22) != 0, // background
                cursor.getInt(offset + 23), // backgroundColor
                cursor.getInt(offset + 24), // alignment
                cursor.getShort(offset + 25) != 0 // isLock
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BxTime entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of creating a new
        // object, using the same positions and null and boolean handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setBgPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMatrixPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFontSize(cursor.getInt(offset + 11));
        entity.setSingleLine(cursor.getShort(offset + 12) != 0);
        entity.setFontType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDateEnable(cursor.getShort(offset + 14) != 0);
        entity.setDateFormat(cursor.getInt(offset + 15));
        entity.setTimeEnable(cursor.getShort(offset + 16) != 0);
        entity.setTimeFormat(cursor.getInt(offset + 17));
        entity.setWeekEnable(cursor.getShort(offset + 18) != 0);
        entity.setTextColor(cursor.getInt(offset + 19));
        entity.setTextColorNum(cursor.getInt(offset + 20));
        entity.setWeekFormat(cursor.getInt(offset + 21));
        entity.setBackground(cursor.getShort(offset + 22) != 0);
        entity.setBackgroundColor(cursor.getInt(offset + 23));
        entity.setAlignment(cursor.getInt(offset + 24));
        entity.setIsLock(cursor.getShort(offset + 25) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BxTime entity, long rowId) {
        // Stores the row id SQLite returned for the insert into the entity, so later updates and
        // deletes of the same object find its row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BxTime entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BxTime entity) {
        // True once an id is present, whether set by the caller or by updateKeyAfterInsert; the
        // entity itself is not checked for null here.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated in place.
        return true;
    }

}
