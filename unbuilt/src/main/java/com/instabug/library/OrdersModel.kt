/*
 * A base ViewModel for an orders calendar screen: it mirrors the user's field selection into
 * selectionLiveData, turns order info into the set of selectable delivery days, and builds the
 * calendar configuration from a subclass-supplied date range. The "has other..." queries answer
 * with a fresh LiveData, immediately from current state or cache, else after a coroutine fetch in
 * viewModelScope. Filter edits go through the current session's lastInsertedOrder and usually end
 * with scheduleInvalidate so the list reloads. Subclasses supply the data source, cached LiveData,
 * fetch and range.
 */
package com.instabug.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.eltara.k.customer.calendar.SelectionType
import kotlinx.coroutines.launch

/**
 * userRepository and orderInfo are used only in init, as sources for the selection and
 * selectable-days streams; they are not kept as properties.
 */
abstract class OrdersModel(
    val orderCollectionHelper: OrderCollectionHelper,
    val statisticsRepository: StatisticsRepository,
    val liveDataFactory: LiveDataFactory,
    userRepository: UserRepository,
    orderInfo: MediatorLiveData<DataResource<Set<OrderInfo2>>>
) : ViewModel(), OrdersContract {

    abstract fun ordersDataSource(): OrdersDataSource

    abstract fun possibleOrdersLiveData(): LiveData<PagedResult2>

    abstract fun orderInfoLiveData(): LiveData<DataResource<Set<OrderInfo2>>>

    abstract fun isRangeEnabled(): Boolean

    abstract suspend fun fetchOrdersInfo(): DataResource<Set<OrderInfo2>>

    abstract fun currentDateRange(): CellPair<DateTime, DateTime>

    private val selectableDaysLiveData = liveDataFactory.resultStream<Set<DateTime>>()

    /**
     * Only stored and returned through setDateRange and getDateRange; the calendar range comes
     * from currentDateRange instead.
     */
    private var dateRange: CellPair<DateTime, DateTime>? = null

    private var ordersState: FieldSelection? = null

    override val calendarLiveData = liveDataFactory.single<AppCalendar>()

    override val selectionLiveData = liveDataFactory.stream<FieldSelection>()

    override val statisticsLiveData: MutableLiveData<DataResource<Statistics>>
            = statisticsRepository.statisticsLiveData

    /**
     * Property initializers above run before this block in declaration order, so both LiveData
     * objects already exist when addSource is called; moving init above them would hit
     * uninitialized fields.
     */
    init {
        selectionLiveData.addSource(userRepository.getUserLiveData()) {
            postValueInternal(it.fieldSelection)
        }

        selectableDaysLiveData.addSource(orderInfo) {
            // Orders delivered on d1, d1 and d2 give the selectable set {d1, d2}, because
            // duplicates collapse in toSet.
            postResultSource(it) { orders -> orders.map { order -> order.deliveryDate }.toSet() }
        }
    }

    override fun cancelRetry() {
        orderCollectionHelper.cancelRetry()
    }

    override fun refreshStatistics() {
        viewModelScope.launch {
            statisticsRepository.fetchStatistics(true)
        }
    }

    /**
     * Since && binds tighter than ||, the check reads as (non-empty selected users) or
     * includeUnknownProfiles, and a null state fails both parts.
     */
    override fun hasOppositeSelectableDays(): LiveData<DataResource<Boolean>> {
        val failure = liveDataFactory.resultSingle<Boolean>()
        val state = selectionLiveData.value
        if (state != null && state.selectedUserIds.isNotEmpty() || state?.includeUnknownProfiles == true) {
            failure.setResultValue(true)
        } else {
            // Cached order info is used when it already holds data, which avoids a fetch.
            val orderInfo = orderInfoLiveData().value
            if (orderInfo != null) {
                val orderData = orderInfo.data
                if (orderData != null) {
                    failure.setResultValue(orderData.isNotEmpty())
                    return failure
                }
            }

            // Until this coroutine finishes, the returned LiveData holds no value, so callers must
            // observe it rather than read it.
            viewModelScope.launch {
                val fetchResponse = fetchOrdersInfo()
                // Missing data counts as having days
                failure.setResultValue(fetchResponse.data?.isEmpty() != true)
            }
        }
        return failure
    }

    override fun setSelectableDays(selectableDays: Set<DateTime>) {
        val dateRange = currentDateRange()
        val config = CalendarConfiguration(
            dateRange.first, dateRange.second, SelectionType.SINGLE_DAY,
            isRangeEnabled(), false, selectableDate = { selectableDays.contains(it) })
        // Copying keeps the calendar's other fields and swaps only the configuration; with no
        // calendar yet, a new one is made with null as its second argument.
        calendarLiveData.value = calendarLiveData.value?.copy(config) ?: AppCalendar(config, null)
    }

    override fun hasPossibleOtherOrders(): LiveData<DataResource<Boolean>> {
        val failure = liveDataFactory.resultSingle<Boolean>()
        val state = selectionLiveData.value
        // True when any site id is selected or isSelectionEmpty reports a non-empty selection; a
        // null state reaches the cache and fetch path.
        if (!(state?.selectedSiteIds.isNullOrEmpty()) || state != null && !isSelectionEmpty(state)) {
            failure.setResultValue(true)
        } else {
            val possibleOrders = possibleOrdersLiveData().value
            if (possibleOrders != null) {
                val orderIds = possibleOrders.orderIds
                if (orderIds != null) {
                    val orderData = orderIds.data
                    if (orderData != null) {
                        failure.setResultValue(orderData.isNotEmpty())
                        return failure
                    }
                }
            }

            viewModelScope.launch {
                val result = ordersDataSource().session.fetchOrdersByAccount(null, 10)
                // Missing data counts as having orders
                failure.setResultValue(result.data?.isEmpty() != true)
            }
        }

        return failure
    }

    override fun getLastOrderFilter(): OrderFilter? {
        return orderCollectionHelper.currentOrdersFactory.session?.lastInsertedOrder
    }

    override fun resetOrderFilter() {
        orderCollectionHelper.apply {
            val filter = currentOrdersFactory.session?.lastInsertedOrder
            if (filter != null) {
                // Reassigning and invalidating only when a flag really changes avoids a needless
                // reload when the filter is already clean.
                val newFilter = filter.copy(modified = false, selectionModified = false)
                if (filter != newFilter) {
                    val session = currentOrdersFactory.session
                    session?.lastInsertedOrder = newFilter
                    session?.scheduleInvalidate()
                }
            }
        }
    }

    override fun collapseFilter() {
        val source = orderCollectionHelper.currentOrdersFactory.session?.lastInsertedOrder
        // Unlike resetOrderFilter, this schedules no invalidate, so the list is not reloaded.
        orderCollectionHelper.currentOrdersFactory.session?.lastInsertedOrder = source?.copy(expanded = false)
    }

    override fun getSelectableDaysLiveData(): LiveData<DataResource<Set<DateTime>>> {
        return selectableDaysLiveData
    }

    override fun getDateRange(): CellPair<DateTime, DateTime>? {
        return dateRange
    }

    override fun getOrdersState(): FieldSelection? {
        return ordersState
    }

    override fun setSelectedDate(
        date: DateTime,
        selectionMode: SelectionType
    ) {
        // Selects a one-day range with start equal to end; if no calendar exists yet, the value
        // stays null.
        calendarLiveData.value = calendarLiveData.value?.copy(dateRange = CellPair(date, date))
    }

    override fun selectOrder(orderId: String) {
        orderCollectionHelper.apply {
            // The id is added before refreshOrder, so the refresh runs with it already tracked.
            collapseOrderHelper.orderIds += orderId
            refreshOrder(orderId)
        }
    }

    override fun setDateRange(range: CellPair<DateTime, DateTime>) {
        dateRange = range
    }

    override fun removeOrders(startOrderId: String, endOrderId: String) {

        orderCollectionHelper.apply {
            // The current list is searched first, and the archived list only when the start id is
            // missing there; if the start is found but the end is not, nothing is removed and the
            // archived list is not checked.
            val startIndex = findOrderIndex(currentOrdersState, startOrderId)
            if (startIndex != null) {
                val endIndex = findOrderIndex(currentOrdersState, endOrderId)
                if (endIndex != null) {
                    val idsToRemove = collectOrderIds(currentOrdersState, startIndex, endIndex)
                    val currentIds = collapseOrderHelper.orderIds.filter {
                        idsToRemove.contains(it).not()
                    }
                    // When no ids are tracked at all, nothing is merged and no reload is
                    // scheduled.
                    if (currentIds.isNotEmpty() || collapseOrderHelper.orderIds.isNotEmpty()) {
                        // With tracked ids {a, b, c} and a range covering only b, mergeTags
                        // receives {a, c}.
                        collapseOrderHelper.mergeTags(currentIds.toSet())
                        currentOrdersFactory.session?.scheduleInvalidate()
                    }

                }
            } else {
                val startIndex = findOrderIndex(archivedOrdersState, startOrderId)
                if (startIndex != null) {
                    val endIndex = findOrderIndex(archivedOrdersState, endOrderId)
                    if (endIndex != null) {
                        val idsToRemove = collectOrderIds(archivedOrdersState, startIndex, endIndex)
                        val currentIds = collapseOrderHelper.orderIds.filter {
                            idsToRemove.contains(it).not()
                        }
                        if (currentIds.isNotEmpty() || collapseOrderHelper.orderIds.isNotEmpty()) {
                            collapseOrderHelper.mergeTags(currentIds.toSet())
                            // The archived session is invalidated here, since the removed range
                            // came from the archived list.
                            archivedOrdersFactory.session?.scheduleInvalidate()
                        }
                    }
                }
            }
        }
    }

    override fun setOrdersState(state: FieldSelection?) {
        this.ordersState = state
    }

}
