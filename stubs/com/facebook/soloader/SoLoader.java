// Stand-in for com.facebook.soloader.SoLoader (part of the React Native stand-in). SoLoader only
// loads React Native's native libraries, which can't load on this host (the real one fails in
// init because the host leaves nativeLibraryDir unset), so there is nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
