/*
 * Copies a Bundle's entries into a HashMap, turning each nested Bundle into a nested map by
 * recursion.
 */
package com.valdaren.module_ui.utils;

import android.os.Bundle;

import java.util.HashMap;

/**
 * A Bundle's values as a map; nested Bundles become maps.
 */
public class LocalArguments {

    private final HashMap<String, Object> values;

    private LocalArguments(HashMap<String, Object> values) {
        this.values = values;
    }

    public static LocalArguments fromBundle(Bundle bundle) {
        HashMap<String, Object> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            values.put(key, value instanceof Bundle ? fromBundle((Bundle) value).toHashMap() : value);
        }
        return new LocalArguments(values);
    }

    public HashMap<String, Object> toHashMap() {
        // Returns the map itself, not a copy, so changes made through it show in later calls.
        return values;
    }
}
