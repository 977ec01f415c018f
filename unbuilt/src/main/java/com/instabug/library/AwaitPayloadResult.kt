package com.instabug.library

import com.eltara.k.common.app.api.LiveDataResult
import com.eltara.k.common.payload.model.Payload
import kotlinx.coroutines.channels.ProducerScope

class AwaitPayloadResult(
    private val collector: ProducerScope<LiveDataResult<List<Payload>>>
) : suspend (LiveDataResult<*>) -> Boolean {
    override suspend fun invoke(value: LiveDataResult<*>): Boolean {
        val apiResult = value
        if (apiResult is ErrorResult<*>) {
            apiResult.data
            apiResult.error
            // The original error and data are discarded; a bare ErrorResult is sent downstream.
            collector.send(ErrorResult())
        }
        // Returns true for any non-error result, which ends the firstOrNull wait.
        return apiResult !is ErrorResult<*>
    }
}
