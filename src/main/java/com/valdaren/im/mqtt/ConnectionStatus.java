package com.valdaren.im.mqtt;

/**
 * MQTT link state handed to the online-status observers.
 */
public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    CONNECT_FAILED,
    DISCONNECTED
}
