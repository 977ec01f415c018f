/*
 * Collects the flow, running the action with each emitted value as its receiver.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

class CollectWhenStartedContinuation<T>(
    private val flow: Flow<T>,
    private val collectAction: suspend T.() -> Unit,
) {
    suspend operator fun invoke() {
        flow.collect { collectAction(it) }
    }
}
