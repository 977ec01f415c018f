/*
 * Runs a wrapped task on the current thread and records that thread in runner while the task runs.
 * If the task throws, run clears runner, marks itself DONE and passes the error to
 * RxJavaPlugins.onError instead of rethrowing.
 */
package com.instabug.library;

import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable extends DisposableRunnable implements Runnable {
    public ScheduledRunnable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            this.runner = null;
        } catch (Throwable th) {
            this.runner = null;
            lazySet(DisposableRunnable.DONE);
            RxJavaPlugins.onError(th);
        }
    }
}
