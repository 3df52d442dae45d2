// Stand-in for React Native's JavaOnlyMap (the map behind ReadableMap/WritableMap); no JS runs
// here. Values are plain Java values; nested maps are kept as HashMaps, lists as ArrayLists.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {

    private final HashMap<String, Object> mBackingMap;

    public JavaOnlyMap() {
        mBackingMap = new HashMap<>();
    }

    /** A copy of the given map; nested maps and lists are copied too. */
    public JavaOnlyMap(Map<String, Object> map) {
        mBackingMap = copyMap(map);
    }

    @Override
    public boolean hasKey(String name) {
        return mBackingMap.containsKey(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ReadableMap getMap(String name) {
        Object value = mBackingMap.get(name);
        // Gives a fresh copy on each call, so changes to it don't reach this map; React Native's
        // JavaOnlyMap returns the stored map itself.
        return value == null ? null : new JavaOnlyMap((Map<String, Object>) value);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) mBackingMap.get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) mBackingMap.get(name)).doubleValue();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return copyMap(mBackingMap);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        // Stores a HashMap copy, where React Native's JavaOnlyMap keeps the given map object.
        mBackingMap.put(key, value == null ? null : value.toHashMap());
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }

    private static HashMap<String, Object> copyMap(Map<String, Object> map) {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        return value;
    }
}
