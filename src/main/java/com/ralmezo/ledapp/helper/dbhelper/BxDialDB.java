/*
 * Singleton wrapper over the greenDAO BxDialDao for BxDial rows. It offers MyBaseDB's CRUD
 * operations plus lookup, z-order update and bulk deletion keyed by program id. The first
 * getInstance call stores the session from MyApp and the DAO in static fields; all later calls
 * reuse them. Only insert, delete-by-key and update are synchronized on the instance.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxDialDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxDial;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxDialDB extends MyBaseDB<BxDial> {

    private static volatile BxDialDB instance;
    private static BxDialDao mClockDao;

    private BxDialDB() {

    }

    /**
     * The DAO is written before the volatile instance field, so any thread that reads a non-null
     * instance also sees the DAO.
     */
    public static BxDialDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxDialDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mClockDao = mDaoSession.getBxDialDao();
                    instance = new BxDialDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mClockDao.deleteAll();

    }

    @Override
    public List<BxDial> getAll() {
        return mClockDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxDial entity) {
        return mClockDao.insert(entity);
    }

    /**
     * 覆盖基类的功能，因为无需让program作为参数
     */
    @Override
    public long addEntity(long programId, BxDial entity) {
        // Stores nothing and returns 0 for any input.
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        mClockDao.deleteByKey(id);

    }

    @Override
    public synchronized void updateEntity(BxDial entity) {
        mClockDao.update(entity);
    }

    @Override
    public BxDial getEntity(long id) {
        return mClockDao.load(id);
    }

    public List<BxDial> getByProgramId(long programId) {
        // ProgramId is matched against the id's decimal string. No match gives a new empty
        // ArrayList; otherwise the query is listed again and that list is returned.
        QueryBuilder<BxDial> q = mClockDao.queryBuilder().where(
                BxDialDao.Properties.ProgramId.eq(programId + ""));
        if (q.list().size() > 0) {
            return q.list();
        } else {
            return new ArrayList<>();
        }
    }

    public void updateDialOrder(long clockId, int order) {
        // clockId must name an existing row, since load returns null for an unknown key.
        BxDial clock = mClockDao.load(clockId);
        clock.setZOrder(order);
        mClockDao.update(clock);

    }

    /**
     * 根据program_id查找到表盘并删除
     *
     * @param programId
     */
    public void deleteByProgramId(long programId) {
        // Each match is removed with its own deleteEntity call, so a failure partway leaves the
        // earlier deletions done.
        List<BxDial> clockList = getByProgramId(programId);
        for (BxDial clock : clockList) {
            deleteEntity(clock.getId());
        }
    }
}
