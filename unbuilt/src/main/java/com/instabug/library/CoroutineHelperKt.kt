package com.instabug.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a suspend block on the current thread under the given context, with ContextContinuation
 * wrapping the caller's continuation.
 */
suspend fun <T, V> withContext(
    context: CoroutineContext,
    value: V,
    threadContext: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    // Starts the block in place with the target context's thread state installed
    val oldState = updateThreadContext(context, threadContext)
    try {
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
    } finally {
        // Because the restore sits in finally, it also runs when the block throws or suspends, so
        // the caller's thread state is always put back.
        restoreThreadContext(context, oldState)
    }
}
