/*
 * Sends every channel element to a collector until the channel closes. It can also cancel the
 * channel when sending ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.instabug.library

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ThrowingCollector

suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>, cancelChannelOnCompletion: Boolean) {
    // A collector that has already failed rethrows its error before anything is received
    if (this is ThrowingCollector) throw e
    var cause: Throwable? = null
    try {
        emitAllImpl(channel)
    } catch (e: Throwable) {
        // The error is kept so the channel is cancelled with the same cause.
        cause = e
        throw e
    } finally {
        if (cancelChannelOnCompletion) {
            channel.cancelConsumed(cause)
        }
    }
}

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>) {
    while (true) {
        val result = channel.receiveCatching()
            .onClosed { cause ->
                if (cause != null) throw cause
                // A close without a cause returns from emitAllImpl and ends the loop. A close with
                // a cause rethrows it.
                return
            }
        emit(result.getOrThrow())
    }
}
