/*
 * Unchecked wrapper with a fixed message that keeps the thrown cause.
 */
package com.instabug.library;

public final class UnexpectedCallbackException extends RuntimeException {
    public UnexpectedCallbackException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
