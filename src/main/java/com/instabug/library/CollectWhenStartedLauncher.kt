/*
 * Collects the flow in the caller's coroutine, awaiting the callback for each value, and returns
 * only when the flow completes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow], handing every value to [collector].
 */
suspend fun <T> launchCollectWhenStarted(flow: Flow<T>, collector: suspend (value: T) -> Unit) {
    flow.collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector(value)
        }
    })
}
