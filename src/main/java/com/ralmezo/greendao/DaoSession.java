/*
 * Builds one database session over a shared set of per-table configurations for fourteen entity
 * tables, each with its own DAO bound to this session. The constructor runs three passes in a
 * fixed order: it copies and readies each table's configuration, then builds each DAO from its
 * copy, then registers each DAO under its entity class so the session's generic entity operations
 * reach the right table. The configuration copies hold the identity scope, which is the session's
 * entity cache; the DAOs share it, and clear() empties it for all tables at once. The getters hand
 * out the DAOs built here.
 */
package com.ralmezo.greendao;

import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configurations owned by this session; each is a clone, so its identity scope is
     * separate from the scope of any other session built from the same map.
     */
    private final DaoConfig bxCountDaoConfig;
    private final DaoConfig bxDialDaoConfig;
    private final DaoConfig bxHumidityDaoConfig;
    private final DaoConfig bxModuleDaoConfig;
    private final DaoConfig bxPicUnitDaoConfig;
    private final DaoConfig bxPictureDaoConfig;
    private final DaoConfig bxProgramDaoConfig;
    private final DaoConfig bxScreenDaoConfig;
    private final DaoConfig bxTempDaoConfig;
    private final DaoConfig bxTextDaoConfig;
    private final DaoConfig bxTextUnitDaoConfig;
    private final DaoConfig bxTimeDaoConfig;
    private final DaoConfig bxVoiceDaoConfig;
    private final DaoConfig bxVoiceUnitDaoConfig;

    /**
     * One DAO per entity table, each built once in the constructor and reused for the whole life
     * of the session.
     */
    private final BxCountDao bxCountDao;
    private final BxDialDao bxDialDao;
    private final BxHumidityDao bxHumidityDao;
    private final BxModuleDao bxModuleDao;
    private final BxPicUnitDao bxPicUnitDao;
    private final BxPictureDao bxPictureDao;
    private final BxProgramDao bxProgramDao;
    private final BxScreenDao bxScreenDao;
    private final BxTempDao bxTempDao;
    private final BxTextDao bxTextDao;
    private final BxTextUnitDao bxTextUnitDao;
    private final BxTimeDao bxTimeDao;
    private final BxVoiceDao bxVoiceDao;
    private final BxVoiceUnitDao bxVoiceUnitDao;

    /**
     * The map must hold an entry for every one of the fourteen DAO classes, because a missing key
     * makes get return null and the clone call then throws. The type decides how initIdentityScope
     * sets up entity caching for every table alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, 
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the shared map entry untouched, so a second
        // session built from the same map starts with its own cache and does not read entities
        // cached by this one.
        bxCountDaoConfig = daoConfigMap.get(BxCountDao.class).clone();
        bxCountDaoConfig.initIdentityScope(type);

        bxDialDaoConfig = daoConfigMap.get(BxDialDao.class).clone();
        bxDialDaoConfig.initIdentityScope(type);

        bxHumidityDaoConfig = daoConfigMap.get(BxHumidityDao.class).clone();
        bxHumidityDaoConfig.initIdentityScope(type);

        bxModuleDaoConfig = daoConfigMap.get(BxModuleDao.class).clone();
        bxModuleDaoConfig.initIdentityScope(type);

        bxPicUnitDaoConfig = daoConfigMap.get(BxPicUnitDao.class).clone();
        bxPicUnitDaoConfig.initIdentityScope(type);

        bxPictureDaoConfig = daoConfigMap.get(BxPictureDao.class).clone();
        bxPictureDaoConfig.initIdentityScope(type);

        bxProgramDaoConfig = daoConfigMap.get(BxProgramDao.class).clone();
        bxProgramDaoConfig.initIdentityScope(type);

        bxScreenDaoConfig = daoConfigMap.get(BxScreenDao.class).clone();
        bxScreenDaoConfig.initIdentityScope(type);

        bxTempDaoConfig = daoConfigMap.get(BxTempDao.class).clone();
        bxTempDaoConfig.initIdentityScope(type);

        bxTextDaoConfig = daoConfigMap.get(BxTextDao.class).clone();
        bxTextDaoConfig.initIdentityScope(type);

        bxTextUnitDaoConfig = daoConfigMap.get(BxTextUnitDao.class).clone();
        bxTextUnitDaoConfig.initIdentityScope(type);

        bxTimeDaoConfig = daoConfigMap.get(BxTimeDao.class).clone();
        bxTimeDaoConfig.initIdentityScope(type);

        bxVoiceDaoConfig = daoConfigMap.get(BxVoiceDao.class).clone();
        bxVoiceDaoConfig.initIdentityScope(type);

        bxVoiceUnitDaoConfig = daoConfigMap.get(BxVoiceUnitDao.class).clone();
        bxVoiceUnitDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configurations are ready, since each constructor takes
        // its readied config plus this session.
        bxCountDao = new BxCountDao(bxCountDaoConfig, this);
        bxDialDao = new BxDialDao(bxDialDaoConfig, this);
        bxHumidityDao = new BxHumidityDao(bxHumidityDaoConfig, this);
        bxModuleDao = new BxModuleDao(bxModuleDaoConfig, this);
        bxPicUnitDao = new BxPicUnitDao(bxPicUnitDaoConfig, this);
        bxPictureDao = new BxPictureDao(bxPictureDaoConfig, this);
        bxProgramDao = new BxProgramDao(bxProgramDaoConfig, this);
        bxScreenDao = new BxScreenDao(bxScreenDaoConfig, this);
        bxTempDao = new BxTempDao(bxTempDaoConfig, this);
        bxTextDao = new BxTextDao(bxTextDaoConfig, this);
        bxTextUnitDao = new BxTextUnitDao(bxTextUnitDaoConfig, this);
        bxTimeDao = new BxTimeDao(bxTimeDaoConfig, this);
        bxVoiceDao = new BxVoiceDao(bxVoiceDaoConfig, this);
        bxVoiceUnitDao = new BxVoiceUnitDao(bxVoiceUnitDaoConfig, this);

        // Registering maps each entity class to its DAO, so the inherited session methods that
        // take an entity object find the table from the object's class; an entity class not listed
        // here has no DAO in this session.
        registerDao(BxCount.class, bxCountDao);
        registerDao(BxDial.class, bxDialDao);
        registerDao(BxHumidity.class, bxHumidityDao);
        registerDao(BxModule.class, bxModuleDao);
        registerDao(BxPicUnit.class, bxPicUnitDao);
        registerDao(BxPicture.class, bxPictureDao);
        registerDao(BxProgram.class, bxProgramDao);
        registerDao(BxScreen.class, bxScreenDao);
        registerDao(BxTemp.class, bxTempDao);
        registerDao(BxText.class, bxTextDao);
        registerDao(BxTextUnit.class, bxTextUnitDao);
        registerDao(BxTime.class, bxTimeDao);
        registerDao(BxVoice.class, bxVoiceDao);
        registerDao(BxVoiceUnit.class, bxVoiceUnitDao);
    }
    
    /**
     * Empties the identity scope of all fourteen tables, so later loads read rows from the
     * database rather than returning cached objects. Entities already handed out stay in the
     * caller's hands but are no longer tracked.
     */
    public void clear() {
        bxCountDaoConfig.clearIdentityScope();
        bxDialDaoConfig.clearIdentityScope();
        bxHumidityDaoConfig.clearIdentityScope();
        bxModuleDaoConfig.clearIdentityScope();
        bxPicUnitDaoConfig.clearIdentityScope();
        bxPictureDaoConfig.clearIdentityScope();
        bxProgramDaoConfig.clearIdentityScope();
        bxScreenDaoConfig.clearIdentityScope();
        bxTempDaoConfig.clearIdentityScope();
        bxTextDaoConfig.clearIdentityScope();
        bxTextUnitDaoConfig.clearIdentityScope();
        bxTimeDaoConfig.clearIdentityScope();
        bxVoiceDaoConfig.clearIdentityScope();
        bxVoiceUnitDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO instance made in the constructor, so repeated calls share
     * the same identity scope and session.
     */
    public BxCountDao getBxCountDao() {
        return bxCountDao;
    }

    public BxDialDao getBxDialDao() {
        return bxDialDao;
    }

    public BxHumidityDao getBxHumidityDao() {
        return bxHumidityDao;
    }

    public BxModuleDao getBxModuleDao() {
        return bxModuleDao;
    }

    public BxPicUnitDao getBxPicUnitDao() {
        return bxPicUnitDao;
    }

    public BxPictureDao getBxPictureDao() {
        return bxPictureDao;
    }

    public BxProgramDao getBxProgramDao() {
        return bxProgramDao;
    }

    public BxScreenDao getBxScreenDao() {
        return bxScreenDao;
    }

    public BxTempDao getBxTempDao() {
        return bxTempDao;
    }

    public BxTextDao getBxTextDao() {
        return bxTextDao;
    }

    public BxTextUnitDao getBxTextUnitDao() {
        return bxTextUnitDao;
    }

    public BxTimeDao getBxTimeDao() {
        return bxTimeDao;
    }

    public BxVoiceDao getBxVoiceDao() {
        return bxVoiceDao;
    }

    public BxVoiceUnitDao getBxVoiceUnitDao() {
        return bxVoiceUnitDao;
    }

}
