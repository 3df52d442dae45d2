/*
 * Converts history message wrappers into IMMessage rows and stores only the new ones. Each wrapper
 * goes to the processor registered for its payload type, and the result is checked against the
 * local database by kid. The remaining batch is tied to the chat of its last message and written
 * in one transaction. The single-item proceess throws, so the list overload is the only working
 * entry point.
 */
package com.valdaren.im.engine.protocol.factory;

import android.text.TextUtils;

import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.Vo2MsgBothwayProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Vo2HisMsgProcessorFactory extends ProcessorFactory<String, MessageWrapper, IMMessage> {

    @Override
    public IMMessage proceess(MessageWrapper input) {
        throw new IllegalStateException("Vo2HisMsgProcessorFactory proceess 不允许调用") ;
    }

    private IMMessage proceessSingle(MessageWrapper input){
        if (null == input)
            return null;
        MessagePayload vo = input.getPayload();
        // A wrapper with no payload and state -1 gets a TIP payload, so it still reaches a
        // processor instead of being dropped.
        if (null == vo && input.getState() == -1) {
            vo = new MessagePayload();
            vo.setMessageType("TIP");
            input.setPayload(vo);
        }
        if (null == vo)
            return null;
        Processor<MessageWrapper, IMMessage> processor = getProcessor(vo.getMessageType());

        // A type with no mapping, such as SYSTEM when filtering is on, is logged and skipped.
        if (null == processor) {
            LogUtil.e(String.format("Vo2HisMsgProcessorFactory 消息处理器不存在 消息 type = %s", vo.getMessageType()));
            return null;
        }

        return processor.process(input);
    }

    @Override
    public List<IMMessage> proceess(List<MessageWrapper> input) {
        if (null == input || input.isEmpty()) {
            return new ArrayList<IMMessage>();
        }
        /** 最终结果 */
        List<IMMessage> result = new ArrayList<>();
        for (MessageWrapper vo : input) {

            IMMessage message = proceessSingle(vo) ;
            if(null == message){
                continue;
            }else{
                IMMessage msg = DbManager.get().getIMMessageDbSession().getIMMessageBykid(message.getKid()) ;
                // The stored copy wins. A stored state of 2 is left as is, a state of 0 takes the
                // incoming state and is saved at once, and any other state is kept. None of these
                // messages re-enter the result.
                if(null != msg){
                    if(msg.getState() == 2){
                        continue;
                    }else if(msg.getState() == 0){
                        // 本地状态为0时，用新消息的状态覆盖
                        msg.setState(message.getState());
                        DbManager.get().getIMMessageDbSession().insertOrReplace(msg) ;
                        continue;
                    }
                    continue;
                }else{
                    // Duplicates within the same batch are matched by IMMessage.equals. The first
                    // copy keeps its place and takes the later state only when its own state is 0.
                    if(!result.contains(message)){
                        result.add(message);
                    }else{
                        IMMessage innerMsg = result.get(result.indexOf(message)) ;
                        if(innerMsg.getState() == 0){
                            innerMsg.setState(message.getState());
                        }
                    }
                }


            }

        }
        // 为消息添加对应的chat并保存消息
        addOrUpdateIMChat(result);
        return result;
    }
    /**
     * 添加或更新消息最后一条对应的chat
     * @param result
     */
    private void addOrUpdateIMChat(List<IMMessage> result){
        if(null == result || result.isEmpty()){
            return;
        }
        // Every message in the batch gets the chat of the last one. For example, if the last item
        // has session s1, all messages are put under s1's chat.
        IMMessage lastMessage = result.get(result.size() - 1);

        String sessionId = lastMessage.getSessionId() ;
        String sessionType = lastMessage.getSessionType() ;
        // Without a session id or type nothing is saved, but the caller still receives the list.
        if(TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType)){
            return;
        }
        IMChat chat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType) ;
        for(IMMessage message : result){
            message.setCId(chat.getUuid());
        }
        // 批量插入
        DbManager.get().getIMMessageDbSession().insertOrReplaceInTx(result);
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<MessageWrapper, IMMessage>> processorMap) {
        // One processor instance serves every type. SYSTEM is left out when filtering is on, so
        // such messages fall into the missing-processor branch.
        Processor<MessageWrapper, IMMessage> tempProcessor = new Vo2MsgBothwayProcessor();
        processorMap.put("TEXT", tempProcessor);
        processorMap.put("PICTURE", tempProcessor);
        processorMap.put("AUDIO", tempProcessor);
        processorMap.put("VIDEO", tempProcessor);
        processorMap.put("LOCATION", tempProcessor);
        processorMap.put("FILE", tempProcessor);
        processorMap.put("NOTIFICATION", tempProcessor);
        processorMap.put("TIP", tempProcessor);
        processorMap.put("CUSTOM", tempProcessor) ;
        if (!NIMConfig.configInterface().filterSystemMessge()) {
            processorMap.put("SYSTEM", tempProcessor);
        }
    }
}
