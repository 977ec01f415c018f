/*
 * Collects the source flow through a FlowCollector adapter that hands each emitted value to the
 * suspend action in order; run suspends until the flow completes or fails.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectWhenStartedAction2(
    private val source: Flow<Any?>,
    private val action: suspend (Any?) -> Unit,
) {

    suspend fun run() {
        source.collect(FlowCollectorBridge(action))
    }

    private class FlowCollectorBridge(
        private val action: suspend (Any?) -> Unit,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            action(value)
        }
    }
}
