/*
 * Drops a task when the previous accepted run began less than interval milliseconds ago; otherwise
 * runs it at once on the calling thread, while holding the lock.
 */
package com.instabug.library.util;

/** Runs a task only when the one before ran at least the given time ago. */
public class TaskDebouncer {
    final long interval;
    long lastRun;

    public TaskDebouncer(long interval) {
        this.interval = interval;
    }

    public synchronized void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        // lastRun 0 means nothing has run yet; with interval 1000 and a run at 5000, a call at
        // 5600 is dropped and one at 6000 runs.
        if (lastRun != 0 && now - lastRun < interval) return;
        lastRun = now;
        task.run();
    }
}
