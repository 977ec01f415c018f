package com.instabug.library;

/** The outcome of an asynchronous task ({@link AsyncResult.Callback}); it declares no members. */
public interface TaskOutcome<T> {
}
