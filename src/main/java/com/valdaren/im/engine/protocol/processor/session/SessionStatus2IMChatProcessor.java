package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.api.entity.ImSessionStatus;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.protocol.processor.Vo2MsgBothwayProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.SessionStatus;

/**
 * Server session to stored chat: the name of the session's user, the session's ext, the unread
 * count (unAckCount) and the last message as preview. The session must not be null.
 */
public class SessionStatus2IMChatProcessor extends Processor<SessionStatus, IMChat> {

    private final Vo2MsgBothwayProcessor vo2MsgProcessor = new Vo2MsgBothwayProcessor();

    @Override
    public IMChat process(SessionStatus sessionStatus) {
        ImSessionStatus session = sessionStatus.getSession();
        ChatDbSession chatDbSession = DbManager.get().getChatDbSession();
        IMChat chat = chatDbSession.getAndCreatIMChatBySessionId(session.getSessionId(), session.getSessionType());

        // The factory stored the session's user (the target account, or the relation account in
        // the user app's MerchantCustomer sessions) just before.
        IMUser user = DbManager.get().getUserDbSession().getUserBySessionIdAddType(session.getSessionId(), session.getSessionType());
        if (user != null && user.getUserName() != null) {
            chat.setSessionName(user.getUserName());
        }
        chat.setExtJson(session.getExt());
        Long unAckCount = sessionStatus.getUnAckCount();
        chat.setUnReadCount(unAckCount == null ? 0 : unAckCount.intValue());

        IMMessage lastMessage = vo2MsgProcessor.process(sessionStatus.getMessage());
        if (lastMessage != null) {
            chatDbSession.setLastMessage(chat, lastMessage);
        }
        chatDbSession.saveChat(chat);
        return chat;
    }
}
