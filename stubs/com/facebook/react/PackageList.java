// Stand-in for the PackageList that React Native's autolinking generates; no JS runs here,
// and no packages are autolinked in this build.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {

    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /** A new mutable list each call, so the caller can add its own packages. */
    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
