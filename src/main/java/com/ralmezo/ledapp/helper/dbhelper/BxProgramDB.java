/*
 * Wraps the greenDAO BxProgramDao in a lazily created singleton that extends MyBaseDB. It gives
 * program rows load, insert, update and delete by key, plus queries by screen index and by the
 * shared flag. getInstance must run first, because it fills the static dao field that every other
 * method reads. deleteByScreenId combines getByScreenId with deleteEntity, and BxScreenDB calls it
 * when a screen is removed; deleting a program here removes only its own row.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxProgramDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxProgram;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxProgramDB extends MyBaseDB<BxProgram>{
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile BxProgramDB instance;
    private final Context mContext;
    private static BxProgramDao mProgramDao;

    private BxProgramDB(Context context) {
        mContext = context;
    }

    public static BxProgramDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxProgramDB.class) {
                if (instance == null) {
                    // The dao is fetched before instance is published, so any caller that sees a
                    // non-null instance also finds mProgramDao set. Later calls ignore their
                    // context argument.
                    mDaoSession = MyApp.getDaoSession(context);
                    mProgramDao = mDaoSession.getBxProgramDao();
                    instance = new BxProgramDB(context);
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
        mProgramDao.deleteAll();
    }

    /**
     * 查询所有
     */
    @Override
    public List<BxProgram> getAll() {
        return mProgramDao.loadAll();
    }

    /**
     * 添加到数据库
     */
    @Override
    public long addEntity(BxProgram bxProgram) {
        return mProgramDao.insert(bxProgram);
    }

    @Override
    public long addEntity(long id, BxProgram entity) {
        return 0;
    }

    /**
     * 更加id从数据库删除
     */
    @Override
    public void deleteEntity(long id) {
        mProgramDao.deleteByKey(id);
    }

    public List<BxProgram> getByScreenId(long id){
        // ScreenIndex is matched as text: screen id 7 becomes "7" through id + "", so the filter
        // is ScreenIndex equal to "7".
        QueryBuilder<BxProgram> builder = mProgramDao.queryBuilder().where(BxProgramDao.Properties.ScreenIndex.eq(id + ""));
        // The query runs once for the size check and again for the returned list; with no match a
        // new empty ArrayList is returned.
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxProgram>();
    }

    /**
     * 更新数据库
     */
    @Override
    public void updateEntity(BxProgram entity) {
        mProgramDao.update(entity);
    }

    public void updateEntities(List<BxProgram> tempProgStore) {
        // Every entity in the list is updated inside one greenDAO transaction.
        mProgramDao.updateInTx(tempProgStore);
    }

    /**
     * 根据id查询实体
     */
    @Override
    public BxProgram getEntity(long id) {
        return mProgramDao.load(id);
    }

    public List<BxProgram> getSharedPrograms() {
        // Only rows whose Shared value is exactly the string "TRUE" match, so "true" or "True"
        // would not be returned.
        QueryBuilder<BxProgram> builder = mProgramDao.queryBuilder()
                .where(BxProgramDao.Properties.Shared.eq("TRUE"));
        return builder.list().size() > 0 ? builder.list() : new ArrayList<BxProgram>();
    }

    public void deleteByScreenId(long id) {
        // Each program is removed one row at a time through deleteEntity; an unknown screen id
        // yields an empty list and deletes nothing.
        List<BxProgram> list = getByScreenId(id);
        for(BxProgram bxProgram : list){
            deleteEntity(bxProgram.getId());
        }
    }
}
