/*
 * Unchecked NullPointerException subtype, with or without a message.
 */
package com.instabug.library;

public class NullArgumentException extends NullPointerException {
    public NullArgumentException() {
    }

    public NullArgumentException(final String str) {
        super(str);
    }
}
