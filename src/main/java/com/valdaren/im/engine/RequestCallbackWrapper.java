package com.valdaren.im.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Result callback of the IM services. onSuccess reaches onResult with code 200, onFailed with its
 * code; both deliver on the main thread.
 */
public abstract class RequestCallbackWrapper<T> {

    public abstract void onResult(int code, T result, Throwable throwable);

    public void onSuccess(T result) {
        runOnMain(() -> onResult(200, result, null));
    }

    public void onFailed(int code, Throwable throwable) {
        runOnMain(() -> onResult(code, null, throwable));
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
