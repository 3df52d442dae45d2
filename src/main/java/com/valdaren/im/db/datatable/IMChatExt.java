/*
 * Plain entity for the last-message preview. The message type is kept both as the raw string and
 * as an enum, which is stored as text through the nested converter. The id is not autoincremented,
 * so the row takes its key from the owning chat and must have that uuid set before insert.
 */
package com.valdaren.im.db.datatable;

import com.valdaren.im.constant.MsgTypeEnum;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Last-message preview of a chat, keyed by the chat's uuid. State -1 means the content is shown
 * as it is.
 */
@Entity
public class IMChatExt {

    /**
     * No autoincrement: the value is copied from the owning IMChat's uuid.
     */
    @Id
    private Long uuid;
    /**
     * A new empty preview starts at 0.
     */
    private int state;
    private String content;
    /**
     * The converter stores the constant's name in a TEXT column.
     */
    @Convert(converter = MsgTypeEnumConverter.class, columnType = String.class)
    private MsgTypeEnum msgTypeEnum;
    private String messageType;
    private String messageTypeCustom;

    public IMChatExt(Long uuid, int state, String content, MsgTypeEnum msgTypeEnum, String messageType,
                     String messageTypeCustom) {
        this.uuid = uuid;
        this.state = state;
        this.content = content;
        this.msgTypeEnum = msgTypeEnum;
        this.messageType = messageType;
        this.messageTypeCustom = messageTypeCustom;
    }

    public IMChatExt() {
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgTypeEnum getMsgTypeEnum() {
        return msgTypeEnum;
    }

    public void setMsgTypeEnum(MsgTypeEnum msgTypeEnum) {
        this.msgTypeEnum = msgTypeEnum;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeCustom() {
        return messageTypeCustom;
    }

    public void setMessageTypeCustom(String messageTypeCustom) {
        this.messageTypeCustom = messageTypeCustom;
    }

    /**
     * Stores the enum by its name; an unknown name reads back as undef.
     */
    public static class MsgTypeEnumConverter implements PropertyConverter<MsgTypeEnum, String> {
        @Override
        public MsgTypeEnum convertToEntityProperty(String databaseValue) {
            // A NULL column stays null, which is distinct from an unknown name.
            if (databaseValue == null) {
                return null;
            }
            // Exact, case-sensitive match on the constant name. Renaming a constant turns rows
            // already stored under the old name into undef.
            for (MsgTypeEnum value : MsgTypeEnum.values()) {
                if (value.name().equals(databaseValue)) {
                    return value;
                }
            }
            return MsgTypeEnum.undef;
        }

        @Override
        public String convertToDatabaseValue(MsgTypeEnum entityProperty) {
            return entityProperty == null ? null : entityProperty.name();
        }
    }
}
