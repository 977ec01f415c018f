/*
 * Holds the state of an order-creation screen as a ViewModel, with most fields being LiveData read
 * from the StateHandle under the keys below and seeded from the existing order or the prefill.
 * When an existing order is opened and the handle holds no site, init loads that order's site,
 * address and customer fields in a background coroutine. Each jobSite value rebuilds calendarState
 * through DayRangeLoader, and each calendarState sets date to the start of its selection through
 * SelectedDateSetter, so date follows the calendar. Order items are matched by id, and the date
 * setters rewrite each item's dateTime.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.eltara.k.common.app.isNotNullOrEmpty
import com.eltara.k.common.app.replaceOrAdd
import com.eltara.k.common.app.setIfChanged
import com.eltara.k.customer.calendar.SelectionType
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed as the initial value for zoomLevel.
 */
private const val ZOOM_LEVEL_DEFAULT = 17f
/**
 * Keys for the StateHandle, one per LiveData field below.
 */
private const val KEY_TITLE = "KEY_TITLE"
private const val KEY_JOB_SITE = "KEY_JOB_SITE"
private const val KEY_ADDRESS = "KEY_ADDRESS"
private const val KEY_ORDER_ITEMS = "KEY_ORDER_ITEMS"
private const val KEY_PURCHASE_ORDER = "KEY_PURCHASE_ORDER"
private const val KEY_SEARCH_FOCUS = "KEY_SEARCH_FOCUS"
private const val KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY"
private const val KEY_SEARCH_HINT = "KEY_SEARCH_HINT"
private const val KEY_ZOOM_LEVEL = "KEY_ZOOM_LEVEL"
private const val KEY_MAP_TYPE = "KEY_MAP_TYPE"
private const val IS_SEARCH_SUB_TEXT_VISIBLE = "IS_SEARCH_SUB_TEXT_VISIBLE"
private const val SEARCH_SUB_TEXT = "SEARCH_SUB_TEXT"
private const val KEY_DATE = "KEY_DATE"
private const val KEY_ADDITIONAL_INFORMATION = "KEY_ADDITIONAL_INFORMATION"
private const val KEY_SELECTED_MIX_FILTERS = "KEY_SELECTED_MIX_FILTERS"
private const val ORDER_CUSTOMER_FIELDS = "ORDER_CUSTOMER_FIELDS"


class CreateOrderModel2(
    private val siteRepository: SiteRepository,
    private val userRepository: UserRepository,
    private val coroutineHelper: CoroutineHelper,
    private val historyDatabase: HistoryDatabase,
    private val volumeUtils: OrderItemHelper,
    private val gson: GsonParser,
    private val productUtils: SiteTextResolver,
    private val order: Order?,
    private val editable: Boolean,
    private val locked: Boolean,
    private val prefill: OrderData?,
    calendarDateUtils: ContractDateHelper,
    handle: StateHandle,
    liveDataFactory: LiveDataFactory,
) : ViewModel(), CreateOrderModel {

    override val calendarState = liveDataFactory.create<CalendarState?>()
    /**
     * An existing order keeps its own id; a new order gets a random UUID string, fresh for each
     * model instance.
     */
    override val orderKey = order?.id ?: UUID.randomUUID().toString()
    override val title = handle.getLiveData<String?>(KEY_TITLE, false, null)
    override val jobSite = handle.getLiveData<SiteModel?>(KEY_JOB_SITE, true, null)
    override val address = handle.getLiveData<AddressModel?>(KEY_ADDRESS, true, prefill?.address)
    /**
     * Reads jobSite.value, so jobSite must be declared above this field; with no order or no items
     * the list starts empty.
     */
    override val orderItems = handle.getLiveData(
        KEY_ORDER_ITEMS,
        true,
        order?.items?.mapItems(volumeUtils, jobSite.value).orEmpty()
    )
    override val purchaseOrder = handle.getLiveData<String?>(KEY_PURCHASE_ORDER, true, order?.purchaseOrder)
    override val date = handle.getLiveData<MeasureUnit?>(KEY_DATE, true, order?.dateTime?.date)
    override val searchFocus = handle.getLiveData<Boolean?>(KEY_SEARCH_FOCUS, false, null)
    override val searchQuery = handle.getLiveData<String?>(KEY_SEARCH_QUERY, false, null)
    override val additionalInformation =
        handle.getLiveData<String?>(KEY_ADDITIONAL_INFORMATION, true, order?.additionalInformation)
    override val searchHint = handle.getLiveData<String?>(KEY_SEARCH_HINT, true, null)
    override val mapType = handle.getLiveData<Int>(KEY_MAP_TYPE, true, 4)
    override val zoomLevel = handle.getLiveData<Float>(KEY_ZOOM_LEVEL, true, ZOOM_LEVEL_DEFAULT)
    override val searchSubTextVisible =
        handle.getLiveData<Boolean?>(IS_SEARCH_SUB_TEXT_VISIBLE, false, null)
    override val searchSubText = handle.getLiveData<String?>(SEARCH_SUB_TEXT, false, null)
    override val selectedMixFilters = handle.getLiveData<Map<MixFilterKey, String>?>(
        KEY_SELECTED_MIX_FILTERS, false, null
    )
    override val customerFields = handle.getLiveData<Map<String, CustomField>?>(
        ORDER_CUSTOMER_FIELDS, false, null
    )

    init {
        // Set on every construction, whatever the handle held for this key.
        selectedMixFilters.value = emptyMap()
        // Runs only when editing an existing order whose site was not restored from the handle;
        // new orders skip the load.
        if (jobSite.value == null && order != null) {
            coroutineHelper.getScope().launch {
                val site = order.siteId?.let { siteId ->
                    // waits for the first result that is not an error; suspends for good if none comes
                    (siteRepository.fetchSiteFlow(siteId)
                        .firstOrNull { ResponseSuccessCheck().invoke(it) }
                        ?: awaitCancellation())
                        .data
                }
                // jobSite is assigned before syncCustomerFields runs because that method reads
                // jobSite.value; site is null when the order has no siteId.
                jobSite.value = site
                // A prefill address wins; otherwise the address is built from the order's location
                // and looked up in history by fetchAddress.
                address.value = prefill?.address ?: order.siteId?.let { siteId ->
                    fetchAddress(siteId, order.location, order.coordinates)
                }
                syncCustomerFields()
            }
        }
        // Collected in viewModelScope, so the calendar stops rebuilding once the model is cleared.
        jobSite.asFlow()
            .onEach(DayRangeLoader(calendarDateUtils, this)::invoke)
            .launchIn(viewModelScope)
        // Feeds every calendarState into date through SelectedDateSetter.
        viewModelScope.launch {
            calendarState.asFlow()
                .collect(SelectedDateSetter(this@CreateOrderModel2))
        }
    }

    private val products by lazy { productUtils.getProducts() }

    override fun setJobSite(jobSite: SiteModel) {
        this.jobSite.value = jobSite
    }

    override fun setSearchSubText(searchSubText: String) {
        this.searchSubText.value = searchSubText
    }

    override fun setSearchFocus(searchFocus: Boolean) {
        this.searchFocus.value = searchFocus
    }

    override suspend fun resolveAddressFromSite(site: SiteModel): AddressModel? {
        // A null useLocation counts as false, so only an explicit true with a non-null location
        // yields an address.
        val useLocation = site.useLocation == true
        val address = site.location
        return if (useLocation && address != null) {
            fetchAddress(site.id, address, site.coordinates)
        } else {
            null
        }
    }

    override fun setAdditionalInformation(
        additionalInformation: String?
    ) {
        this.additionalInformation.value = additionalInformation
    }

    override fun applyOrder(order: OrderData) {
        // Compared before jobSite is overwritten, so customer fields are rebuilt only when the
        // site actually changes and entered values survive reapplying the same site.
        val sameSite = jobSite.value == order.jobSite
        jobSite.value = order.jobSite
        if (!sameSite) syncCustomerFields()
        address.value = order.address
        purchaseOrder.value = order.purchaseOrder
        // Only a non-null date sets a single-day selection, and a null calendarState stays null;
        // date itself is then assigned even when null.
        order.date?.let { time ->
            calendarState.value = calendarState.value?.copy(selection = time to time)
        }
        date.value = order.date
    }

    override fun removeOrderItem(item: OrderItem) {
        // Drops every item whose id equals the given item's id.
        orderItems.value = orderItems.value?.filter { it.id != item.id } ?: listOf(item)
    }

    override fun setSelectedMixFilters(filters: Map<MixFilterKey, String>) {
        selectedMixFilters.setIfChanged(filters)
    }

    override fun isEditable(): Boolean =
        editable

    override fun setCustomerFields(customerFields: Map<String, CustomField>?) {
        this.customerFields.value = customerFields
    }

    override fun getOrder(): Order? =
        order

    override fun user(): User? =
        userRepository.getUser().value

    override fun setMapType(mapType: Int) {
        this.mapType.value = mapType
    }

    override fun setTitle(title: String) {
        this.title.value = title
    }

    override fun setSearchHint(hint: String) {
        searchHint.value = hint
    }

    override fun setZoomLevel(zoomLevel: Float) {
        this.zoomLevel.value = zoomLevel
    }

    override fun isLocked(): Boolean =
        locked

    override fun addOrderItem(item: OrderItem) {
        // Items are matched by id through SameItemPredicate, then the whole list is mapped again
        // with the current jobSite.
        orderItems.value = orderItems.value
            ?.replaceOrAdd(item, SameItemPredicate(item))
            ?.mapItems(volumeUtils, jobSite.value)
            ?: listOf(item)
    }

    override fun onDateSelected(date: MeasureUnit, selectionType: SelectionType) {
        // selectionType is not used; the selection is always one day, and SelectedDateSetter then
        // copies it into date.
        calendarState.value = calendarState.value?.copy(selection = date to date)
        // Items without a dateTime keep null; items with one move to the new date, e.g. an item at
        // 09:30 on the old day becomes 09:30 on the chosen day.
        orderItems.value = orderItems.value?.map { orderItem ->
            orderItem.copy(
                dateTime = orderItem.dateTime?.let {
                    // Only hour and minute are passed on here, whereas setItemsDate reuses the
                    // item's time value whole.
                    DateTime.of(date, TimeOfDay.of(it.time.hour, it.time.minute))
                }
            )
        }
    }

    override fun setSearchSubTextVisible(visible: Boolean) {
        searchSubTextVisible.value = visible
    }

    override fun setAddress(address: AddressModel?) {
        this.address.value = address
    }

    override fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    // keeps each item's time of day and moves it to the given date
    override fun setItemsDate(date: MeasureUnit) {
        orderItems.value = orderItems.value?.map { orderItem ->
            val dateTime = orderItem.dateTime
            if (dateTime != null) {
                orderItem.copy(dateTime = DateTime.of(date, dateTime.time))
            } else {
                orderItem
            }
        }
    }

    /**
     * Builds a fresh AddressModel stamped with the current Date, with latitude and longitude null
     * when coordinates are null, then enriches it from the address history.
     */
    private suspend fun fetchAddress(
        name: String,
        address: LocationInfo,
        coordinates: GeoPoint?,
    ): AddressModel {
        val newAddress = AddressModel(
            null,
            null,
            name,
            Date(),
            address,
            coordinates?.latitude,
            coordinates?.longitude,
        )
        // The history query runs on the helper's dispatcher, not the caller's.
        return withContext(coroutineHelper.getDispatcher()) {
            // Matches on the name and on the location serialized to JSON, so the location must
            // serialize the same way it did when the history entry was stored.
            val history =
                historyDatabase.historyDao()
                    .findMatching(name, null, gson.toJson(address))
            // Only the first match is used: its id is always copied, and its title is copied only
            // when the new title is null or blank; with no match the address keeps no id.
            if (history.isNotEmpty()) {
                newAddress.id = history[0].id
                if (newAddress.title.isNullOrBlank()) {
                    newAddress.title = history[0].title
                }
            }
            newAddress
        }
    }

    private fun syncCustomerFields() {
        // Builds a map keyed by the site's custom field keys, taking each value from the current
        // fields, else from the order, else a new empty CustomField. For example, with site keys
        // {a, b}, a current value for a and an order value for b, a comes from the current fields
        // and b from the order; keys the site lacks are dropped. A site with no custom fields sets
        // null.
        customerFields.value =
            jobSite.value?.customFields
                ?.takeIf { it.isNotNullOrEmpty() }
                ?.let { customFields ->
                    jobSite.value?.customFields?.entries?.map { entry ->
                        entry.key to (customerFields.value?.get(entry.key)
                            ?: order?.customerFields?.get(entry.key)
                            ?: CustomField(entry.key, null))
                    }
                }?.toMap()
    }

    interface Factory : ViewModelFactory<CreateOrderModel2>

    private class SelectedDateSetter constructor(
        private val orderModel: CreateOrderModel2,
    ) : FlowCollector<CalendarState?> {
        /**
         * A null state or a null selection sets date to null.
         */
        override suspend fun emit(value: CalendarState?) {
            orderModel.date.setIfChanged(value?.selection?.first)
        }
    }

    private class DayRangeLoader constructor(
        private val calendarDateUtils: ContractDateHelper,
        private val orderModel: CreateOrderModel2,
    ) {
        /**
         * Reads date.value before the order's date, so a date the user already picked carries over
         * when the site changes.
         */
        suspend operator fun invoke(site: SiteModel?) {
            // The selectable window runs from the minimum date to the last day orders are taken
            // for (twelve months on), while the displayed calendar spans the range from
            // getDateRange with 12 from the minimum date.
            val minDate = calendarDateUtils.getMinDate(site, orderModel.user())
            val today = calendarDateUtils.getToday()
            val selectedDate = calendarDateUtils.getSelectedDate(
                site = site,
                user = orderModel.user(),
                date = orderModel.date.value ?: orderModel.order?.dateTime?.date,
            )
            val limitCalendarDate = calendarDateUtils
                .getDateRange(minDate, 12L)
            // Replaces the whole state, so any earlier selection is discarded in favour of
            // selectedDate, and the selection is null when selectedDate is null.
            orderModel.calendarState.value =
                CalendarState(
                    calendar = MonthCalendar(
                        min = limitCalendarDate.first,
                        max = limitCalendarDate.second,
                        selectionType = SelectionType.SINGLE_DAY,
                        allowPast = false,
                        enhanced = true,
                        subText = calendarDateUtils.getSubText(
                            site = site,
                            user = orderModel.user(),
                        ),
                        isSelectableDate = DateInRangePredicate(
                            min = minDate,
                            max = calendarDateUtils.getMaxPeriod()
                        ),
                    ),
                    selection = selectedDate?.let { it to it },
                )
        }

        /**
         * Both ends are inclusive, so a date equal to min or to max is selectable.
         */
        class DateInRangePredicate(
            private val min: MeasureUnit,
            private val max: MeasureUnit,
        ) : (MeasureUnit) -> Boolean {
            override fun invoke(it: MeasureUnit): Boolean =
                it >= min && it <= max
        }
    }

    /**
     * Compares ids only, so two items that share an id but differ in other fields count as the
     * same item.
     */
    class SameItemPredicate(private val item: OrderItem) : (OrderItem) -> Boolean {
        override fun invoke(it: OrderItem): Boolean = it.id == item.id
    }
}
