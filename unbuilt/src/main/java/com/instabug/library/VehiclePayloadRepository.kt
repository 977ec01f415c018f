package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.instabug.library.DataResource

class VehiclePayloadRepository(
    vehiclePayloadsNetworkDataSource: VehiclePayloadsNetworkDataSource,
    payloadRepository: PayloadRepository,
    coroutineHelper: CoroutineHelper,
) {
    /**
     * Eagerly starts collecting when the repository is built; readers see an empty map until
     * upstream first emits.
     */
    val vehiclePayloadsByKey: StateFlow<Map<String, PayloadModel>> =
        VehiclePayloadMapFlow(
            payloadRepository.payloadResultsFlow.asFlow()
        ).stateIn(
            scope = coroutineHelper.coroutineScope(),
            started = SharingStarted.Eagerly,
            emptyMap(),
        )
    val vehiclePayloadsGrouped: StateFlow<Map<String, List<PayloadModel>>> =
        VehiclePayloadGroupedFlow(
            payloadRepository.payloadResultsFlow.asFlow()
        ).stateIn(
            scope = coroutineHelper.coroutineScope(),
            started = SharingStarted.Eagerly,
            emptyMap(),
        )

    class PayloadOrderComparator : Comparator<PayloadModel> {
        override fun compare(a: PayloadModel, b: PayloadModel) = compareValues(a.position, b.position)
    }

    class GroupedPayloadOrderComparator : Comparator<Pair<String, PayloadModel>> {
        override fun compare(a: Pair<String, PayloadModel>, b: Pair<String, PayloadModel>) = compareValues(a.second.position, b.second.position)
    }

    /**
     * Maps a results stream of vehicle payloads into a map of key to payload data.
     *
     * Only payloads that have keys are included.
     * Only results that carry payload data are included.
     */
    class VehiclePayloadMapFlow(
        private val upstream: Flow<Map<String, DataResource<PayloadModel>>>,
    ) : Flow<Map<String, PayloadModel>> {

        /**
         * A collector that transforms a map of payload data results
         * into a map of vehicle payload models ordered by position,
         * and keyed by key.
         */
        class VehiclePayloadMapCollector(
            private val downstream: FlowCollector<Map<String, PayloadModel>>,
        ) : FlowCollector<Map<String, DataResource<PayloadModel>>> {

            override suspend fun emit(
                value: Map<String, DataResource<PayloadModel>>,
            ) {
                val payloadResults = value
                // Results without payload data are dropped; an empty or all-failed input emits an
                // empty map.
                val payloads = payloadResults.values
                    .mapNotNull { it.data<PayloadModel>() }
                    .sortedWith(PayloadOrderComparator())
                // Sorting comes before toMap on purpose: toMap keeps insertion order, so the map
                // iterates by position. On duplicate keys the last entry wins, so for key "a" at
                // positions 1 and 3 the position-3 payload is kept.
                downstream.emit(
                    payloads
                        .mapNotNull { payloadModel ->
                            payloadModel.key?.let { it to payloadModel }
                        }
                        .toMap()
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<Map<String, PayloadModel>>) {
            // Each collection wraps the downstream in a fresh collector, so every collector gets
            // its own transformed stream.
            return upstream.collect(VehiclePayloadMapCollector(collector))
        }
    }

    /**
     * Maps a results stream of vehicle payloads into a map of group key to payload data.
     *
     * Only payloads that have group keys are included.
     * Only results that carry payload data are included.
     */
    class VehiclePayloadGroupedFlow(
        private val upstream: Flow<Map<String, DataResource<PayloadModel>>>,
    ) : Flow<Map<String, List<PayloadModel>>> {

        /**
         * A collector that transforms a map of payload data results
         * into a map of vehicle payload models ordered by position,
         * and keyed by group key.
         */
        class VehiclePayloadGroupedCollector(
            private val downstream: FlowCollector<Map<String, List<PayloadModel>>>,
        ) : FlowCollector<Map<String, DataResource<PayloadModel>>> {

            override suspend fun emit(
                value: Map<String, DataResource<PayloadModel>>,
            ) {
                val payloadResults = value
                // Payloads without a group key are dropped further down, after their results lose
                // their data wrapper here.
                val payloads = payloadResults.values
                    .mapNotNull { it.data<PayloadModel>() }

                downstream.emit(
                    payloads
                        .mapNotNull { payloadModel ->
                            payloadModel.groupKey?.let { it to payloadModel }
                        }
                        .sortedWith(GroupedPayloadOrderComparator())
                        .groupBy(
                            keySelector = { (groupKey, _) -> groupKey },
                            valueTransform = { (_, payloadModel) -> payloadModel },
                        )
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<Map<String, List<PayloadModel>>>) {
            return upstream.collect(VehiclePayloadGroupedCollector(collector))
        }
    }
}
