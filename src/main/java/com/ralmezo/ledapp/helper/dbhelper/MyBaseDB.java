package com.ralmezo.ledapp.helper.dbhelper;

import com.ralmezo.greendao.DaoSession;

import java.util.List;

/**
 * Base of the table helpers: each subclass is a singleton over one DAO of the shared session.
 */
public abstract class MyBaseDB<T> {
    protected static DaoSession mDaoSession;

    public abstract void deleteAll();

    public abstract List<T> getAll();

    public abstract long addEntity(T entity);

    public abstract long addEntity(long id, T entity);

    public abstract void deleteEntity(long id);

    public abstract void updateEntity(T entity);

    public abstract T getEntity(long id);
}
