package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.ConstantKt;
import com.valdaren.im.engine.protocol.factory.TopicProcessorFactory;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.mqtt.Connection;
import com.valdaren.im.mqtt.MQTTManager;
import com.valdaren.im.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Per-login engine: receives the account's MQTT commands ("im/" + account) and handles them one
 * after another on its own worker thread, first through MsgService, then to the observers.
 */
public class IMEngine {

    /**
     * Session types this app handles.
     */
    public static final List<String> SessionTypeList = Collections.unmodifiableList(Arrays.asList(
            ConstantKt.SESSION_TYPE_SERVICE_ORDER,
            ConstantKt.SESSION_TYPE_CUSTOMER,
            ConstantKt.SESSION_TYPE_MERCHANT_CUSTOMER));

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IMEngine");
        thread.setDaemon(true);
        return thread;
    });

    private Connection connection;
    private String topic;

    public static IMEngine initIMEngine() {
        return new IMEngine();
    }

    /**
     * Subscribes the account's topic on the default connection; call once connected.
     */
    public void registMqttObserver() {
        Connection connection = MQTTManager.getDefaultConnection();
        if (connection == null) return;
        this.connection = connection;
        this.topic = "im/" + NIMClient.getUid();
        connection.subscribe(topic, 1, (arrivedTopic, message) -> messageArrived(message));
    }

    @SuppressWarnings("unchecked")
    private void messageArrived(MqttMessage message) {
        String json = new String(message.getPayload(), StandardCharsets.UTF_8);
        MQTTCmd<Object> cmd = TopicProcessorFactory.processor(json);
        if (cmd == null) return;
        try {
            executor.execute(() -> {
                try {
                    NIMClient.getService(MsgService.class).handleMQTTCmd(cmd);
                } catch (Exception e) {
                    LogUtil.e("IMEngine handleMQTTCmd " + cmd.getCmd() + " failed " + e);
                }
                ObserverCache.notifyMQTTCmd(cmd);
            });
        } catch (RejectedExecutionException e) {
            // The engine was destroyed.
        }
    }

    /**
     * Stops the worker and unsubscribes the topic if that connection is still up.
     */
    public void destroyIMEngine() {
        executor.shutdown();
        if (connection != null) {
            connection.unsubscribe(topic);
            connection = null;
        }
    }
}
