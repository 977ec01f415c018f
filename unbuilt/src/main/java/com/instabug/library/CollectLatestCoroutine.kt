package com.instabug.library

import kotlinx.coroutines.flow.Flow

class CollectLatestCoroutine(
    private val flow: Flow<*>,
    private val action: suspend (value: Any?) -> Unit
) {
    suspend operator fun invoke() {
        // When a new value comes in, collectLatest cancels the action still running for the
        // previous one.
        flow.collectLatest(CollectLatestCollector(action))
    }


    class CollectLatestCollector(private val action: suspend (value: Any?) -> Unit)  {
        suspend operator fun invoke(value: Any?) {
            action(value)
        }
    }

}
