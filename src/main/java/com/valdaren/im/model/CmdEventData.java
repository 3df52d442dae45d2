/*
 * A mutable bean with one getter and setter per field and no logic. Every field is a boxed type or
 * an object, so any of them is null when the event leaves it out. It names the session by id and
 * type, the sender, the message's kid and timestamp, and a TipData preview.
 */
package com.valdaren.im.model;

/**
 * Event of PULL_MESSAGE and REVOKE_MESSAGE.
 */
public class CmdEventData {

    private String sessionId;
    private String sessionType;
    private String fromAccount;
    private Long messageKid;
    private Long messageTimestamp;
    /**
     * The preview of the message, as laid out by TipData. It may be null.
     */
    private TipData tip;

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

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public Long getMessageKid() {
        return messageKid;
    }

    public void setMessageKid(Long messageKid) {
        this.messageKid = messageKid;
    }

    public Long getMessageTimestamp() {
        return messageTimestamp;
    }

    public void setMessageTimestamp(Long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    public TipData getTip() {
        return tip;
    }

    public void setTip(TipData tip) {
        this.tip = tip;
    }
}
