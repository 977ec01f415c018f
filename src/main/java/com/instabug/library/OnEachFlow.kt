/*
 * Wraps an upstream flow so a suspend action runs on each item before that same item is emitted
 * downstream, in upstream order.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { item ->
            action(item)
            collector.emit(item)
        }
    }
}
