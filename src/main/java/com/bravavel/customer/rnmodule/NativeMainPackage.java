/*
 * Registers this app's native modules with React Native. Each call to createNativeModules builds a
 * new list that holds one LoginCallModule bound to the given context.
 */
package com.bravavel.customer.rnmodule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.valdaren.login.LoginCallModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own React Native package: offers LoginCallModule as "LoginModule".
 */
public class NativeMainPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The name JavaScript sees comes from LoginCallModule's own getName, not from this
        // package.
        modules.add(new LoginCallModule(reactContext));
        return modules;
    }
}
