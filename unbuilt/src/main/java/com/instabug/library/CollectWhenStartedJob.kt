package com.instabug.library

/**
 * Collects the flow, running the action for each value in order.
 */
class CollectWhenStartedJob(
    private val flow: Flow2<Any>,
    private val action: suspend (Any) -> Unit
) {
    suspend fun run() {
        flow.collect { action(it) }
    }
}
