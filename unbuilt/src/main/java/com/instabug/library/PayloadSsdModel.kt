/*
 * Watches one payload and reshapes each result into a pair of its SSD values and water content. It
 * keeps the success, network-failure or error state and carries over partial data when present.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PayloadSsdModel(
    private val payloadId: String,
    private val fetchAndObservePayloadUseCase: FetchAndObservePayloadUseCase
) : ViewModel(), SsdDataSource {

    /**
     * The `when` covers all three result types. Note that the argument order differs:
     * `NetworkFailure` takes the exception first, while `Error` takes the data first.
     */
    override fun observePayload(): Flow<DataResource<CellPair<List<SsdValue>, WaterContent>>> =
        fetchAndObservePayloadUseCase(payloadId, true).map { source ->
            when (source) {
                is DataResource.Success -> DataResource.Success(
                    source.data.run { CellPair(ssdValues, waterContent) }
                )

                is DataResource.NetworkFailure -> DataResource.NetworkFailure(
                    source.exception,
                    source.data?.run { CellPair(ssdValues, waterContent) }
                )

                is DataResource.Error -> DataResource.Error(
                    source.data?.run { CellPair(ssdValues, waterContent) },
                    source.exception
                )
            }
        }
}
