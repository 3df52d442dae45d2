/*
 * A mutable bean, with no logic, for a session-status command's event. It holds the session-log
 * kid, the session's id and type, a state number and three AccountAttach parties. Every field is a
 * boxed type or an object, so each may be null. The kid is the same kind of value
 * SynchronizedService keeps for incremental session sync.
 */
package com.valdaren.im.model;

import com.valdaren.im.http.AccountAttach;

/**
 * Event of the TOC_IM_NOTICE_SESSION_* commands; kid is the session-log kid.
 */
public class SessionStatusCmdEventData {

    private Long kid;
    private String sessionId;
    private String sessionType;
    private Integer state;
    /**
     * The three parties are separate AccountAttach objects, and any of them may be absent.
     */
    private AccountAttach userAccount;
    private AccountAttach relationAccount;
    private AccountAttach destAdminAccount;

    public Long getKid() {
        return kid;
    }

    public void setKid(Long kid) {
        this.kid = kid;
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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public AccountAttach getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(AccountAttach userAccount) {
        this.userAccount = userAccount;
    }

    public AccountAttach getRelationAccount() {
        return relationAccount;
    }

    public void setRelationAccount(AccountAttach relationAccount) {
        this.relationAccount = relationAccount;
    }

    public AccountAttach getDestAdminAccount() {
        return destAdminAccount;
    }

    public void setDestAdminAccount(AccountAttach destAdminAccount) {
        this.destAdminAccount = destAdminAccount;
    }
}
