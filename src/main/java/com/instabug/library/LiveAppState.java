/*
 * Holds one process-wide answer reached through getInstance; the volatile fields make a write on
 * one thread visible to the others.
 */
package com.instabug.library;

/** Whether the app is live on the store, once checked. */
public class LiveAppState {
    static final LiveAppState instance = new LiveAppState();
    public volatile boolean checked;
    public volatile boolean isLive;

    public static LiveAppState getInstance() {
        return instance;
    }
}
