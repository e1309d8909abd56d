/*
 * Singleton wrapper around the greenDAO BxVoiceDao for voice rows that belong to a program through
 * ProgramId. It loads, inserts, updates and deletes by key, lists a program's voices and sets one
 * voice's z-order. Deleting a voice cascades to its units in BxVoiceUnitDB, and deleteByProgramId
 * goes through that same cascade for each voice. Writes lock on the singleton.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxVoiceDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxVoice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxVoiceDB extends MyBaseDB<BxVoice>{
    private static volatile BxVoiceDB instance;
    private final Context mContext;
    private static BxVoiceDao mVoiceDao;

    private BxVoiceDB(Context context) {
        mContext = context;
    }

    public static BxVoiceDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxVoiceDB.class) {
                if (instance == null) {
                    // The inherited static session is reassigned and the dao cached before
                    // instance is published. Only the first context is kept.
                    mDaoSession = MyApp.getDaoSession(context);
                    mVoiceDao = mDaoSession.getBxVoiceDao();
                    instance = new BxVoiceDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mVoiceDao.deleteAll();
    }

    @Override
    public List<BxVoice> getAll() {
        return mVoiceDao.loadAll();
    }

    @Override
    public synchronized long addEntity(BxVoice entity) {
        return mVoiceDao.insert(entity);
    }

    @Override
    public long addEntity(long id, BxVoice entity) {
        return 0;
    }

    @Override
    public synchronized void deleteEntity(long id) {
        mVoiceDao.deleteByKey(id);
        // The voice id is used as the TextId of its units, so every voice unit with that TextId is
        // deleted, single-line or not, in one transaction.
        BxVoiceUnitDB.getInstance(mContext).deleteByTextId(id);
    }

    @Override
    public synchronized void updateEntity(BxVoice entity) {
        mVoiceDao.update(entity);
    }

    @Override
    public BxVoice getEntity(long id) {
        return mVoiceDao.load(id);
    }

    public List<BxVoice> getByProgramId(long id) {
        // ProgramId is matched against the id rendered as a string. The query runs twice when rows
        // exist.
        QueryBuilder<BxVoice> builder = mVoiceDao.queryBuilder().where(BxVoiceDao.Properties.ProgramId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<>();
    }

    public void updateVoiceOrder(long id, int zOrder) {
        // load returns null for an unknown id, so the voice must exist first.
        BxVoice text = mVoiceDao.load(id);
        text.setZOrder(zOrder);
        mVoiceDao.update(text);
    }

    public void deleteByProgramId(long id) {
        List<BxVoice> list = getByProgramId(id);
        // Going through deleteEntity means each voice's units are removed along with it.
        for(BxVoice voice : list){
            deleteEntity(voice.getId());
        }
    }
}
