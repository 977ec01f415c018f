/*
 * Gives combine an all-null array with one slot per source flow, which holds that source's latest
 * value.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

class PayloadResultArrayFactory(
    private val sources: Array<Flow<DataResource<Payload>>>
) : Function0<Array<DataResource<Payload>?>> {
    override fun invoke(): Array<DataResource<Payload>?> = arrayOfNulls<DataResource<Payload>>(sources.size)
}
