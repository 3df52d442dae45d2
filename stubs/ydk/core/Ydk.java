// Stand-in for the ydk SDK's Ydk entry point: it keeps the app's parsed JSON config.
package ydk.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class Ydk {

    private static JsonObject config;

    /** Parses and keeps the config; a later call replaces it. */
    public static void setup(Context context, String configJson) {
        config = new Gson().fromJson(configJson, JsonObject.class);
    }

    /** The config last given to setup, or null before setup. */
    public static JsonObject getConfigJson() {
        return config;
    }
}
