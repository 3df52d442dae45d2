package com.valdaren.im.engine.protocol.processor.session;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

/**
 * A session changed: its chat is updated, or created when it is not known yet.
 */
public class TopSessionStatus2IMChatChangeProcessor extends Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    @Override
    public IMChat process(MQTTCmd<SessionStatusCmdEventData> cmd) {
        SessionStatusCmdEventData event = cmd.getEvent();
        IMChat chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(event.getSessionId(), event.getSessionType());
        return TopSessionStatus2IMChatCreatProcessor.save(chat);
    }
}
