/*
 * The persisted fields are mapped to columns by greenDAO. imChatExt and its resolved key are
 * transient caches that getImChatExt fills lazily through the DaoSession injected by
 * __setDaoSession. Because equals and hashCode use only sessionId and sessionType, two objects for
 * the same session match in hash collections even with different uuids. Changing either field
 * while the chat sits in such a collection makes it unfindable.
 */
package com.valdaren.im.db.datatable;

import com.valdaren.im.db.dao.DaoSession;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Objects;

/**
 * One conversation of the chat list. Its preview (IMChatExt) is stored under the same uuid.
 * Chats are equal when session id and session type are.
 */
@Entity
public class IMChat {

    /**
     * Null until the chat is inserted; the assigned value then also keys its IMChatExt row.
     */
    @Id(autoincrement = true)
    private Long uuid;
    private String sessionId;
    private String sessionType;
    private String sessionName;
    /** JSON text: productName, kid, serviceStatus, extType. */
    private String extJson;
    /**
     * Sort key for the chat list queries, newest first.
     */
    private Long timestamp;
    private int unReadCount;
    private Long lastMessageKid;

    /**
     * Not a column; the preview lives in its own table.
     */
    @Transient
    private IMChatExt imChatExt;
    /**
     * The uuid in effect when imChatExt was loaded or set. A differing current uuid marks the
     * cache as stale.
     */
    @Transient
    private Long imChatExt__resolvedKey;
    /** Set when the chat is loaded or inserted. */
    private transient DaoSession daoSession;

    public IMChat(Long uuid, String sessionId, String sessionType, String sessionName, String extJson,
                  Long timestamp, int unReadCount, Long lastMessageKid) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.sessionName = sessionName;
        this.extJson = extJson;
        this.timestamp = timestamp;
        this.unReadCount = unReadCount;
        this.lastMessageKid = lastMessageKid;
    }

    public IMChat() {
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Long getLastMessageKid() {
        return lastMessageKid;
    }

    public void setLastMessageKid(Long lastMessageKid) {
        this.lastMessageKid = lastMessageKid;
    }

    /**
     * To-one by the chat's uuid. Never null: a chat without a stored preview gets an empty one,
     * which ChatDbSession.saveChat stores with the chat.
     */
    @Keep
    public IMChatExt getImChatExt() {
        // For example, a new chat with uuid null gets an empty preview with uuid null. After the
        // chat is inserted with uuid 5, the resolved key null no longer matches, so the next call
        // loads preview 5, or makes an empty one with uuid 5 if none is stored.
        Long __key = this.uuid;
        if (imChatExt == null || !Objects.equals(imChatExt__resolvedKey, __key)) {
            IMChatExt imChatExtNew = null;
            // A chat built with new and never stored has no session, and an unsaved chat has no
            // uuid; in both cases there is nothing to load.
            if (daoSession != null && __key != null) {
                imChatExtNew = daoSession.getIMChatExtDao().load(__key);
            }
            if (imChatExtNew == null) {
                imChatExtNew = new IMChatExt();
                imChatExtNew.setUuid(__key);
            }
            // The load runs outside the lock; the lock only makes the object and its key change
            // together.
            synchronized (this) {
                imChatExt = imChatExtNew;
                imChatExt__resolvedKey = __key;
            }
        }
        return imChatExt;
    }

    @Keep
    public void setImChatExt(IMChatExt imChatExt) {
        synchronized (this) {
            this.imChatExt = imChatExt;
            // The key is taken from the chat's current uuid, not from the given preview's uuid.
            // The preview therefore stays cached until the chat's uuid changes.
            imChatExt__resolvedKey = uuid;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Keep
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IMChat)) return false;
        IMChat imChat = (IMChat) o;
        // uuid, name, timestamp and counts are ignored.
        return Objects.equals(sessionId, imChat.sessionId) && Objects.equals(sessionType, imChat.sessionType);
    }

    @Keep
    @Override
    public int hashCode() {
        return Objects.hash(sessionId, sessionType);
    }
}
