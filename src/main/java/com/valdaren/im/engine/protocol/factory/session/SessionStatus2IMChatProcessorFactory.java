/*
 * Converts a full session list from the network into chat rows and reconciles the local database
 * with it. Each record goes through the same account selection and account-to-user step as the add
 * factory, then through the processor under the all key. The list form treats its result as the
 * complete set. An empty result wipes all stored chats and messages; otherwise every stored chat
 * not contained in the result is deleted by its uuid.
 */
package com.valdaren.im.engine.protocol.factory.session;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.AccountAttach2IMUserProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.engine.protocol.processor.session.SessionStatus2IMChatProcessor;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.api.entity.ImSessionStatus;
import com.valdaren.im.http.SessionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionStatus2IMChatProcessorFactory extends ProcessorFactory<String, SessionStatus, IMChat> {
    private static final String KEY_ALL = "SessionStatus2IMChatProcessorALL";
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
        // Merchant-customer sessions in the user app use the relation account; every other case
        // passes the target account on.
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

        return  getProcessor(KEY_ALL).process(sessionStatus);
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

        //如果请求为空直接清空数据库
        if (list.isEmpty()){
            DbManager.get().getChatDbSession().deleteAll();
            DbManager.get().getIMMessageDbSession().deleteAll();
            return list;
        }

        //如果数据库中的数据不包含网络数据中的，以网络数据为准
        List<IMChat> imChats = DbManager.get().getChatDbSession().loadAllIMChat();

        if (imChats != null){

            for (IMChat chat:imChats){
                // contains relies on IMChat equality. With stored chats A, B and C against
                // converted results A and C, only B is deleted.
                if (!list.contains(chat)){
                    //如果网络数据中不存在数据库中的数据就删除该数据
                    DbManager.get().getChatDbSession().deleteByPrimaryId(chat.getUuid());
                }
            }
        }

        return list;
    }

    @Override
    protected void initProcessorMap(Map<String,Processor<SessionStatus,IMChat>> processorMap) {
        processorMap.put(KEY_ALL, new SessionStatus2IMChatProcessor());
    }
}
