package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

/**
 * A session was closed: its chat stays in the list (the full load lists closed sessions too) and
 * is updated; no chat is created for it. Null when the chat is not known.
 */
public class TopSessionStatus2IMChatCloseProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> cmd) {
        SessionStatusCmdEventData event = cmd.getEvent();
        IMChat chat = DbManager.get().getChatDbSession().getIMChatBySessionId(event.getSessionId(), event.getSessionType());
        if (chat == null) {
            return null;
        }
        return TopSessionStatus2IMChatCreatProcessor.save(chat);
    }
}
