/*
 * Singleton DAO wrapper over greenDAO's BxPicUnitDao for the units that make up a picture, keyed
 * by picture id rather than program id. Reads of one picture's units come back sorted by their
 * Order field. deleteByPicureId removes a picture's units in a single transaction, and BxPictureDB
 * calls it whenever it deletes a picture. None of the methods here are synchronized.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxPicUnitDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxPicUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxPicUnitDB extends MyBaseDB<BxPicUnit> {

    private static volatile BxPicUnitDB instance;
    private static BxPicUnitDao mPicUnitDao;

    private BxPicUnitDB() {

    }

    /**
     * getInstance must run before any other method, because the static DAO it sets is used
     * everywhere; the DAO is set before the volatile instance is published.
     */
    public static BxPicUnitDB getInstance(Context context) {
        if (instance == null) {
            synchronized (BxPicUnitDB.class) {
                if (instance == null) {
                    mDaoSession = MyApp.getDaoSession(context);
                    mPicUnitDao = mDaoSession.getBxPicUnitDao();
                    instance = new BxPicUnitDB();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        mPicUnitDao.deleteAll();

    }

    @Override
    public List<BxPicUnit> getAll() {
        return mPicUnitDao.loadAll();
    }

    @Override
    public long addEntity(BxPicUnit entity) {
        return mPicUnitDao.insert(entity);
    }


    /**
     * 覆盖基类的功能，因为无需让program作为参数
     */
    @Override
    public long addEntity(long programId, BxPicUnit element) {
        // Ignores both arguments and returns 0 without inserting.
        return 0;
    }

    @Override
    public void deleteEntity(long id) {
        mPicUnitDao.deleteByKey(id);
    }

    @Override
    public void updateEntity(BxPicUnit entity) {
        mPicUnitDao.update(entity);

    }

    @Override
    public BxPicUnit getEntity(long id) {
        return mPicUnitDao.load(id);
    }

    public List<BxPicUnit> getByPictureId(long pictureId) {
        // Units of one picture come back sorted ascending by Order, so list position follows that
        // field. No match gives a new empty ArrayList.
        QueryBuilder<BxPicUnit> q = mPicUnitDao.queryBuilder().where(
                BxPicUnitDao.Properties.PictureId.eq(pictureId + ""))
                .orderAsc(BxPicUnitDao.Properties.Order);

        if (q.list().size() > 0) {
            return q.list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 根据picture_id查找到图片单元并删除
     *
     * @param pictureId
     */
    public void deleteByPicureId(long pictureId) {
        List<BxPicUnit> picUnitList = getByPictureId(pictureId);
        // deleteInTx removes all fetched units in one transaction; an empty list deletes nothing.
        mPicUnitDao.deleteInTx(picUnitList);
    }

}
