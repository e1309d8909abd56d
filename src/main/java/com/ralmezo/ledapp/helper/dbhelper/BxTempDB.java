/*
 * Singleton wrapper around the greenDAO BxTempDao for temp rows that belong to a program through
 * ProgramId. Beyond load, insert, update and delete by key, it can list a program's rows, change
 * one row's z-order, and delete all of a program's rows. Insert, update and delete are
 * synchronized on the singleton, so these writes from different threads run one at a time, while
 * reads take no lock. Deleting a temp row removes only that row.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxTempDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxTemp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTempDB extends MyBaseDB<BxTemp>{
    private static volatile BxTempDB instance;
    private final Context mContext;
    private static BxTempDao mTextDao;

    private BxTempDB(Context context) {
        mContext = context;
    }

    public static BxTempDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxTempDB.class) {
                if (instance == null) {
                    // Each helper's first getInstance reassigns the one static mDaoSession
                    // inherited from MyBaseDB. The dao is set before instance is published.
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextDao = mDaoSession.getBxTempDao();
                    instance = new BxTempDB(context);
                }
            }
        }
        return instance;
    }

    /**
     * 删除所有
     */
    @Override
    public void deleteAll() {
        mTextDao.deleteAll();
    }

    /**
     * 查询所有
     */
    @Override
    public List<BxTemp> getAll() {
        return mTextDao.loadAll();
    }

    /**
     * 添加到数据库
     */
    @Override
    public synchronized long addEntity(BxTemp bxTemp) {
        // synchronized on the singleton, so inserts, updates and deletes through this helper never
        // overlap.
        return mTextDao.insert(bxTemp);
    }

    @Override
    public long addEntity(long id, BxTemp entity) {
        return 0;
    }

    /**
     * 更加id从数据库删除
     */
    @Override
    public synchronized void deleteEntity(long id) {
        mTextDao.deleteByKey(id);
    }

    /**
     * 更新数据库
     */
    @Override
    public synchronized void updateEntity(BxTemp entity) {
        mTextDao.update(entity);
    }

    /**
     * 根据id查询实体
     */
    @Override
    public BxTemp getEntity(long id) {
        return mTextDao.load(id);
    }

    public List<BxTemp> getByProgramId(long id) {
        // ProgramId is compared as text: program id 12 becomes "12". The query runs twice when
        // rows exist, and a new empty list is returned when none do.
        QueryBuilder<BxTemp> builder = mTextDao.queryBuilder().where(BxTempDao.Properties.ProgramId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<>();
    }

    public void updateTempOrder(long id, int zOrder) {
        // load returns null for an unknown id, so the id must exist or setZOrder throws
        // NullPointerException.
        BxTemp temp = mTextDao.load(id);
        temp.setZOrder(zOrder);
        mTextDao.update(temp);

    }

    public void deleteByProgramId(long id) {
        // Each row goes through the synchronized deleteEntity, so the lock is taken per row, not
        // for the whole batch.
        List<BxTemp> list = getByProgramId(id);
        for(BxTemp temp : list){
            deleteEntity(temp.getId());
        }
    }
}
