/*
 * Singleton wrapper around the greenDAO BxTimeDao for time rows that belong to a program through
 * ProgramId. It loads, inserts, updates and deletes by key, lists a program's rows, sets one row's
 * z-order, and deletes all rows of a program. Insert, update and delete lock on the singleton.
 * Deleting a time row touches no other table, and this helper keeps no context.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxTimeDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxTime;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTimeDB extends MyBaseDB<BxTime>{
    private static volatile BxTimeDB instance;

    private static BxTimeDao mTimeDao;

    private BxTimeDB(){

    }

    public static BxTimeDB getInstance(Context context){
        if(instance == null){
            synchronized (BxTimeDB.class){
                if(instance == null){
                    // The dao is stored in a static field before the singleton is published, so
                    // every method can use it once getInstance has run.
                    mDaoSession = MyApp.getDaoSession(context);
                    mTimeDao = mDaoSession.getBxTimeDao();
                    instance = new BxTimeDB();
                }
            }
        }
        return instance;
    }
    @Override
    public void deleteAll() {
        mTimeDao.deleteAll();
    }

    @Override
    public List<BxTime> getAll() {
        return mTimeDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxTime entity) {
        return mTimeDao.insert(entity);
    }

    @Override
    public long addEntity(long id, BxTime entity) {
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        mTimeDao.deleteByKey(id);
    }

    @Override
    public synchronized void updateEntity(BxTime entity) {
        mTimeDao.update(entity);
    }

    @Override
    public BxTime getEntity(long id) {
        return mTimeDao.load(id);
    }

    public List<BxTime> getByProgramId(long id) {
        // ProgramId is compared as text, so id 3 becomes "3". No match gives a new empty list.
        QueryBuilder<BxTime> builder = mTimeDao.queryBuilder().where(BxTimeDao.Properties.ProgramId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<>();
    }
    public void updateTimeOrder(long id, int zOrder) {
        // load returns null for an unknown id, so the row must exist or setting the z-order throws
        // NullPointerException.
        BxTime text = mTimeDao.load(id);
        text.setZOrder(zOrder);
        mTimeDao.update(text);
    }

    public void deleteByProgramId(long id) {
        List<BxTime> list = getByProgramId(id);
        // The rows are deleted one at a time, each under the synchronized deleteEntity, not in one
        // transaction.
        for(BxTime time : list){
            deleteEntity(time.getId());
        }
    }
}
