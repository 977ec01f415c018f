package com.instabug.library

/**
 * Collects [flow], handing every value to [collector].
 */
suspend fun <T> collectWhenStarted(flow: Flow2<T>, collector: suspend (value: T) -> Unit) {
    // Suspends until the flow completes, so callers resume only after the last value is handled.
    flow.collect(object : FlowCollector2<T> {
        override suspend fun emit(value: T) {
            collector(value)
        }
    })
}
