/*
 * Turns one or many session status records into chat rows for the add case. For each record it
 * first picks the account tied to the session and hands it to the account-to-user processor. It
 * then passes the record to the single processor registered under the add key. The list form calls
 * the single form per record and drops null results, so its output can be shorter than its input.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.SessionStatus2IMChatAddProcessor;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.api.entity.ImSessionStatus;
import com.valdaren.im.http.SessionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionStatus2IMChatAddProcessorFactory extends ProcessorFactory<String, SessionStatus, IMChat> {
    /**
     * Key under which initProcessorMap registers the add processor; proceess looks the processor
     * up with the same constant, so both places must stay in step.
     */
    private static final String KEY_ADD = "SessionStatus2IMChatProcessorADD";
    private AccountAttach2IMUserProcessor accountAttach2IMUserProcessor = new AccountAttach2IMUserProcessor();

    @Override
    public IMChat proceess(SessionStatus sessionStatus) {

        if (sessionStatus == null){
            return null;
        }

        ImSessionStatus session = sessionStatus.getSession();
        String sessionId = session.getSessionId();
        String sessionType = session.getSessionType();

        AccountAttach accountAttach;

        // For merchant-customer sessions the user app takes the relation account and any other app
        // the target account; every other session type uses the target account.
        if ("MerchantCustomer".equals(sessionType)){
            if (NIMClient.isUserApp()){
                accountAttach = sessionStatus.getRelationAccount();
            }else {
                accountAttach = sessionStatus.getTargetAccount();
            }
        }else {
            accountAttach = sessionStatus.getTargetAccount();
        }

        accountAttach2IMUserProcessor.process(sessionId,sessionType,accountAttach);

        return  getProcessor(KEY_ADD).process(sessionStatus);
    }

    @Override
    public List<IMChat> proceess(List<SessionStatus> sessionStatuses) {
        List<IMChat> list = new ArrayList<>();
        for (SessionStatus sessionStatus:sessionStatuses){
            IMChat chat = proceess(sessionStatus);
            if (chat == null) {
                continue;
            }
            list.add(chat);
        }
        return list;
    }

    @Override
    protected void initProcessorMap(Map<String,Processor<SessionStatus,IMChat>> processorMap) {
        processorMap.put(KEY_ADD, new SessionStatus2IMChatAddProcessor());
    }
}
