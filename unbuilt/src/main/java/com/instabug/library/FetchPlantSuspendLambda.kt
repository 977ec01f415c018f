/*
 * Resolves a plant for a collector. It first waits on any entry already in plantsLiveData, then
 * uses a cached success unless forceRefresh is set, and otherwise clears the entry, emits loading
 * and refetches.
 */
package com.instabug.library

import kotlinx.coroutines.launch

class FetchPlantSuspendLambda(@JvmField public val plantRepository: PlantRepository, val plantId: String, val forceRefresh: Boolean) {
    suspend fun invokeSuspend(collector: FlowCollector2<DataResource<Jobsite>>) {
        val plantsStore = plantRepository.plantsLiveData

        // wait for ongoing load to complete before checking store
        if (plantsStore.hasValue(plantId)) {
            collector.emit(LoadingResult())
            val result = plantsStore.awaitValue(plantId)
            // A failed awaited value is not emitted. It falls through to the cache check and then
            // to a refetch.
            if (result is ResourceSuccess<Jobsite>) {
                collector.emitResult(result)
                return
            }
        }

        // return cached value if allowed
        if (!forceRefresh) {
            val plant = plantsStore.getValue(plantId)
            if (plant is ResourceSuccess<Jobsite>) {
                collector.emitResult(plant)
                return
            }
        }

        // otherwise, clear store and refetch data from service
        plantsStore.clearValue(plantId)
        collector.emit(LoadingResult())

        // join keeps this suspended until fetchPlantResult has emitted, so the collector is not
        // used after invokeSuspend returns.
        plantRepository.coroutineHelper.scope().launch {
            fetchPlantResult(collector, plantRepository, plantId)
        }.join()
    }
}
