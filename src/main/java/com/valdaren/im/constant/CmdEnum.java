package com.valdaren.im.constant;

/**
 * Commands carried in the "cmd" field of an MQTT payload.
 */
public enum CmdEnum {
    PULL_MESSAGE(1),
    REVOKE_MESSAGE(2),
    READ_MESSAGE_NOTICE(3),
    TOC_IM_NOTICE_SESSION_CREATE(11),
    TOC_IM_NOTICE_SESSION_CHANGE(12),
    TOC_IM_NOTICE_SESSION_CLOSE(13);

    private final int value;

    CmdEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a code that is not a command.
     */
    public static CmdEnum ofValue(int value) {
        for (CmdEnum cmdEnum : values()) {
            if (cmdEnum.value == value) {
                return cmdEnum;
            }
        }
        return null;
    }
}
