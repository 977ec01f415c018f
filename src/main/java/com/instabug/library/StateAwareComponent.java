/*
 * The base of an SDK component that can be started, stopped or told it was disabled, with a shared
 * last-seen state and one pending check.
 */
package com.instabug.library;

/** A part of the SDK that runs only while the SDK is enabled; {@link StateCheckRunnable} restarts or disables it. */
public abstract class StateAwareComponent {
    /** The state the component last saw. */
    public static int LAST_STATE;
    /** The check waiting to run, dropped once it ran. */
    public Runnable pending;

    public abstract void start();

    public abstract void stop();

    public abstract void onDisabled();
}
