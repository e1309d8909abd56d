/*
 * Singleton DAO wrapper over greenDAO's BxPictureDao for BxPicture rows. It adds lookup by program
 * id, a z-order update and deletion by program id. Deleting a picture also deletes its units
 * through BxPicUnitDB, so deleteByProgramId removes the pictures and every unit under them.
 * getInstance must run first to set the static DAO, the inherited session and the kept Context; no
 * method here is synchronized.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxPictureDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxPicture;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxPictureDB extends MyBaseDB<BxPicture> {

    private static volatile BxPictureDB instance;
    private static BxPictureDao mPictureDao;
    /**
     * Context from the first getInstance call; it is reused to reach BxPicUnitDB when deleting.
     */
    private final Context mContext;

    private BxPictureDB(Context mContext) {
        this.mContext = mContext;
    }

    public static BxPictureDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxPictureDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mPictureDao = mDaoSession.getBxPictureDao();
                    instance = new BxPictureDB(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mPictureDao.deleteAll();

    }

    @Override
    public List<BxPicture> getAll() {
        return mPictureDao.loadAll();
    }

    @Override
    public long addEntity(BxPicture entity) {
        return mPictureDao.insert(entity);
    }

    /**
     * 覆盖基类的功能，因为无需让program作为参数
     */
    @Override
    public long addEntity(long programId, BxPicture entity) {
        // Stores nothing and returns 0 whatever is passed.
        return 0;
    }

    @Override
    public void deleteEntity(long id) {
        mPictureDao.deleteByKey(id);
        // Cascades to the units whose picture id equals this id. This runs after the picture row
        // is deleted and as a separate step, not in one transaction with it.
        BxPicUnitDB.getInstance(mContext).deleteByPicureId(id);

    }

    @Override
    public void updateEntity(BxPicture entity) {
        mPictureDao.update(entity);
    }

    @Override
    public BxPicture getEntity(long id) {
        return mPictureDao.load(id);
    }

    public List<BxPicture> getByProgramId(long programId) {
        // ProgramId is matched to the id's decimal string. No match gives a new empty ArrayList;
        // otherwise the query is run again for the returned list.
        QueryBuilder<BxPicture> q = mPictureDao.queryBuilder().where(
                BxPictureDao.Properties.ProgramId.eq(programId + ""));
        if (q.list().size() > 0) {
            return q.list();
        } else {
            return new ArrayList<>();
        }
    }

    public void updatePictureOrder(long pictureId, int order) {
        // pictureId must exist: load returns null for an unknown key, and setZOrder would then
        // throw.
        BxPicture pictureElement = mPictureDao.load(pictureId);
        pictureElement.setZOrder(order);
        mPictureDao.update(pictureElement);
    }

    /**
     * 根据program_id查找到图片并删除
     *
     * @param programId
     */
    public void deleteByProgramId(long programId) {
        // Each picture goes through deleteEntity, so its units are deleted along with it.
        List<BxPicture> pictureList = getByProgramId(programId);
        for (BxPicture pictureElement : pictureList) {
            deleteEntity(pictureElement.getId());
        }
    }

}
