/*
 * A mutable bean of four strings with no logic: the previewed message's type, a summary text, an
 * attach type and an ext type. Any of them may be null when the command carries no value.
 */
package com.valdaren.im.model;

/**
 * Preview of the message a command is about.
 */
public class TipData {

    private String messageType;
    private String summary;
    private String attachType;
    private String extType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getExtType() {
        return extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }
}
