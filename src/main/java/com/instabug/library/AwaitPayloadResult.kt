package com.instabug.library

import kotlinx.coroutines.channels.ProducerScope

class AwaitPayloadResult(
    private val collector: ProducerScope<DataResource<List<Payload>>>
) : suspend (DataResource<*>) -> Boolean {
    override suspend fun invoke(value: DataResource<*>): Boolean {
        val apiResult = value
        if (apiResult is LoadingResult<*>) {
            apiResult.data
            apiResult.error
            // The original error and data are discarded; a bare LoadingResult is sent downstream.
            collector.send(LoadingResult())
        }
        // Returns true for any non-error result, which ends the firstOrNull wait.
        return apiResult !is LoadingResult<*>
    }
}
