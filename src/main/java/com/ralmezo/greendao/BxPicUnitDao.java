/*
 * Maps BxPicUnit entities to the BX_PIC_UNIT table for greenDAO. Each row holds an owning picture
 * id, an order, three optional path strings and seven integer display settings. The ordinals in
 * Properties, the columns in createTable, the parameter indexes in bindValues (ordinal + 1) and
 * the cursor offsets in readEntity all follow the same 13-column order, so a column change must
 * touch all four. Nulls pass only through the id and the three path columns; every other column is
 * NOT NULL and always bound. After an insert, the generated row id is written back into the
 * entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxPicUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_PIC_UNIT": the images of the picture areas, keyed by "_id".
 */
public class BxPicUnitDao extends AbstractDao<BxPicUnit, Long> {

    /**
     * Table name; the SQL in createTable and dropTable repeats it literally.
     */
    public static final String TABLENAME = "BX_PIC_UNIT";

    /**
     * Properties of entity BxPicUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key. Each ordinal equals the column's cursor offset and is
         * one less than its bind parameter, e.g. PixelSpeed at 12 is parameter 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Id of the owning picture area; a long that is always bound, so never NULL.
         */
        public final static Property PictureId = new Property(1, long.class, "pictureId", false, "PICTURE_ID");
        /**
         * ORDER is an SQL keyword; it works as a column name because the SQL here double-quotes
         * every column name.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
        /**
         * The three path columns are the only nullable ones besides _id; a null String leaves the
         * column NULL and reads back as null.
         */
        public final static Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property SendPath = new Property(4, String.class, "sendPath", false, "SEND_PATH");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        /**
         * From FILE_TYPE on, every setting is a primitive int, stored NOT NULL.
         */
        public final static Property FileType = new Property(6, int.class, "fileType", false, "FILE_TYPE");
        public final static Property StayTime = new Property(7, int.class, "stayTime", false, "STAY_TIME");
        public final static Property DisplayEffects = new Property(8, int.class, "displayEffects", false, "DISPLAY_EFFECTS");
        public final static Property DisplaySpeed = new Property(9, int.class, "displaySpeed", false, "DISPLAY_SPEED");
        public final static Property ClearEffects = new Property(10, int.class, "clearEffects", false, "CLEAR_EFFECTS");
        public final static Property ClearSpeed = new Property(11, int.class, "clearSpeed", false, "CLEAR_SPEED");
        public final static Property PixelSpeed = new Property(12, int.class, "pixelSpeed", false, "PIXEL_SPEED");
    }


    public BxPicUnitDao(DaoConfig config) {
        super(config);
    }

    public BxPicUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; text columns carry no
        // NOT NULL because their fields may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_PIC_UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PICTURE_ID\" INTEGER NOT NULL ," + // 1: pictureId
                "\"ORDER\" INTEGER NOT NULL ," + // 2: order
                "\"LOCAL_PATH\" TEXT," + // 3: localPath
                "\"SEND_PATH\" TEXT," + // 4: sendPath
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 6: fileType
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 7: stayTime
                "\"DISPLAY_EFFECTS\" INTEGER NOT NULL ," + // 8: displayEffects
                "\"DISPLAY_SPEED\" INTEGER NOT NULL ," + // 9: displaySpeed
                "\"CLEAR_EFFECTS\" INTEGER NOT NULL ," + // 10: clearEffects
                "\"CLEAR_SPEED\" INTEGER NOT NULL ," + // 11: clearSpeed
                "\"PIXEL_SPEED\" INTEGER NOT NULL);"); // 12: pixelSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_PIC_UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxPicUnit entity) {
        // Statements are reused between entities; clearing sets all 13 parameters to NULL, so
        // skipped binds below cannot carry over the previous unit's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, letting SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPictureId());
        stmt.bindLong(3, entity.getOrder());

        // Each path is bound only when set; a null path stores NULL, not an empty string.
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }

        String sendPath = entity.getSendPath();
        if (sendPath != null) {
            stmt.bindString(5, sendPath);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
        // Parameter numbers run one ahead of the column ordinals: FILE_TYPE, ordinal 6, is
        // parameter 7.
        stmt.bindLong(7, entity.getFileType());
        stmt.bindLong(8, entity.getStayTime());
        stmt.bindLong(9, entity.getDisplayEffects());
        stmt.bindLong(10, entity.getDisplaySpeed());
        stmt.bindLong(11, entity.getClearEffects());
        stmt.bindLong(12, entity.getClearSpeed());
        stmt.bindLong(13, entity.getPixelSpeed());
    }

    /**
     * Android SQLiteStatement overload; its bindings must stay identical to the DatabaseStatement
     * overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxPicUnit entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPictureId());
        stmt.bindLong(3, entity.getOrder());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }

        String sendPath = entity.getSendPath();
        if (sendPath != null) {
            stmt.bindString(5, sendPath);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
        stmt.bindLong(7, entity.getFileType());
        stmt.bindLong(8, entity.getStayTime());
        stmt.bindLong(9, entity.getDisplayEffects());
        stmt.bindLong(10, entity.getDisplaySpeed());
        stmt.bindLong(11, entity.getClearEffects());
        stmt.bindLong(12, entity.getClearSpeed());
        stmt.bindLong(13, entity.getPixelSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BxPicUnit readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset; a NULL path column gives null,
        // and the int columns are read directly since they are NOT NULL.
        BxPicUnit entity = new BxPicUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // pictureId
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.getInt(offset + 6), // fileType
            cursor.getInt(offset + 7), // stayTime
            cursor.getInt(offset + 8), // displayEffects
            cursor.getInt(offset + 9), // displaySpeed
            cursor.getInt(offset + 10), // clearEffects
            cursor.getInt(offset + 11), // clearSpeed
            cursor.getInt(offset + 12) // pixelSpeed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BxPicUnit entity, int offset) {
        // In-place form of readEntity, used to refresh an existing object with the same decoding
        // per column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPictureId(cursor.getLong(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        // Paths are null-checked because getString is only read for non-NULL columns here.
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileType(cursor.getInt(offset + 6));
        entity.setStayTime(cursor.getInt(offset + 7));
        entity.setDisplayEffects(cursor.getInt(offset + 8));
        entity.setDisplaySpeed(cursor.getInt(offset + 9));
        entity.setClearEffects(cursor.getInt(offset + 10));
        entity.setClearSpeed(cursor.getInt(offset + 11));
        entity.setPixelSpeed(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(BxPicUnit entity, long rowId) {
        // SQLite's rowid equals the INTEGER PRIMARY KEY _id, so the entity receives its generated
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BxPicUnit entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxPicUnit entity) {
        // Requires a non-null entity; false means it has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities in place.
        return true;
    }

}
