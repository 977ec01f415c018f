/*
 * Emits each value's entry under the key, or null if that key is absent; values that are not maps
 * throw.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class KeyedValueCollector(
    private val collector: FlowCollector<Any?>,
    private val key: Any?
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val mapValue = (value as Map<*, *>)[key]
        collector.emit(mapValue)
    }
}
