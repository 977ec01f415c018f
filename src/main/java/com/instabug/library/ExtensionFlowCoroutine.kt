/*
 * Collects a flow and hands each emitted value, in order, to a suspending block, suspending until
 * the flow completes. invoke and create build a fresh instance with the same flow and block;
 * invokeSuspend ignores its argument and returns Unit.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExtensionFlowCoroutine<T>(
    private val flow: Flow<T>,
    private val block: suspend (T) -> Unit,
) {

    public fun create(): ExtensionFlowCoroutine<T> =
        ExtensionFlowCoroutine(flow, block)

    public suspend fun invoke(): Any? =
        ExtensionFlowCoroutine(flow, block).invokeSuspend(Unit)

    public suspend fun invokeSuspend(obj: Any?): Any? {
        flow.collect(BlockCollector(block))
        return Unit
    }

    class BlockCollector<T>(
        private val block: suspend (T) -> Unit,
    ) : FlowCollector<T> {

        public override suspend fun emit(value: T) = block.invoke(value)
    }
}
