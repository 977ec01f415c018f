/*
 * Wraps a suspending callback as a FlowCollector, forwarding each emitted value.
 */
package com.instabug.library

class FlowCollectorAdapter(
    private val collector: suspend (Any?) -> Unit

) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector(value)
    }
}
