package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

/**
 * A session was created: its chat is created (or found) and named after the session's user.
 */
public class TopSessionStatus2IMChatCreatProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> cmd) {
        SessionStatusCmdEventData event = cmd.getEvent();
        IMChat chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(event.getSessionId(), event.getSessionType());
        return save(chat);
    }

    /**
     * Names the chat, dates a chat that has no time yet, and saves it.
     */
    static IMChat save(IMChat chat) {
        setSessionName(chat);
        if (chat.getTimestamp() == null) {
            chat.setTimestamp(System.currentTimeMillis());
        }
        DbManager.get().getChatDbSession().saveChat(chat);
        return chat;
    }

    /**
     * Takes the name of the user stored for the chat's session, when there is one.
     */
    private static void setSessionName(IMChat chat) {
        IMUser user = DbManager.get().getUserDbSession().getUserBySessionIdAddType(chat.getSessionId(), chat.getSessionType());
        if (user != null && user.getUserName() != null) {
            chat.setSessionName(user.getUserName());
        }
    }
}
