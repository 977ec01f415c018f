/*
 * Collects the flow and hands each emitted value to the action, in order.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

class CollectWhenStartedJob(
    private val flow: Flow<Any>,
    private val action: suspend (Any) -> Unit
) {
    suspend fun run() {
        flow.collect { action(it) }
    }
}
