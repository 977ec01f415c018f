/*
 * Cannot be instantiated; only the nested State values are used.
 */
package com.instabug.library.ui.onboarding;

/** Whether the SDK greets a new user on first start. */
public final class WelcomeMessage {
    public enum State { LIVE, BETA, DISABLED }

    private WelcomeMessage() {
    }
}
