/*
 * Handles session notices pushed over MQTT. An event whose session type is not in the engine's
 * session type list yields null. For accepted events it chooses an account from the event and
 * passes it to the account-to-user processor. When the event carries a kid, it records that kid
 * with the synchronization service. It then dispatches the whole command to the processor
 * registered for its command enum: create, change or close. Only single commands are supported,
 * and the list form throws.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatChangeProcessor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatCloseProcessor;
import com.valdaren.im.engine.protocol.processor.session.TopSessionStatus2IMChatCreatProcessor;
import com.valdaren.im.engine.serve.IMEngine;
import com.valdaren.im.engine.serve.SynchronizedService;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.SessionStatusCmdEventData;

import java.util.List;
import java.util.Map;

public class TopSessionStatus2IMChatProcessorFactory extends ProcessorFactory<CmdEnum, MQTTCmd<SessionStatusCmdEventData>, IMChat> {

    private AccountAttach2IMUserProcessor accountAttach2IMUserProcessor = new AccountAttach2IMUserProcessor();

    @Override
    public IMChat proceess(MQTTCmd<SessionStatusCmdEventData> sessionStatusMQTTCmd) {

        // The enum found here is the key used for dispatch at the end of the method.
        CmdEnum cmdEnum = CmdEnum.ofValue(sessionStatusMQTTCmd.getCmd());
        SessionStatusCmdEventData eventData = sessionStatusMQTTCmd.getEvent();
        String sessionType = eventData.getSessionType();
        String sessionId = eventData.getSessionId();
        if (!IMEngine.SessionTypeList.contains(sessionType)){
            return null;
        }

        // The account depends on session type and app side. Merchant-customer sessions use the
        // relation account in the user app and the user account otherwise. Other types use the
        // destination admin account in the user app and the user account otherwise.
        if ("MerchantCustomer".equals(sessionType)){
            if (NIMClient.isUserApp()){
                AccountAttach relationAccount = eventData.getRelationAccount();
                accountAttach2IMUserProcessor.process(sessionId,sessionType,relationAccount);
            }else {
                accountAttach2IMUserProcessor.process(sessionId,sessionType,eventData.getUserAccount());
            }
        }else {
            if (NIMClient.isUserApp()){
                accountAttach2IMUserProcessor.process(sessionId,sessionType,eventData.getDestAdminAccount());
            }else {
                accountAttach2IMUserProcessor.process(sessionId,sessionType,eventData.getUserAccount());
            }
        }

        Long kid = eventData.getKid();
        // The kid is optional; it is handed to SynchronizedService only when present, and always
        // before the processor runs.
        if (kid != null){
            SynchronizedService.putLogkid(kid);
        }

        return getProcessor(cmdEnum).process(sessionStatusMQTTCmd);
    }

    @Override
    public List<IMChat> proceess(List<MQTTCmd<SessionStatusCmdEventData>> list) {
        // Callers must feed commands one at a time through the single-command method.
        throw new IllegalStateException("TopSessionStatus2IMChatProcessorFactory can not call proceess list");
    }

    @Override
    protected void initProcessorMap(Map<CmdEnum, Processor<MQTTCmd<SessionStatusCmdEventData>, IMChat>> processorMap) {
        processorMap.put(CmdEnum.TOC_IM_NOTICE_SESSION_CREATE,new TopSessionStatus2IMChatCreatProcessor());
        processorMap.put(CmdEnum.TOC_IM_NOTICE_SESSION_CHANGE,new TopSessionStatus2IMChatChangeProcessor());
        processorMap.put(CmdEnum.TOC_IM_NOTICE_SESSION_CLOSE,new TopSessionStatus2IMChatCloseProcessor());
    }
}
