/*
 * Wraps the DaoSession's IMChatExtDao. Preview rows are keyed by the chat's uuid, so ChatDbSession
 * sets that uuid before calling insertOrReplace and deletes by the same uuid.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMChatExtDao;
import com.valdaren.im.db.datatable.IMChatExt;

/**
 * IMChatExt table (chat previews, keyed by the chat's uuid).
 */
public class ChatExtDbSession {

    private final IMChatExtDao mIMChatExtDao;

    public ChatExtDbSession(DaoSession daoSession) {
        mIMChatExtDao = daoSession.getIMChatExtDao();
    }

    public void insertOrReplace(IMChatExt imChatExt) {
        mIMChatExtDao.insertOrReplace(imChatExt);
    }

    public void deleteByChatUuid(Long uuid) {
        mIMChatExtDao.deleteByKey(uuid);
    }

    public void deleteAll() {
        mIMChatExtDao.deleteAll();
    }
}
