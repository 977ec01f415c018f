/*
 * Abstract unchecked exception base, built from either a message or a cause.
 */
package com.instabug.library;

public abstract class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable t) {
        super(t);
    }
}
