package com.instabug.library

import kotlin.coroutines.coroutineContext

class fu3<T> : c41<T> {
    suspend fun b() {
        // The collector is bound to the caller's coroutine context.
        val collector = gd3<T>(null, coroutineContext)
        try {
            // the subscription action is absent, so running it fails
            throw NullPointerException()
        } finally {
            // u() runs even though the body above always throws.
            collector.u()
        }
    }

    override suspend fun a(value: T) {
        throw NullPointerException()
    }
}
