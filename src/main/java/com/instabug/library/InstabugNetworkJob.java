/*
 * Subclasses decide what start does. enqueueJob hands work to the executor that PoolProvider names
 * by feature, so jobs that use the same feature name share that executor.
 */
package com.instabug.library;

import com.instabug.library.util.threading.PoolProvider;

/** A job of the SDK that talks to its server; its work runs on the thread of its feature. */
public abstract class InstabugNetworkJob {
    public abstract void start();

    public void enqueueJob(String feature, Runnable work) {
        PoolProvider.getSingleThreadExecutor(feature).execute(work);
    }
}
