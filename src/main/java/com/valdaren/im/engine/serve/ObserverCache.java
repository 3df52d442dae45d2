/*
 * Keeps three static registries keyed by string: online status, MQTT commands and recent contacts.
 * Attach and detach change a map while holding that map's own lock. Each notify method posts one
 * task to the main looper, and that task copies the observers and calls them in map order.
 * Attaching again under an existing key keeps the key's first position in that order, because
 * LinkedHashMap does not reorder a key whose value is replaced.
 */
package com.valdaren.im.engine.serve;

import android.os.Handler;
import android.os.Looper;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.mqtt.ConnectionStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed observers; attaching under a key already used replaces that observer. The notifiers may
 * be called from any thread and call the observers on the main thread.
 */
public class ObserverCache {

    /**
     * Insertion-ordered maps, so observers are called in the order their keys were first attached.
     * Each map also serves as its own lock in attach, dettach and dispatch.
     */
    private static final Map<String, Observer<ConnectionStatus>> onlineStatusObservers = new LinkedHashMap<>();
    private static final Map<String, Observer<MQTTCmd<Object>>> mqttCmdObservers = new LinkedHashMap<>();
    private static final Map<String, Observer<List<IMChat>>> recentContactObservers = new LinkedHashMap<>();

    public static void attachOnlineStatusObserve(String key, Observer<ConnectionStatus> observer) {
        attach(onlineStatusObservers, key, observer);
    }

    public static void dettachOnlineStatusObserve(String key) {
        dettach(onlineStatusObservers, key);
    }

    public static void attachMQTTCmdObserve(String key, Observer<MQTTCmd<Object>> observer) {
        attach(mqttCmdObservers, key, observer);
    }

    public static void dettachMQTTCmdObserve(String key) {
        dettach(mqttCmdObservers, key);
    }

    public static void attachRecentContactObserve(String key, Observer<List<IMChat>> observer) {
        attach(recentContactObservers, key, observer);
    }

    public static void dettachRecentContactObserve(String key) {
        dettach(recentContactObservers, key);
    }

    public static void notifyOnlineStatus(ConnectionStatus status) {
        dispatch(onlineStatusObservers, status);
    }

    public static void notifyMQTTCmd(MQTTCmd<Object> cmd) {
        dispatch(mqttCmdObservers, cmd);
    }

    public static void notifyRecentContact(List<IMChat> chats) {
        dispatch(recentContactObservers, chats);
    }

    private static <T> void attach(Map<String, Observer<T>> observers, String key, Observer<T> observer) {
        synchronized (observers) {
            observers.put(key, observer);
        }
    }

    private static <T> void dettach(Map<String, Observer<T>> observers, String key) {
        synchronized (observers) {
            observers.remove(key);
        }
    }

    private static <T> void dispatch(Map<String, Observer<T>> observers, T t) {
        // A new main-looper Handler per call posts one task. Events notified from a single thread
        // reach observers in that order, and always after the notifier returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Observer<T>> list;
            // The copy is taken when the task runs, not when notify was called, so an observer
            // detached in between is skipped. An observer may also attach or detach from inside
            // onEvent, because the loop walks the copy.
            synchronized (observers) {
                list = new ArrayList<>(observers.values());
            }
            // Observers run outside the lock. An exception from one stops the rest and is thrown
            // on the main thread.
            for (Observer<T> observer : list) {
                observer.onEvent(t);
            }
        });
    }
}
