/*
 * Wraps a flow and a block as a zero-argument suspend function: invoking it collects the flow
 * through StartedCollector, which hands each value to the block in order, and returns once the
 * flow completes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow, passing each emitted value to the block.
 */
class CollectWhenStartedCoroutine5(
    val flow: Flow<Any?>,
    val block: suspend (Any?) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        flow.collect(StartedCollector(block))
    }

    class StartedCollector(
        val block: suspend (Any?) -> Unit
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            return block(value)
        }
    }
}
