/*
 * Singleton DAO wrapper that stores, reads, updates and deletes BxHumidity rows through greenDAO's
 * BxHumidityDao. It adds a lookup by program id, a z-order update and a delete-by-program that
 * builds on that lookup. getInstance initialises the static DAO and the inherited static session,
 * so it must be called before any other method. Insert, delete-by-key and update hold the instance
 * lock; the remaining methods do not.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxHumidityDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxHumidity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxHumidityDB extends MyBaseDB<BxHumidity> {

    private static volatile BxHumidityDB instance;
    private static BxHumidityDao mTextDao;
    /**
     * Holds the Context from the first getInstance call for the singleton's whole lifetime;
     * contexts passed in later calls are ignored.
     */
    private final Context mContext;

    private BxHumidityDB(Context context) {
        this.mContext = context;

    }

    /**
     * Volatile instance plus assignment order, with the DAO set before the instance, make the
     * unsynchronized first check see a fully set-up object.
     */
    public static BxHumidityDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxHumidityDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextDao = mDaoSession.getBxHumidityDao();
                    instance = new BxHumidityDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mTextDao.deleteAll();

    }

    @Override
    public List<BxHumidity> getAll() {
        return mTextDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxHumidity entity) {
        return mTextDao.insert(entity);
    }

    /**
     * 覆盖基类的功能，因为无需让program作为参数
     */
    @Override
    public long addEntity(long programId, BxHumidity entity) {
        // Does not insert; any program id and entity give 0.
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        mTextDao.deleteByKey(id);
    }

    @Override
    public synchronized void updateEntity(BxHumidity entity) {
        mTextDao.update(entity);
    }

    @Override
    public BxHumidity getEntity(long id) {
        return mTextDao.load(id);
    }

    public List<BxHumidity> getByProgramId(long programId) {
        // An empty match yields a fresh ArrayList; a non-empty one re-runs the query and returns
        // that result.
        QueryBuilder<BxHumidity> q = mTextDao.queryBuilder().where(
                BxHumidityDao.Properties.ProgramId.eq(programId + ""));
        if (q.list().size() > 0) {
            return q.list();
        } else {
            return new ArrayList<>();
        }
    }

    public void updateHumidityOrder(long TextId, int order) {
        // TextId must exist: load returns null otherwise, and setZOrder would throw.
        BxHumidity textElement = mTextDao.load(TextId);
        textElement.setZOrder(order);
        mTextDao.update(textElement);
    }

    /**
     * 根据program_id查找到湿度元素并删除
     *
     * @param programId
     */
    public void deleteByProgramId(long programId) {
        // Removes the matched rows one at a time through the synchronized deleteEntity, without a
        // single transaction.
        List<BxHumidity> textList = getByProgramId(programId);
        for (BxHumidity textElement : textList) {
            deleteEntity(textElement.getId());
        }
    }


}
