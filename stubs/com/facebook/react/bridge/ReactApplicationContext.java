// Stand-in for React Native's ReactApplicationContext; no JS runs here. It wraps the
// application context.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
