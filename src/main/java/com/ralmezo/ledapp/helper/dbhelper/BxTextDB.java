/*
 * Singleton wrapper around the greenDAO BxTextDao for text rows that belong to a program through
 * ProgramId. It loads, inserts, updates and deletes by key, lists a program's texts and changes
 * one text's z-order. Deleting a text cascades to its units through BxTextUnitDB.deleteByTextId.
 * deleteByProgramId loops over deleteEntity, so removing a program's texts also removes their
 * units.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxTextDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxTextDB extends MyBaseDB<BxText> {
    private static volatile BxTextDB instance;
    private final Context mContext;
    private static BxTextDao mTextDao;

    private BxTextDB(Context context) {
        mContext = context;
    }

    public static BxTextDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxTextDB.class) {
                if (instance == null) {
                    // The dao is fetched from the shared inherited session before instance is
                    // published. Only the first caller's context is stored in mContext.
                    mDaoSession = MyApp.getDaoSession(context);
                    mTextDao = mDaoSession.getBxTextDao();
                    instance = new BxTextDB(context);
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
    public List<BxText> getAll() {
        return mTextDao.loadAll();
    }

    /**
     * 添加到数据库
     */
    @Override
    public synchronized long addEntity(BxText bxText) {
        return mTextDao.insert(bxText);
    }

    @Override
    public long addEntity(long id, BxText entity) {
        return 0;
    }

    /**
     * 更加id从数据库删除
     */
    @Override
    public synchronized void deleteEntity(long id) {
        mTextDao.deleteByKey(id);
        // The text id is passed to deleteByTextId, which ignores the SingleLine flag, so both the
        // single-line and the multi-line units of this text are deleted in one transaction.
        BxTextUnitDB.getInstance(mContext).deleteByTextId(id);
    }

    /**
     * 更新数据库
     */
    @Override
    public synchronized void updateEntity(BxText entity) {
        mTextDao.update(entity);
    }

    /**
     * 根据id查询实体
     */
    @Override
    public BxText getEntity(long id) {
        return mTextDao.load(id);
    }

    public List<BxText> getByProgramId(long id) {
        // ProgramId is matched as a string built with id + "". No match gives a new empty list.
        QueryBuilder<BxText> builder = mTextDao.queryBuilder().where(BxTextDao.Properties.ProgramId.eq(id + ""));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<>();
    }

    public void updateTextOrder(long id, int zOrder) {
        // load returns null for a missing id, so the text must exist before its z-order can be
        // set.
        BxText text = mTextDao.load(id);
        text.setZOrder(zOrder);
        mTextDao.update(text);

    }

    public void deleteByProgramId(long id) {
        List<BxText> list = getByProgramId(id);
        for(BxText text : list){
            // Each call also clears that text's units. For example, a program with two texts
            // causes two text deletes and two unit batch deletes.
            deleteEntity(text.getId());
        }
    }
}
