// Stand-in for the ydk SDK's MapUtils: maps a map onto a class with Gson.
package ydk.core.utils;

import com.google.gson.Gson;

import java.util.Map;

public class MapUtils {

    public static <T> T toObject(Map<String, Object> map, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(map), cls);
    }
}
