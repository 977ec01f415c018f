/*
 * Unchecked exception offering the three usual RuntimeException constructors: a message, a message
 * with a cause, or a cause alone.
 */
package com.instabug.library;

public class LibraryRuntimeException extends RuntimeException {
    public LibraryRuntimeException(String message) {
        super(message);
    }

    public LibraryRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public LibraryRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
