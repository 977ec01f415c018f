package com.instabug.library

/**
 * Suspends until the flow completes; each value is handed to block in emission order.
 */
suspend fun <T> collectWhenStarted(flow: Flow2<T>, block: suspend (value: T) -> Unit) {
    flow.collect(CollectWhenStartedCollector(block))
}
