/*
 * Puts a time limit on a suspend block. withTimeoutOrNull starts the block undispatched inside a
 * TimeoutCoroutine and returns null when that coroutine's own timeout cancels it. runTimeoutBlock
 * schedules the timeout and runs the block, then turns an immediate outcome into a return value, a
 * thrown exception or a suspension.
 */
package com.instabug.library

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative time returns null at once without running the block.
    if (timeMillis <= 0L) return null
    // Kept so the catch below can tell this call's timeout from one raised by an enclosing
    // timeout.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            runTimeoutBlock<T?, T?>(TimeoutCoroutine<T?, T?>(timeMillis, uCont).also { coroutine = it }, block)
        }
    } catch (e: CancelWithReasonException) {
        if (e.reason === coroutine) null else throw e
    }
}

fun <U, T : U> runTimeoutBlock(coroutine: TimeoutCoroutine<U, in T>, block: suspend CoroutineScope.() -> T): Any? {
    // The timeout is registered with the Delay of the caller's context, and the handle is disposed
    // once the coroutine completes.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))
    // Runs the block undispatched with the timeout coroutine as its scope and completion
    val result = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped as an exceptional result so it takes the same completion
        // path as one returned by the block.
        CompletedExceptionally(e)
    }
    // If the block suspended, its result arrives later through the coroutine's completion.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children still running keep the caller suspended too.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised by this coroutine itself is swallowed
        if (cause !is CancelWithReasonException || cause.reason !== coroutine) throw cause
        // When this coroutine's own timeout fired, the block's own exception, if any, is rethrown;
        // otherwise the block's raw result is returned.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    // On normal completion the final state is unboxed into the value.
    return state.unboxState()
}
