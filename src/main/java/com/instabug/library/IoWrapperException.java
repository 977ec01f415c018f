/*
 * Unchecked exception that wraps an IOException, keeping it as the cause and in two public fields.
 */
package com.instabug.library;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public final IOException exception;

    public IOException lastException;

    public IoWrapperException(IOException iOException) {
        super(iOException);
        this.exception = iOException;
        this.lastException = iOException;
    }
}
