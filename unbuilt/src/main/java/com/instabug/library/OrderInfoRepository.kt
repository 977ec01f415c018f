/*
 * Calls the order-info service, runs the response on the helper's dispatcher and turns the outcome
 * into a DataResource of OrderInfo2 id and start-time pairs.
 */
package com.instabug.library

import com.instabug.library.DataResource

class OrderInfoRepository(
  private val orderInfoService: OrderInfoService,
  private val coroutineHelper: CoroutineHelper,
  private val apiErrorHelper: ApiErrorHelper
) {
  suspend fun fetchOrderInfo(
    orderId: String,
    siteId: String,
    accountId: String,
    flag: Boolean
  ): DataResource<Set<OrderInfo2>> {
    val response = orderInfoService.getOrderInfo(orderId, siteId, accountId, flag)
    val result = response.executeForResult(coroutineHelper.dispatcher())
    return if (result is Failure) {
      // Having no selected sites yields an empty set instead of an error
      if (apiErrorHelper.toBulkOrderLoadingError(result.throwable)?.type == BulkOrderLoadingErrorType.MISSING_SELECTED_SITES) {
        Success(emptySet())
      } else {
        // Also reached when the error helper maps the throwable to null.
        Failure(result.throwable, null)
      }
    } else {
      // A null result or null orders list gives an empty set, and repeated pairs collapse into
      // one.
      Success(result.getOrNull()?.orders?.map { OrderInfo2(it.id, it.local_start_time) }?.toSet().orEmpty())
    }
  }
}
