package com.valdaren.module_ui.widget.fresco_helper;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads images into Fresco views. Phoenix.init must have run first.
 */
public class ImageLoader {

    /**
     * Shows the image at url; a null or empty url leaves the view as it is.
     */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(url);
        }
    }
}
