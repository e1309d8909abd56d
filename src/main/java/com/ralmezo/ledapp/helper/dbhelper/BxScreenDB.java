/*
 * Singleton wrapper around the greenDAO BxScreenDao that loads, inserts, updates and deletes
 * screen rows by key. Deleting a screen cascades: deleteEntity removes the screen row, then asks
 * BxProgramDB to drop every program whose screen index equals that id.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxScreenDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxScreen;

import java.util.List;

public class BxScreenDB extends MyBaseDB<BxScreen>{

    private static BxScreenDB instance;
    private final Context mContext;
    private static BxScreenDao mScreenDao;

    private BxScreenDB(Context context){
        mContext = context;
        // Unlike the sibling helpers, this one fetches the session and dao in the constructor,
        // which runs once under the class lock in getInstance. The context kept is the first
        // caller's.
        mDaoSession = MyApp.getDaoSession(context);
        mScreenDao = mDaoSession.getBxScreenDao();
    }

    public static BxScreenDB getInstance(Context context){
        if(instance == null){
            synchronized (BxScreenDB.class){
                if(instance == null){
                    instance = new BxScreenDB(context);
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
        mScreenDao.deleteAll();
    }

    /**
     * 查询所有
     */
    @Override
    public List<BxScreen> getAll() {
        return mScreenDao.loadAll();
    }

    /**
     * 添加到数据库
     */
    @Override
    public long addEntity(BxScreen entity) {
        return mScreenDao.insert(entity);
    }

    /**
     * 更加id从数据库删除
     */
    @Override
    public void deleteEntity(long id) {
        mScreenDao.deleteByKey(id);
        // This runs after the screen row is gone and does not depend on it, so programs with this
        // screen index are removed even when no screen row had that key.
        BxProgramDB.getInstance(mContext).deleteByScreenId(id);
    }

    /**
     * 更新数据库
     */
    @Override
    public void updateEntity(BxScreen entity) {
        mScreenDao.update(entity);
    }

    /**
     * 根据id查询实体
     */
    @Override
    public BxScreen getEntity(long id) {
        return mScreenDao.load(id);
    }

    @Override
    public long addEntity(long id, BxScreen entity) {
        return 0;
    }

}
