package com.valdaren.im.db.daosession;

import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMChatDao;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.MsgAttachment;

import java.util.List;

/**
 * IMChat table (the chat list). A chat is saved together with its preview (IMChatExt).
 */
public class ChatDbSession {

    /** Preview of a revoked last message. */
    public static final String REVOKED_CONTENT = "撤回了一条消息";

    private final IMChatDao mIMChatDao;
    private final ChatExtDbSession mChatExtDbSession;

    public ChatDbSession(DaoSession daoSession) {
        mIMChatDao = daoSession.getIMChatDao();
        mChatExtDbSession = new ChatExtDbSession(daoSession);
    }

    /**
     * The stored chat of that session, or null.
     */
    public IMChat getIMChatBySessionId(String sessionId, String sessionType) {
        List<IMChat> list = mIMChatDao.queryBuilder()
                .where(IMChatDao.Properties.SessionId.eq(sessionId), IMChatDao.Properties.SessionType.eq(sessionType))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The stored chat of that session; a missing one is inserted first, so its uuid is set.
     */
    public synchronized IMChat getAndCreatIMChatBySessionId(String sessionId, String sessionType) {
        IMChat chat = getIMChatBySessionId(sessionId, sessionType);
        if (chat == null) {
            chat = new IMChat();
            chat.setSessionId(sessionId);
            chat.setSessionType(sessionType);
            saveChat(chat);
        }
        return chat;
    }

    /**
     * Inserts or replaces the chat and its preview.
     */
    public void saveChat(IMChat chat) {
        IMChatExt ext = chat.getImChatExt();
        mIMChatDao.insertOrReplace(chat);
        ext.setUuid(chat.getUuid());
        mChatExtDbSession.insertOrReplace(ext);
        chat.setImChatExt(ext);
    }

    /**
     * Makes the message the chat's last one (kid, time and preview); the caller saves the chat.
     */
    public void setLastMessage(IMChat chat, IMMessage message) {
        chat.setLastMessageKid(message.getKid());
        chat.setTimestamp(message.getTimestamp());
        IMChatExt ext = chat.getImChatExt();
        ext.setMessageType(message.getMessageType());
        ext.setMsgTypeEnum(MsgTypeEnum.ofMessageType(message.getMessageType()));
        MsgAttachment attachment = message.getAttachment();
        ext.setMessageTypeCustom(attachment == null ? null : attachment.getType());
        if (message.getState() == 2) {
            setRevoked(chat);
        } else {
            ext.setState(message.getState());
            ext.setContent(message.getContent());
        }
    }

    /**
     * Shows the chat's last message as revoked; the caller saves the chat.
     */
    public void setRevoked(IMChat chat) {
        IMChatExt ext = chat.getImChatExt();
        ext.setState(-1);
        ext.setContent(REVOKED_CONTENT);
    }

    /**
     * All chats, newest first.
     */
    public List<IMChat> queryRecentContacts() {
        return mIMChatDao.queryBuilder().orderDesc(IMChatDao.Properties.Timestamp).list();
    }

    /**
     * Chats whose name contains the text, newest first.
     */
    public List<IMChat> queryBySessionName(String sessionName) {
        return mIMChatDao.queryBuilder()
                .where(IMChatDao.Properties.SessionName.like("%" + sessionName + "%"))
                .orderDesc(IMChatDao.Properties.Timestamp)
                .list();
    }

    /**
     * Chats of that session type, newest first.
     */
    public List<IMChat> queryBySessionType(String sessionType) {
        return mIMChatDao.queryBuilder()
                .where(IMChatDao.Properties.SessionType.eq(sessionType))
                .orderDesc(IMChatDao.Properties.Timestamp)
                .list();
    }

    public List<IMChat> loadAllIMChat() {
        return mIMChatDao.loadAll();
    }

    /**
     * Deletes the chat and its preview.
     */
    public void deleteByPrimaryId(Long uuid) {
        mIMChatDao.deleteByKey(uuid);
        mChatExtDbSession.deleteByChatUuid(uuid);
    }

    /**
     * Deletes the chats of that session id, whatever their type.
     */
    public void deleteBySessionId(String sessionId) {
        List<IMChat> list = mIMChatDao.queryBuilder()
                .where(IMChatDao.Properties.SessionId.eq(sessionId))
                .list();
        for (IMChat chat : list) {
            deleteByPrimaryId(chat.getUuid());
        }
    }

    public void deleteAll() {
        mIMChatDao.deleteAll();
        mChatExtDbSession.deleteAll();
    }
}
