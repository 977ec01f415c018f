/*
 * Runs the transform on each upstream value and cancels the transform still running for the
 * previous value, so only the latest value's transform keeps emitting. flowCollect opens a scope,
 * shares a job reference with LatestFlowCollector and collects upstream through it. The scope
 * waits for the last launched job before it returns.
 */
package com.instabug.library

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

internal class ChannelFlowTransformLatest<T, R>(
    val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Rebuilds the operator with the same transform and upstream when fusion changes the context
     * or buffering.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onOverflow: BufferOverflow
    ) =
        ChannelFlowTransformLatest(transform, flow, context, capacity, onOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) = coroutineScope {
        // Holds the job running the transform for the latest value
        val previousFlow = Ref.ObjectRef<Job?>()
        flow.collect(LatestFlowCollector(previousFlow, this, this@ChannelFlowTransformLatest, collector))
    }
}
