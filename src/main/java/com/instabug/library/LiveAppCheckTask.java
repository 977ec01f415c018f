/*
 * Has no members, and the private constructor allows no instances.
 */
package com.instabug.library;

/** The check whether the app is live on the store; {@link LiveAppChecker} takes its answer into {@link LiveAppState}. */
public final class LiveAppCheckTask {
    private LiveAppCheckTask() {
    }
}
