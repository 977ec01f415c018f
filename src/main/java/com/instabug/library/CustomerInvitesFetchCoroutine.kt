/*
 * Implements a cache-first fetch of invited customers as a flow emitter. When the cache is empty
 * or a refresh is forced, it calls the invitation API on the IO dispatcher. It then rebuilds each
 * resource variant with its items mapped and nulls dropped. Finally it writes that data back to
 * the repository's cache and emits it.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

/**
 * Emits the cached list unless a refresh is forced, otherwise an empty LoadingResult before the
 * network result, which is then stored in the cache.
 */
internal suspend fun FlowCollector<DataResource<List<InvitedCustomer>>>.fetchInvitedCustomers(
    repository: CustomerInviteRepository,
    forceRefresh: Boolean
) {
    // A null cache counts as nothing loaded yet, so the network path runs even when forceRefresh
    // is false.
    val cached = repository.invitedCustomers.value as List<InvitedCustomer>?
    if (!forceRefresh && cached != null) {
        return emit(ResourceSuccess(cached))
    }

    emit(LoadingResult<List<InvitedCustomer>>())

    val call = repository.invitationApi.getInvitedCustomers()
    // execute blocks its thread, so it runs on the IO dispatcher; executeForResult turns
    // exceptions into NetworkFailureResult instead of throwing.
    val result = withContext(repository.dispatcherProvider.ioDispatcher) {
        call.executeForResult()
    }.let { result ->
        when (result) {
            is ResourceSuccess -> ResourceSuccess(result.data.items.toOrderNotifications())
            is NetworkFailureResult -> NetworkFailureResult(
                result.error,
                result.data?.items?.toOrderNotifications()
            )
            is LoadingResult -> LoadingResult(
                result.data?.items?.toOrderNotifications(),
                result.error
            )
        }
    }

    // The cache takes result.data even on failure, so a failure carrying no data empties the cache
    // and the next unforced call fetches again.
    repository.invitedCustomers.value = result.data

    emit(result)
}

/**
 * Keeps order and drops null entries, so a list of a, null, b becomes a, b.
 */
private fun List<InvitedCustomer?>.toOrderNotifications(): List<InvitedCustomer> =
    this.mapNotNull {
    it?.let {
        it
    }
}
