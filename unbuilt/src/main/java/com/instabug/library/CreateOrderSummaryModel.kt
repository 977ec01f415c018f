/*
 * Backs the order-summary screen. It turns the order being built in CreateOrderModel into API
 * objects and repository calls, and records the user's picks in the local history database and
 * preferences. Company config and the current user come from UserRepository. Grout mix details
 * come from the jobsite's cached items first and from ProductRepository otherwise. The saveRecent
 * methods launch on the helper's scope and return at once, so their writes finish later;
 * createOrderLiveData runs in viewModelScope and returns its LiveData before the coroutine fills
 * it.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.eltara.k.common.app.formatDecimal
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import com.eltara.k.customer.standalone.R
import java.util.Date
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CreateOrderSummaryModel(
    private val orderRepository: OrderRepository,
    private val orderCollectionHelper: OrderCollectionHelper,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val createOrderModel: CreateOrderModel,
    private val volumeUtils: OrderItemHelper,
    private val gson: GsonParser,
    private val historyDatabase: HistoryDatabase,
    private val collapseOrderHelper: CollapseOrderHelper,
    private val preferencesManager: PreferenceManager,
    private val coroutineHelper: CoroutineHelper,
    private val liveDataFactory: LiveDataFactory,
) : ViewModel(), CreateOrderSummaryContract {

    override var position: Int = 0

    /**
     * Returns an empty list, not null, when no company config is loaded, so callers can iterate
     * without checks.
     */
    override fun getOrderList(): List<PouringMode> = userRepository.getCompanyConfig()?.pouringModes ?: emptyList()

    override fun saveRecentElementsToPour() {
        // Runs on the helper's scope rather than viewModelScope, so clearing this model does not
        // cancel the inserts. The order items are read when the coroutine runs, not when the
        // method is called.
        coroutineHelper.scope().launch {
            createOrderModel.getOrderItems().currentValue()?.forEach { orderItem ->
                val location = orderItem.extendedPourElement ?: return@forEach
                historyDatabase.pourElementDao().insert(RecentPourElement(location))
            }
        }
    }

    override fun saveLastJobsiteName(name: String) {
        preferencesManager.save(PreferenceKey.LAST_JOBSITE_NAME, name)
    }

    /**
     * Region and district collections are copied to lists before saving; the jobsite is passed as
     * is.
     */
    override suspend fun updateLocation(location: FieldSelection) {
        userRepository.saveLocation(
            region = location.regions.toList(),
            district = location.districts.toList(),
            jobsite = location.jobsite
        )
    }

    override fun saveRecentLocalAddress() {
        coroutineHelper.scope().launch {
            // The local address is read when the coroutine runs and may be null. The DAO gets the
            // parser so it can serialize the address.
            historyDatabase.localAddressDao().save(
                item = createOrderModel.getLocalAddress().currentValue(),
                gson = gson
            )
        }
    }

    override suspend fun saveOrder(order: Order, isUpdate: Boolean): Unit =
        orderCollectionHelper.save(order, isUpdate)

    override fun createOrderLiveData(
        order: Order,
        orderItems: List<String>
    ): LiveData<DataResource<UpdatedOrder>> {
        // The LiveData goes back to the caller straight away and the coroutine fills it later. If
        // the model is cleared first, viewModelScope cancels that coroutine.
        val liveData = liveDataFactory.create()
        // The coroutine receives this model as its contract, along with the order and the items
        // list.
        viewModelScope.launch(block = UpdateOrderSummaryCoroutine(liveData, order, orderItems, this))
        return liveData
    }

    override fun clearCollapsedOrders() {
        // Resets the set on the shared helper to empty, so any other holder of that helper sees
        // the change too.
        collapseOrderHelper.collapsedItems = emptySet()
    }

    override fun getLastAddress(): FieldSelection? =
        userRepository.getUser().currentValue()?.lastLocation?.toFieldSelection()

    override fun getJobsiteName(): String? = userRepository.getCompanyConfig()?.jobsiteName

    override suspend fun getGroutMix(
        site: Jobsite?,
        onError: suspend () -> Unit
    ): OrderItemDetails? {
        // The jobsite's mix code is used first. With no jobsite or no code, the clock's current
        // mix code is used. If both are null the method returns null without calling the
        // repository.
        val key = site?.mixCode ?: volumeUtils.clock.currentMixCode() ?: return null
        // For example, a site with mixCode "A" and an item whose details key is "A" returns those
        // details without a repository call.
        val cachedPourItem = site?.items?.find { item ->
            item.details?.key == key
        }?.details

        if (cachedPourItem != null) return cachedPourItem
        // Not cached on the jobsite: wait for the first non-error result from the repository
        return (productRepository.getProduct(key = key).first { if (it is LoadingResult) { onError() }; it !is LoadingResult }
            ?: awaitCancellation()).getData()
    }

    override fun saveRecentAdditives() {
        coroutineHelper.scope().launch {
            // With no current order items the coroutine ends without writing.
            val orderItems = createOrderModel.getOrderItems().currentValue() ?: return@launch
            orderItems.forEach { orderItem ->
                orderItem.additions.forEach { orderItemAddition ->
                    val product = orderItemAddition.product
                    // In this nested loop return@forEach leaves only the inner lambda. An addition
                    // without a product key, or with no current jobsite, is skipped while the
                    // others are still stored. The jobsite is read again for each addition.
                    historyDatabase.additiveDao().insert(
                        ServiceRecord(
                            productKey = product?.key ?: return@forEach,
                            jobsiteKey = createOrderModel.getJobsite().currentValue()?.key ?: return@forEach,
                            product = orderItemAddition.product,
                            date = Date()
                        )
                    )
                }
            }
        }
    }

    override fun saveRecentApprovedProduct() {
        coroutineHelper.scope().launch {
            val orderItems = createOrderModel.getOrderItems().currentValue() ?: return@launch
            orderItems.forEach { orderItem ->
                val product = orderItem.product ?: return@forEach
                // Unlike additives, an approved product is still recorded when there is no current
                // jobsite, with a null jobsite key.
                historyDatabase.approvedProductDao().insert(
                    ApprovedProductRecord(
                        productKey = product.key,
                        jobsiteKey = createOrderModel.getJobsite().currentValue()?.key,
                        product = product,
                        date = Date()
                    )
                )
            }
        }
    }

    override fun createOrder(order: Order): LiveData<DataResource<Order>> {
        // Builds the API object field by field from the domain order. Nothing is sent until
        // orderRepository.createOrder at the end.
        val orderApi = OrderApiObject().apply {
            id = order.id
            jobsite_id = order.jobsiteId
            order_reference = order.orderReference
            time_window = order.timeWindow.length().toInt()
            status = ApiOrderStatus.fromStatus(order.status)
            order_items = order.items.map { orderItem ->
                OrderItemApi().apply {
                    id = orderItem.id
                    description = orderItem.description
                    local_start_datetime = orderItem.localStartDatetime
                    is_exact_quantity = orderItem.quantity.isExact
                    item_id = orderItem.product?.key
                    // Quantities go out as formatted decimal strings; qty_per_hour below is sent
                    // the same way.
                    quantity = orderItem.quantity.amount.formatDecimal()
                    pour_method = orderItem.pourMethod
                    slump = orderItem.slump
                    extended_pour_element = orderItem.extendedPourElement
                    order_item_additions = orderItem.additions.map { addition ->
                        OrderItemAddition().apply {
                            id = addition.id
                            item_id = addition.itemId
                            item = addition.product?.run {
                                ProductApi(
                                    id = key,
                                    markup_type = markupType,
                                    markup = markup,
                                    order_quantity = orderQuantity,
                                    order_quantity_unit = orderQuantityUnit,
                                    item_id = itemId,
                                    name = name,
                                    description = description,
                                    item_number = itemNumber
                                )
                            }
                            // Every addition is sent with a fixed quantity string of one, whatever
                            // the domain addition holds.
                            quantity = "1.0"
                        }
                    }.toTypedArray()
                    rate_type = orderItem.rateType
                    // Spacing is assigned only when present, so a null keeps whatever default the
                    // API object starts with.
                    orderItem.spacingInMinutes?.let { spacing_in_minutes = it.toInt() }
                    qty_per_hour = orderItem.qtyPerHour?.formatDecimal()
                }
            }.toTypedArray()
            accounting_reference = order.accountingReference
            additional_information = order.additionalInformation
            delivery_instructions = order.deliveryInstructions
            system_id = order.systemId
            address = order.address?.toApi()
            // Only latitude and longitude are set on this address object, both as strings. A null
            // location leaves the field null.
            location = order.location?.run {
                AddressApi().apply {
                    lat = latitude.toString()
                    lon = longitude.toString()
                }
            }
            ordered_by_user_id = order.orderedByUserId
            // Only the map's values are sent and each value supplies its own key, so the map's own
            // keys are not used.
            custom_fields = order.customFields.values.map {
                CustomFieldApi(key = it.key, value = it.value)
            }
            order_by_name = order.orderByName
        }
        return orderRepository.createOrder(orderApi)
    }

    override fun getAdditionalOptions(): List<ElementsToPour> = userRepository.getCompanyConfig()?.elementsToPour ?: emptyList()

    override fun getAppBarTitleRes(isUpdate: Boolean) =
        if (isUpdate) R.string.kMCapp_updateOrderSummary_appBarTitle_updateOrder
        else R.string.kMCapp_createNewOrderSummary_appBar_title
}
