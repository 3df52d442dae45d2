/*
 * Copies a server message wrapper into a new IMMessage. Addressing, kid, time and state come from
 * the wrapper; text, type, attach and ext come from its payload.
 */
package com.valdaren.im.engine.protocol.processor;

import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.im.http.MessageWrapper;

/**
 * Server message to IMMessage, for messages of either direction. A message without payload gives
 * null. The chat (cId) is left for the caller to set.
 */
public class Vo2MsgBothwayProcessor extends Processor<MessageWrapper, IMMessage> {

    @Override
    public IMMessage process(MessageWrapper input) {
        if (input == null || input.getPayload() == null) {
            return null;
        }
        MessagePayload payload = input.getPayload();
        IMMessage message = new IMMessage();
        message.setKid(input.getKid());
        message.setSessionId(input.getSessionId());
        message.setSessionType(input.getSessionType());
        message.setFromAccount(input.getFromAccount());
        message.setFromType(input.getFromType());
        message.setToAccount(input.getToAccount());
        message.setToType(input.getToType());
        message.setTimestamp(input.getTimestamp());
        // A missing state becomes 0. pullMessage counts a new state-0 message from another account
        // as unread.
        message.setState(input.getState() == null ? 0 : input.getState());
        // The payload body becomes the message content. MessageBuilder.getContents returns this
        // content unchanged as the preview for TEXT-like types.
        message.setContent(payload.getBody());
        message.setMessageType(payload.getMessageType());
        message.setAttach(payload.getAttach());
        message.setExt(payload.getExt());
        return message;
    }
}
