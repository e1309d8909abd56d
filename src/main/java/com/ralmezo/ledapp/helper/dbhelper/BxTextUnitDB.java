/*
 * Singleton wrapper around the greenDAO BxTextUnitDao for the units of a text, keyed by TextId and
 * split by a SingleLine column stored as the strings "true" and "false". getByTextId returns the
 * "false" units, getSingleById the "true" ones, and getByTextIdNone every unit of the text. The
 * two delete helpers take those lists and remove each list in one transaction.
 * BxTextDB.deleteEntity calls deleteByTextId, so a text's units go with it.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxTextUnitDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxTextUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTextUnitDB extends MyBaseDB<BxTextUnit> {
    private static volatile BxTextUnitDB instance;
    private Context mContext;

    private static BxTextUnitDao mTextUnitDao;

    private BxTextUnitDB() {
    }

    public static BxTextUnitDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxTextUnitDB.class) {
                if (instance == null) {
                    // The session and dao are set before instance is published, so any thread that
                    // sees instance also sees mTextUnitDao.
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextUnitDao = mDaoSession.getBxTextUnitDao();
                    instance = new BxTextUnitDB();
                    // The context is assigned after construction, while still holding the lock.
                    // Later callers' contexts are ignored.
                    instance.mContext = context;
                }
            }
        }
        return instance;
    }

    public void initMap(List<BxProgram> preLoadList) {
    }

    /**
     * 删除所有
     */
    @Override
    public void deleteAll() {
        mTextUnitDao.deleteAll();
    }

    /**
     * 查询所有
     */
    @Override
    public List<BxTextUnit> getAll() {
        return mTextUnitDao.loadAll();
    }

    /**
     * 添加到数据库
     */
    @Override
    public synchronized long addEntity(BxTextUnit bxTextUnit) {
        // Writes are synchronized on the singleton; the query and bulk-delete helpers below are
        // not.
        return mTextUnitDao.insert(bxTextUnit);
    }

    @Override
    public synchronized long addEntity(long id, BxTextUnit entity) {
        return 0;
    }

    /**
     * 更加id从数据库删除
     */
    @Override
    public synchronized void deleteEntity(long id) {
        mTextUnitDao.deleteByKey(id);
    }

    /**
     * 更新数据库
     */
    @Override
    public synchronized void updateEntity(BxTextUnit entity) {
        mTextUnitDao.update(entity);
    }

    /**
     * 根据id查询实体
     */
    @Override
    public BxTextUnit getEntity(long id) {
        return mTextUnitDao.load(id);
    }

    public List<BxTextUnit> getByTextId(long id){
        // Both conditions must hold: TextId equals the id as text, and SingleLine equals exactly
        // "false".
        QueryBuilder<BxTextUnit> builder = mTextUnitDao.queryBuilder().where(BxTextUnitDao.Properties.TextId.eq(id + ""),
                          BxTextUnitDao.Properties.SingleLine.eq("false"));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxTextUnit>();
    }

    public List<BxTextUnit> getByTextIdNone(long id){
        // There is no SingleLine filter, so every unit of the text is returned, whatever its flag.
        QueryBuilder<BxTextUnit> builder = mTextUnitDao.queryBuilder().where(BxTextUnitDao.Properties.TextId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxTextUnit>();
    }

    public List<BxTextUnit> getSingleById(long id) {
        // Here id is a text id compared with TextId, and only units whose SingleLine is exactly
        // "true" are returned.
        QueryBuilder<BxTextUnit> builder = mTextUnitDao.queryBuilder().where(BxTextUnitDao.Properties.TextId.eq(id + ""),
                BxTextUnitDao.Properties.SingleLine.eq("true"));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxTextUnit>();
    }

    public BxTextUnit getSingleEntity(long id){
        // Here id is the unit's own key. unique returns null when that row is missing or is not
        // marked "true".
        QueryBuilder<BxTextUnit> builder = mTextUnitDao.queryBuilder().where(BxTextUnitDao.Properties.Id.eq(id + ""),
                BxTextUnitDao.Properties.SingleLine.eq("true"));
        return builder.unique();
    }

    public void deleteByTextId(long id) {
        List<BxTextUnit> list = getByTextIdNone(id);
        // deleteInTx removes the whole list in one transaction; an empty list deletes nothing.
        mTextUnitDao.deleteInTx(list);
    }

    public void deleteSingleByTextId(long id){
        // Only the "true" units of the text are removed; its "false" units stay.
        List<BxTextUnit> list = getSingleById(id);
        mTextUnitDao.deleteInTx(list);

    }
}
