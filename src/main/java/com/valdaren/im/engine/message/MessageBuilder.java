package com.valdaren.im.engine.message;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.GoodsAttachment;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.ServiceStateAttachment;

/**
 * Preview texts of messages, and building messages to send.
 */
public class MessageBuilder {

    /**
     * The preview of a message: its own text for TEXT, TIP, SYSTEM, NOTIFICATION and an empty type
     * (a plain notice such as a revoke), a fixed label for the other types, null for an unknown or
     * null type.
     */
    public static String getContents(String messageType, String messageTypeCustom, String content) {
        if (messageType == null) {
            return null;
        }
        switch (messageType) {
            case "TEXT":
            case "TIP":
            case "SYSTEM":
            case "NOTIFICATION":
            case "":
                return content;
            case "PICTURE":
                return "[图片]";
            case "AUDIO":
                return "[语音]";
            case "VIDEO":
                return "[视频]";
            case "LOCATION":
                return "[位置]";
            case "FILE":
                return "[文件]";
            case "CUSTOM":
                if (GoodsAttachment.TYPE.equals(messageTypeCustom)) {
                    return "[商品]";
                } else if (ServiceStateAttachment.TYPE.equals(messageTypeCustom)) {
                    return "[服务完成]";
                }
                return "[消息]";
            default:
                return null;
        }
    }

    /**
     * A message from the logged-in account into the session {@code account} (the session id).
     */
    public static Builder create(String account, String toType, String fromType, String sessionType) {
        return new Builder(account, toType, fromType, sessionType);
    }

    public static class Builder {

        private final IMMessage message = new IMMessage();

        private Builder(String account, String toType, String fromType, String sessionType) {
            message.setSessionId(account);
            message.setSessionType(sessionType);
            message.setToType(toType);
            message.setFromType(fromType);
            message.setFromAccount(NIMClient.getUid());
        }

        /**
         * A CUSTOM message carrying the attachment as its attach JSON; its text is the preview.
         */
        public Builder createCustomMessage(MsgAttachment attachment) {
            message.setMessageType("CUSTOM");
            message.setAttach(attachment.toJson());
            message.setContent(getContents("CUSTOM", attachment.getType(), null));
            return this;
        }

        /**
         * The message, timed now, in state 0.
         */
        public IMMessage build() {
            message.setTimestamp(System.currentTimeMillis());
            message.setState(0);
            return message;
        }
    }
}
