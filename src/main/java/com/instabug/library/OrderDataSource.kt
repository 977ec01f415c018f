/*
 * A paging source over OrderRepository.fetchOrders. loadInitial and loadAfter both go through
 * load, which fetches from the start to the end of the wanted page and keeps only that page.
 * Factory creates the shared state LiveData and hands the same instance to every source it makes.
 * That state holds the ids loaded or inserted so far, or a failure with the ids held until then.
 * Each invalidate makes the paging library ask the Factory for a new source, which getDataSource
 * then returns.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Pages of the signed-in user's open ([isOpen]) or closed orders from [OrderRepository.fetchOrders];
 * a page's key is the number of orders before it. The ids loaded so far are kept in [state].
 */
class OrderDataSource(
    private val orderRepository: OrderRepository,
    private val coroutineHelper: CoroutineHelper,
    private val isOpen: Boolean,
    private val state: MutableLiveData<PagedResult2>,
) : PageKeyedDataSource<Int, OrderListItem2>() {
    private var lastInsertedOrder: Order? = null

    /** Run by [reset] (the filter's Apply): the order lists that show these orders reload. */
    val onReset = mutableListOf<() -> Unit>()

    fun getLastInsertedOrder(): Order? = lastInsertedOrder

    fun setLastInsertedOrder(order: Order?) {
        lastInsertedOrder = order
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OrderListItem2>) {
        // A short page marks the end. Asking for 20 and getting 12 gives a null next key, while a
        // full page of 20 gives next key 20.
        load(0, params.requestedLoadSize)?.let { callback.onResult(it, null, if (it.size < params.requestedLoadSize) null else it.size) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrderListItem2>) {
        // The next key is this page's offset plus the rows it got: key 20 with 20 rows gives 40.
        load(params.key, params.requestedLoadSize)?.let { callback.onResult(it, if (it.size < params.requestedLoadSize) null else params.key + it.size) }
    }

    /**
     * Pages are only appended, because the first page always starts at offset 0.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrderListItem2>) = Unit

    /** Runs on the fetch executor; a failed load is kept in [state] and delivers no page. */
    private fun load(offset: Int, size: Int): List<OrderListItem2>? {
        // Asks for offset+size orders and cuts the page out locally. Offset 20 with size 20
        // fetches 40 and keeps orders 21 to 40, so every later page fetches all the earlier ones
        // again.
        val result = runBlocking { orderRepository.fetchOrders(search = "", limit = offset + size, isOpen = isOpen) }
        // The first page starts a fresh id set; later pages add to the ids already held in state.
        val held = if (offset == 0) emptySet() else state.value?.data?.value.orEmpty()
        if (result !is ResourceSuccess) {
            // The failure keeps the ids held so far. Returning null means the paging callback is
            // never called for this page.
            state.postValue(PagedResult2(NetworkFailureResult(result.errorOrNull() ?: Throwable(), held)))
            return null
        }
        val page = result.value.drop(offset).take(size)
        state.postValue(PagedResult2(ResourceSuccess(held + page.map { it.id })))
        return page.map(rq2.Orders::item)
    }

    /** Takes [order] when it is open or closed as this source's orders are, and holds its id (first when [addToTop]). */
    fun insertOrder(order: Order, addToTop: Boolean, notify: Boolean): Boolean {
        // COMPLETED and CANCELLED count as closed; any other status, null included, counts as
        // open. An open source turns away closed orders, and a closed source turns away open ones.
        val closed = order.status == OrderState.COMPLETED || order.status == OrderState.CANCELLED
        if (closed == isOpen) return false
        val ids = state.value?.data?.value.orEmpty()
        // Set order decides placement. With addToTop the id goes ahead of the held ones, and an id
        // already held moves to the front. Otherwise a new id goes last and an id already held
        // keeps its place.
        state.postValue(PagedResult2(ResourceSuccess(if (addToTop) setOf(order.id) + ids else ids + order.id)))
        lastInsertedOrder = order
        // Without notify the id is held, but the pages already shown are not reloaded.
        if (notify) scheduleInvalidate()
        return true
    }

    /** Reloads the list from the first page, on the main thread. */
    fun scheduleInvalidate() {
        // Runs invalidate in a coroutine on coroutineHelper's scope, so the caller does not wait
        // for it.
        coroutineHelper.scope().launch { invalidate() }
    }

    /**
     * Writes state with setValue, so reset must be called on the main thread. The given order
     * becomes the last inserted one before the reload.
     */
    fun reset(order: Order?) {
        lastInsertedOrder = order
        // The ids held before the reset are dropped, so a list that reloads adds none of them back as taken in.
        state.value = PagedResult2(ResourceSuccess(emptySet()))
        // The cleared set is already in state when the next source starts, because that source
        // shares the same LiveData.
        invalidate()
        // The reload callbacks run after invalidate, on the caller's thread.
        onReset.forEach { it() }
    }

    /** Makes the user's open ([isOpen]) or closed orders' sources; [getDataSource] is the latest. */
    open class Factory(
        private val orderRepository: OrderRepository,
        private val coroutineHelper: CoroutineHelper,
        private val isOpen: Boolean,
    ) : DataSource.Factory<Int, OrderListItem2>() {
        /**
         * One state for every source this factory creates, so observers of getState keep their
         * subscription across invalidations.
         */
        private val state = MutableLiveData<PagedResult2>()
        private var dataSource: OrderDataSource? = null

        fun getState(): MutableLiveData<PagedResult2> = state

        fun getDataSource(): OrderDataSource? = dataSource

        override fun create(): DataSource<Int, OrderListItem2> =
            OrderDataSource(orderRepository, coroutineHelper, isOpen, state).also { dataSource = it }
    }
}
