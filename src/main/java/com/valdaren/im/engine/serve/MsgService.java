package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.model.MQTTCmd;

import java.util.List;

/**
 * Messages: sending, history, stored messages, and the handling of incoming MQTT commands.
 * Callbacks are delivered on the main thread.
 */
@ServerAnnotation(clazz = MsgServiceImpl.class, details = "消息服务")
public interface MsgService extends NIMServe {

    /**
     * sessionId + sessionType of the open chat screen, or null.
     */
    String getCurrentSessionId();

    void setCurrentSessionId(String sessionIdPlusType);

    /**
     * Called by IMEngine on its worker thread before the observers hear of the command; blocks
     * while it pulls and stores.
     */
    void handleMQTTCmd(MQTTCmd<Object> cmd);

    /**
     * Stores the message, pushes it, and stores the answer (kid and time, state 1; state -2 when
     * the push fails).
     */
    void sendMessage(IMMessage message, RequestCallbackWrapper<IMMessage> callback);

    /**
     * Loads the session's history from the server into storage, then answers with all stored
     * messages of the session, oldest first.
     */
    void historyMessage(String sessionId, String sessionType, RequestCallbackWrapper<List<IMMessage>> callback);

    /**
     * Stored messages of the session, oldest first.
     */
    List<IMMessage> queryMessages(String sessionId, String sessionType);
}
