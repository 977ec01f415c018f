/*
 * Marks a coroutine continuation as cancelled, as a CompletedExceptionally result. When no cause
 * is given, the constructor builds a CancellationException whose message names the continuation.
 */
package com.instabug.library;

import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class CancelledContinuation extends CompletedExceptionally {

    /**
     * Atomic updater over the volatile _resumed int, so it can be compare-and-set without a lock.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed;

    public CancelledContinuation(Continuation<?> continuation, Throwable cause, boolean idempotent) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, idempotent);
    }


}
