/*
 * Small internal helpers: comparing and bounds-checking byte ranges, identity-based string forms,
 * hex text for one byte, and starting a suspend block on the calling thread without dispatch. In
 * that last case, the block's result or exception is handed to a continuation.
 */
package com.instabug.library

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal fun rangeEquals(
    a: ByteArray,
    offset: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    byteCount: Int
):Boolean {
    // Nothing here checks bounds, so callers must make sure both ranges fit, or an
    // ArrayIndexOutOfBoundsException escapes. A byteCount of 0 returns true.
    for (i in 0 until byteCount) {
        if (a[offset + i] != bytes[bytesOffset + i]) return false
    }
    return true
}

internal fun Long.checkOffsetAndCount(offset: Long, byteCount: Long) {
    // The infix or binds tighter than <, and the or of two Longs is negative only when either one
    // is, so a single test covers both. For example, size 10, offset 4 and byteCount 7 throws,
    // since 10 - 4 = 6 < 7.
    if (offset or byteCount < 0 || offset > this || this - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$this offset=$offset byteCount=$byteCount")
    }
}


internal fun Any.simpleClassName(): String = javaClass.simpleName

internal fun Any.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))

internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    runCatching {
        @Suppress("UNCHECKED_CAST")
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
    }.onSuccess { result: Any? ->
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            completion.resume(result as T)
        }
    }.onFailure {
        completion.resumeWithException(it)
    }
}

internal fun <T, R> ResultContinuation<T>.invokeUndispatchedResume(
    receiver: R, block: suspend R.() -> T
): Any? =
    try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        ResumeFailure(e)
    }.let { result ->
        if (result !== COROUTINE_SUSPENDED) {
            val token = resume(result)
            if (token !== UNINITIALIZED) {
                if (token is ResumeFailure) throw token.cause
                CoroutineResults.wrap(token)
            } else COROUTINE_SUSPENDED
        } else COROUTINE_SUSPENDED
    }

internal fun Continuation<*>.continuationToString(): String = (this as? CoroutineImpl)?.toString()
    ?: runCatching { "$this@${hexIdentityHash()}" }.getOrElse { javaClass.name + "@" + hexIdentityHash() }

internal fun Byte.toHexByte() =
    String(
        charArrayOf(
            HEX_DIGIT_CHARS[this.toInt() shr 4 and 0xf],
            HEX_DIGIT_CHARS[this.toInt() and 0xf]
        )
    )
