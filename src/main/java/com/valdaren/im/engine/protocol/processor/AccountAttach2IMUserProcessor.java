package com.valdaren.im.engine.protocol.processor;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.daosession.UserDbSession;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.http.AccountAttach;

/**
 * Stores an account as the IMUser of a session, updating the one already stored.
 */
public class AccountAttach2IMUserProcessor {

    /**
     * Does nothing and returns null for a null account.
     */
    public IMUser process(String sessionId, String sessionType, AccountAttach account) {
        if (account == null) {
            return null;
        }
        UserDbSession userDbSession = DbManager.get().getUserDbSession();
        IMUser user = userDbSession.getUserBySessionIdAddType(sessionId, sessionType);
        if (user == null) {
            user = new IMUser();
            user.setSessionId(sessionId);
            user.setSessionType(sessionType);
        }
        user.setUserId(account.getUserAccount());
        user.setUserName(account.getUserName());
        user.setUserAvatar(account.getAvatar());
        userDbSession.insertOrReplace(user);
        return user;
    }
}
