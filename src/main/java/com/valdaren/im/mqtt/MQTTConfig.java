package com.valdaren.im.mqtt;

/**
 * The "mqtt" part of the ydk config: {"mqtt": {"addr": "host:port"}}.
 */
public class MQTTConfig {

    private Mqtt mqtt;

    public String getAddr() {
        return mqtt.addr;
    }

    private static class Mqtt {
        private String addr;
    }
}
