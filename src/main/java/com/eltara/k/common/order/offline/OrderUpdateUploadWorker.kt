/*
 * Uploads one cached order update in the background, then pushes the server's version of the order
 * to the observable orders. The order id and role come from the work input, and the pending update
 * is read from the cache. The update is sent through the order service, and the reply is mapped
 * before it is published. The cache entry is removed only if it still equals what was sent, so
 * edits made during the upload stay queued for a later run.
 */
package com.eltara.k.common.order.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.instabug.library.HttpError
import com.instabug.library.Logger
import com.instabug.library.ObservableOrders
import com.instabug.library.OrderApiMapper
import com.instabug.library.OrderRepository2
import com.instabug.library.OrderService
import com.instabug.library.ResourceSuccess
import com.instabug.library.executeForResult
import com.instabug.library.LatLngUtilsKt
import com.instabug.library.updateItem

class OrderUpdateUploadWorker(
	val orderUpdateCache: OrderRepository2,
	val orderService: OrderService,
	val orderApiMapper: OrderApiMapper,
	val observableOrders: ObservableOrders,
	appContext: Context,
	workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

	override suspend fun doWork(): Result {
		// Without an order id nothing can be looked up, so the work fails for good instead of
		// retrying.
		val orderId = inputData.getString(KEY_ORDER_ID) ?: return Result.failure()

		// A missing cached update means there is nothing left to send, so the work still ends as
		// success with the id in its output.
		val orderUpdate = orderUpdateCache.getOrder(orderId) ?: return Result.success(
			workDataOf(KEY_ORDER_ID to orderId)
		)

		val role = inputData.getString(KEY_UPDATE_ROLE)
			?: return Result.failure()

		val orderResult = orderService.updateOrder(orderId, role, LatLngUtilsKt.toModel(orderUpdate)).executeForResult()

		if (orderResult !is ResourceSuccess) {
			val error = orderResult.error()
			// Only a gateway timeout (504) or a non-HTTP failure is retried
			return if (error is HttpError && error.code != 504) {
				// Any other HTTP status, such as 400 or 500, drops the cached update and reports
				// success, so the same request is not sent again.
				orderUpdateCache.removeOrder(orderId)
				Logger.info("BUSINESS", "Order update success")
				Result.success(workDataOf(KEY_ORDER_ID to orderId))
			} else {
				Logger.info("BUSINESS", "Order update failed")
				Result.retry()
			}
		}

		val orderAndSiteResult = orderApiMapper.mapApiObjectToOrder(orderResult.data.order)
		if (orderAndSiteResult !is ResourceSuccess) {
			// A reply that cannot be mapped leaves the cached update in place, so the retry
			// uploads it again.
			return Result.retry()
		}

		// The cache is read again after the network call to catch an update saved while the
		// request was in flight.
		val currentOrderInCache = orderUpdateCache.getOrder(orderId)
		if(orderUpdate == currentOrderInCache) {
			Logger.debug("BUSINESS", "Removing order update from cache after successful upload")
			orderUpdateCache.removeOrder(orderId)
		} else {
			Logger.warn("BUSINESS",  "Not removing order update from cache as it seems to have been updated while sending out the order update")
		}

		observableOrders.updateItem(orderId, orderAndSiteResult.data)

		Logger.info("BUSINESS", "Order update success")
		return Result.success(workDataOf(KEY_ORDER_ID to orderId))
	}

	companion object {
		const val KEY_ORDER_ID = "KEY_ORDER_ID"
		const val KEY_UPDATE_ROLE = "KEY_UPDATE_ROLE"
	}
}
