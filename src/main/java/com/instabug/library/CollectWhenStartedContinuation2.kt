/*
 * Collects the whole flow, running block on each value in turn.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

suspend fun <T> collectWhenStarted(flow: Flow<T>, block: suspend (value: T) -> Unit) {
    flow.collect(CollectWhenStartedCollector(block))
}
