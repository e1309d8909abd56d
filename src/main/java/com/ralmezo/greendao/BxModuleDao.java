/*
 * Maps BxModule entities to rows of the BX_MODULE SQLite table for greenDAO. The ordinals in
 * Properties, the columns in createTable, the statement parameters in bindValues (ordinal + 1) and
 * the cursor offsets in readEntity all follow one order, from the id at 0 to the area parameters
 * at 6. The area parameter list is stored as one TEXT column: mAreaParamsConverter turns the list
 * into text when binding and back into a list when reading. After an insert, updateKeyAfterInsert
 * copies the generated row id into the entity, so later updates find the row.
 */
package com.ralmezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.entity.db.BxModule.InfoConvert;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BX_MODULE": the module (template) settings of the programs, keyed by "_id".
 */
public class BxModuleDao extends AbstractDao<BxModule, Long> {

    /**
     * Table name; createTable and dropTable spell "BX_MODULE" out in their SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "BX_MODULE";

    /**
     * Properties of entity BxModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal. It must equal the column's place in
         * createTable and its cursor offset in readEntity, and binding uses ordinal + 1 as the
         * parameter index (ordinal 6 is parameter 7). Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as INTEGER 1 or 0; readEntity treats any non-zero value as true.
         */
        public final static Property ModuleSwitch = new Property(1, boolean.class, "moduleSwitch", false, "MODULE_SWITCH");
        public final static Property Style = new Property(2, int.class, "style", false, "STYLE");
        public final static Property BeanIndex = new Property(3, int.class, "beanIndex", false, "BEAN_INDEX");
        public final static Property ProgramId = new Property(4, long.class, "programId", false, "PROGRAM_ID");
        public final static Property CardType = new Property(5, int.class, "cardType", false, "CARD_TYPE");
        /**
         * Typed String because the column holds the converter's text, not the entity's
         * List<ModuleAreaParam>.
         */
        public final static Property MAreaParams = new Property(6, String.class, "mAreaParams", false, "M_AREA_PARAMS");
    }

    /**
     * One converter serves both bindValues overloads and both readEntity overloads, so text
     * written by one path is read back by the other with the same conversion.
     */
    private final InfoConvert mAreaParamsConverter = new InfoConvert();

    public BxModuleDao(DaoConfig config) {
        super(config);
    }

    public BxModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes "CREATE TABLE IF NOT EXISTS ...", which does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite gives each new row an id above any the table has used, so the
        // ids of deleted rows are not reused. NOT NULL is on every primitive-backed column because
        // bindValues always binds those; only _id and M_AREA_PARAMS may stay NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BX_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODULE_SWITCH\" INTEGER NOT NULL ," + // 1: moduleSwitch
                "\"STYLE\" INTEGER NOT NULL ," + // 2: style
                "\"BEAN_INDEX\" INTEGER NOT NULL ," + // 3: beanIndex
                "\"PROGRAM_ID\" INTEGER NOT NULL ," + // 4: programId
                "\"CARD_TYPE\" INTEGER NOT NULL ," + // 5: cardType
                "\"M_AREA_PARAMS\" TEXT);"); // 6: mAreaParams
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BX_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BxModule entity) {
        // greenDAO reuses prepared statements across entities. Clearing first makes every
        // parameter NULL, so a skipped bind (null id or null list) cannot keep the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A new entity has a null id, so parameter 1 stays NULL and SQLite generates the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModuleSwitch() ? 1L : 0L);
        stmt.bindLong(3, entity.getStyle());
        stmt.bindLong(4, entity.getBeanIndex());
        stmt.bindLong(5, entity.getProgramId());
        stmt.bindLong(6, entity.getCardType());

        // A null list leaves the column NULL, which readEntity turns back into null rather than an
        // empty list.
        List<ModuleAreaParam> mAreaParams = entity.getMAreaParams();
        if (mAreaParams != null) {
            stmt.bindString(7, mAreaParamsConverter.convertToDatabaseValue(mAreaParams));
        }
    }

    /**
     * Same binding for the Android SQLiteStatement path; both overloads must bind identical
     * parameters, or rows would differ by the path that wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BxModule entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModuleSwitch() ? 1L : 0L);
        stmt.bindLong(3, entity.getStyle());
        stmt.bindLong(4, entity.getBeanIndex());
        stmt.bindLong(5, entity.getProgramId());
        stmt.bindLong(6, entity.getCardType());

        List<ModuleAreaParam> mAreaParams = entity.getMAreaParams();
        if (mAreaParams != null) {
            stmt.bindString(7, mAreaParamsConverter.convertToDatabaseValue(mAreaParams));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor (0 for a plain query),
        // so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BxModule readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order; with offset 2, for example, the area parameters come
        // from cursor column 8. A NULL text column gives a null list without calling the
        // converter.
        BxModule entity = new BxModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // moduleSwitch
            cursor.getInt(offset + 2), // style
            cursor.getInt(offset + 3), // beanIndex
            cursor.getLong(offset + 4), // programId
            cursor.getInt(offset + 5), // cardType
            cursor.isNull(offset + 6) ? null : mAreaParamsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // mAreaParams
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BxModule entity, int offset) {
        // Refills an existing entity instead of creating one, with the same per-column decoding as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleSwitch(cursor.getShort(offset + 1) != 0);
        entity.setStyle(cursor.getInt(offset + 2));
        entity.setBeanIndex(cursor.getInt(offset + 3));
        entity.setProgramId(cursor.getLong(offset + 4));
        entity.setCardType(cursor.getInt(offset + 5));
        entity.setMAreaParams(cursor.isNull(offset + 6) ? null : mAreaParamsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(BxModule entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so the inserted
        // entity gets its generated key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BxModule entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BxModule entity) {
        // Needs a non-null entity; one not yet inserted (null id) gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells greenDAO that update and refresh may write into these entities.
        return true;
    }

}
