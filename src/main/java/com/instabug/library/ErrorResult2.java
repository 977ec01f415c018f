/*
 * Abstract result type whose subclasses expose the Throwable behind a failure.
 */
package com.instabug.library;

public abstract class ErrorResult2 {
    public abstract Throwable getError();
}
