/*
 * Applies the suspending transform to one value and emits the result to the collector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T, R> mapLatestEmit(
    collector: FlowCollector<R>,
    value: T,
    crossinline transform: suspend (value: T) -> R
) {
    val result = transform(value)
    collector.emit(result)
}
