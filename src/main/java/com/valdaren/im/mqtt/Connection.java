package com.valdaren.im.mqtt;

import com.valdaren.im.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * One MQTT client made by MQTTManager.
 */
public class Connection {

    private final MqttAsyncClient client;

    Connection(MqttAsyncClient client) {
        this.client = client;
    }

    MqttAsyncClient getClient() {
        return client;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /**
     * Waits for the broker's answer (at most MQTTManager.TIMEOUT_SECONDS), so a message published
     * after this returns reaches the listener. The listener is called on Paho's callback thread.
     */
    public void subscribe(String topic, int qos, IMqttMessageListener listener) {
        try {
            client.subscribe(topic, qos, listener).waitForCompletion(MQTTManager.TIMEOUT_SECONDS * 1000L);
        } catch (MqttException e) {
            LogUtil.e("MQTT subscribe " + topic + " failed " + e.getMessage());
        }
    }

    /**
     * Does nothing once the client is no longer connected.
     */
    public void unsubscribe(String topic) {
        if (!client.isConnected()) return;
        try {
            client.unsubscribe(topic);
        } catch (MqttException e) {
            LogUtil.e("MQTT unsubscribe " + topic + " failed " + e.getMessage());
        }
    }
}
