/*
 * Keeps payload edits that are not yet uploaded on disk as one map from payload id to
 * PayloadUpdate under a single preference key, and lays them over payloads read from elsewhere.
 * Every access runs on the helper's dispatcher and reads the whole map, and each write stores the
 * whole map back. save folds a new update into the pending one, and removePayload drops it.
 * enrichPayloadFromCache and read apply the pending update through applyUpdate, where a null field
 * leaves the payload's value alone and comments are merged by key.
 */
package com.instabug.library

import com.eltara.k.common.app.mergeByKey
import kotlinx.coroutines.withContext

class PayloadUpdateDiskCache(
    val preferencesManager: PreferencesManager,
    val coroutineHelper: CoroutineHelper
) {
    suspend fun enrichPayloadFromCache(payload: PayloadModel): PayloadModel {
        // The update is applied to the converted object, and a new PayloadModel is then built from
        // it.
        val payloadApi = payload.toPayloadApi()
        val update = getPayload(payload.payloadId)
        applyUpdate(update, payloadApi)
        return PayloadModel(payloadApi)
    }

    /**
     * Returns null when no update is pending for the id, unlike getPayload.
     */
    suspend fun getCachedPayloadDetails(id: String): PayloadUpdate? = withContext(coroutineHelper.dispatcher) {
        preferencesManager.get(PayloadCacheKeys.PAYLOADS).get(id)
    }

    suspend fun getPayload(id: String): PayloadUpdate = withContext(coroutineHelper.dispatcher) {
        // A missing entry becomes a default PayloadUpdate() instead of null, so
        // enrichPayloadFromCache always has an update to apply.
        preferencesManager.get(PayloadCacheKeys.PAYLOADS).get(id) ?: PayloadUpdate()
    }

    suspend fun removePayload(id: String) {
        withContext(coroutineHelper.dispatcher) {
            // Reads, edits and writes back the whole map; removing an id that is not there still
            // rewrites it.
            val cache = preferencesManager.get(PayloadCacheKeys.PAYLOADS)
            cache.remove(id)
            preferencesManager.putPreference(PayloadCacheKeys.PAYLOADS, cache)
        }
    }

    /**
     * Stores the update for the id on top of one still pending: comments are merged by key, and
     * any other field the new update leaves null keeps the pending value.
     */
    suspend fun save(id: String, update: PayloadUpdate) {
        withContext(coroutineHelper.dispatcher) {
            val cache = preferencesManager.get(PayloadCacheKeys.PAYLOADS)
            // For example, a pending eSignature S and a new update whose eSignature is null keeps
            // S, while a new value S2 replaces it.
            val pending = cache[id]
            cache[id] = if (pending == null) update else PayloadUpdate(
                mergeByKey(pending.customerComments, update.customerComments) { comment -> comment.key },
                mergeByKey(pending.driverComments, update.driverComments) { comment -> comment.key },
                update.payloadTestResult ?: pending.payloadTestResult,
                update.waterAdditions ?: pending.waterAdditions,
                update.payloadEvent ?: pending.payloadEvent,
                update.riskAssessment ?: pending.riskAssessment,
                update.eSignature ?: pending.eSignature,
                update.hasESignature ?: pending.hasESignature,
                update.eSignatureMissingComment ?: pending.eSignatureMissingComment,
            )
            preferencesManager.putPreference(PayloadCacheKeys.PAYLOADS, cache)
        }
    }

    /** Every update still waiting to be uploaded, by payload id. */
    suspend fun readPendingUpdates(): Map<String, PayloadUpdate> = withContext(coroutineHelper.dispatcher) {
        // An id with no pending update is simply absent from the map.
        preferencesManager.get(PayloadCacheKeys.PAYLOADS)
    }

    /** The payload as it is once its pending update is applied. */
    suspend fun read(payload: ObservablePayload): ObservablePayload = enrichPayloadFromCache(payload)

    /**
     * Mutates the given object in place and returns that same object.
     */
    fun applyUpdate(update: PayloadUpdate, payload: PayloadApiObject): PayloadApiObject {
        // Apply new up to date comments
        payload.customerComments = mergeByKey(payload.customerComments, update.customerComments) { comment -> comment.key }
        payload.driverComments = mergeByKey(payload.driverComments, update.driverComments) { comment -> comment.key }
        // A non-null update value wins and only null keeps the old one, so an update with
        // hasESignature false replaces a payload's true.
        payload.payloadTestResult = update.payloadTestResult ?: payload.payloadTestResult
        payload.waterAdditions = update.waterAdditions ?: payload.waterAdditions
        payload.payloadEvent = update.payloadEvent ?: payload.payloadEvent
        payload.riskAssessment = update.riskAssessment ?: payload.riskAssessment
        payload.eSignature = update.eSignature ?: payload.eSignature
        payload.hasESignature = update.hasESignature ?: payload.hasESignature
        payload.eSignatureMissingComment = update.eSignatureMissingComment ?: payload.eSignatureMissingComment
        return payload
    }
}
