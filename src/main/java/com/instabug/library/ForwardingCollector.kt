/*
 * Adapts a suspending lambda to a flow collector, forwarding each value.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector<T>(
    val block: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = block(value)
}
