/*
 * ListenableFuture view over a SettableFuture, tied to a coroutine Job. The constructor registers
 * a CompletionHandler holding this wrapper on the job, and every Future and listener method is
 * passed straight to the future field.
 */
package com.instabug.library;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ObservableFuture<R> implements ListenableFuture<R> {
    public final Job source;
    public final SettableFuture<R> future;

    public ObservableFuture(final Job source, final SettableFuture underlying, final int defaults) {

        // bit 2 of the defaults mask means no future was given
        SettableFuture<R> future;
        // Otherwise underlying is used as given, and the null check below makes it required.
        if ((defaults & 2) != 0) {
            future = new SettableFuture<>();
        } else {
            future = underlying;
        }
        Intrinsics.checkNotNullParameter(future, "underlying");
        this.source = source;
        this.future = future;

        // The arguments are onCancelling false and invokeImmediately true, so the handler also
        // runs right away if the job has already completed.
        source.invokeOnCompletion(false, true, new CompletionHandler(this));

    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) { future.addListener(listener, executor); }

    @Override
    public boolean isDone() { return future.isDone(); }

    @Override
    public boolean isCancelled() { return future.isCancelled(); }

    /**
     * Cancellation goes only to the future; this method does not touch the source job.
     */
    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) { return future.cancel(mayInterruptIfRunning); }

    @Override
    public R get() throws InterruptedException, ExecutionException { return future.get(); }

    @Override
    public R get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return future.get(timeout, unit); }
    
}
