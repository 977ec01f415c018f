/*
 * Flow collector that passes each emitted value to the suspending block.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class CollectWhenStartedCollector<T>(private val block: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        block(value)
    }
}
