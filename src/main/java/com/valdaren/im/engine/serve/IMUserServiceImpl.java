/*
 * Reads a session's stored user from the database through DbManager's user session. It uses the
 * same lookup the session processors use to name chats.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMUser;

public class IMUserServiceImpl implements IMUserService {

    @Override
    public IMUser getUserByUserIdInCache(String sessionId, String sessionType) {
        return DbManager.get().getUserDbSession().getUserBySessionIdAddType(sessionId, sessionType);
    }

    @Override
    public NIMServe getInstance() {
        return this;
    }
}
