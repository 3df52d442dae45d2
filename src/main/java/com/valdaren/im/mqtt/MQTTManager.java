/*
 * Manages one MQTT connection held in a static volatile field. connect disconnects and closes any
 * earlier client, then builds a Paho MqttAsyncClient with in-memory persistence and makes it the
 * default connection. It then starts an asynchronous connect whose result goes both to
 * ObserverCache's online-status observers and to the caller's listener. disconnect and close act
 * on whichever connection is current. Incoming messages are handled by the per-topic listeners
 * given to Connection.subscribe.
 */
package com.valdaren.im.mqtt;

import android.content.Context;

import com.valdaren.im.engine.serve.ObserverCache;
import com.valdaren.im.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import ydk.core.YdkConfigManager;

/**
 * Holds the one MQTT client (the default connection) to "tcp://" + mqtt.addr of the ydk config.
 * Link changes go to the online-status observers of ObserverCache.
 */
public class MQTTManager {

    /**
     * Used as the connect timeout in seconds and, multiplied by 1000, as Connection.subscribe's
     * wait in milliseconds: 10 gives 10000 ms.
     */
    static final int TIMEOUT_SECONDS = 10;

    /**
     * Volatile, so a client set by connect is seen by Paho's callback threads and by other
     * callers.
     */
    private static volatile Connection defaultConnection;

    /**
     * The listener hears the result on Paho's callback thread, or at once if the client can not
     * be made. A former default connection is dropped first.
     */
    public static void connect(Context context, String clientId, String userName, String password, IMqttActionListener listener) {
        if (defaultConnection != null) {
            disconnect(null);
            close();
        }
        String serverURI = "tcp://" + YdkConfigManager.getConfig(MQTTConfig.class).getAddr();
        try {
            MqttAsyncClient client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            Connection connection = new Connection(client);
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.e("MQTT connection lost " + (cause != null ? cause.getMessage() : ""));
                    // Only the current default reports DISCONNECTED. A client replaced by a newer
                    // connect cannot mark the new link as down when its own loss arrives late.
                    if (connection == defaultConnection) {
                        ObserverCache.notifyOnlineStatus(ConnectionStatus.DISCONNECTED);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Messages go to the listeners given to Connection.subscribe.
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });

            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(userName);
            options.setPassword(password.toCharArray());
            // Clean session, with automatic reconnect off. After a loss, the broker keeps no
            // subscriptions and nothing here reconnects, so the caller must connect again and
            // subscribe anew.
            options.setCleanSession(true);
            options.setAutomaticReconnect(false);
            options.setConnectionTimeout(TIMEOUT_SECONDS);

            defaultConnection = connection;
            // Posted before the connect starts, so observers see CONNECTING before the CONNECTED
            // or CONNECT_FAILED that the callback posts.
            ObserverCache.notifyOnlineStatus(ConnectionStatus.CONNECTING);
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    ObserverCache.notifyOnlineStatus(ConnectionStatus.CONNECTED);
                    // Observers get CONNECTED through a posted main-thread task, while this
                    // listener runs right away on Paho's thread, so it may run before the
                    // observers hear.
                    listener.onSuccess(asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    ObserverCache.notifyOnlineStatus(ConnectionStatus.CONNECT_FAILED);
                    listener.onFailure(asyncActionToken, exception);
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            // If client.connect itself threw, defaultConnection already points at this client.
            LogUtil.e("MQTT connect " + serverURI + " failed " + e.getMessage());
            ObserverCache.notifyOnlineStatus(ConnectionStatus.CONNECT_FAILED);
            listener.onFailure(null, e);
        }
    }

    /**
     * Starts disconnecting the default connection; the listener may be null.
     */
    public static void disconnect(IMqttActionListener listener) {
        Connection connection = defaultConnection;
        if (connection == null) return;
        try {
            connection.getClient().disconnect(null, listener);
            // DISCONNECTED is posted once the disconnect starts, not when it completes. If the
            // call throws, no status is sent.
            ObserverCache.notifyOnlineStatus(ConnectionStatus.DISCONNECTED);
        } catch (MqttException e) {
            LogUtil.e("MQTT disconnect " + e.getMessage());
        }
    }

    /**
     * Releases the default connection (after disconnect); there is none afterwards.
     */
    public static void close() {
        Connection connection = defaultConnection;
        if (connection == null) return;
        // Cleared before closing, so getDefaultConnection returns null and a late connectionLost
        // from this client no longer matches the default.
        defaultConnection = null;
        try {
            connection.getClient().close();
        } catch (MqttException e) {
            LogUtil.e("MQTT close " + e.getMessage());
        }
    }

    /**
     * Null when there is no client.
     */
    public static Connection getDefaultConnection() {
        return defaultConnection;
    }
}
