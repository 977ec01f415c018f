/*
 * Wraps a flow and a suspending action, so that invoking the object collects the flow with
 * collectLatest, where a newer value cancels the action still running for the previous one.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectLatestCoroutine(
    private val flow: Flow<*>,
    private val action: suspend (value: Any?) -> Unit
) {
    suspend operator fun invoke() {
        flow.collectLatest(CollectLatestCollector(action))
    }


    class CollectLatestCollector(private val action: suspend (value: Any?) -> Unit) : suspend (Any?) -> Unit {
        override suspend fun invoke(value: Any?) {
            action(value)
        }
    }

}
