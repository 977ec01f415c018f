/*
 * Loads the first page of orders for a paged list. It uses cached order ids when the state store
 * has them and the network otherwise. Both paths filter the orders, build list items with a page
 * key made from dataSource.pageKeys, and pass them to the paging callback. The network path also
 * records page keys and loaded ids in the state store. A network failure marks orderIds as a
 * NetworkFailureResult and does not call the callback.
 */
package com.instabug.library

import androidx.paging.PageKeyedDataSource
import java.util.ArrayList
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class OrderLoadInitialCoroutine(
    private val dataSource: OrderDataSource,
    private val params: PageKeyedDataSource.LoadInitialParams<String>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<String, OrderListItem>
) {
    suspend fun invokeSuspend() {
        dataSource.userRepository.fetchForemen()
        dataSource.cacheManager.fetchOrdersAfter()
        val cachedIds: Set<String>? = dataSource.stateStore.getValue()?.cachedOrderIds?.data
        // Ids whose order is no longer in orderStore are skipped, and the existing pageKeys are
        // reused unchanged.
        if (cachedIds != null) {
            val cachedOrders = ArrayList<Order>()
            for (id in cachedIds) {
                val order = dataSource.orderStore.orders.findValue(id) ?: continue
                cachedOrders.add(order)
            }
            val filteredOrders = dataSource.filterOrders(cachedOrders.toSet())
            dataSource.updateState(dataSource.stateStore, CachedOrdersStateUpdate(filteredOrders))
            val initialPageKey = buildPageKey(dataSource.pageKeys)
            val initialData = dataSource.buildListItems(filteredOrders, pageKey = initialPageKey)
            callback.onResult(initialData, dataSource.pageKeys.previousKey, dataSource.pageKeys.nextKey)
            return
        }
        val loadingState = dataSource.stateStore.getValue()
        // orderIds is marked as loading before the fetch. If no state exists yet, a state of four
        // empty successes is used as the base.
        dataSource.stateStore.updateValue(
            (loadingState ?: OrderListState(ResourceSuccess(null), ResourceSuccess(null), ResourceSuccess(null), ResourceSuccess(null)))
                .copy(orderIds = LoadingResult())
        )
        // The time bound comes from the current page key's payload and is null when there is no
        // key.
        val timeState = (dataSource.currentPageKey?.payload as DateTimeState?)?.time
        val loadSize = params.requestedLoadSize
        val response = dataSource.loadUntilEnough(timeState, loadSize)
        if (response is ResourceSuccess) {
            val orders = dataSource.filterOrders(response.value)
            val orderIds = orders.map { it.id }.toSet()
            dataSource.refreshOrders(orders)
            val firstOrder = response.value.firstOrNull()
            // A previous key exists only when the load started from a currentPageKey. For example,
            // a fresh load with currentPageKey null gives firstKey null.
            val firstKey =
                    if (firstOrder != null && dataSource.currentPageKey != null)
                        firstOrder.id else null
            val lastOrder = response.value.lastOrNull()
            // The next key is set only for a full page, counted before filtering. Requesting 20
            // and receiving 15 gives null, which ends forward paging.
            val lastKey =
                    if (lastOrder != null && response.value.size >= params.requestedLoadSize)
                        lastOrder.id else null
            dataSource.pageKeys = OrderState(firstKey, lastKey)
            val loadedState = dataSource.stateStore.getValue()
            dataSource.stateStore.updateValue(
                (loadedState ?: OrderListState(ResourceSuccess(null), ResourceSuccess(null), ResourceSuccess(null), ResourceSuccess(null)))
                    .copy(orderIds = ResourceSuccess(orderIds), cachedOrderIds = ResourceSuccess(orderIds))
            )
            val initialPageKey = buildPageKey(dataSource.pageKeys)
            val initialData = dataSource.buildListItems(orders, pageKey = initialPageKey)
            callback.onResult(initialData, dataSource.pageKeys.previousKey, dataSource.pageKeys.nextKey)
            // currentPageKey is cleared after the callback, so the next initial load has no time
            // bound and gets firstKey null.
            dataSource.currentPageKey = null
            if (dataSource.hasPendingChanges(orderIds)) {
                dataSource.scheduleInvalidate()
            }
            if (dataSource.needsReload) {
                dataSource.scheduleInvalidate()
            }
        } else {
            // A failure without an exception is recorded as a NullPointerException. If no state
            // exists, updateValue receives null.
            val error = response.exception ?: NullPointerException()
            val failedState = dataSource.stateStore.getValue()
            dataSource.stateStore.updateValue(
                failedState?.copy(orderIds = NetworkFailureResult(error, null))
            )
        }
    }
}
