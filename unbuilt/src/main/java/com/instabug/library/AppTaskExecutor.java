/*
 * Every instance method and both static Executor adapters forward to mDelegate. The adapters look
 * up the singleton on each call, so replacing mDelegate redirects later submissions through them
 * too.
 */
package com.instabug.library;

import java.util.concurrent.Executor;

/**
 * Singleton {@link TaskExecutor} that hands its work to a delegate {@link TaskExecutor},
 * a {@link DefaultTaskExecutor} unless replaced.
 */
public class AppTaskExecutor extends TaskExecutor {

    /**
     * Public and non-final, so assigning another TaskExecutor redirects all later calls.
     */
    public TaskExecutor mDelegate;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile AppTaskExecutor sInstance;

    public static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().mDelegate.postToMainThread(command);
        }
    };

    /**
     * Runs commands through the delegate's execute rather than posting them to the main thread.
     */
    public static final Executor diskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().mDelegate.execute(command);
        }
    };

    /**
     * The first check skips locking once the instance exists; the second check, under the class
     * lock, keeps two racing threads from creating two instances.
     */
    public static AppTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (AppTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new AppTaskExecutor();
            }
        }
        return sInstance;
    }

    public AppTaskExecutor() {
        mDelegate = new DefaultTaskExecutor();
    }

    @Override
    public void execute(Runnable runnable) {
        mDelegate.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
