package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class FirstOrNullCollector<T>(
    @JvmField
    val upstream: suspend (T) -> Boolean,
    private val holder: ResultHolder<T>,
) : FlowCollector<T> {

    // Keeps the first value matching the predicate and stops the collection
    public override suspend fun emit(value: T) {
        if (upstream.invoke(value)) {
            holder.result = value
            throw AbortFlowException(this)
        }
    }
}
