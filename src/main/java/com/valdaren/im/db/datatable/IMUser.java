/*
 * Plain entity of one IMUSER row. IMUserDao reads and writes its fields in the column order id,
 * userId, sessionId, sessionType, userName, userAvatar, which is also the constructor's argument
 * order used by readEntity. equals is not overridden, so two IMUser objects match only when they
 * are the same object.
 */
package com.valdaren.im.db.datatable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The peer of a session (and the account itself, stored under its own account as session id and
 * type).
 */
@Entity
public class IMUser {

    /**
     * Null until inserted, when IMUserDao.updateKeyAfterInsert sets it to the row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * Together with sessionType this is the lookup key of UserDbSession, but the table does not
     * make the pair unique.
     */
    private String sessionId;
    private String sessionType;
    private String userName;
    private String userAvatar;

    public IMUser(Long id, String userId, String sessionId, String sessionType, String userName,
                  String userAvatar) {
        this.id = id;
        this.userId = userId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public IMUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
