/*
 * Maps BxPicture entities to the BX_PICTURE table for greenDAO. The 10 columns, from the id
 * through the optional name and the area's position, size, transparency, z-order, program id and
 * current image index, follow the same order in Properties, createTable, bindValues (parameter =
 * ordinal + 1) and readEntity (cursor offset + ordinal). Only the id and the name can be NULL.
 * After an insert, the generated row id is copied back into the entity.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxPicture;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_PICTURE": the picture areas of the programs, keyed by "_id".
 */
public class BxPictureDao extends AbstractDao<BxPicture, Long> {

    /**
     * Table name, also written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "BX_PICTURE";

    /**
     * Properties of entity BxPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal is also the column's cursor offset and one
         * less than its bind parameter.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The name may be null and is then stored as NULL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * X and Y are the area's left and top; MainActivity's addArea uses them as margins inside
         * the program container.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
        /**
         * Height comes before Width in the column order; swapping them in one place but not the
         * others would mix the two up.
         */
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Transparency = new Property(6, int.class, "transparency", false, "TRANSPARENCY");
        /**
         * The area's z-order; MainActivity also uses it as the view's Z, which sets drawing and
         * tab order.
         */
        public final static Property ZOrder = new Property(7, int.class, "zOrder", false, "Z_ORDER");
        /**
         * Owning program's id; rows are looked up and deleted by it.
         */
        public final static Property ProgramId = new Property(8, long.class, "programId", false, "PROGRAM_ID");
        /**
         * Index of the image shown; MainActivity passes it to the ImagePlayer as the starting
         * image.
         */
        public final static Property CuImageIndex = new Property(9, int.class, "cuImageIndex", false, "CU_IMAGE_INDEX");
    }


    public BxPictureDao(DaoConfig config) {
        super(config);
    }

    public BxPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps deleted ids from being reused; every column but _id and NAME is NOT
        // NULL, matching that bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_PICTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"X\" INTEGER NOT NULL ," + // 2: x
                "\"Y\" INTEGER NOT NULL ," + // 3: y
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"TRANSPARENCY\" INTEGER NOT NULL ," + // 6: transparency
                "\"Z_ORDER\" INTEGER NOT NULL ," + // 7: zOrder
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 8: programId
                "\"CU_IMAGE_INDEX\" INTEGER NOT NULL);"); // 9: cuImageIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxPicture entity) {
        // Reused statements keep old bindings; clearing first makes skipped parameters (null id or
        // name) NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        // A null name leaves parameter 2 NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Geometry and settings are always bound: X is parameter 3, through CU_IMAGE_INDEX at 10.
        stmt.bindLong(3, entity.getX());
        stmt.bindLong(4, entity.getY());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getTransparency());
        stmt.bindLong(8, entity.getZOrder());
        stmt.bindLong(9, entity.getProgramId());
        stmt.bindLong(10, entity.getCuImageIndex());
    }

    /**
     * SQLiteStatement overload; it must bind exactly as the DatabaseStatement one does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxPicture entity) {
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
        stmt.bindLong(10, entity.getCuImageIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BxPicture readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order from offset; NULL id or name become null, and the
        // other columns are read directly.
        BxPicture entity = new BxPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // x
            cursor.getInt(offset + 3), // y
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // transparency
            cursor.getInt(offset + 7), // zOrder
            cursor.getLong(offset + 8), // programId
            cursor.getInt(offset + 9) // cuImageIndex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BxPicture entity, int offset) {
        // Refills an existing entity with the same decoding as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setX(cursor.getInt(offset + 2));
        entity.setY(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setTransparency(cursor.getInt(offset + 6));
        entity.setZOrder(cursor.getInt(offset + 7));
        entity.setProgramId(cursor.getLong(offset + 8));
        entity.setCuImageIndex(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(BxPicture entity, long rowId) {
        // SQLite's rowid is the _id of an INTEGER PRIMARY KEY, so the new entity gets its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BxPicture entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxPicture entity) {
        // The entity must be non-null; a null id means not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities.
        return true;
    }

}
