// Stand-in for React Native's ReadableMap; no JS runs here. A plain Java map (see JavaOnlyMap).
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    ReadableMap getMap(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    /** Nested maps come back as HashMaps. */
    HashMap<String, Object> toHashMap();
}
