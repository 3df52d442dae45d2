/*
 * Implements the message-observer service by passing each attach and detach straight to
 * ObserverCache's static maps, so every instance shares one set of observers. getInstance returns
 * the object itself, and ServerCache keeps that object as the one instance.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.model.MQTTCmd;

import java.util.List;

public class MsgServiceObserveImpl implements MsgServiceObserve {

    @Override
    public void attachMQTTCmdObserve(String key, Observer<MQTTCmd<Object>> observer) {
        ObserverCache.attachMQTTCmdObserve(key, observer);
    }

    @Override
    public void dettachMQTTCmdObserve(String key) {
        ObserverCache.dettachMQTTCmdObserve(key);
    }

    @Override
    public void attachRecentContactObserve(String key, Observer<List<IMChat>> observer) {
        ObserverCache.attachRecentContactObserve(key, observer);
    }

    @Override
    public void dettachRecentContactObserve(String key) {
        ObserverCache.dettachRecentContactObserve(key);
    }

    @Override
    public NIMServe getInstance() {
        return this;
    }
}
