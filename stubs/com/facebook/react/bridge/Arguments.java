// Stand-in for React Native's Arguments; no JS runs here. The maps are plain Java maps
// (JavaOnlyMap) instead of native ones.
package com.facebook.react.bridge;

import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /** Nested Map values become nested maps; numbers stay as given. A null map gives an empty one. */
    public static WritableMap makeNativeMap(Map<String, Object> objects) {
        if (objects == null) {
            return new JavaOnlyMap();
        }
        return new JavaOnlyMap(objects);
    }
}
