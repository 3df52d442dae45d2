/*
 * Stores and reads IMMessage rows through the DaoSession's IMMessageDao: lookup by server kid,
 * inserting or replacing one message or a list, a session's messages in time order, and marking
 * messages read. markRead loads the matching rows, changes their state in memory and writes them
 * back in one transaction.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMMessageDao;
import com.valdaren.im.db.datatable.IMMessage;

import java.util.List;

/**
 * IMMessage table.
 */
public class IMMessageDbSession {

    private final IMMessageDao mIMMessageDao;

    public IMMessageDbSession(DaoSession daoSession) {
        mIMMessageDao = daoSession.getIMMessageDao();
    }

    /**
     * The stored message with that server kid, or null.
     */
    public IMMessage getIMMessageBykid(Long kid) {
        // A message the server has not accepted has no kid, so a null kid returns null without
        // running a query.
        if (kid == null) {
            return null;
        }
        // limit(1) returns only the first matching row.
        List<IMMessage> list = mIMMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.Kid.eq(kid))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * A message without uuid is inserted and gets one.
     */
    public void insertOrReplace(IMMessage message) {
        mIMMessageDao.insertOrReplace(message);
    }

    public void insertOrReplaceInTx(List<IMMessage> messages) {
        mIMMessageDao.insertOrReplaceInTx(messages);
    }

    /**
     * The session's messages, oldest first.
     */
    public List<IMMessage> queryMessages(String sessionId, String sessionType) {
        // Messages with equal timestamps are ordered by uuid, which autoincrements, so they stay
        // in insertion order.
        return mIMMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.SessionId.eq(sessionId), IMMessageDao.Properties.SessionType.eq(sessionType))
                .orderAsc(IMMessageDao.Properties.Timestamp, IMMessageDao.Properties.Uuid)
                .list();
    }

    /**
     * Marks the session's new messages (state 0) up to that kid as read (state 1).
     */
    public void markRead(String sessionId, String sessionType, Long kid) {
        // Kid.le compiles to SQL <=, which is never true for a NULL KID. Messages still lacking a
        // kid therefore stay at state 0.
        List<IMMessage> list = mIMMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.SessionId.eq(sessionId),
                        IMMessageDao.Properties.SessionType.eq(sessionType),
                        IMMessageDao.Properties.State.eq(0),
                        IMMessageDao.Properties.Kid.le(kid))
                .list();
        for (IMMessage message : list) {
            message.setState(1);
        }
        // An empty list writes nothing.
        mIMMessageDao.updateInTx(list);
    }

    public void deleteAll() {
        mIMMessageDao.deleteAll();
    }
}
