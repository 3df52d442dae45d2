// Stand-in for React Native's NativeModule; no JS runs here. A module is found by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
