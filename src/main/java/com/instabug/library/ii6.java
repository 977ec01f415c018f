/*
 * Unchecked exception that only wraps another throwable as its cause.
 */
package com.instabug.library;

public final class ii6 extends RuntimeException {
    public ii6(Throwable cause) {
        super(cause);
    }
}
