/*
 * Wraps a suspend block as a FlowCollector so that each emitted value is handed directly to it.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

internal class CollectWhenStartedLambdaCollector<T>(
    private val block: suspend (value: T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        block(value)
    }
}
