/*
 * Reads and writes IMUser rows through the DaoSession's IMUserDao. insertOrReplace matches rows
 * only by id, so a fresh IMUser without an id adds a second row for the same session. To update a
 * peer, load it with getUserBySessionIdAddType and save that object.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMUserDao;
import com.valdaren.im.db.datatable.IMUser;

import java.util.List;

/**
 * IMUser table: the peer of each session.
 */
public class UserDbSession {

    private final IMUserDao mIMUserDao;

    public UserDbSession(DaoSession daoSession) {
        mIMUserDao = daoSession.getIMUserDao();
    }

    /**
     * The stored user of that session, or null.
     */
    public IMUser getUserBySessionIdAddType(String sessionId, String sessionType) {
        List<IMUser> list = mIMUserDao.queryBuilder()
                .where(IMUserDao.Properties.SessionId.eq(sessionId), IMUserDao.Properties.SessionType.eq(sessionType))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void insertOrReplace(IMUser user) {
        mIMUserDao.insertOrReplace(user);
    }
}
