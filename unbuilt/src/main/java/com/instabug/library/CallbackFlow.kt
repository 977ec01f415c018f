/*
 * A ChannelFlow whose producer runs the given block against the collector's ProducerScope. It then
 * requires that the channel has been closed, and raises an IllegalStateException if it has not.
 */
package com.instabug.library

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CallbackFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : BlockChannelFlow<T>(block, context, capacity, onBufferOverflow) {
    /**
     * The same block is reused, so copies made by operators that change context, capacity or
     * overflow policy behave like the original.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(collector: ProducerScope<T>) {
        block(collector)
        // A block that returns without closing the channel, normally through awaitClose, fails
        // here rather than leaving its listener registered.
        if (!collector.isClosedForSend) error(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }
}
