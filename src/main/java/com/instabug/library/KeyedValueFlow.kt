/*
 * Cold flow that, on each collect, collects the source and passes on only each emitted map's entry
 * under one key, through KeyedValueCollector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyedValueFlow(
    private val source: Flow<Any>,
    private val key: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            KeyedValueCollector(
                collector = collector,
                key = key
            )
        )
    }
}
