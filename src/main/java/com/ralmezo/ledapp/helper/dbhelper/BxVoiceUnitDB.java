/*
 * Singleton wrapper around the greenDAO BxVoiceUnitDao for voice units, keyed by a TextId column
 * that holds the owning voice's id and split by a SingleLine column stored as "true" or "false".
 * getByTextId returns the "false" units, getSingleById the "true" ones, and getByTextIdNone all of
 * them. The two delete helpers remove one of those lists in a single transaction.
 * BxVoiceDB.deleteEntity calls deleteByTextId so a voice's units go with it.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxVoiceUnitDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxVoiceUnitDB extends MyBaseDB<BxVoiceUnit>{
    private static volatile BxVoiceUnitDB instance;
    private Context mContext;

    private static BxVoiceUnitDao mVoiceUnitDao;

    private BxVoiceUnitDB(){

    }

    public static BxVoiceUnitDB getInstance(Context context){
        if(instance == null){
            synchronized (BxVoiceUnitDB.class){
                if(instance == null){
                    // The dao is cached in a static field before instance is published, so later
                    // calls reuse it without the lock.
                    mDaoSession = MyApp.getDaoSession(context);
                    mVoiceUnitDao = mDaoSession.getBxVoiceUnitDao();
                    instance = new BxVoiceUnitDB();
                }
            }
        }
        return instance;
    }
    @Override
    public void deleteAll() {
        mVoiceUnitDao.deleteAll();
    }

    @Override
    public List<BxVoiceUnit> getAll() {
        return mVoiceUnitDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxVoiceUnit entity) {
        // Insert, update and delete are synchronized on the singleton; the queries and bulk
        // deletes are not.
        return mVoiceUnitDao.insert(entity);
    }

    @Override
    public long addEntity(long id, BxVoiceUnit entity) {
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        mVoiceUnitDao.deleteByKey(id);
    }

    @Override
    public synchronized void updateEntity(BxVoiceUnit entity) {
        mVoiceUnitDao.update(entity);
    }

    @Override
    public BxVoiceUnit getEntity(long id) {
        return mVoiceUnitDao.load(id);
    }

    public List<BxVoiceUnit> getByTextId(long id){
        // Matches units whose TextId equals the id as text and whose SingleLine is exactly
        // "false".
        QueryBuilder<BxVoiceUnit> builder = mVoiceUnitDao.queryBuilder().where(BxVoiceUnitDao.Properties.TextId.eq(id + ""),
                BxVoiceUnitDao.Properties.SingleLine.eq("false"));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxVoiceUnit>();
    }

    public List<BxVoiceUnit> getByTextIdNone(long id){
        // There is no SingleLine filter, so every unit carrying this TextId is returned.
        QueryBuilder<BxVoiceUnit> builder = mVoiceUnitDao.queryBuilder().where(BxVoiceUnitDao.Properties.TextId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxVoiceUnit>();
    }

    public List<BxVoiceUnit> getSingleById(long id) {
        // id is a TextId here, and only units marked exactly "true" are returned.
        QueryBuilder<BxVoiceUnit> builder = mVoiceUnitDao.queryBuilder().where(BxVoiceUnitDao.Properties.TextId.eq(id + ""),
                BxVoiceUnitDao.Properties.SingleLine.eq("true"));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxVoiceUnit>();
    }

    public BxVoiceUnit getSingleEntity(long id){
        // id is the unit's own key. unique returns null when the row is missing or not marked
        // "true".
        QueryBuilder<BxVoiceUnit> builder = mVoiceUnitDao.queryBuilder().where(BxVoiceUnitDao.Properties.Id.eq(id + ""),
                BxVoiceUnitDao.Properties.SingleLine.eq("true"));
        return builder.unique();
    }

    public void deleteByTextId(long id) {
        List<BxVoiceUnit> list = getByTextIdNone(id);
        // Every unit of the voice is deleted in one transaction; an empty list deletes nothing.
        mVoiceUnitDao.deleteInTx(list);
    }

    public void deleteSingleByTextId(long id){
        // Removes only the "true" units of the given TextId, leaving the "false" ones.
        List<BxVoiceUnit> list = getSingleById(id);
        mVoiceUnitDao.deleteInTx(list);

    }
}
