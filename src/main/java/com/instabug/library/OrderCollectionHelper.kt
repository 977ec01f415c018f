/*
 * Exposes two paged order lists, current and archived. Each is built from its own data source
 * factory, alongside the LiveData state whose data holds that list's order ids. Lookups such as
 * isCurrentOrder, findOrderIndex and collectOrderIds read those id lists. addOrder, refreshOrder,
 * invalidateDataSources and cancelRetry act on each factory's current data source. New orders are
 * offered to the current source first and then to the archived one; after a successful insert, the
 * matching info helper records the order and its list is scheduled for invalidation.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class OrderCollectionHelper(
    private val currentOrdersDataSourceFactory: OrderDataSource.Factory,
    private val archivedOrdersDataSourceFactory: ArchivedOrdersDataSourceFactory,
    private val currentOrdersInfoHelper: OrdersInfoHelper2,
    private val archivedOrdersInfoHelper: ArchivedOrdersInfoHelper,
    private val coroutineHelper: CoroutineHelper,
    val collapseOrderHelper: TagSet
) {
    val currentOrdersState: MutableLiveData<PagedResult2> = currentOrdersDataSourceFactory.getState()
    val archivedOrdersState: MutableLiveData<PagedResult2> = archivedOrdersDataSourceFactory.getState()

    val currentOrdersList: androidx.lifecycle.LiveData<PagedList<OrderListItem2>>
    val archivedOrdersList: androidx.lifecycle.LiveData<PagedList<OrderListItem2>>

    init {
        // Both lists share one config: pages of 10, a first load of 10, the next page requested
        // once within 10 items of the end, no placeholders and no practical cap on items kept.
        val pageListConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(10)
            .setMaxSize(Integer.MAX_VALUE)
            .build()

        // Page fetches are dispatched through the coroutine helper
        currentOrdersList = LivePagedListBuilder(currentOrdersDataSourceFactory, pageListConfig)
            .setFetchExecutor {
                coroutineHelper.launchBackground { it.run() }
            }.build()

        archivedOrdersList = LivePagedListBuilder(archivedOrdersDataSourceFactory, pageListConfig)
            .setFetchExecutor {
                coroutineHelper.launchBackground { it.run() }
            }.build()
    }

    fun collectOrderIds(
        state: MutableLiveData<PagedResult2>,
        startIndex: Int,
        endIndex: Int
    ): List<String> {
        val orderIds = mutableListOf<String>();
        // The range is inclusive, so 0..2 reads three positions; null ids are skipped and a
        // missing state gives an empty list.
        for (i in startIndex..endIndex) {
            val orderId = state.value?.data?.value?.elementAt(i)
            if (orderId != null) {
                orderIds.add(orderId)
            }
        }
        return orderIds
    }

    suspend fun addOrder(order: Order, addToTop: Boolean = false, notify: Boolean = false) {
        // A null current source or a false result falls through to the archived source, so the
        // archived source is tried only when the current one does not accept the order.
        if (currentOrdersDataSourceFactory.getDataSource()?.insertOrder(order, addToTop, notify) == true) {
            currentOrdersInfoHelper.addOrder(order)
            refreshOrder(order.id)

            Logger.warn("BUSINESS", "Order added to current orders with id: ${order.id}");
        } else if (archivedOrdersDataSourceFactory.getDataSource()?.insertOrder(order, addToTop, notify) == true) {
            archivedOrdersInfoHelper.addOrder(order)
            refreshOrder(order.id)

            Logger.warn("BUSINESS", "Order added to archived orders with id: ${order.id}");
        } else Logger.warn("BUSINESS", "Order not added to current or archived orders with id: ${order.id}");
    }

    fun findOrderIndex(
        state: MutableLiveData<PagedResult2>,
        orderId: String
    ): Int? {
        val index = state.value?.data?.value?.indexOfFirst { id -> id == orderId }
        // Gives null both when the id is absent and when no state has been loaded yet.
        return if (index == -1) null else index
    }

    fun refreshOrder(orderId: String) {
        // The branches are checked in order, so an id in both lists only invalidates the current
        // source, and an id in neither list changes nothing.
        when {
            isCurrentOrder(orderId) -> {
                currentOrdersDataSourceFactory.getDataSource()?.scheduleInvalidate()
            }

            isArchivedOrder(orderId) -> {
                archivedOrdersDataSourceFactory.getDataSource()?.scheduleInvalidate()
            }
        }
    }

    fun isArchivedOrder(orderId: String): Boolean {
        return archivedOrdersState.value?.data?.value?.contains(orderId) ?: false
    }

    fun isCurrentOrder(orderId: String): Boolean {
        return currentOrdersState.value?.data?.value?.contains(orderId) ?: false
    }

    fun invalidateDataSources() {
        currentOrdersDataSourceFactory.getDataSource()?.reset(null)
        archivedOrdersDataSourceFactory.getDataSource()?.reset(null)
    }

    fun cancelRetry() {
        val dataSource = currentOrdersDataSourceFactory.getDataSource()
        // Acts only while a last inserted order is held: it clears that order and then schedules
        // invalidation of the current source, leaving the archived source untouched.
        dataSource?.getLastInsertedOrder()?.let {
            dataSource.setLastInsertedOrder(null)
            dataSource.scheduleInvalidate()
        }
    }
}
