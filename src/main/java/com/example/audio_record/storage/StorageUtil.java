package com.example.audio_record.storage;

import android.content.Context;

import java.io.File;

/**
 * Keeps the app's cache root folder.
 */
public class StorageUtil {

    private static String rootDir;

    /**
     * Keeps rootDir as the cache root and creates the folder when it is missing.
     */
    public static void init(Context context, String rootDir) {
        StorageUtil.rootDir = rootDir;
        new File(rootDir).mkdirs();
    }

    /**
     * The root given to init, or null before it.
     */
    public static String getRootDir() {
        return rootDir;
    }
}
