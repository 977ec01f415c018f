/*
 * Holds one event-name constant, and the private constructor makes INSTANCE the only instance.
 */
package com.eltara.k.common.app.instabug;

public final class UserEvent {
    public static final String LOGGED_IN = "Logged in";
    public static final UserEvent INSTANCE = new UserEvent();

    private UserEvent() {
    }
}
