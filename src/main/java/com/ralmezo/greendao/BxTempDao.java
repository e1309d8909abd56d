/*
 * Maps BxTemp objects to rows of the SQLite table BX_TEMP through greenDAO's AbstractDao, with a
 * Long primary key held in the "_id" column. The static createTable and dropTable methods manage
 * the schema, the two bindValues methods copy an entity's 44 fields into statement parameters, and
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. One
 * column order is shared by Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets: property ordinal n is cursor column offset + n and bind parameter n + 1. A change to
 * any field must be made in all four places, or values will land in the wrong columns.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxTemp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_TEMP".
*/
public class BxTempDao extends AbstractDao<BxTemp, Long> {

    /**
     * The table name is also written out as a literal inside createTable, dropTable and the column
     * comments, so renaming the table means editing those strings too, not just this constant.
     */
    public static final String TABLENAME = "BX_TEMP";

    /**
     * Properties of entity BxTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position in the row, starting from 0; it must match
         * the readEntity offsets and be one less than the bind index. Only Id passes true for the
         * primary-key flag, and it maps to the column "_id" rather than an upper-cased name like
         * the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The int.class properties map to INTEGER NOT NULL columns and are read with getInt, so
         * values must fit in 32 bits to round-trip unchanged.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property FixedX = new Property(6, int.class, "fixedX", false, "FIXED_X");
        public final static Property FixedY = new Property(7, int.class, "fixedY", false, "FIXED_Y");
        public final static Property FixedWidth = new Property(8, int.class, "fixedWidth", false, "FIXED_WIDTH");
        public final static Property FixedHeight = new Property(9, int.class, "fixedHeight", false, "FIXED_HEIGHT");
        public final static Property TempX = new Property(10, int.class, "tempX", false, "TEMP_X");
        public final static Property TempY = new Property(11, int.class, "tempY", false, "TEMP_Y");
        public final static Property TempWidth = new Property(12, int.class, "tempWidth", false, "TEMP_WIDTH");
        public final static Property TempHeight = new Property(13, int.class, "tempHeight", false, "TEMP_HEIGHT");
        public final static Property Transparency = new Property(14, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(15, int.class, "zOrder", false, "Z_ORDER");
        /**
         * ProgramId is the only non-key property declared as long.class; it is bound and read as a
         * full 64-bit value with bindLong and getLong, not getInt.
         */
        public final static Property ProgramId = new Property(16, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(17, int.class, "windowType", false, "WINDOW_TYPE");
        public final static Property ValueUnitType = new Property(18, int.class, "valueUnitType", false, "VALUE_UNIT_TYPE");
        public final static Property BackgroundColor = new Property(19, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        /**
         * Every String.class property maps to a TEXT column without NOT NULL, so these are the
         * only fields that can hold null besides the id.
         */
        public final static Property ContentText = new Property(20, String.class, "contentText", false, "CONTENT_TEXT");
        public final static Property Duration = new Property(21, int.class, "duration", false, "DURATION");
        public final static Property FontName = new Property(22, String.class, "fontName", false, "FONT_NAME");
        public final static Property FontSize = new Property(23, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property OocColor = new Property(24, int.class, "oocColor", false, "OOC_COLOR");
        public final static Property OocColorNum = new Property(25, int.class, "oocColorNum", false, "OOC_COLOR_NUM");
        public final static Property OocType = new Property(26, int.class, "oocType", false, "OOC_TYPE");
        public final static Property SensorAddress = new Property(27, String.class, "sensorAddress", false, "SENSOR_ADDRESS");
        public final static Property SensorAddressType = new Property(28, int.class, "sensorAddressType", false, "SENSOR_ADDRESS_TYPE");
        public final static Property SensorFuncNo = new Property(29, int.class, "sensorFuncNo", false, "SENSOR_FUNC_NO");
        public final static Property SensorFuncNoType = new Property(30, int.class, "sensorFuncNoType", false, "SENSOR_FUNC_NO_TYPE");
        public final static Property SyncPeriod = new Property(31, int.class, "syncPeriod", false, "SYNC_PERIOD");
        public final static Property ThresholdValue = new Property(32, String.class, "thresholdValue", false, "THRESHOLD_VALUE");
        public final static Property ValueColor = new Property(33, int.class, "valueColor", false, "VALUE_COLOR");
        public final static Property ValueColorNum = new Property(34, int.class, "valueColorNum", false, "VALUE_COLOR_NUM");
        public final static Property ValueMultiple = new Property(35, String.class, "valueMultiple", false, "VALUE_MULTIPLE");
        public final static Property ValueOffset = new Property(36, String.class, "valueOffset", false, "VALUE_OFFSET");
        public final static Property ValueScale = new Property(37, int.class, "valueScale", false, "VALUE_SCALE");
        public final static Property FixedText = new Property(38, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property FixedDisplayText = new Property(39, String.class, "fixedDisplayText", false, "FIXED_DISPLAY_TEXT");
        /**
         * The two boolean.class properties, FixedTextEnable and IsSingleLine, are stored as
         * INTEGER columns holding 1 or 0, as bindValues and readEntity show.
         */
        public final static Property FixedTextEnable = new Property(40, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property IsSingleLine = new Property(41, boolean.class, "isSingleLine", false, "IS_SINGLE_LINE");
        public final static Property Model = new Property(42, int.class, "model", false, "MODEL");
        public final static Property UnitRadio = new Property(43, int.class, "unitRadio", false, "UNIT_RADIO");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed on to the superclass.
     */
    public BxTempDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO from a DaoConfig and passes the owning DaoSession on to the superclass.
     */
    public BxTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS "BX_TEMP"", so
        // running it on a database that already has the table does nothing. With false the
        // statement is plain CREATE TABLE, and SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are INTEGER NOT NULL, because readEntity reads them without
        // a null check, while String columns and _id may be NULL. "INTEGER PRIMARY KEY
        // AUTOINCREMENT" makes _id the rowid, and SQLite does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_TEMP\" (" + //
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
                "\"TEMP_X\" INTEGER NOT NULL ," + // 10: tempX
                "\"TEMP_Y\" INTEGER NOT NULL ," + // 11: tempY
                "\"TEMP_WIDTH\" INTEGER NOT NULL ," + // 12: tempWidth
                "\"TEMP_HEIGHT\" INTEGER NOT NULL ," + // 13: tempHeight
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 14: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 15: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 16: programId
                "\"WINDOW_TYPE\" INTEGER NOT NULL ," + // 17: windowType
                "\"VALUE_UNIT_TYPE\" INTEGER NOT NULL ," + // 18: valueUnitType
                "\"BACKGROUND_COLOR\" INTEGER NOT NULL ," + // 19: backgroundColor
                "\"CONTENT_TEXT\" TEXT," + // 20: contentText
                "\"DURATION\" INTEGER NOT NULL ," + // 21: duration
                "\"FONT_NAME\" TEXT," + // 22: fontName
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 23: fontSize
                "\"OOC_COLOR\" INTEGER NOT NULL ," + // 24: oocColor
                "\"OOC_COLOR_NUM\" INTEGER NOT NULL ," + // 25: oocColorNum
                "\"OOC_TYPE\" INTEGER NOT NULL ," + // 26: oocType
                "\"SENSOR_ADDRESS\" TEXT," + // 27: sensorAddress
                "\"SENSOR_ADDRESS_TYPE\" INTEGER NOT NULL ," + // 28: sensorAddressType
                "\"SENSOR_FUNC_NO\" INTEGER NOT NULL ," + // 29: sensorFuncNo
                "\"SENSOR_FUNC_NO_TYPE\" INTEGER NOT NULL ," + // 30: sensorFuncNoType
                "\"SYNC_PERIOD\" INTEGER NOT NULL ," + // 31: syncPeriod
                "\"THRESHOLD_VALUE\" TEXT," + // 32: thresholdValue
                "\"VALUE_COLOR\" INTEGER NOT NULL ," + // 33: valueColor
                "\"VALUE_COLOR_NUM\" INTEGER NOT NULL ," + // 34: valueColorNum
                "\"VALUE_MULTIPLE\" TEXT," + // 35: valueMultiple
                "\"VALUE_OFFSET\" TEXT," + // 36: valueOffset
                "\"VALUE_SCALE\" INTEGER NOT NULL ," + // 37: valueScale
                "\"FIXED_TEXT\" TEXT," + // 38: fixedText
                "\"FIXED_DISPLAY_TEXT\" TEXT," + // 39: fixedDisplayText
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 40: fixedTextEnable
                "\"IS_SINGLE_LINE\" INTEGER NOT NULL ," + // 41: isSingleLine
                "\"MODEL\" INTEGER NOT NULL ," + // 42: model
                "\"UNIT_RADIO\" INTEGER NOT NULL );"); // 43: unitRadio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "BX_TEMP", which does nothing
        // when the table is missing. With false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_TEMP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxTemp entity) {
        // Clearing first is needed because the statement is reused from one entity to the next and
        // null fields are skipped, not bound. Without the clear, a null name would keep the
        // previous entity's name. With it, a skipped parameter stays NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL is inserted into the INTEGER PRIMARY KEY
        // column and SQLite assigns the next rowid; updateKeyAfterInsert then stores that rowid
        // back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Each bind index is the property ordinal plus one, because SQL parameters count from 1.
        // For example, x has ordinal 2 and is bound at 3, and unitRadio has ordinal 43 and is
        // bound at 44, the last of the 44 parameters.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getFixedX());
        stmt.bindLong(8, entity.getFixedY());
        stmt.bindLong(9, entity.getFixedWidth());
        stmt.bindLong(10, entity.getFixedHeight());
        stmt.bindLong(11, entity.getTempX());
        stmt.bindLong(12, entity.getTempY());
        stmt.bindLong(13, entity.getTempWidth());
        stmt.bindLong(14, entity.getTempHeight());
        stmt.bindLong(15, entity.getTransparency());
        stmt.bindLong(16, entity.getZOrder());
        // The long programId is bound as is; the int getters around it are widened to long by
        // bindLong without any change in value.
        stmt.bindLong(17, entity.getProgramId());
        stmt.bindLong(18, entity.getWindowType());
        stmt.bindLong(19, entity.getValueUnitType());
        stmt.bindLong(20, entity.getBackgroundColor());
 
        // Each nullable String field follows the same pattern: bound only when non-null, otherwise
        // left NULL by the clearBindings call at the top.
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(21, contentText);
        }
        stmt.bindLong(22, entity.getDuration());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(23, fontName);
        }
        stmt.bindLong(24, entity.getFontSize());
        stmt.bindLong(25, entity.getOocColor());
        stmt.bindLong(26, entity.getOocColorNum());
        stmt.bindLong(27, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(28, sensorAddress);
        }
        stmt.bindLong(29, entity.getSensorAddressType());
        stmt.bindLong(30, entity.getSensorFuncNo());
        stmt.bindLong(31, entity.getSensorFuncNoType());
        stmt.bindLong(32, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(33, thresholdValue);
        }
        stmt.bindLong(34, entity.getValueColor());
        stmt.bindLong(35, entity.getValueColorNum());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(36, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(37, valueOffset);
        }
        stmt.bindLong(38, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(39, fixedText);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            stmt.bindString(40, fixedDisplayText);
        }
        // Booleans are written as 1L for true and 0L for false; readEntity maps any nonzero stored
        // value back to true, so a column holding 2 would also read as true.
        stmt.bindLong(41, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsSingleLine() ? 1L: 0L);
        stmt.bindLong(43, entity.getModel());
        stmt.bindLong(44, entity.getUnitRadio());
    }

    /**
     * Mirrors the DatabaseStatement version above, with the same indexes, null checks and boolean
     * encoding, but for Android's SQLiteStatement. The two must be kept identical, or rows written
     * through one path would differ from those written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxTemp entity) {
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
        stmt.bindLong(7, entity.getFixedX());
        stmt.bindLong(8, entity.getFixedY());
        stmt.bindLong(9, entity.getFixedWidth());
        stmt.bindLong(10, entity.getFixedHeight());
        stmt.bindLong(11, entity.getTempX());
        stmt.bindLong(12, entity.getTempY());
        stmt.bindLong(13, entity.getTempWidth());
        stmt.bindLong(14, entity.getTempHeight());
        stmt.bindLong(15, entity.getTransparency());
        stmt.bindLong(16, entity.getZOrder());
        stmt.bindLong(17, entity.getProgramId());
        stmt.bindLong(18, entity.getWindowType());
        stmt.bindLong(19, entity.getValueUnitType());
        stmt.bindLong(20, entity.getBackgroundColor());
 
        String contentText = entity.getContentText();
        if (contentText != null) {
            stmt.bindString(21, contentText);
        }
        stmt.bindLong(22, entity.getDuration());
 
        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(23, fontName);
        }
        stmt.bindLong(24, entity.getFontSize());
        stmt.bindLong(25, entity.getOocColor());
        stmt.bindLong(26, entity.getOocColorNum());
        stmt.bindLong(27, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(28, sensorAddress);
        }
        stmt.bindLong(29, entity.getSensorAddressType());
        stmt.bindLong(30, entity.getSensorFuncNo());
        stmt.bindLong(31, entity.getSensorFuncNoType());
        stmt.bindLong(32, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(33, thresholdValue);
        }
        stmt.bindLong(34, entity.getValueColor());
        stmt.bindLong(35, entity.getValueColorNum());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(36, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(37, valueOffset);
        }
        stmt.bindLong(38, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(39, fixedText);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            stmt.bindString(40, fixedDisplayText);
        }
        stmt.bindLong(41, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsSingleLine() ? 1L: 0L);
        stmt.bindLong(43, entity.getModel());
        stmt.bindLong(44, entity.getUnitRadio());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it holds SQL NULL, so
        // callers can tell a missing id from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxTemp readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so every read is offset +
        // ordinal. For example, with offset 0 programId comes from column 16; if a query puts 10
        // other columns first, offset is 10 and programId comes from column 26.
        BxTemp entity = new BxTemp( //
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
            cursor.getInt(offset + 10), // tempX
            cursor.getInt(offset + 11), // tempY
            cursor.getInt(offset + 12), // tempWidth
            cursor.getInt(offset + 13), // tempHeight
            cursor.getInt(offset + 14), // transparency
            cursor.getInt(offset + 15), // zOrder
            cursor.getLong(offset + 16), // programId
            cursor.getInt(offset + 17), // windowType
            cursor.getInt(offset + 18), // valueUnitType
            cursor.getInt(offset + 19), // backgroundColor
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // contentText
            cursor.getInt(offset + 21), // duration
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fontName
            cursor.getInt(offset + 23), // fontSize
            cursor.getInt(offset + 24), // oocColor
            cursor.getInt(offset + 25), // oocColorNum
            cursor.getInt(offset + 26), // oocType
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sensorAddress
            cursor.getInt(offset + 28), // sensorAddressType
            cursor.getInt(offset + 29), // sensorFuncNo
            cursor.getInt(offset + 30), // sensorFuncNoType
            cursor.getInt(offset + 31), // syncPeriod
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // thresholdValue
            cursor.getInt(offset + 33), // valueColor
            cursor.getInt(offset + 34), // valueColorNum
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // valueMultiple
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // valueOffset
            cursor.getInt(offset + 37), // valueScale
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // fixedText
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // fixedDisplayText
            cursor.getShort(offset + 40) != 0, // fixedTextEnable
            cursor.getShort(offset + 41) != 0, // isSingleLine
            cursor.getInt(offset + 42), // model
            cursor.getInt(offset + 43) // unitRadio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxTemp entity, int offset) {
        // Fills an existing entity in place, using the same offsets and null handling as the
        // constructor path above. Every field is overwritten, so nothing from the entity's earlier
        // state survives.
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
        entity.setTempX(cursor.getInt(offset + 10));
        entity.setTempY(cursor.getInt(offset + 11));
        entity.setTempWidth(cursor.getInt(offset + 12));
        entity.setTempHeight(cursor.getInt(offset + 13));
        entity.setTransparency(cursor.getInt(offset + 14));
        entity.setZOrder(cursor.getInt(offset + 15));
        entity.setProgramId(cursor.getLong(offset + 16));
        entity.setWindowType(cursor.getInt(offset + 17));
        entity.setValueUnitType(cursor.getInt(offset + 18));
        entity.setBackgroundColor(cursor.getInt(offset + 19));
        entity.setContentText(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDuration(cursor.getInt(offset + 21));
        entity.setFontName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFontSize(cursor.getInt(offset + 23));
        entity.setOocColor(cursor.getInt(offset + 24));
        entity.setOocColorNum(cursor.getInt(offset + 25));
        entity.setOocType(cursor.getInt(offset + 26));
        entity.setSensorAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSensorAddressType(cursor.getInt(offset + 28));
        entity.setSensorFuncNo(cursor.getInt(offset + 29));
        entity.setSensorFuncNoType(cursor.getInt(offset + 30));
        entity.setSyncPeriod(cursor.getInt(offset + 31));
        entity.setThresholdValue(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setValueColor(cursor.getInt(offset + 33));
        entity.setValueColorNum(cursor.getInt(offset + 34));
        entity.setValueMultiple(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setValueOffset(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setValueScale(cursor.getInt(offset + 37));
        entity.setFixedText(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setFixedDisplayText(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setFixedTextEnable(cursor.getShort(offset + 40) != 0);
        entity.setIsSingleLine(cursor.getShort(offset + 41) != 0);
        entity.setModel(cursor.getInt(offset + 42));
        entity.setUnitRadio(cursor.getInt(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxTemp entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Because _id is an INTEGER PRIMARY KEY and
        // therefore the rowid, the new rowid is the key, and it is written into the entity and
        // returned as a Long.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxTemp entity) {
        // Returns null for a null entity as well as for an entity whose id was never set, so a
        // null result alone does not tell the two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxTemp entity) {
        // Unlike getKey, this calls getId without checking the entity for null, so it needs a
        // non-null entity. It is true only once an id has been set, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base class that rows of this table may be changed
        // through update operations, not only inserted and deleted.
        return true;
    }
    
}
