/*
 * Ties fourteen DAO classes to one database at schema version 19. createAllTables and
 * dropAllTables run the same per-DAO static methods in the same order. OpenHelper creates every
 * table when a database file is first made, and DevOpenHelper drops and recreates them all on any
 * version change, so existing rows are lost. A DaoMaster registers each DAO class once in
 * daoConfigMap, and every session it creates builds its DAOs from that shared map.
 */
package com.ralmezo.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 19): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. A database stored at a lower version,
     * such as 18, triggers onUpgrade when it is opened with this value.
     */
    public static final int SCHEMA_VERSION = 19;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // One call per DAO, fourteen tables in all. With ifNotExists false, any table that already
        // exists makes its CREATE statement fail.
        BxCountDao.createTable(db, ifNotExists);
        BxDialDao.createTable(db, ifNotExists);
        BxHumidityDao.createTable(db, ifNotExists);
        BxModuleDao.createTable(db, ifNotExists);
        BxPicUnitDao.createTable(db, ifNotExists);
        BxPictureDao.createTable(db, ifNotExists);
        BxProgramDao.createTable(db, ifNotExists);
        BxScreenDao.createTable(db, ifNotExists);
        BxTempDao.createTable(db, ifNotExists);
        BxTextDao.createTable(db, ifNotExists);
        BxTextUnitDao.createTable(db, ifNotExists);
        BxTimeDao.createTable(db, ifNotExists);
        BxVoiceDao.createTable(db, ifNotExists);
        BxVoiceUnitDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are absent are skipped instead of raising an error.
        BxCountDao.dropTable(db, ifExists);
        BxDialDao.dropTable(db, ifExists);
        BxHumidityDao.dropTable(db, ifExists);
        BxModuleDao.dropTable(db, ifExists);
        BxPicUnitDao.dropTable(db, ifExists);
        BxPictureDao.dropTable(db, ifExists);
        BxProgramDao.dropTable(db, ifExists);
        BxScreenDao.dropTable(db, ifExists);
        BxTempDao.dropTable(db, ifExists);
        BxTextDao.dropTable(db, ifExists);
        BxTextUnitDao.dropTable(db, ifExists);
        BxTimeDao.dropTable(db, ifExists);
        BxVoiceDao.dropTable(db, ifExists);
        BxVoiceUnitDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so whenever SCHEMA_VERSION is raised, opening the database wipes all
        // tables. Each call builds a new helper and a new DaoMaster.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Fixes every database opened through it at SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate only runs for a database with no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Ignores oldVersion and newVersion: any upgrade, whatever the version gap, drops
            // everything.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so tables missing from the old schema do not fail, then
            // onCreate rebuilds all tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration records a DaoConfig for the class in daoConfigMap, which the sessions
        // below read to build their DAOs.
        registerDaoClass(BxCountDao.class);
        registerDaoClass(BxDialDao.class);
        registerDaoClass(BxHumidityDao.class);
        registerDaoClass(BxModuleDao.class);
        registerDaoClass(BxPicUnitDao.class);
        registerDaoClass(BxPictureDao.class);
        registerDaoClass(BxProgramDao.class);
        registerDaoClass(BxScreenDao.class);
        registerDaoClass(BxTempDao.class);
        registerDaoClass(BxTextDao.class);
        registerDaoClass(BxTextUnitDao.class);
        registerDaoClass(BxTimeDao.class);
        registerDaoClass(BxVoiceDao.class);
        registerDaoClass(BxVoiceUnitDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, where loading the same key again in one
        // session returns the cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope; all sessions still share this master's database
        // and configs.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
