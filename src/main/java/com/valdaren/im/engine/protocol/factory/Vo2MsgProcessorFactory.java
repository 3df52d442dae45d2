/*
 * Converts a list of message wrappers into IMMessage objects by routing each to the processor
 * registered for its payload type, without touching the database. Wrappers that are null, have no
 * payload or have an unmapped type are skipped, so the output keeps input order but may be
 * shorter. Calling the single-item proceess throws.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.config.NIMConfig;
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

/** VO转IM消息工厂 */
public class Vo2MsgProcessorFactory extends ProcessorFactory<String, MessageWrapper, IMMessage> {

    @Override
    public IMMessage proceess(MessageWrapper input) {
        throw new IllegalStateException("Vo2MsgProcessorFactory bu 允许 调用该方法") ;
    }

    private IMMessage proceessSing(MessageWrapper vo){
        if (null == vo){
            return null;
        }
        MessagePayload msgBody = vo.getPayload();
        // State -1 with no payload becomes a TIP message rather than being dropped. The wrapper
        // itself is changed, so the caller also sees the new payload.
        if (null == msgBody && vo.getState() == -1) {
            msgBody = new MessagePayload();
            msgBody.setMessageType("TIP");
            vo.setPayload(msgBody);
        }
        if (null == msgBody)
            return null;
        Processor<MessageWrapper, IMMessage> processor = getProcessor(msgBody.getMessageType());

        // An unmapped type is logged, and that wrapper yields nothing.
        if (null == processor) {
            LogUtil.e(String.format("Vo2MsgProcessorFactory 消息处理器不存在 消息 type = %s", msgBody.getMessageType()));
            return null;
        }

        return processor.process(vo);
    }

    @Override
    public List<IMMessage> proceess(List<MessageWrapper> input) {
        // Null or empty input returns this fresh empty list, never null.
        List<IMMessage> imMessages = new ArrayList<>() ;
        if (null == input ||input.isEmpty()) {
            return imMessages ;
        }
        for (MessageWrapper vo : input) {
            IMMessage message = proceessSing(vo) ;
            if(null != message){
                imMessages.add(message) ;
            }
        }
        return imMessages;
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<MessageWrapper, IMMessage>> processorMap) {
        // Uses the same type map as the history factory: one shared processor, with SYSTEM added
        // only when filtering is off.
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
