package com.valdaren.im.constant;

/**
 * Kind of a message, as the chat list shows it. ofMessageType maps the server's messageType
 * ("TEXT", "PICTURE", ...) onto it; an unknown or null type gives undef.
 */
public enum MsgTypeEnum {
    text("TEXT"),
    image("PICTURE"),
    audio("AUDIO"),
    video("VIDEO"),
    location("LOCATION"),
    file("FILE"),
    notification("NOTIFICATION"),
    tip("TIP"),
    custom("CUSTOM"),
    system("SYSTEM"),
    undef(null);

    private final String messageType;

    MsgTypeEnum(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }

    public static MsgTypeEnum ofMessageType(String messageType) {
        for (MsgTypeEnum value : values()) {
            if (value.messageType != null && value.messageType.equals(messageType)) {
                return value;
            }
        }
        return undef;
    }
}
