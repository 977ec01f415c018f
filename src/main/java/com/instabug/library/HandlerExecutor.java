/*
 * Adapts an Android Handler to the Executor interface: each submitted task is posted to the
 * handler's message queue and runs on that handler's looper thread.
 */
package com.instabug.library;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        Handler handler = this.handler;
        Objects.requireNonNull(runnable);
        // Handler.post returns false when the message could not be queued, usually because the
        // looper is quitting. That case becomes a RejectedExecutionException, as Executor
        // requires.
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
