/*
 * Adapts a suspend lambda into a FlowCollector, passing each emitted value straight to the block.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

internal class CollectWhenStartedCollector<T>(
    private val block: suspend (value: T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        block(value)
    }
}
