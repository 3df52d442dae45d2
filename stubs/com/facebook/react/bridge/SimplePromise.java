// Stand-in for the promise React Native hands a @ReactMethod when JS calls it; no JS runs here.
// It keeps what it was resolved or rejected with, for the caller to read as JS would.
package com.facebook.react.bridge;

public class SimplePromise implements Promise {

    private boolean mResolved;
    private boolean mRejected;
    private Object mValue;
    private Throwable mError;

    @Override
    public void resolve(Object value) {
        mResolved = true;
        mValue = value;
    }

    @Override
    public void reject(Throwable throwable) {
        mRejected = true;
        mError = throwable;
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
}
