/*
 * Singleton DAO wrapper over greenDAO's BxModuleDao for BxModule rows. Besides MyBaseDB's CRUD it
 * offers lookup by program id and readDataFromDb, which returns one row from the whole table.
 * getInstance must be called first because it sets the static DAO and the inherited static
 * session. Insert, delete-by-key and update are synchronized on the instance; deleteAll and the
 * reads are not.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxModuleDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxModuleDB extends MyBaseDB<BxModule> {

    private static volatile BxModuleDB instance;
    private static BxModuleDao sModuleDao;


    private BxModuleDB() {
    }

    /**
     * The DAO is assigned before the volatile instance, so a thread passing the unsynchronized
     * null check always finds sModuleDao set.
     */
    public static BxModuleDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxModuleDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    sModuleDao = mDaoSession.getBxModuleDao();
                    instance = new BxModuleDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        sModuleDao.deleteAll();
    }

    @Override
    public List<BxModule> getAll() {
        return sModuleDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxModule entity) {
        return sModuleDao.insert(entity);
    }

    /**
     * 覆盖基类的功能，因为无需让program作为参数
     */
    @Override
    public long addEntity(long programId, BxModule entity) {
        // Ignores its arguments, inserts nothing and returns 0.
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        sModuleDao.deleteByKey(id);

    }

    @Override
    public synchronized void updateEntity(BxModule entity) {
        sModuleDao.update(entity);
    }

    @Override
    public BxModule getEntity(long id) {
        return sModuleDao.load(id);
    }

    public List<BxModule> getByProgramId(long programId) {
        // Compares ProgramId with the decimal string of programId. An empty result gives a new
        // ArrayList; otherwise the query is listed a second time.
        QueryBuilder<BxModule> q = sModuleDao.queryBuilder().where(
                BxModuleDao.Properties.ProgramId.eq(programId + ""));
        if (q.list().size() > 0) {
            return q.list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the first row of an unordered query over the whole table, or null when the table is
     * empty. With several rows, which one comes first is not fixed.
     */
    public BxModule readDataFromDb() {
        QueryBuilder<BxModule> q = sModuleDao.queryBuilder();
        List<BxModule> bxModuleList = q.list();
        if (bxModuleList.size() != 0) {
            return bxModuleList.get(0);
        } else {
            return null;
        }
    }


}
