/*
 * Collects the flow, running the suspending block on each value.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectWhenStarted2(block: suspend (T) -> Unit) {
    collect(CollectWhenStartedCollector(block))
}
