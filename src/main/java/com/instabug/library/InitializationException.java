/*
 * Exception type derived from ApiError, built either without a cause or wrapping one.
 */
package com.instabug.library;

public class InitializationException extends ApiError {
    public InitializationException() {
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
