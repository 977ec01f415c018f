/*
 * A static volatile int, so a write on one thread is seen by reads on other threads without
 * locking.
 */
package com.instabug.library;

/** The SDK's state as its checks read it. */
public final class SdkState {
    public static volatile int value;

    private SdkState() {
    }
}
