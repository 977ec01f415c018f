/*
 * Runnable whose run method does nothing when called.
 */
package com.instabug.library;

public class NoOpRunnable implements Runnable {
    @Override
    public void run() {
        // no-op
    }
}
