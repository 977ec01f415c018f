/*
 * Forwards every element that a channel flow produces in the given scope to a collector,
 * suspending until the produced channel closes.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollect<T>(
    private val flow: FlowCollector<T>,
    private val channelFlow: ChannelFlow<T>
) {
    suspend fun collect(scope: CoroutineScope) {
        flow.emitAll(channelFlow.produceImpl(scope))
    }
}
