/*
 * UserEvent subtype whose hashCode just defers to UserEvent, adding no state.
 */
package com.instabug.library;

import com.instabug.library.user.UserEvent;

public class CustomUserEvent extends UserEvent {
    @Override // com.instabug.library.user.UserEvent
    public int hashCode() {
        return super.hashCode();
    }
}
