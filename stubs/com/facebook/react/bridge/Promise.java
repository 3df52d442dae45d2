// Stand-in for React Native's Promise; no JS runs here (see SimplePromise).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);
}
