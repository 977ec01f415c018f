package com.instabug.library

import com.eltara.k.common.app.api.LiveDataResult
import com.eltara.k.common.payload.model.Payload
import kotlinx.coroutines.flow.Flow

class PayloadResultArrayFactory(
    private val sources: Array<Flow<LiveDataResult<Payload>>>
) : Function0<Array<LiveDataResult<Payload>?>> {
    /**
     * combineInternal fills this array with one latest value per source flow, so its size must
     * equal the number of flows.
     */
    override fun invoke(): Array<LiveDataResult<Payload>?> = arrayOfNulls<LiveDataResult<Payload>>(sources.size)
}
