/*
 * Merges a flow of flows, collecting up to concurrency inner flows at once into one channel-backed
 * output. Each inner flow needs a semaphore permit before its collection is launched, and the
 * permit returns when that collection ends. Fusion through create keeps the source and concurrency
 * and changes only the context, capacity and overflow policy.
 */
package com.instabug.library

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow

class ConcurrentMergeFlow<T>(
    private val source: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T>(context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = ConcurrentMergeFlow(source, concurrency, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        val block = collectToFun
        val channel = Channel<T>(capacity, onBufferOverflow)
        val producer = ProducerCoroutine(scope.newCoroutineContext(context), channel)
        // ATOMIC start: the producer cannot be cancelled before it begins collecting
        producer.start(CoroutineStart.ATOMIC, producer, block)
        return producer
    }

    override fun additionalToStringProps(): String = "concurrency=$concurrency"

    override suspend fun collectTo(scope: FlowCollector2<T>) {
        // A new semaphore per collection bounds in-flight inner flows. With concurrency 2, a third
        // inner flow waits until one of the first two completes.
        val semaphore = Semaphore(permits = concurrency)
        val channel = ChannelCollector(scope)
        source.collect(
            MergeCollector(coroutineContext[Job], semaphore, scope, channel)
        )
    }
}
