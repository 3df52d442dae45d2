/*
 * A mutable bean with a getter and setter per field and no logic. The session is named by id and
 * type together, and messageKid marks the read boundary. Each field may be null.
 */
package com.valdaren.im.model;

/**
 * Event of READ_MESSAGE_NOTICE: the session's messages up to messageKid are read.
 */
public class ReadCmdEventData {

    private String sessionId;
    private String sessionType;
    private Long messageKid;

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

    public Long getMessageKid() {
        return messageKid;
    }

    public void setMessageKid(Long messageKid) {
        this.messageKid = messageKid;
    }
}
