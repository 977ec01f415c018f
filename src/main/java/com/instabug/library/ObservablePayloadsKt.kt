/*
 * Reads and writes LiveData that holds a DataResource (success, network failure or loading),
 * either as a single value or as entries in a map keyed by K. Each writer builds a new state and,
 * unless told to clear, carries over the previous value and error. Most writers publish through
 * setValueThreadSafe, which blocks until the main dispatcher has set the value. setLoadingValue,
 * setFailureValue, setSuccessValue and transformValue assign directly, so they must run on the
 * main thread. Map writers publish a new map rather than mutating the current one, and the
 * awaitResult extensions suspend until a usable state arrives or a timeout passes.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns null both when the LiveData holds nothing and when the stored resource carries no value.
 */
internal fun <V> getResultValue(data: LiveData<DataResource<V>>): V? = data.value?.value

/**
 * The out projection lets this accept LiveData typed with any DataResource subtype.
 */
internal fun <V> resultValue(state: LiveData<out DataResource<V>>): V? = state.value?.value

internal fun <K, V> getMapItem(data: LiveData<Map<K, DataResource<V>>>, key: K): DataResource<V>? =
    data.value?.get(key)

internal fun <K, V> getMapValue(data: LiveData<Map<K, DataResource<V>>>, key: K): V? =
    getMapItem(data, key)?.value

/**
 * A LiveData with no value yet gives false here and in isFailure and isLoading.
 */
internal fun <V> isSuccess(data: LiveData<DataResource<V>>): Boolean =
    data.value is ResourceSuccess

internal fun <V> isFailure(data: LiveData<DataResource<V>>): Boolean =
    data.value is NetworkFailureResult

internal fun <V> isLoading(data: LiveData<DataResource<V>>): Boolean =
    data.value is LoadingResult

internal fun <K, V> isFailureInMap(data: LiveData<Map<K, DataResource<V>>>, key: K): Boolean =
    getMapItem(data, key) is NetworkFailureResult

internal fun <K, V> isLoadingInMap(data: LiveData<Map<K, DataResource<V>>>, key: K): Boolean =
    getMapItem(data, key) is LoadingResult

/**
 * flattenMerge collects both inner flows concurrently, so the merged flow finishes only when flow
 * finishes.
 */
internal fun <T> mergeWithValue(flow: Flow<T>, value: T): Flow<T> =
    flowOf(flowOf(value), flow).flattenMerge(DEFAULT_CONCURRENCY)

/**
 * The transform gets the current value, or null if there is none, and the state kind and error are
 * kept; for example, LoadingResult(1, e) with a transform that adds one becomes LoadingResult(2,
 * e). If data holds nothing, the result is null and null is stored.
 */
internal fun <T> transformValue(data: MutableLiveData<DataResource<T>>, transform: Function1<T?, T>): DataResource<T>? {
    val newValue = transform(data.value?.value)
    val result = when (val current = data.value) {
        is ResourceSuccess -> ResourceSuccess<T>(newValue)
        is NetworkFailureResult -> NetworkFailureResult<T>(current.error, newValue)
        is LoadingResult -> LoadingResult<T>(newValue, current.error)
        else -> null
    }
    data.value = result
    return result
}

internal fun <T> setResult(data: MutableLiveData<DataResource<T>>, result: DataResource<T>) =
    setValueThreadSafe(data, result)

internal fun <K, V> setResultInMap(
    data: MutableLiveData<Map<K, DataResource<V>>>,
    key: K,
    result: DataResource<V>,
): DataResource<V> {
    // Equal states return early, so observers are not notified again.
    if (getMapItem(data, key) == result) return result
    // plus builds a new map; with no current map, a one-entry map is created.
    val valueMap = data.value?.plus(key to result) ?: mutableMapOf(key to result)
    setValueThreadSafe(data, valueMap)
    return result
}

/**
 * With clearValue false, both the previous value and the previous error stay on the loading state,
 * so earlier data stays available.
 */
internal fun <T> setLoading(data: MutableLiveData<DataResource<T>>, clearValue: Boolean = false) {
    val currentValue = data.value
    setValueThreadSafe(
        data,
        LoadingResult(if (!clearValue) currentValue?.value else null, if (!clearValue) currentValue?.error else null),
    )
}

internal fun <T> setLoadingIfNotLoading(data: MutableLiveData<DataResource<T>>, clearValue: Boolean = false) {
    if (data.value !is LoadingResult) {
        setLoading(data, clearValue)
    }
}

internal fun <K, V> setLoadingInMap(data: MutableLiveData<Map<K, DataResource<V>>>, key: K, value: V?) {
    val valueMap = data.value?.toMutableMap() ?: mutableMapOf()
    val oldValue = valueMap[key]
    // A passed value wins over the old one, but the old error is always kept: old
    // NetworkFailureResult(e, 3) with value 5 becomes LoadingResult(5, e).
    valueMap[key] = LoadingResult(value ?: oldValue?.value, oldValue?.error)
    setValueThreadSafe(data, valueMap)
}

internal fun <K, V> setLoadingInMapIfNotLoading(data: MutableLiveData<Map<K, DataResource<V>>>, key: K) {
    if (isLoadingInMap(data, key)) return
    setLoadingInMap(data, key, null)
}

internal fun <T> setLoadingValue(data: MutableLiveData<DataResource<T>>) {
    // Drops any stored value and error, unlike setLoading.
    data.value = LoadingResult<T>()
}

internal fun <T> setFailure(
    data: MutableLiveData<DataResource<T>>,
    message: Throwable?,
    clearValue: Boolean = false
): NetworkFailureResult<T> {
    val currentValue = if (!clearValue) data.value?.value else null
    // A null message is replaced by a new Throwable, so the stored failure always has an error.
    return NetworkFailureResult<T>(message ?: Throwable(), currentValue).also { setValueThreadSafe(data, it) }
}

internal fun <T> setFailureValue(data: MutableLiveData<DataResource<T>>, exception: Throwable) {
    data.value = NetworkFailureResult<T>(exception, null)
}

internal fun <K, V> setFailureInMap(
    data: MutableLiveData<Map<K, DataResource<V>>>,
    key: K,
    message: Throwable?,
    clearValue: Boolean = false,
): NetworkFailureResult<V> {
    val valueMap = data.value?.toMutableMap() ?: mutableMapOf()
    // The failure keeps this key's previous value unless clearValue is set; other keys are
    // untouched.
    val result = NetworkFailureResult<V>(message ?: Throwable(), if (!clearValue) valueMap[key]?.value else null)
    valueMap[key] = result
    setValueThreadSafe(data, valueMap)
    return result
}

internal suspend fun <V> emitIfOpen(collector: ProducerScope<V>, value: V) {
    // send can still suspend when the channel buffer is full.
    if (!collector.isClosedForSend) {
        collector.send(value)
    }
}

internal suspend fun <V> emitSuccess(collector: FlowCollector<DataResource<V>>, value: V) {
    collector.emit(ResourceSuccess<V>(value))
}

/**
 * All successes give a list of their non-null values, so null values are dropped; otherwise the
 * first failure in array order wins, else loading. Example: [Success(1), Loading, Failure(e)]
 * gives NetworkFailureResult(e, null). An empty array gives success with an empty list.
 */
internal fun <T> combineResults(results: Array<out DataResource<T>>): DataResource<List<T>> =
    results.takeIf { it.all { result -> result is ResourceSuccess } }
        ?.mapNotNull { result -> result.value }
        ?.let { value ->
            ResourceSuccess<List<T>>(value)
        }
        ?: results.filterIsInstance<NetworkFailureResult<T>>()
            .firstOrNull()
            ?.let { failure ->
                NetworkFailureResult<List<T>>(failure.error, null)
            }
        ?: LoadingResult<List<T>>()

// Blocks the caller until the value has been set on the main thread.
internal fun <T> setValueThreadSafe(data: MutableLiveData<T>, value: T) {
    // Main.immediate runs the setter in place when the caller is already on the main thread, so
    // runBlocking does not wait on a thread it is blocking.
    runBlocking {
        @Suppress("UNCHECKED_CAST")
        launch(Dispatchers.Main.immediate, block = ThreadSafeValueSetter(data as MutableLiveData<Any?>, value)).join()
    }
}

/**
 * Always publishes, even when the entry already equals the new success.
 */
internal fun <K, V> setSuccessInMap(data: MutableLiveData<Map<K, DataResource<V>>>, key: K, value: V): DataResource<V> {
    val valueMap = data.value?.toMutableMap() ?: mutableMapOf()
    val result = ResourceSuccess<V>(value)
    valueMap[key] = result
    setValueThreadSafe(data, valueMap)
    return result
}

internal fun <T> setSuccess(data: MutableLiveData<DataResource<T>>, value: T): ResourceSuccess<T> =
    ResourceSuccess(value).also { setValueThreadSafe(data, it) }

internal fun <T> setSuccessValue(data: MutableLiveData<DataResource<T>>, value: T) {
    data.value = ResourceSuccess(value)
}

internal fun <T> setSuccessIfChanged(data: MutableLiveData<DataResource<T>>, value: T) {
    val result = ResourceSuccess<T>(value)
    // Skips publishing when an equal success is already stored.
    if (isSuccess(data) && data.value == result) return
    setValueThreadSafe(data, result)
}

/**
 * Returns the existing entry when it is already a success with an equal value; otherwise it writes
 * and returns a new success.
 */
internal fun <K, V> setSuccessInMapIfChanged(data: MutableLiveData<Map<K, DataResource<V>>>, key: K, value: V) =
    getMapItem(data, key)
        ?.takeIf { result -> result is ResourceSuccess && value == result.value }
        ?: setSuccessInMap(data, key, value)

internal fun <K, V> setSuccessMapIfChanged(data: MutableLiveData<Map<K, DataResource<V>>>, value: Map<K, V>) {
    // An empty input publishes nothing.
    if (value.isEmpty()) return
    // Nothing is published when every key already holds a success with an equal value.
    if (value.all { (key, value) -> data.value?.get(key) is ResourceSuccess && getMapValue(data, key) == value }) return
    setSuccessMap(data, value)
}

internal fun <K, V> setSuccessMap(data: MutableLiveData<Map<K, DataResource<V>>>, mapValue: Map<K, V>) {
    val valueMap = data.value?.toMutableMap() ?: mutableMapOf()
    val resultMapValue = mapValue.mapNotNull { (key, value) ->
        val result = ResourceSuccess<V>(value)
        // Only entries that differ from the stored ones are replaced, but the map is still
        // republished afterwards.
        if (valueMap[key] != result) key to result else null
    }
    valueMap.putAll(resultMapValue)
    setValueThreadSafe(data, valueMap)
}

/**
 * Waits up to 20 seconds for the first non-null state, which may be a LoadingResult; on timeout it
 * returns the current value, possibly null.
 */
internal suspend fun <T : Any?> LiveData<DataResource<T>>.awaitResult(timeoutInMillis: Long = 20000): DataResource<T>? =
    withTimeoutOrNull(timeoutInMillis) {
        asFlow()
            .first { it != null } ?: awaitCancellation()
    } ?: this.value

internal suspend fun <K, V : Any?> LiveData<Map<K, DataResource<V>>>.awaitResult(
    forKey: K,
    timeoutInMillis: Long = 20000,
): DataResource<V>? = withTimeoutOrNull(timeoutInMillis) {
    // Unlike the single-value version, this waits for the first state that is not loading; on
    // timeout it falls back to the key's current entry.
    KeyedValueFlow(asFlow(), forKey)
        .first { it !is LoadingResult<*> } as DataResource<V>?
} ?: getMapItem(this, forKey)
