// Stand-in for the promise React Native hands a @ReactMethod when JS calls it; no JS runs here.
// It keeps what it was resolved or rejected with, for the caller to read as JS would.
package com.facebook.react.bridge;

public class SimplePromise implements Promise {

    private boolean mResolved;
    private boolean mRejected;
    private Object mValue;
    private Throwable mError;
    private String mCode;
    private String mMessage;

    @Override
    public void resolve(Object value) {
        mResolved = true;
        mValue = value;
    }

    @Override
    public void reject(Throwable throwable) {
        mRejected = true;
        mError = throwable;
        mMessage = throwable.getMessage();
    }

    @Override
    public void reject(String code, String message) {
        mRejected = true;
        mCode = code;
        mMessage = message;
    }

    public boolean isResolved() {
        return mResolved;
    }

    public boolean isRejected() {
        return mRejected;
    }

    /** What resolve was called with. */
    public Object getValue() {
        return mValue;
    }

    /** The Throwable reject was called with, or null. */
    public Throwable getError() {
        return mError;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
