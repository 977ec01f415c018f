package com.instabug.library

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/** Suspends and rethrows the exception once the coroutine is resumed through the dispatcher. */
internal suspend fun suspendAndThrow(exception: Exception) {
    // Returns COROUTINE_SUSPENDED so the caller never continues normally; the exception is
    // delivered later through the intercepted continuation, so it is rethrown on the coroutine's
    // dispatcher.
    suspendCoroutineUninterceptedOrReturn<Unit> {
        Dispatchers.Default.dispatch(it.context, Runnable {
            it.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
