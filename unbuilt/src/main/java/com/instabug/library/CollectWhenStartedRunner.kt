/*
 * Suspends the caller until the flow completes, awaiting the callback for each emitted value, just
 * as launchCollectWhenStarted does.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow], handing every value to [collector].
 */
suspend fun <T> collectWhenStarted(flow: Flow<T>, collector: suspend (value: T) -> Unit) {
    flow.collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector(value)
        }
    })
}
