/*
 * One instance, created eagerly, answers every state query by reading Instabug's enabled flag each
 * time, so the answer is never cached.
 */
package com.instabug.library;

/** The SDK's state: enabled once built ({@link Instabug#isEnabled()}). */
public class InstabugStateProvider {
    static final InstabugStateProvider instance = new InstabugStateProvider();

    public static InstabugStateProvider getInstance() {
        return instance;
    }

    public InstabugState getState() {
        return Instabug.isEnabled() ? InstabugState.ENABLED : InstabugState.DISABLED;
    }
}
