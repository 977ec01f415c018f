/*
 * Abstracts thread dispatch: running work in the background, checking for the main thread and
 * posting work to it.
 */
package com.instabug.library;

public abstract class TaskExecutor {
    public abstract void executeInBackground(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
