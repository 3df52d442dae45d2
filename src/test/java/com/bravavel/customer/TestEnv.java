package com.bravavel.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import ydk.core.Ydk;

/** Points the app at this machine (the broker of .ci/run and a local HTTP server) and waits for results. */
public final class TestEnv {
    public static final int MQTT_PORT = Integer.getInteger("mqtt.port", 18830);

    private TestEnv() {
    }

    /** The app's own config with local addresses: HTTP base URL, web base URL and the broker's port. */
    public static String config(String httpBaseUrl, int mqttPort) {
        JsonObject config = JsonParser.parseString(BuildConfig.YDK_CONFIG).getAsJsonObject();
        config.addProperty("httpBaseUrl", httpBaseUrl);
        config.addProperty("webBaseUrl", "http://127.0.0.1/web");
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("addr", "127.0.0.1:" + mqttPort);
        config.add("mqtt", mqtt);
        return config.toString();
    }

    public static void useLocal(String httpBaseUrl) {
        useLocal(httpBaseUrl, MQTT_PORT);
    }

    public static void useLocal(String httpBaseUrl, int mqttPort) {
        Ydk.setup(RuntimeEnvironment.getApplication(), config(httpBaseUrl, mqttPort));
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
