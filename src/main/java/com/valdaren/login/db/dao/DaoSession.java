/*
 * Wires greenDAO access for three entities: AuthToken, UserRole and UserInfo. The constructor
 * copies each DAO's config out of the shared map and gives the copy an identity scope of the
 * requested type. It builds the DAO on that config and registers it under its entity class. clear
 * empties all three identity scopes.
 */
package com.valdaren.login.db.dao;

import com.valdaren.login.db.database.AuthToken;
import com.valdaren.login.db.database.UserInfo;
import com.valdaren.login.db.database.UserRole;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig authTokenDaoConfig;
    private final DaoConfig userRoleDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final AuthTokenDao authTokenDao;
    private final UserRoleDao userRoleDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity cache instead of changing the
        // shared map entry; a missing entry throws NullPointerException.
        authTokenDaoConfig = daoConfigMap.get(AuthTokenDao.class).clone();
        authTokenDaoConfig.initIdentityScope(type);

        userRoleDaoConfig = daoConfigMap.get(UserRoleDao.class).clone();
        userRoleDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config's identity scope is initialized.
        authTokenDao = new AuthTokenDao(authTokenDaoConfig, this);
        userRoleDao = new UserRoleDao(userRoleDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession's generic methods find the right DAO
        // for an entity.
        registerDao(AuthToken.class, authTokenDao);
        registerDao(UserRole.class, userRoleDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Drops cached entity instances, so later loads read rows from the database instead of
     * returning objects already in memory.
     */
    public void clear() {
        authTokenDaoConfig.clearIdentityScope();
        userRoleDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public AuthTokenDao getAuthTokenDao() {
        return authTokenDao;
    }

    public UserRoleDao getUserRoleDao() {
        return userRoleDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
