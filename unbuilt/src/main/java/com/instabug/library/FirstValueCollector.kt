/*
 * Stores the first value that passes predicate in resultHolder, then throws AbortFlowException to
 * stop the upstream collection. The caller has to catch that exception and read resultHolder
 * afterwards.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class FirstValueCollector<T>(
    val predicate: suspend (T) -> Boolean,
    val resultHolder: ResultHolder<T>,
): FlowCollector<T> {

    suspend override fun emit(value: T) {
        var result: Boolean = (this@FirstValueCollector.predicate.invoke(value))
        if (result) {
            this@FirstValueCollector.resultHolder.value = value
            throw AbortFlowException(this)
        }
    }
}
