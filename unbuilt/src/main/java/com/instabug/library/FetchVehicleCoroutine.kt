/*
 * Waits for the first vehicle resource with data, or suspends until cancelled if none arrives.
 * Failures are logged and posted as an error for that id.
 */
package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull

suspend fun VehicleRepository.fetchVehicleCoroutine(id: String) {
    try {
        fetchLiveDataVehicleAction(id, true)
            .firstOrNull { resource -> resource.data != null }
            ?: awaitCancellation()
    } catch (e: Exception) {
        Logger.error("BUSINESS", e)
        vehicleLiveData.postError(id, e)
    }
}
