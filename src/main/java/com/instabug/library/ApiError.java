/*
 * An unchecked exception, so throwing it needs no throws clause; the cause constructor keeps the
 * wrapped error for chaining.
 */
package com.instabug.library;

/**
 * The app's base error, which InitializationException and CommonBase extend: made with a cause or
 * without one.
 */
public class ApiError extends RuntimeException {
    public ApiError() {
    }

    public ApiError(Throwable cause) {
        super(cause);
    }
}
