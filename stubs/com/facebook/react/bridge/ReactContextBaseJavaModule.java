// Stand-in for React Native's ReactContextBaseJavaModule; no JS runs here. Its @ReactMethod
// methods are called directly.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }
}
