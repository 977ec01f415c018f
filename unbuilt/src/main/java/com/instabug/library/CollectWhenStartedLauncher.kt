package com.instabug.library

/**
 * Collects [flow], handing every value to [collector].
 */
suspend fun <T> launchCollectWhenStarted(flow: Flow2<T>, collector: suspend (value: T) -> Unit) {
    // Suspends until the flow completes; each value is awaited before the next is taken.
    flow.collect(object : FlowCollector2<T> {
        override suspend fun emit(value: T) {
            collector(value)
        }
    })
}
