/*
 * Gives each session its own DownloadInfoDao, built from a private copy of the master's DaoConfig.
 * The session is what greenDAO's generic calls use to find the DAO for a DownloadInfo.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of the download database, in the form the greenDAO generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downloadInfoDaoConfig;

    private final DownloadInfoDao downloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set next belongs to this session only.
        // Other sessions from the same master keep separate entity caches.
        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);

        // Registering the DAO lets the session's generic methods, such as insert(entity), route
        // DownloadInfo objects to it.
        registerDao(DownloadInfo.class, downloadInfoDao);
    }

    public void clear() {
        // Clears the cached entity objects only; rows in the database are untouched, and later
        // loads read fresh from it.
        downloadInfoDaoConfig.clearIdentityScope();
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

}
