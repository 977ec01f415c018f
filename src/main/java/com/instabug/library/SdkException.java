/*
 * Checked exception carrying a message and, optionally, the Throwable that caused it.
 */
package com.instabug.library;

public final class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
