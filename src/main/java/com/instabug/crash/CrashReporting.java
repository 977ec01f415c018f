/*
 * A process-wide on/off switch that starts on. volatile makes a state set on one thread visible to
 * all, and any state other than ENABLED counts as off.
 */
package com.instabug.crash;

import com.instabug.library.Feature;

/** Whether crash reporting is on; the app turns it off. */
public final class CrashReporting {
    static volatile Feature.State state = Feature.State.ENABLED;

    private CrashReporting() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }
}
