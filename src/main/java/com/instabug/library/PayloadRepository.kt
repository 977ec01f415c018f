/*
 * Keeps payloads in an observable store, filling each incoming payload from the disk cache before
 * it is written.
 */
package com.instabug.library

class PayloadRepository(
    private val payloadUpdateDiskCache: PayloadUpdateDiskCache,
    private val payloadService: PayloadService,
    private val payloadDataUploader: PayloadDataUploader,
    private val coroutineHelper: CoroutineHelper,
    private val observablePayloads: ObservablePayloadStore
) {
    val payloadStore: ObservablePayloadStore = observablePayloads

    suspend fun updatePayloads(payloads : Array<out PayloadModel>) {
        // Each payload is keyed by the store's keyOf; payloads sharing a key collapse, and the
        // last one in the array wins.
        observablePayloads.updateEntries(payloads.map {
            payloadUpdateDiskCache.enrichPayloadFromCache(it)
        }.toTypedArray().associateBy { observablePayloads.keyOf(it) })
    }


}
