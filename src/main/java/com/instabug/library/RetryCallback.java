/*
 * Adapts a Kotlin retry function to Runnable. The tag is stored for callers to read and plays no
 * part in run.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A loading indicator's retry: runs the screen's retry listener (the tag tells the screen's calls apart). */
public final class RetryCallback implements Runnable {
    private final Function0<Unit> listener;
    public final int tag;

    public RetryCallback(Function0<Unit> listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Calls the listener on whichever thread runs this Runnable.
        listener.invoke();
    }
}
