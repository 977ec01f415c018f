/*
 * Runnable that passes a stored Throwable to a mt.a callback's onFailure when run.
 */
package com.instabug.library;

public class FailureNotifier implements Runnable {

    public final mt.a callback;
    public final Throwable failure;

    public FailureNotifier(mt.a callback, Throwable failure) {
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public void run() {
        callback.onFailure(failure);
    }
}
