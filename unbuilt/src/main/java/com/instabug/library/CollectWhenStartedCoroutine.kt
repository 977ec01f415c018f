/*
 * Collects a flow with a suspending callback by wrapping it in an adapter that forwards each
 * emitted value, so invokeSuspend suspends until the flow completes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

class CollectWhenStartedCoroutine(
    private val flow: Flow<Any?>,
    private val collector: suspend (Any?) -> Unit
) {

    suspend fun invokeSuspend() {
        flow.collect(FlowCollectorAdapter(collector))
    }

    class FlowCollectorAdapter(private val collector: suspend (Any?) -> Unit) : ValueCollector<Any?> {
        override suspend fun emit(value: Any?) {
            collector.invoke(value)
        }
    }
}
