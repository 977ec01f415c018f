/*
 * The same process-wide switch pattern as crash reporting. It starts enabled, volatile publishes
 * changes across threads, and every state except ENABLED reads as disabled.
 */
package com.instabug.featuresrequest;

import com.instabug.library.Feature;

/** Feature requests from users; the app turns them off. */
public final class FeatureRequests {
    static volatile Feature.State state = Feature.State.ENABLED;

    private FeatureRequests() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }
}
