package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

// Emits the entry stored under [key] of every incoming map.
class MapValueCollector(
    private val collector: FlowCollector<Any?>,
    private val key: ContactInputField,
) : FlowCollector<Any?> {
    /**
     * Throws ClassCastException if an incoming value is not a Map; a missing key emits null.
     */
    override suspend fun emit(value: Any?) = collector.emit(
        value = (value as Map<*, *>)[key],
    )
}
