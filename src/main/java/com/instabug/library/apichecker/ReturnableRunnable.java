/*
 * Like Runnable, but run() returns a value of the chosen type.
 */
package com.instabug.library.apichecker;

/** A piece of work that gives back a result (run by the SDK's API checks). */
public interface ReturnableRunnable<T> {
    T run();
}
