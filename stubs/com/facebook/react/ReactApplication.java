// Stand-in for React Native's ReactApplication; no JS runs here.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
