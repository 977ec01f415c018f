/*
 * Checked exception that can carry an arbitrary payload object along with the usual message and
 * cause.
 */
package com.instabug.library;

public class PayloadException extends Exception {

    /**
     * No constructor sets this, so it stays null until a caller assigns it.
     */
    public Object payload;

    public PayloadException(String message) {
        super(message);
    }

    public PayloadException(String message, Throwable cause) {
        super(message, cause);
    }

    public PayloadException(Throwable cause) {
        super(cause);
    }

}
