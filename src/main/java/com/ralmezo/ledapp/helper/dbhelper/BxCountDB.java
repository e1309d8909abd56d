/*
 * Singleton access to the BxCount table through a greenDAO BxCountDao. It serves the CRUD calls
 * declared by MyBaseDB plus lookup, z-order update and deletion by program id. getInstance must
 * run first: it fills the static DAO and the inherited static session that every other method
 * relies on. Insert, delete-by-key and update are synchronized on the singleton; deleteAll and the
 * reads are not.
 */
package com.ralmezo.ledapp.helper.dbhelper;

import android.content.Context;

import com.ralmezo.greendao.BxCountDao;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxCount;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BxCountDB extends MyBaseDB<BxCount> {

	private static volatile BxCountDB instance;
	private static BxCountDao mCountDao;

	private BxCountDB() {

	}

	/**
	 * Double-checked locking: the DAO is assigned before the volatile instance write, so a thread
	 * that sees a non-null instance also sees the DAO.
	 */
	public static BxCountDB getInstance(Context context) {
		if (instance == null) {
			synchronized (BxCountDB.class) {
				if (instance == null) {
					mDaoSession = MyApp.getDaoSession(context);
					mCountDao = mDaoSession.getBxCountDao();
					instance = new BxCountDB();
				}
			}
		}
		return instance;
	}

	@Override
	public void deleteAll() {
		mCountDao.deleteAll();

	}

	@Override
	public List<BxCount> getAll() {
		return mCountDao.loadAll();
	}

	@Override
	public synchronized long addEntity(BxCount entity) {
		return mCountDao.insert(entity);
	}

	/**
	 * 覆盖基类的功能，因为无需让program作为参数
	 */
	@Override
	public long addEntity(long programId, BxCount entity) {
		// Ignores both arguments, stores nothing and returns 0; real inserts go through
		// addEntity(entity).
		return 0;
	}

	@Override
	public synchronized void deleteEntity(long id) {
		mCountDao.deleteByKey(id);
	}

	@Override
	public synchronized void updateEntity(BxCount entity) {
		mCountDao.update(entity);
	}

	@Override
	public BxCount getEntity(long id) {
		return mCountDao.load(id);
	}

	public List<BxCount> getByProgramId(long programId) {
		QueryBuilder<BxCount> q = mCountDao.queryBuilder().where(
				BxCountDao.Properties.ProgramId.eq(programId + ""));
		if (q.list().size() > 0) {
			return q.list();
		} else {
			return new ArrayList<>();
		}
	}

	public void updateCountOrder(long countId, int order) {
		// countId must exist: load returns null for an unknown key, and setZOrder would then
		// throw.
		BxCount countElement = mCountDao.load(countId);
		countElement.setZOrder(order);
		mCountDao.update(countElement);
	}

	/**
	 * 根据program_id查找到所有的计数元素并删除
	 *
	 * @param programId
	 */
	public void deleteByProgramId(long programId) {
		// Deletes row by row through deleteEntity, one DAO call each, with no enclosing
		// transaction.
		List<BxCount> countList = getByProgramId(programId);
		for (BxCount countElement : countList) {
			deleteEntity(countElement.getId());
		}
	}

}
