/*
 * Keeps a LiveData set of order infos for the customer, filter and sort order that subclasses
 * supply. The first user emission triggers one reload. Each reload marks the data as loading,
 * fetches, and stores the fetched orders merged into those already held. addOrder adds a local
 * order without fetching.
 */
package com.instabug.library

import androidx.lifecycle.MediatorLiveData
import com.eltara.k.common.app.isNotNullOrEmpty
import kotlinx.coroutines.launch
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

abstract class OrdersInfoHelper(
    private val sessionState: UserRepository,
    private val fetcher: OrdersFetcher,
    private val scopeHolder: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) {
    private val ordersInfo: MediatorLiveData<DataResource<Set<OrderInfo>>> = liveDataFactory.create()

    abstract val customerId: String

    abstract val sortOrder: String

    abstract val statusFilter: String

    init {
        // Only the first user emission reloads, because the source removes itself first.
        // MediatorLiveData sources fire only while ordersInfo has an active observer.
        ordersInfo.addSource(sessionState.userLiveData) {
            ordersInfo.removeSource(sessionState.userLiveData)
            reload(forceRefresh = false)
        }
    }

    fun addOrder(order: Order) {
        val orderInfo = OrderInfo(
            id = order.id,
            status = order.status,
        )
        ordersInfo.updatePayload { actual ->
            actual.orEmpty() + orderInfo
        }
    }

    // Merges the freshly fetched orders into the ones already known.
    suspend fun loadOrderInfo() = loadOrderInfo(forceRefresh = false)

    /**
     * A refresh is forced when asked, when the sync flag is true, or when the user profile has
     * entries. Every result keeps the held set plus the fetched orders: held {A} and fetched {B}
     * give {A, B}. Loading and failure results without data stay without data.
     */
    private suspend fun loadOrderInfo(forceRefresh: Boolean) = when (
        val result = fetcher.fetch(
            statusFilter = statusFilter,
            customerId = customerId,
            sortOrder = sortOrder,
            forceRefresh = forceRefresh || (sessionState.syncFlagLiveData.value == true) || sessionState.userLiveData.value?.profile?.entries.isNotNullOrEmpty(),
        )
    ) {
        is ResourceSuccess -> ResourceSuccess(
            value = ordersInfo.payloadValue.orEmpty() + result.value
        )
        is LoadingResult -> LoadingResult(
            data = result.data?.let { orders ->
                ordersInfo.payloadValue.orEmpty() + orders
            },
            error = result.error,
        )
        is NetworkFailureResult -> NetworkFailureResult(
            data = result.data?.let { orders ->
                ordersInfo.payloadValue.orEmpty() + orders
            },
            error = result.error,
        )
    }

    fun reload(forceRefresh: Boolean) {
        scopeHolder.scope.launch {
            // Loading is set first, so observers see it until the fetch result replaces it.
            ordersInfo.setLoading(forceRefresh)
            ordersInfo.value = loadOrderInfo(forceRefresh)
        }
    }
}
