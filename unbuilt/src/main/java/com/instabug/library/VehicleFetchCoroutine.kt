/*
 * Emits the state of one vehicle into a collector: first the fetch's loading states, then either a
 * network failure or the vehicle followed by its later stored versions. invoke hands each fetch
 * result to AwaitResultCoroutine, which forwards every LoadingResult and accepts any other value.
 * The nested flow and collector then reduce the repository's vehicle map to the entry for
 * vehicleId and wrap each vehicle as a ResourceSuccess.
 */
package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class VehicleFetchCoroutine(
    private val useCase: FetchAndObserveVehicleUseCase,
    private val vehicleId: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataResource<Vehicle>>) {
        val uiResult = FetchVehicleAction(useCase.repository, vehicleId, false).startFlow()
            .firstOf(AwaitResultCoroutine(collector))
            ?: awaitCancellation()

        // Accepted results that are neither a NetworkFailureResult nor a ResourceSuccess end
        // invoke with nothing emitted.
        when (uiResult) {
            is NetworkFailureResult -> {
                collector.emit(
                    NetworkFailureResult(uiResult.throwable, null)
                )
            }
            is ResourceSuccess -> {
                val initialValue = uiResult.value
                // The fetched value is emitted first, then each later non-null data stored under
                // vehicleId. Entries that are absent or have null data are skipped.
                MapNotNullFlow(useCase.repository.vehicles.toFlow(), vehicleId)
                    .startWith(initialValue)
                    .collect(ResultEmitter(collector))
            }
            else -> {}
        }
    }

    class ResultEmitter(private val collector: FlowCollector<DataResource<Vehicle>>) : FlowCollector<Vehicle> {
        override suspend fun emit(value: Vehicle) {
            collector.emit(
                ResourceSuccess(value)
            )
        }
    }

    class AwaitResultCoroutine(private val collector: FlowCollector<DataResource<Vehicle>>) {
        suspend operator fun invoke(value: DataResource<Vehicle>): Boolean {
            return when (value) {
                is LoadingResult -> {
                    // The collector gets this LoadingResult as is, with its data and error, and
                    // false is returned, so the wait goes on.
                    value.data()
                    value.error()
                    collector.emit(value)
                    false
                }
                else -> true
            }
        }
    }

    class MapNotNullFlow(
        private val flow: Flow<Map<String, DataResource<Vehicle>>>,
        private val key: String
    ) : Flow<Vehicle> {
        override suspend fun collect(collector: FlowCollector<Vehicle>) {
            flow.collect(MapNotNullCollector(collector, key))
        }
    }

    class MapNotNullCollector(
        private val collector: FlowCollector<Vehicle>,
        private val key: String
    ) : FlowCollector<Map<String, DataResource<Vehicle>>> {
        override suspend fun emit(value: Map<String, DataResource<Vehicle>>) {
            val vehicle = value[key]?.data()
            if (vehicle != null) collector.emit(vehicle)
        }
    }
}
