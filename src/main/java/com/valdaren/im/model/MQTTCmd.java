/*
 * A generic envelope pairing a command number with its event. T is the event's type, and observers
 * receive it as MQTTCmd<Object>.
 */
package com.valdaren.im.model;

/**
 * One MQTT payload: {"cmd": <CmdEnum value>, "event": {...}}.
 */
public class MQTTCmd<T> {

    private Integer cmd;
    private T event;

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }
}
