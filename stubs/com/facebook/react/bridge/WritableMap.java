// Stand-in for React Native's WritableMap; no JS runs here. A plain Java map (see JavaOnlyMap).
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putMap(String key, ReadableMap value);

    void putBoolean(String key, boolean value);
}
