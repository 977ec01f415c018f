/*
 * Repositories keep either one DataResource or a map of DataResource by key inside LiveData. Each
 * extension forwards to a top-level function that takes the LiveData as its first argument. asUnit
 * reduces a result to its kind and error.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// Extension forms of the live-result helpers in ObservablePayloadsKt, as the repositories call
// them.

fun <T> LiveData<DataResource<T>>.isLoading(): Boolean = value is LoadingResult

fun <T> MutableLiveData<DataResource<T>>.postLoading() = setLoading(this)

fun <T> MutableLiveData<DataResource<T>>.postResult(result: DataResource<T>) = setResult(this, result)

fun <T> MutableLiveData<DataResource<T>>.postSuccess(value: T) = setSuccess(this, value)

/**
 * False both when the key is missing and when the LiveData holds no map yet.
 */
fun <K, V> LiveData<Map<K, DataResource<V>>>.containsKey(key: K): Boolean = value?.containsKey(key) == true

operator fun <K, V> LiveData<Map<K, DataResource<V>>>.get(key: K): DataResource<V>? = getMapItem(this, key)

fun <K, V> LiveData<Map<K, DataResource<V>>>.findById(key: K): V? = getMapValue(this, key)

fun <K, V> MutableLiveData<Map<K, DataResource<V>>>.put(key: K, value: V): DataResource<V> =
    setSuccessInMap(this, key, value)

fun <K, V> MutableLiveData<Map<K, DataResource<V>>>.putFailure(key: K, error: Throwable?): DataResource<V> =
    setFailureInMap(this, key, error)

/**
 * A LiveData with no map yet counts as empty; the value is replaced by a new map without key, and
 * the old map object is left unchanged.
 */
fun <K, V> MutableLiveData<Map<K, DataResource<V>>>.remove(key: K) =
    setValueThreadSafe(this, value.orEmpty() - key)

fun <K, V> MutableLiveData<Map<K, DataResource<V>>>.postMap(values: Map<K, V>) = setSuccessMapIfChanged(this, values)

/**
 * Success becomes a Unit success, while failure and loading keep their error and drop their data.
 * An observer that only needs the outcome therefore gets no payload.
 */
fun <T> DataResource<T>.asUnit(): DataResource<Unit> = when (this) {
    is ResourceSuccess -> ResourceSuccess(Unit)
    is NetworkFailureResult -> NetworkFailureResult(error, null)
    is LoadingResult -> LoadingResult(null, error)
}
