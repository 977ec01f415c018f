/*
 * Keeps in-memory orders, payloads, sites and products in step with the order API. Most methods
 * send a request through orderService, await it with executeForResult on coroutineHelper's
 * context, map a ResourceSuccess through orderApiMapper into an Order and store it in
 * observableOrders; other outcomes become NetworkFailureResult. Payload lists from order listings
 * or per-order fetches all pass through handlePayloadsLoaded, which feeds the site cache, the
 * payload store and payloadsByOrder. createOrder and launchOrdersRefresh launch on
 * coroutineHelper's scope and return at once, while the suspend methods finish before returning.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch

class OrderRepository(
    private val orderService: OrderService,
    private val orderApiMapper: OrderApiMapper,
    orderUpdateUploader: OrderUpdateDependencies,
    private val siteRepository: SiteRepository,
    private val productRepository: ProductRepository,
    private val payloadRepository: PayloadRepository,
    val observableOrders: ObservableOrders,
    private val liveDataFactory: LiveDataFactory,
    private val apiErrorHelper: ApiErrorHelper,
    private val coroutineHelper: CoroutineHelper,
    private val appHelper: AppHelper,
) {
    /**
     * Maps an order id to the ids of its payloads; filled by handlePayloadsLoaded and by
     * fetchOrderPayloads.
     */
    val payloadsByOrder = liveDataFactory.payloadsByOrderLiveData()

    /**
     * Sends the order under its own id. The mapped resource is returned even when mapping fails,
     * and then nothing is stored. Request errors skip apiErrorHelper and fall back to a bare
     * Throwable.
     */
    suspend fun pushOrderUpdate(orderApiObject: OrderApiObject): DataResource<Order> {
        val response: DataResource<OrderApiObject> =
            orderService.pushOrder(orderApiObject.id, orderApiObject)
                .executeForResult(coroutineHelper.context())
        return when (response) {
            is ResourceSuccess -> {
                // Shadows the parameter; the clearing below changes the response object in place
                // before it is mapped.
                val orderApiObject = response.value
                // drop nested item objects before mapping
                orderApiObject.order_items?.forEach {
                    it.item = null
                    it.order_item_additions?.forEach { oia ->
                        oia.item = null
                    }
                }
                orderApiMapper.mapApiObjectToOrder(orderApiObject).also {
                    // Only a successful mapping is stored, keyed by the mapped order's id.
                    it.dataOrNull()?.let { order -> observableOrders.putOrder(order.id, order) }
                }
            }
            else -> NetworkFailureResult(response.errorOrNull() ?: Throwable(), null)
        }
    }

    /** Sends a new order (the create-order summary's place button); its result, mapped, is posted and kept. */
    fun createOrder(orderApiObject: OrderApiObject): LiveData<DataResource<Order>> {
        // Returned before the request completes; the outcome is posted later from the launched
        // coroutine.
        val result = liveDataFactory.resultSingle<Order>()
        coroutineHelper.scope().launch {
            val response: DataResource<OrderApiObject> =
                orderService.createOrder(orderApiObject).executeForResult(coroutineHelper.context())
            // On failure the error is chosen in order: apiErrorHelper's handled error, then the
            // raw error, then a bare Throwable.
            result.postValue(
                when (response) {
                    is ResourceSuccess -> orderApiMapper.mapApiObjectToOrder(response.value).also {
                        it.dataOrNull()?.let { order -> observableOrders.putOrder(order.id, order) }
                    }
                    else -> NetworkFailureResult(apiErrorHelper.handleError(response.errorOrNull()) ?: response.errorOrNull() ?: Throwable(), null)
                },
            )
        }
        return result
    }

    /**
     * Fire-and-forget: the caller gets no result, and failures only reach the log under tag.
     */
    fun launchOrdersRefresh(tag: String, force: Boolean = false) {
        coroutineHelper.scope().launch {
            refreshOrders(tag, force)
        }
    }

    /** Reloads the current orders into observableOrders; without [force] only when none are held yet. */
    private suspend fun refreshOrders(tag: String, force: Boolean) {
        // For example, with orders already held and force false, no request is sent at all.
        if (!force && observableOrders.orders.value != null) return
        // Fetches open orders with an empty search; an error is logged, not rethrown.
        fetchOrders(search = "", isOpen = true).errorOrNull()?.let { Logger.errorWithThrowable(tag, it) }
    }

    /**
     * Items are always requested and invoices never; payloads only when withPayloads is true.
     */
    suspend fun fetchOrders(
        customerId: String? = null,
        driverId: String? = null,
        createdRange: Pair<String, String>? = null,
        updatedRange: Pair<String, String>? = null,
        search: String,
        limit: Int? = null,
        isOpen: Boolean = false,
        withPayloads: Boolean = false,
    ): DataResource<Set<Order>> {
        val response: DataResource<OrdersResponse> =
            orderService.listOrders(
                customerId = customerId,
                driverId = driverId,
                createdAtStart = createdRange?.first,
                createdAtEnd = createdRange?.second,
                updatedAtStart = updatedRange?.first,
                updatedAtEnd = updatedRange?.second,
                query = search,
                limit = limit,
                isOpen = isOpen,
                withInvoice = false,
                withItems = true,
                withPayloads = withPayloads,
            ).executeForResult(coroutineHelper.context())

        return when (response) {
            is ResourceSuccess -> {
                val ordersResponse = response.value

                // Payloads and products are posted before any order is mapped, so they stay posted
                // even if a later mapping fails.
                ordersResponse.payloads?.let { handlePayloadsLoaded(it) }

                // Items without an id are dropped and the rest keyed by id; e.g. three items, one
                // with a null id, post a map of two.
                ordersResponse.items.takeIf { it != null }
                    ?.map(::OrderItemDetails)
                    ?.mapNotNull { it.id?.run { this to it } }
                    ?.toMap()
                    ?.also { productRepository.productsLiveData.postMap(it) }

                // A null order list becomes empty, so an empty map is still posted to
                // observableOrders.
                val orderApiObjects = ordersResponse.orders.orEmpty()
                orderApiObjects
                    .map { order ->
                        val orderResource = orderApiMapper.mapApiObjectToOrder(order)
                        if (orderResource is ResourceSuccess) {
                            orderResource.value
                        } else {
                            // Returns from fetchOrders itself on the first failed mapping, so no
                            // orders are posted and earlier successes are discarded.
                            return NetworkFailureResult(
                                orderResource.errorOrNull() ?: Throwable(),
                                null,
                            )
                        }
                    }.toSet().also { orders ->
                        orders
                            .map { it.id to it }
                            .toMap()
                            .also { observableOrders.postOrders(it) }
                    }.let { ResourceSuccess(it) }
            }
            else -> NetworkFailureResult(
                apiErrorHelper.handleError(response.errorOrNull()) ?: response.errorOrNull() ?: Throwable(),
                null,
            )
        }
    }


    suspend fun handleOrderFromEvent(apiObject: OrderApiObject): DataResource<Order> {
        val orderId = apiObject.id
        // The store's putOrderResult receives the mapping result, success or not, and its return
        // value is passed back.
        return observableOrders.putOrderResult(orderId, orderApiMapper.mapApiObjectToOrder(apiObject))
    }

    /**
     * Sites come only from payloads with a plant; when two share a site id, toMap keeps the later
     * one. Sites are posted and payloads saved before grouping.
     */
    suspend fun handlePayloadsLoaded(payloadApiObjects: List<PayloadApiObject>): Set<String> {
        payloadApiObjects
            .mapNotNull { payloadApiObject -> payloadApiObject.plant?.let(SiteModel::from) }
            .map { site -> site.id to site }
            .toMap()
            .also { newSites ->
                siteRepository.siteLiveDataCache.postMap(newSites)
            }

        // save payloads
        payloadRepository.updatePayloads(
            payloadApiObjects.map(::PayloadModel).toTypedArray(),
        )

        // Each payload must carry an orderId, or the !! throws. Payloads without an id are left
        // out of the sets. E.g. order A with p1 and p2 and order B with p3 posts {A: {p1, p2}, B:
        // {p3}} and returns {p1, p2, p3}.
        return payloadApiObjects
            .groupBy { payloadApiObject -> payloadApiObject.orderId!! }
            .mapValues { (_, payloads) ->
                payloads.mapNotNull { it.id }.toSet()
            }
            .also { payloadsByOrder.postOrders(it) }
            .values
            .flatten()
            .toSet()
    }

    suspend fun updateOrder(
        orderId: String,
        orderInfo: OrderInfo,
    ): DataResource<UpdatedOrder> {
        // The uploader type sent depends only on whether this build is the customer app.
        val uploaderType = if (appHelper.isCustomerApp()) "customer" else "driver"
        val response: DataResource<OrderUpdateResponse> =
            orderService.updateOrder(
                id = orderId,
                uploaderType = uploaderType,
                body = LatLngUtilsKt.toModel(orderInfo),
            ).executeForResult(coroutineHelper.context())
        // Unlike the other methods, missing errors here fall back to NullPointerException.
        return when (response) {
            is ResourceSuccess -> {
                val mappedOrderResult = orderApiMapper.mapApiObjectToOrder(response.value.order)
                when (mappedOrderResult) {
                    is ResourceSuccess -> {
                        observableOrders.putOrder(mappedOrderResult.value.id, mappedOrderResult.value)
                        // A response without a message is reported as ORDER_UPDATED.
                        val orderStatus = response.value.message ?: OrderUpdateStatus.ORDER_UPDATED
                        ResourceSuccess(UpdatedOrder(mappedOrderResult.value, orderStatus))
                    }
                    else -> NetworkFailureResult(
                        mappedOrderResult.errorOrNull() ?: NullPointerException(),
                        null,
                    )
                }
            }
            else -> NetworkFailureResult(response.errorOrNull() ?: NullPointerException(), null)
        }
    }

    /** Fetches an order's payloads into the payload store and [payloadsByOrder] (an order without payloads gets an empty set). */
    suspend fun fetchOrderPayloads(orderId: String): DataResource<Set<String>> {
        val response = orderService.getOrderPayloads(orderId).executeForResult(coroutineHelper.context())
        return if (response is ResourceSuccess) {
            // Needed because grouping in handlePayloadsLoaded yields no entry for an order with no
            // payloads, so its stale set would otherwise remain.
            if (response.value.isEmpty()) payloadsByOrder.postOrders(mapOf(orderId to emptySet()))
            ResourceSuccess(handlePayloadsLoaded(response.value))
        } else {
            NetworkFailureResult(response.errorOrNull() ?: Throwable(), null)
        }
    }
}
