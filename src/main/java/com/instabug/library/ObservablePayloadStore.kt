/*
 * Caches payloads in memory by id. Writes merge into one LinkedHashMap under the lock, and each
 * write posts a copy of the whole map to payloads, so observers never share the live map.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData

/** The payloads the app holds in memory, by payload id; [payloads] tells observers of each change. */
class ObservablePayloadStore {
    private val entries = LinkedHashMap<String, PayloadModel>()
    val payloads = MutableLiveData<Map<String, PayloadModel>>()

    /**
     * Gives the id a payload carries. The put methods take their id separately and do not call
     * this.
     */
    fun keyOf(payload: PayloadModel): String = payload.payloadId

    @Synchronized
    fun findObservablePayload(id: String): ObservablePayload? = entries[id]

    fun putObservablePayload(id: String, payload: ObservablePayload) = updateEntries(mapOf(id to payload))

    @Synchronized
    fun updateEntries(changed: Map<String, PayloadModel>) {
        // putAll replaces entries with an id already held. A replaced id keeps its original place
        // in iteration order.
        entries.putAll(changed)
        payloads.postValue(LinkedHashMap(entries))
    }
}

fun ObservablePayloadStore.updateItem(id: String, payload: PayloadModel) = putObservablePayload(id, payload)
