/*
 * Uploads one cached payload update in the background and refreshes the observable payload store
 * with the server's answer. The payload id and role come from the work input, and the pending
 * update is read from the disk cache. It is then sent through the payload service. On a gateway
 * timeout or a non-HTTP failure, the payload's comments are moved to offline and the work is
 * retried; any other HTTP error drops the cached update. After a success, the cache entry is
 * removed only if it is unchanged. The returned payload is then passed through the disk cache
 * before it is published.
 */
package com.eltara.shared.common.payload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.instabug.library.CommentsStateHelper
import com.instabug.library.DataResource
import com.instabug.library.HttpError
import com.instabug.library.Logger
import com.instabug.library.ObservablePayloadStore
import com.instabug.library.PayloadApiObject
import com.instabug.library.PayloadModel
import com.instabug.library.PayloadService
import com.instabug.library.PayloadUpdateDiskCache
import com.instabug.library.ResourceSuccess
import com.instabug.library.executeForResult
import com.instabug.library.updateItem

class PayloadDataUploadWorker(
	private val payloadUpdateDiskCache: PayloadUpdateDiskCache,
	private val payloadService: PayloadService,
	private val observablePayloads: ObservablePayloadStore,
	private val commentsStateHelper: CommentsStateHelper,
	appContext: Context,
	workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

	override suspend fun doWork(): Result {
		// A missing payload id fails the work for good, because no cached update can be found
		// without it.
		val payloadId = inputData.getString(KEY_PAYLOAD_ID) ?: return Result.failure()

		// An absent cached update counts as already sent, so the work ends as success and echoes
		// the id.
		val payloadUpdate = payloadUpdateDiskCache.getCachedPayloadDetails(payloadId) ?: return Result.success(
			workDataOf(KEY_PAYLOAD_ID to payloadId)
		)

		val role = inputData.getString(KEY_UPDATE_ROLE)
			?: return Result.failure()

		val payloadResult: DataResource<PayloadApiObject> =
			payloadService.updatePayload(payloadId, role, payloadUpdate).executeForResult()

		if (payloadResult !is ResourceSuccess) {
			val error = payloadResult.error()
			// Only a gateway timeout (504) or a non-HTTP failure is retried
			return if (error is HttpError && error.code != 504) {
				// For example, a 400 or a 500 removes the pending update and ends the work, so
				// this payload is not uploaded again.
				payloadUpdateDiskCache.removePayload(payloadId)
				Logger.info("BUSINESS", "Payload update success")
				Result.success(workDataOf(KEY_PAYLOAD_ID to payloadId))
			} else {
				// This runs on every failed attempt that is retried, not only on the first one.
				commentsStateHelper.moveToOffline(payloadId)
				Logger.info("BUSINESS", "Payload update timeout, comments from sending goes to offline")
				Result.retry()
			}
		}

		// Comparing with a fresh read detects an update written during the upload; in that case
		// the newer entry stays cached for the next run.
		val payloadFromCache = payloadUpdateDiskCache.getCachedPayloadDetails(payloadId)
		if(payloadUpdate == payloadFromCache) {
			Logger.debug("BUSINESS", "Removing payload update $payloadId from cache after successful upload")
			payloadUpdateDiskCache.removePayload(payloadId)
		} else {
			Logger.warn("BUSINESS",  payloadUpdate)
			val payloadupdate =   payloadUpdateDiskCache.getCachedPayloadDetails(payloadId)
			Logger.warn("BUSINESS",   payloadupdate)
			Logger.warn("BUSINESS", "Not removing payload update $payloadId from cache as it seems to have been updated while sending out the payload update")
		}

		val payloadFromApi = PayloadModel(payloadResult.data)

		// This runs after the possible removal above, so the disk cache it reads may no longer
		// hold this update.
		val payloadFromDb = payloadUpdateDiskCache.enrichPayloadFromCache(payloadFromApi)

		// Observers receive the payload as returned by the cache, not the raw API model.
		observablePayloads.updateItem(payloadId, payloadFromDb)

		Logger.info("BUSINESS", "Payload update success")

		return Result.success(workDataOf(KEY_PAYLOAD_ID to payloadId))
	}

	companion object {
		const val KEY_PAYLOAD_ID = "KEY_PAYLOAD_ID"
		const val KEY_UPDATE_ROLE = "KEY_UPDATE_ROLE"
	}

	/**
	 * Bundles the same four collaborators that the worker's constructor takes, leaving out the
	 * context and the work parameters.
	 */
	class PayloadWorkerDependencies(
		val payloadUpdateDiskCache: PayloadUpdateDiskCache,
		val payloadService: PayloadService,
		val observablePayloads: ObservablePayloadStore,
		val commentsStateHelper: CommentsStateHelper
	)
}
