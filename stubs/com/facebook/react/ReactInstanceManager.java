// Stand-in for React Native's ReactInstanceManager; no JS runs here. It creates the native
// modules of its packages once, on the first lookup, and finds them by getName() as JS would.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {

    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private Map<String, NativeModule> mNativeModules;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    /** The native module of that name, or null when no package offers one. */
    public synchronized NativeModule getNativeModule(String name) {
        if (mNativeModules == null) {
            ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
            Map<String, NativeModule> modules = new HashMap<>();
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    modules.put(module.getName(), module);
                }
            }
            mNativeModules = modules;
        }
        return mNativeModules.get(name);
    }
}
