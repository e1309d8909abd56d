/*
 * Maps BxHumidity objects to rows of the BX_HUMIDITY SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long stored in the _id column. The static createTable and dropTable manage
 * the schema. The two bindValues methods copy an entity's 42 fields into the parameters of a
 * prepared insert or update statement, and the two readEntity methods build or refresh an entity
 * from one cursor row. Property ordinals, column order in the CREATE statement, bind indices and
 * cursor offsets all follow one shared order, so a column added or moved in one place must be
 * changed in every one of them. After an insert the base class hands the new row id to
 * updateKeyAfterInsert, which stores it back in the entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxHumidity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_HUMIDITY".
*/
public class BxHumidityDao extends AbstractDao<BxHumidity, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable spell out the same quoted literal
     * instead of reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "BX_HUMIDITY";

    /**
     * Properties of entity BxHumidity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key held in the _id column, and the true flag marks it as the
         * key property. Each ordinal here equals the column's cursor position counted from the
         * entity's first column and is one less than its bind parameter index. For example, Name
         * is ordinal 1, read at offset + 1 and bound as parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property FixedX = new Property(6, int.class, "fixedX", false, "FIXED_X");
        public final static Property FixedY = new Property(7, int.class, "fixedY", false, "FIXED_Y");
        public final static Property FixedWidth = new Property(8, int.class, "fixedWidth", false, "FIXED_WIDTH");
        public final static Property FixedHeight = new Property(9, int.class, "fixedHeight", false, "FIXED_HEIGHT");
        public final static Property HumidityX = new Property(10, int.class, "humidityX", false, "HUMIDITY_X");
        public final static Property HumidityY = new Property(11, int.class, "humidityY", false, "HUMIDITY_Y");
        public final static Property HumidityWidth = new Property(12, int.class, "humidityWidth", false, "HUMIDITY_WIDTH");
        public final static Property HumidityHeight = new Property(13, int.class, "humidityHeight", false, "HUMIDITY_HEIGHT");
        public final static Property Transparency = new Property(14, int.class, "transparency", false, "TRANSPARENCY");
        public final static Property ZOrder = new Property(15, int.class, "zOrder", false, "Z_ORDER");
        /**
         * This is the only long-typed column besides the key, so it is bound and read with long
         * calls and values beyond the int range survive the round trip.
         */
        public final static Property ProgramId = new Property(16, long.class, "programId", false, "PROGRAM_ID");
        public final static Property WindowType = new Property(17, int.class, "windowType", false, "WINDOW_TYPE");
        public final static Property ValueUnitType = new Property(18, int.class, "valueUnitType", false, "VALUE_UNIT_TYPE");
        public final static Property BackgroundColor = new Property(19, int.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property ContentText = new Property(20, String.class, "contentText", false, "CONTENT_TEXT");
        public final static Property Duration = new Property(21, int.class, "duration", false, "DURATION");
        public final static Property FontName = new Property(22, String.class, "fontName", false, "FONT_NAME");
        public final static Property FontSize = new Property(23, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property OocColor = new Property(24, int.class, "oocColor", false, "OOC_COLOR");
        public final static Property OocType = new Property(25, int.class, "oocType", false, "OOC_TYPE");
        public final static Property SensorAddress = new Property(26, String.class, "sensorAddress", false, "SENSOR_ADDRESS");
        public final static Property SensorAddressType = new Property(27, int.class, "sensorAddressType", false, "SENSOR_ADDRESS_TYPE");
        public final static Property SensorFuncNo = new Property(28, int.class, "sensorFuncNo", false, "SENSOR_FUNC_NO");
        public final static Property SensorFuncNoType = new Property(29, int.class, "sensorFuncNoType", false, "SENSOR_FUNC_NO_TYPE");
        public final static Property SyncPeriod = new Property(30, int.class, "syncPeriod", false, "SYNC_PERIOD");
        public final static Property ThresholdValue = new Property(31, String.class, "thresholdValue", false, "THRESHOLD_VALUE");
        public final static Property ValueColor = new Property(32, int.class, "valueColor", false, "VALUE_COLOR");
        public final static Property ValueMultiple = new Property(33, String.class, "valueMultiple", false, "VALUE_MULTIPLE");
        public final static Property ValueOffset = new Property(34, String.class, "valueOffset", false, "VALUE_OFFSET");
        public final static Property ValueScale = new Property(35, int.class, "valueScale", false, "VALUE_SCALE");
        public final static Property FixedText = new Property(36, String.class, "fixedText", false, "FIXED_TEXT");
        public final static Property FixedDisplayText = new Property(37, String.class, "fixedDisplayText", false, "FIXED_DISPLAY_TEXT");
        /**
         * This property is declared as boolean but stored in an INTEGER column holding 1 or 0;
         * bindValues and readEntity do the conversion in each direction.
         */
        public final static Property FixedTextEnable = new Property(38, boolean.class, "fixedTextEnable", false, "FIXED_TEXT_ENABLE");
        public final static Property IsSingleLine = new Property(39, boolean.class, "isSingleLine", false, "IS_SINGLE_LINE");
        public final static Property Model = new Property(40, int.class, "model", false, "MODEL");
        /**
         * This is the last property; its ordinal 41 makes 42 columns in total, which is the count
         * every bind and read below must cover.
         */
        public final static Property UnitRadio = new Property(41, int.class, "unitRadio", false, "UNIT_RADIO");
    }


    /**
     * Passes the table configuration to the base class without a DaoSession.
     */
    public BxHumidityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class along with the configuration.
     */
    public BxHumidityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing. With
        // false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in property-ordinal order. Only _id and the String fields are
        // nullable; every int, long and boolean field is NOT NULL, which is why bindValues binds
        // them unconditionally and readEntity reads them without an isNull check. AUTOINCREMENT on
        // _id lets SQLite assign the key when the id parameter is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_HUMIDITY\" (" +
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
                "\"HUMIDITY_X\" INTEGER NOT NULL ," + // 10: humidityX
                "\"HUMIDITY_Y\" INTEGER NOT NULL ," + // 11: humidityY
                "\"HUMIDITY_WIDTH\" INTEGER NOT NULL ," + // 12: humidityWidth
                "\"HUMIDITY_HEIGHT\" INTEGER NOT NULL ," + // 13: humidityHeight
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
                "\"OOC_TYPE\" INTEGER NOT NULL ," + // 25: oocType
                "\"SENSOR_ADDRESS\" TEXT," + // 26: sensorAddress
                "\"SENSOR_ADDRESS_TYPE\" INTEGER NOT NULL ," + // 27: sensorAddressType
                "\"SENSOR_FUNC_NO\" INTEGER NOT NULL ," + // 28: sensorFuncNo
                "\"SENSOR_FUNC_NO_TYPE\" INTEGER NOT NULL ," + // 29: sensorFuncNoType
                "\"SYNC_PERIOD\" INTEGER NOT NULL ," + // 30: syncPeriod
                "\"THRESHOLD_VALUE\" TEXT," + // 31: thresholdValue
                "\"VALUE_COLOR\" INTEGER NOT NULL ," + // 32: valueColor
                "\"VALUE_MULTIPLE\" TEXT," + // 33: valueMultiple
                "\"VALUE_OFFSET\" TEXT," + // 34: valueOffset
                "\"VALUE_SCALE\" INTEGER NOT NULL ," + // 35: valueScale
                "\"FIXED_TEXT\" TEXT," + // 36: fixedText
                "\"FIXED_DISPLAY_TEXT\" TEXT," + // 37: fixedDisplayText
                "\"FIXED_TEXT_ENABLE\" INTEGER NOT NULL ," + // 38: fixedTextEnable
                "\"IS_SINGLE_LINE\" INTEGER NOT NULL ," + // 39: isSingleLine
                "\"MODEL\" INTEGER NOT NULL ," + // 40: model
                "\"UNIT_RADIO\" INTEGER NOT NULL );"); // 41: unitRadio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns the drop into a no-op when the table is absent; without it, dropping a
        // missing table fails. Either way every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_HUMIDITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement through greenDAO's Database abstraction. The overload below does
     * the same for a native Android SQLiteStatement, and the two must stay identical in index
     * order and null handling. Each parameter index is the property ordinal plus one because
     * SQLite parameters count from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BxHumidity entity) {
        // The same statement can be reused for many entities, so earlier values are cleared first.
        // A nullable field that is skipped below then goes in as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so it inserts as NULL and the AUTOINCREMENT key supplies a
        // fresh row id. A set id is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable String below follows this pattern: it is bound only when non-null, and
        // otherwise the NULL left by clearBindings stands.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive int getters cannot yield null and their columns are NOT NULL, so these are
        // bound unconditionally, with bindLong widening each int.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getFixedX());
        stmt.bindLong(8, entity.getFixedY());
        stmt.bindLong(9, entity.getFixedWidth());
        stmt.bindLong(10, entity.getFixedHeight());
        stmt.bindLong(11, entity.getHumidityX());
        stmt.bindLong(12, entity.getHumidityY());
        stmt.bindLong(13, entity.getHumidityWidth());
        stmt.bindLong(14, entity.getHumidityHeight());
        stmt.bindLong(15, entity.getTransparency());
        stmt.bindLong(16, entity.getZOrder());
        // programId is already a long and is bound without widening.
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
        stmt.bindLong(26, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(27, sensorAddress);
        }
        stmt.bindLong(28, entity.getSensorAddressType());
        stmt.bindLong(29, entity.getSensorFuncNo());
        stmt.bindLong(30, entity.getSensorFuncNoType());
        stmt.bindLong(31, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(32, thresholdValue);
        }
        stmt.bindLong(33, entity.getValueColor());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(34, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(35, valueOffset);
        }
        stmt.bindLong(36, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(37, fixedText);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            stmt.bindString(38, fixedDisplayText);
        }
        // Booleans become 1L or 0L for their INTEGER columns; for example, fixedTextEnable true
        // binds 1 at parameter 39. readEntity turns any non-zero value back into true.
        stmt.bindLong(39, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(40, entity.getIsSingleLine() ? 1L: 0L);
        stmt.bindLong(41, entity.getModel());
        // This is the final parameter, index 42 for ordinal 41, matching the 42 columns of the
        // table.
        stmt.bindLong(42, entity.getUnitRadio());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a native
     * SQLiteStatement; any change to column order or null handling there must be mirrored here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxHumidity entity) {
        // Cleared first for the same reason as in the other overload: skipped nullable fields must
        // end up bound as NULL.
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
        stmt.bindLong(11, entity.getHumidityX());
        stmt.bindLong(12, entity.getHumidityY());
        stmt.bindLong(13, entity.getHumidityWidth());
        stmt.bindLong(14, entity.getHumidityHeight());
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
        stmt.bindLong(26, entity.getOocType());
 
        String sensorAddress = entity.getSensorAddress();
        if (sensorAddress != null) {
            stmt.bindString(27, sensorAddress);
        }
        stmt.bindLong(28, entity.getSensorAddressType());
        stmt.bindLong(29, entity.getSensorFuncNo());
        stmt.bindLong(30, entity.getSensorFuncNoType());
        stmt.bindLong(31, entity.getSyncPeriod());
 
        String thresholdValue = entity.getThresholdValue();
        if (thresholdValue != null) {
            stmt.bindString(32, thresholdValue);
        }
        stmt.bindLong(33, entity.getValueColor());
 
        String valueMultiple = entity.getValueMultiple();
        if (valueMultiple != null) {
            stmt.bindString(34, valueMultiple);
        }
 
        String valueOffset = entity.getValueOffset();
        if (valueOffset != null) {
            stmt.bindString(35, valueOffset);
        }
        stmt.bindLong(36, entity.getValueScale());
 
        String fixedText = entity.getFixedText();
        if (fixedText != null) {
            stmt.bindString(37, fixedText);
        }
 
        String fixedDisplayText = entity.getFixedDisplayText();
        if (fixedDisplayText != null) {
            stmt.bindString(38, fixedDisplayText);
        }
        // Uses the same 1/0 encoding for the two boolean columns as the other overload.
        stmt.bindLong(39, entity.getFixedTextEnable() ? 1L: 0L);
        stmt.bindLong(40, entity.getIsSingleLine() ? 1L: 0L);
        stmt.bindLong(41, entity.getModel());
        stmt.bindLong(42, entity.getUnitRadio());
    }

    /**
     * Reads only the key column, found at offset, which is where this entity's columns begin in
     * the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than a number, matching the nullable Long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BxHumidity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, passing all 42 columns to the constructor in ordinal
        // order, so the constructor's parameter order must match this list exactly. Column i of
        // the entity sits at offset + i; with offset 0, unitRadio is column 41, and with offset 10
        // it is column 51. The nullable key and String columns are checked with isNull and mapped
        // to null, NOT NULL integer columns are read directly, and the two boolean columns are
        // read with getShort and compared against 0.
        BxHumidity entity = new BxHumidity(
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
            cursor.getInt(offset + 10), // humidityX
            cursor.getInt(offset + 11), // humidityY
            cursor.getInt(offset + 12), // humidityWidth
            cursor.getInt(offset + 13), // humidityHeight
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
            cursor.getInt(offset + 25), // oocType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sensorAddress
            cursor.getInt(offset + 27), // sensorAddressType
            cursor.getInt(offset + 28), // sensorFuncNo
            cursor.getInt(offset + 29), // sensorFuncNoType
            cursor.getInt(offset + 30), // syncPeriod
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // thresholdValue
            cursor.getInt(offset + 32), // valueColor
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // valueMultiple
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // valueOffset
            cursor.getInt(offset + 35), // valueScale
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // fixedText
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // fixedDisplayText
            cursor.getShort(offset + 38) != 0, // fixedTextEnable
            cursor.getShort(offset + 39) != 0, // isSingleLine
            cursor.getInt(offset + 40), // model
            cursor.getInt(offset + 41) // unitRadio
        );
        // Returns the freshly built instance; the overload below overwrites an existing instance
        // instead of creating one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BxHumidity entity, int offset) {
        // Refreshes an existing entity in place from the row at offset, using the same column
        // positions and null rules as the constructor form. Every field is overwritten, including
        // the id.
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
        entity.setHumidityX(cursor.getInt(offset + 10));
        entity.setHumidityY(cursor.getInt(offset + 11));
        entity.setHumidityWidth(cursor.getInt(offset + 12));
        entity.setHumidityHeight(cursor.getInt(offset + 13));
        entity.setTransparency(cursor.getInt(offset + 14));
        entity.setZOrder(cursor.getInt(offset + 15));
        // programId is read as a long, matching the long binding on the write side.
        entity.setProgramId(cursor.getLong(offset + 16));
        entity.setWindowType(cursor.getInt(offset + 17));
        entity.setValueUnitType(cursor.getInt(offset + 18));
        entity.setBackgroundColor(cursor.getInt(offset + 19));
        entity.setContentText(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDuration(cursor.getInt(offset + 21));
        entity.setFontName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFontSize(cursor.getInt(offset + 23));
        entity.setOocColor(cursor.getInt(offset + 24));
        entity.setOocType(cursor.getInt(offset + 25));
        entity.setSensorAddress(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSensorAddressType(cursor.getInt(offset + 27));
        entity.setSensorFuncNo(cursor.getInt(offset + 28));
        entity.setSensorFuncNoType(cursor.getInt(offset + 29));
        entity.setSyncPeriod(cursor.getInt(offset + 30));
        entity.setThresholdValue(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setValueColor(cursor.getInt(offset + 32));
        entity.setValueMultiple(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setValueOffset(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setValueScale(cursor.getInt(offset + 35));
        entity.setFixedText(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFixedDisplayText(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Any non-zero stored value, not only 1, reads back as true.
        entity.setFixedTextEnable(cursor.getShort(offset + 38) != 0);
        entity.setIsSingleLine(cursor.getShort(offset + 39) != 0);
        entity.setModel(cursor.getInt(offset + 40));
        entity.setUnitRadio(cursor.getInt(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BxHumidity entity, long rowId) {
        // Writes the row id assigned by the database into the entity, replacing any earlier id,
        // and returns it as the key. Updates and deletes then locate the row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BxHumidity entity) {
        // This method tolerates null: a null entity gives a null key instead of an exception. A
        // non-null entity gives its id, which stays null until an insert assigns one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BxHumidity entity) {
        // Unlike getKey, this method dereferences entity directly, so callers must pass a non-null
        // entity. It returns true once the id has been set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true; the base class consults this flag when deciding whether it may
        // modify entities of this type.
        return true;
    }
    
}
