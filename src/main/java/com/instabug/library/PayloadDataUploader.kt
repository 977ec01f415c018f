/*
 * Persists payload updates, refreshes the in-memory copy and schedules a WorkManager upload for
 * each payload id. An update first goes through isAlreadyUploaded, which compares the disk-cached
 * payload with the in-memory one after the update is applied. Only if they differ does
 * cachePayload write to disk and the store, and then enqueueUploadWorker runs. The disk cache and
 * the observable store are shared state, and uploadExistingPayloadUpdates re-enqueues every id
 * still pending on disk.
 */
package com.instabug.library

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.eltara.shared.common.payload.PayloadDataUploadWorker
import java.util.concurrent.TimeUnit

class PayloadDataUploader(
    private val payloadUpdateDiskCache: PayloadUpdateDiskCache,
    private val observablePayloads: ObservablePayloadStore,
    private val commentsStateHelper: CommentsStateHelper,
    private val networkStateHelper: NetworkStateHelper,
    private val appHelper: AppHelper,
    private val workManager: WorkManager,
) {

    suspend fun updatePayload(id: String, update: PayloadUpdate) {
        // Compare with what has been sent out already
        if (isAlreadyUploaded(id, update)) {
            Logger.info("BUSINESS", "Payload update is already sent out: $update")
            return
        }
        // The update is written to disk before the upload is scheduled, so
        // uploadExistingPayloadUpdates can still find it if the worker has not finished.
        cachePayload(id, update)
        enqueueUploadWorker(id)
    }

    suspend fun uploadExistingPayloadUpdates() {
        // Only the ids are used; each call goes through enqueueUploadWorker, which cancels earlier
        // work tagged for the same id.
        payloadUpdateDiskCache.readPendingUpdates().forEach { (id, _) -> enqueueUploadWorker(id) }
    }

    suspend fun cachePayload(id: String, update: PayloadUpdate) {
        // we update the Cache synchronously
        payloadUpdateDiskCache.save(id, update)

        // Update in memory after we're done with cache
        observablePayloads.findObservablePayload(id)?.let {
            val payloadApi = it.toPayloadApi()
            payloadUpdateDiskCache.applyUpdate(update, payloadApi)
            observablePayloads.putObservablePayload(id, ObservablePayload(payloadApi))
        }
    }

    fun enqueueUploadWorker(id: String) {
        // This per-id tag lets a new request cancel any earlier queued upload for the same
        // payload.
        val workName = "PAYLOAD_DATA_UPLOAD_TAG_$id"
        val role = if (appHelper.isCustomerApp()) "customer" else "driver"
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val data = workDataOf(
            "KEY_PAYLOAD_ID" to id,
            "KEY_UPDATE_ROLE" to role,
        )
        val request = OneTimeWorkRequest.Builder(PayloadDataUploadWorker::class.java).apply {
            setConstraints(constraints)
            setInputData(data)
            // Linear backoff multiplies the base delay by the attempt count, so retries wait 10 s,
            // 20 s, 30 s and so on.
            setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            addTag(workName)
            addTag(id)
        }.build()

        workManager.cancelAllWorkByTag(workName)
        commentsStateHelper.addUploadWorkerId(request.id)
        // The request is still enqueued when offline; the CONNECTED constraint holds it until the
        // network returns.
        if (networkStateHelper.isOffline()) {
            Logger.info("BUSINESS", "Device is not online, comments from sending directly go to offline state.")
            commentsStateHelper.moveToOffline(id)
        }
        workManager.enqueue(request)
    }

    suspend fun isAlreadyUploaded(id: String, update: PayloadUpdate): Boolean {
        val payload = observablePayloads.findObservablePayload(id)
        return when {
            // With no payload in memory, the update is treated as not yet sent and goes ahead.
            payload == null -> false
            else -> {
                val uploaded = payloadUpdateDiskCache.read(payload)
                val payloadApi = payload.toPayloadApi()
                payloadUpdateDiskCache.applyUpdate(update, payloadApi)
                // Equal means applying this update to the current payload yields exactly what the
                // disk cache already holds.
                uploaded == ObservablePayload(payloadApi)
            }
        }
    }
}
