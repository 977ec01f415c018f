/*
 * Hands out named single-thread executors, created on first request and reused afterwards, and
 * queues work on the main thread. The shared map is the only state, and its executors are never
 * removed or shut down here.
 */
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's threads: one single-thread executor per name, and the main thread. */
public final class PoolProvider {
    static final Map<String, ExecutorService> singleThreadExecutors = new ConcurrentHashMap<>();

    private PoolProvider() {
    }

    public static ExecutorService getSingleThreadExecutor(String name) {
        // computeIfAbsent makes the check and the creation one atomic step, so two threads asking
        // for the same name get the same executor.
        return singleThreadExecutors.computeIfAbsent(name, n -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, n);
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }));
    }

    public static void postMainThreadTask(Runnable task) {
        // Posts rather than runs, so even a call from the main thread runs the task later, after
        // the current message.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
