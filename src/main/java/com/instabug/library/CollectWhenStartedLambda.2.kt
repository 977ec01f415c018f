/*
 * Collects a flow by adapting a suspend block into a FlowCollector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class CollectWhenStartedLambda(
    val flow: Flow<Any?>,
    val block: suspend (Any?) -> Unit
) {
    /**
     * Suspends until the flow completes; any exception thrown by the block propagates and stops
     * collection.
     */
    suspend fun collect() = flow.collect(FlowCollectorAdapter(suspendFunction1 = block))

    // Hands every emitted value to the block.
    private class FlowCollectorAdapter(
        private val suspendFunction1: suspend (Any?) -> Unit
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            suspendFunction1(value)
        }
    }
}
