/*
 * Holds one unit of work over the four DAOs. It copies each DAO's config from the master's map,
 * gives each copy its own identity scope of the requested type, and builds the DAOs on those
 * copies. It then registers them by entity class so the generic session methods can find them.
 * Because the configs are copies, entity caches belong to this session only, and clear empties all
 * four.
 */
package com.valdaren.im.db.dao;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.db.datatable.IMUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig iMChatExtDaoConfig;
    private final DaoConfig iMMessageDaoConfig;
    private final DaoConfig iMChatDaoConfig;
    private final DaoConfig iMUserDaoConfig;

    private final IMChatExtDao iMChatExtDao;
    private final IMMessageDao iMMessageDao;
    private final IMChatDao iMChatDao;
    private final IMUserDao iMUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone leaves the master's shared config untouched; without it, all sessions would
        // share one identity scope. The map lookup is non-null only for DAO classes that the
        // master registered.
        iMChatExtDaoConfig = daoConfigMap.get(IMChatExtDao.class).clone();
        iMChatExtDaoConfig.initIdentityScope(type);

        iMMessageDaoConfig = daoConfigMap.get(IMMessageDao.class).clone();
        iMMessageDaoConfig.initIdentityScope(type);

        iMChatDaoConfig = daoConfigMap.get(IMChatDao.class).clone();
        iMChatDaoConfig.initIdentityScope(type);

        iMUserDaoConfig = daoConfigMap.get(IMUserDao.class).clone();
        iMUserDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, since each DAO takes its identity
        // scope from its config.
        iMChatExtDao = new IMChatExtDao(iMChatExtDaoConfig, this);
        iMMessageDao = new IMMessageDao(iMMessageDaoConfig, this);
        iMChatDao = new IMChatDao(iMChatDaoConfig, this);
        iMUserDao = new IMUserDao(iMUserDaoConfig, this);

        registerDao(IMChatExt.class, iMChatExtDao);
        registerDao(IMMessage.class, iMMessageDao);
        registerDao(IMChat.class, iMChatDao);
        registerDao(IMUser.class, iMUserDao);
    }
    
    public void clear() {
        iMChatExtDaoConfig.clearIdentityScope();
        iMMessageDaoConfig.clearIdentityScope();
        iMChatDaoConfig.clearIdentityScope();
        iMUserDaoConfig.clearIdentityScope();
    }

    public IMChatExtDao getIMChatExtDao() {
        return iMChatExtDao;
    }

    public IMMessageDao getIMMessageDao() {
        return iMMessageDao;
    }

    public IMChatDao getIMChatDao() {
        return iMChatDao;
    }

    public IMUserDao getIMUserDao() {
        return iMUserDao;
    }

}
