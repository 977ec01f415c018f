/*
 * Drops values while the predicate holds. Once one value fails it, the shared state is marked
 * done, and that value and every later one pass through without being tested.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector(
    private val matched: DropWhileState,
    private val collector: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (matched.done) {
            collector.emit(value)
            return
        }
        if (!predicate(value)) {
            matched.done = true
            collector.emit(value)
        }
    }
}
