package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.model.MQTTCmd;

import java.util.List;

/**
 * Observers of incoming MQTT commands and of the recent-contact list; called on the main thread.
 */
@ServerAnnotation(clazz = MsgServiceObserveImpl.class, details = "消息监听服务")
public interface MsgServiceObserve extends NIMServe {

    void attachMQTTCmdObserve(String key, Observer<MQTTCmd<Object>> observer);

    void dettachMQTTCmdObserve(String key);

    void attachRecentContactObserve(String key, Observer<List<IMChat>> observer);

    void dettachRecentContactObserve(String key);
}
