package com.instabug.library

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Zero or negative values return at once without suspending.
 */
public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont ->
        // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            // Long.MAX_VALUE schedules nothing and suspends until the coroutine is cancelled.
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Suspends forever and can be cancelled by cancelling the [Job] in its [coroutineContext][CoroutineScope.coroutineContext].
 */
public suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine { }

/**
 * Uses the dispatcher as scheduler when it implements DelayScheduler, and DefaultExecutor
 * otherwise.
 */
internal val CoroutineContext.delay: DelayScheduler get() = this[ContinuationInterceptor] as? DelayScheduler ?: DefaultExecutor
