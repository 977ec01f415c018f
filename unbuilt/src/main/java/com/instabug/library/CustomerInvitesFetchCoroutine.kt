package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

/**
 * Emits the cached list unless a refresh is forced, otherwise an empty ErrorResult before the
 * network result, which is then stored in the cache.
 */
internal suspend fun FlowCollector<DataResource<List<OrderNotificationData>>>.fetchInvitedCustomers(
    repository: CustomerInviteRepository,
    forceRefresh: Boolean
) {
    val cached = repository.customers.value
    if (!forceRefresh && cached != null) {
        return emit(ResourceSuccess(cached))
    }

    // Emitted before the call, so collectors see an in-progress state with no data or throwable.
    emit(ErrorResult<List<OrderNotificationData>>())

    val call = repository.service.invitedCustomers()
    val result = withContext(repository.coroutineHelper.dispatcher()) {
        call.executeForResult()
    }.let { result ->
        when (result) {
            is ResourceSuccess -> ResourceSuccess(result.value.items.toOrderNotifications())
            is NetworkFailureResult -> NetworkFailureResult(
                result.throwable,
                result.data?.items?.toOrderNotifications()
            )
            is ErrorResult -> ErrorResult(
                result.data?.items?.toOrderNotifications(),
                result.throwable
            )
        }
    }

    // Failures also overwrite the cache, with their partial data or null, so the next non-forced
    // call refetches.
    repository.customers.value = result.data

    emit(result)
}

/**
 * Null entries are dropped, so the output can be shorter than the response list.
 */
private fun List<CustomerInviteItem?>.toOrderNotifications(): List<OrderNotificationData> =
    this.mapNotNull {
    it?.let {
        OrderNotificationData(it.id, it.name)
    }
}
