/*
 * Fetches vehicles and plants by id and caches each outcome under its id in a map of results,
 * which screens observe and query through findResult, isLoading and isFailed. A vehicle fetch
 * stores a loading entry first and then the final result. A plant fetch emits loading only to its
 * collector and stores just the final result.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** The trucks shown on the maps: each vehicle fetched by id, kept with its result in [vehicleLiveData]. */
class VehicleRepository(
    private val vehicleService: VehicleApi,
    @JvmField val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) {
    /**
     * Every write replaces the whole map. Entries for other ids carry over, and a refetched id is
     * overwritten.
     */
    @JvmField
    val vehicleLiveData: MutableLiveData<Map<String, DataResource<Vehicle>>> = liveDataFactory.mappedSingles()

    /**
     * Callers launch this on the io scope, several vehicles at once: the map is read and written again on the main
     * thread (only the call runs on io), so no fetch writes back a map read before another fetch's result landed.
     */
    suspend fun fetchVehicle(vehicleId: String): DataResource<Vehicle> = withContext(Dispatchers.Main) {
        // A null map counts as empty. The loading entry makes isLoading(vehicleId) true while the
        // call runs.
        setValueThreadSafe(vehicleLiveData, vehicleLiveData.value.orEmpty() + (vehicleId to LoadingResult<Vehicle>()))
        // The stored result, as put or putFailure returns it, is also what fetchVehicle returns.
        when (val result = vehicleService.getVehicle(vehicleId).executeForResult(coroutineHelper.io())) {
            is ResourceSuccess -> vehicleLiveData.put(vehicleId, result.value)
            else -> vehicleLiveData.putFailure(vehicleId, result.errorOrNull())
        }
    }
}

/** A vehicle (truck), where it is ([location]), whether it is active, when it last reported and its [truckNumber]. */
class Vehicle(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val location: GeoPoint?,
    @JvmField @SerializedName("is_active") val isActive: Boolean,
    @JvmField @SerializedName("last_updated_at") val lastUpdatedAt: org.threeten.bp.ZonedDateTime?,
    @JvmField @SerializedName("truck_number") val truckNumber: String? = null,
)

/** A plant and where it is. */
class PlantApiObject(@JvmField val id: String?, @JvmField val name: String?, @JvmField val latitude: Double?, @JvmField val longitude: Double?)

/** The result held for a key (null when none). */
fun <K, V> LiveData<Map<K, DataResource<V>>>.findResult(key: K): DataResource<V>? = value?.get(key)

fun <K, V> LiveData<Map<K, DataResource<V>>>.isLoading(key: K): Boolean = value?.get(key) is LoadingResult

/**
 * Only a NetworkFailureResult counts; an unknown id gives false.
 */
fun <K, V> LiveData<Map<K, DataResource<V>>>.isFailed(key: K): Boolean = value?.get(key) is NetworkFailureResult

/** Fetches a plant (loading, then its result), keeping it in the plant cache. */
fun PlantRepository.fetchPlant(plantId: String): Flow<DataResource<Jobsite>> = flow {
    emit(LoadingResult<Jobsite>())
    val result = plantService.getPlant(plantId).executeForResult(coroutineHelper.io())
    // On success the cache keeps only a Jobsite built from the requested id and the plant's name.
    emit(if (result is ResourceSuccess) mapLiveData.put(plantId, Jobsite(plantId, result.value.name))
        else mapLiveData.putFailure(plantId, result.errorOrNull()))
}
