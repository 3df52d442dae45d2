/*
 * A one-method callback that ObserverCache calls once for each dispatched event.
 */
package com.valdaren.im.engine.serve;

public interface Observer<T> {
    void onEvent(T t);
}
