package com.instabug.library

class PayloadRepository(
    private val payloadUpdateDiskCache: ru2,
    private val payloadService: iu2,
    private val payloadDataUploader: pt2,
    private val coroutineHelper: w20,
    private val observablePayloads: if2
) {
    val payloadStore: if2 = observablePayloads

    /**
     * Each payload is written to the disk cache first, and the cached results are what update the
     * store, keyed by the store's own key; on duplicate keys the last one wins.
     */
    suspend fun updatePayloads(payloads : Array<out ht2>) {
        observablePayloads.updateEntries(payloads.map {
            payloadUpdateDiskCache.update(it)
        }.toTypedArray().associateBy { observablePayloads.keyOf(it) })
    }


}
