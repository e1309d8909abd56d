/*
 * Maps BxDial objects to rows of the BX_DIAL SQLite table through greenDAO, with a Long primary
 * key in the "_id" column. createTable and dropTable manage the schema. The bindValues methods
 * copy an entity's 26 fields into statement parameters 1 to 26 for writes, and the readEntity
 * methods read columns offset+0 to offset+25 back into an entity. After an insert,
 * updateKeyAfterInsert stores the generated row id on the entity, which then makes hasKey true.
 * Four things must list the columns in the same order: the Properties ordinals, the CREATE TABLE
 * column list, the bind indices (ordinal plus one) and the cursor offsets (offset plus ordinal);
 * adding or moving a column means editing all four.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxDial;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so an entity can carry a null id until the database
 * assigns one.
 */
public class BxDialDao extends AbstractDao<BxDial, Long> {

    /**
     * Must match the quoted table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "BX_DIAL";

    /**
     * Properties of entity BxDial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is "_id", not "ID", so queries must
         * use this Property rather than a guessed column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Each Property's first argument is its column position, so X at ordinal 2 is read from
         * cursor offset+2 and bound to statement parameter 3.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * programId is a primitive long, so its column is NOT NULL and a row can never hold a
         * missing program reference.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        /**
         * The float length properties are stored in REAL columns, written with bindDouble and read
         * back with getFloat.
         */
        public final static Property HourHandLength = new Property(9, float.class, "hourHandLength", false, "HOUR_HAND_LENGTH");
        public final static Property HourHandWidth = new Property(10, int.class, "hourHandWidth", false, "HOUR_HAND_WIDTH");
        public final static Property HourHandColor = new Property(11, int.class, "hourHandColor", false, "HOUR_HAND_COLOR");
        public final static Property HourHandColorNum = new Property(12, int.class, "hourHandColorNum", false, "HOUR_HAND_COLOR_NUM");
        public final static Property MinHandLength = new Property(13, float.class, "minHandLength", false, "MIN_HAND_LENGTH");
        public final static Property MinHandWidth = new Property(14, int.class, "minHandWidth", false, "MIN_HAND_WIDTH");
        public final static Property MinHandColor = new Property(15, int.class, "minHandColor", false, "MIN_HAND_COLOR");
        public final static Property MinHandColorNum = new Property(16, int.class, "minHandColorNum", false, "MIN_HAND_COLOR_NUM");
        public final static Property SecondHandLength = new Property(17, float.class, "secondHandLength", false, "SECOND_HAND_LENGTH");
        public final static Property SecondHandWidth = new Property(18, int.class, "secondHandWidth", false, "SECOND_HAND_WIDTH");
        public final static Property SecondHandColor = new Property(19, int.class, "secondHandColor", false, "SECOND_HAND_COLOR");
        public final static Property SecondHandColorNum = new Property(20, int.class, "secondHandColorNum", false, "SECOND_HAND_COLOR_NUM");
        public final static Property DialStyle = new Property(21, int.class, "dialStyle", false, "DIAL_STYLE");
        public final static Property DialColor = new Property(22, int.class, "dialColor", false, "DIAL_COLOR");
        public final static Property DialColorNum = new Property(23, int.class, "dialColorNum", false, "DIAL_COLOR_NUM");
        public final static Property BackgroundColor = new Property(24, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        /**
         * The boolean is kept in an INTEGER column as 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsLock = new Property(25, boolean.class, "isLock", false, "IS_LOCK");
    }


    /**
     * Builds the DAO without a session, so it has no DaoSession to pass to the base class.
     */
    public BxDialDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao along with the table configuration.
     */
    public BxDialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "BX_DIAL" (...),
        // so calling it again on an existing table does no harm; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and NAME accept NULL, matching the two boxed or reference fields; every
        // primitive field gets NOT NULL. AUTOINCREMENT lets SQLite pick the id when NULL is
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_DIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"HOUR_HAND_LENGTH\" REAL NOT NULL ," + // 9: hourHandLength
                "\"HOUR_HAND_WIDTH\" INTEGER NOT NULL ," + // 10: hourHandWidth
                "\"HOUR_HAND_COLOR\" INTEGER NOT NULL ," + // 11: hourHandColor
                "\"HOUR_HAND_COLOR_NUM\" INTEGER NOT NULL ," + // 12: hourHandColorNum
                "\"MIN_HAND_LENGTH\" REAL NOT NULL ," + // 13: minHandLength
                "\"MIN_HAND_WIDTH\" INTEGER NOT NULL ," + // 14: minHandWidth
                "\"MIN_HAND_COLOR\" INTEGER NOT NULL ," + // 15: minHandColor
                "\"MIN_HAND_COLOR_NUM\" INTEGER NOT NULL ," + // 16: minHandColorNum
                "\"SECOND_HAND_LENGTH\" REAL NOT NULL ," + // 17: secondHandLength
                "\"SECOND_HAND_WIDTH\" INTEGER NOT NULL ," + // 18: secondHandWidth
                "\"SECOND_HAND_COLOR\" INTEGER NOT NULL ," + // 19: secondHandColor
                "\"SECOND_HAND_COLOR_NUM\" INTEGER NOT NULL ," + // 20: secondHandColorNum
                "\"DIAL_STYLE\" INTEGER NOT NULL ," + // 21: dialStyle
                "\"DIAL_COLOR\" INTEGER NOT NULL ," + // 22: dialColor
                "\"DIAL_COLOR_NUM\" INTEGER NOT NULL ," + // 23: dialColorNum
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 24: backgroundColor
                "\"IS_LOCK\" INTEGER NOT NULL );"); // 25: isLock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_DIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxDial entity) {
        // Clearing first matters because id and name are skipped when null. A reused statement
        // would otherwise keep the previous entity's values in parameters 1 and 2 instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound sends NULL, which lets SQLite assign a new row id for the
        // INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null name leaves parameter 2 as NULL, which the NAME column allows.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Statement parameters start at 1 while ordinals start at 0, so each index is the Property
        // ordinal plus one; for example, Y at ordinal 3 goes to parameter 4.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        // The float length is widened to double for binding; the REAL column stores it, and
        // reading it back narrows it to float again.
        stmt.bindDouble(10, entity.getHourHandLength());
        stmt.bindLong(11, entity.getHourHandWidth());
        stmt.bindLong(12, entity.getHourHandColor());
        stmt.bindLong(13, entity.getHourHandColorNum());
        stmt.bindDouble(14, entity.getMinHandLength());
        stmt.bindLong(15, entity.getMinHandWidth());
        stmt.bindLong(16, entity.getMinHandColor());
        stmt.bindLong(17, entity.getMinHandColorNum());
        stmt.bindDouble(18, entity.getSecondHandLength());
        stmt.bindLong(19, entity.getSecondHandWidth());
        stmt.bindLong(20, entity.getSecondHandColor());
        stmt.bindLong(21, entity.getSecondHandColorNum());
        stmt.bindLong(22, entity.getDialStyle());
        stmt.bindLong(23, entity.getDialColor());
        stmt.bindLong(24, entity.getDialColorNum());
        stmt.bindLong(25, entity.getBackgroundColor());
        // Maps true to 1 and false to 0, the pair that readEntity turns back into a boolean by
        // testing for non-zero.
        stmt.bindLong(26, entity.getIsLock() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BxDial entity) {
        // Same mapping as the Database-statement version, written against the Android
        // SQLiteStatement type; the two must be changed together, or writes through the two paths
        // will disagree.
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
        stmt.bindDouble(10, entity.getHourHandLength());
        stmt.bindLong(11, entity.getHourHandWidth());
        stmt.bindLong(12, entity.getHourHandColor());
        stmt.bindLong(13, entity.getHourHandColorNum());
        stmt.bindDouble(14, entity.getMinHandLength());
        stmt.bindLong(15, entity.getMinHandWidth());
        stmt.bindLong(16, entity.getMinHandColor());
        stmt.bindLong(17, entity.getMinHandColorNum());
        stmt.bindDouble(18, entity.getSecondHandLength());
        stmt.bindLong(19, entity.getSecondHandWidth());
        stmt.bindLong(20, entity.getSecondHandColor());
        stmt.bindLong(21, entity.getSecondHandColorNum());
        stmt.bindLong(22, entity.getDialStyle());
        stmt.bindLong(23, entity.getDialColor());
        stmt.bindLong(24, entity.getDialColorNum());
        stmt.bindLong(25, entity.getBackgroundColor());
        stmt.bindLong(26, entity.getIsLock() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL there returns null instead of the 0 that
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxDial readEntity(Cursor cursor, int offset) {
        // The offset lets this row sit after other columns in a joined cursor; with offset 10, for
        // example, hourHandLength is read from column 19. Only id and name are null-checked, since
        // the other columns are NOT NULL. isLock is true for any non-zero stored value.
        BxDial entity = new BxDial( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getFloat(offset + 9), // hourHandLength
            cursor.getInt(offset + 10), // hourHandWidth
            cursor.getInt(offset + 11), // hourHandColor
            cursor.getInt(offset + 12), // hourHandColorNum
            cursor.getFloat(offset + 13), // minHandLength
            cursor.getInt(offset + 14), // minHandWidth
            cursor.getInt(offset + 15), // minHandColor
            cursor.getInt(offset + 16), // minHandColorNum
            cursor.getFloat(offset + 17), // secondHandLength
            cursor.getInt(offset + 18), // secondHandWidth
            cursor.getInt(offset + 19), // secondHandColor
            cursor.getInt(offset + 20), // secondHandColorNum
            cursor.getInt(offset + 21), // dialStyle
            cursor.getInt(offset + 22), // dialColor
            cursor.getInt(offset + 23), // dialColorNum
            cursor.getInt(offset + 24), // backgroundColor
            cursor.getShort(offset + 25) != 0 // isLock
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxDial entity, int offset) {
        // Fills an existing instance in place from the same column positions, overwriting every
        // field including id and name.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setHourHandLength(cursor.getFloat(offset + 9));
        entity.setHourHandWidth(cursor.getInt(offset + 10));
        entity.setHourHandColor(cursor.getInt(offset + 11));
        entity.setHourHandColorNum(cursor.getInt(offset + 12));
        entity.setMinHandLength(cursor.getFloat(offset + 13));
        entity.setMinHandWidth(cursor.getInt(offset + 14));
        entity.setMinHandColor(cursor.getInt(offset + 15));
        entity.setMinHandColorNum(cursor.getInt(offset + 16));
        entity.setSecondHandLength(cursor.getFloat(offset + 17));
        entity.setSecondHandWidth(cursor.getInt(offset + 18));
        entity.setSecondHandColor(cursor.getInt(offset + 19));
        entity.setSecondHandColorNum(cursor.getInt(offset + 20));
        entity.setDialStyle(cursor.getInt(offset + 21));
        entity.setDialColor(cursor.getInt(offset + 22));
        entity.setDialColorNum(cursor.getInt(offset + 23));
        entity.setBackgroundColor(cursor.getInt(offset + 24));
        // Any non-zero value reads as locked, matching the 1 written by bindValues.
        entity.setIsLock(cursor.getShort(offset + 25) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxDial entity, long rowId) {
        // The new row id replaces whatever id the entity held, so the entity can be found by key
        // afterwards; the same value is returned as the Long key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxDial entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxDial entity) {
        // True once an id is present, whether it was set by the caller or by updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks BxDial rows as updatable through this DAO, so existing rows can be
        // rewritten and not only inserted.
        return true;
    }
    
}
