package com.valdaren.module_ui.widget.fresco_helper;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up Fresco, the image loading framework.
 */
public class Phoenix {

    public static void init(Context context) {
        Fresco.initialize(context);
    }
}
