/*
 * Collects this flow, handing each value to the suspending collector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

public suspend fun <T> Flow<T>.collectWhenStarted(
    collector: suspend (value: T) -> Unit
) {
    collect(ForwardingCollector(collector))
}
