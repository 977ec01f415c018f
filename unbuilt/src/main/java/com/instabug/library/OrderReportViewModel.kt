package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.eltara.k.common.app.setIfChanged
import com.eltara.k.customer.calendar.SelectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class OrderReportViewModel(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val siteRepository: SiteRepository,
    private val reportRepository: ReportRepository,
    private val queryParamDateFormatter: QueryParamDateFormatter,
    private val dateUtils: AddressFormatter,
    private val volumeUtils: OrderItemHelper,
    private val analyticsService: Analytics,
    apiErrorHelper: ApiErrorHelper,
    calendarDateUtils: ContractDateHelper,
    liveDataFactory: LiveDataFactory,
) : ViewModel(), OrderReportContract {
    private val coroutineJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(viewModelScope.coroutineContext + coroutineJob)

    private val dateRangeSelection = liveDataFactory.createLiveData<SelectionState>()
    private val reportState = liveDataFactory.createResultLiveData<ReportState>()
    private val loadingState = liveDataFactory.createLiveData<Boolean>()
    private lateinit var siteIds: List<String>

    private val dateRangeLabels = liveDataFactory.createLiveData<Pair<String, String>>()

    init {
        // The current user is read once so siteIds is set before any observer fires. The observer
        // then keeps it in step with later changes to the user.
        siteIds = userRepository.observeUser().d()?.siteSelection?.siteIds.orEmpty()
        reportState.n(userRepository.observeUser()) { user ->
            siteIds = user?.siteSelection?.siteIds.orEmpty()
        }

        // The calendar allows twelve units either side of today, widened to whole months. The
        // predicate recomputes today on each call, so its bounds move with the clock.
        val today = jv1.Y()
        val minDate = today.h0(-12).startOfMonth()
        val maxDate = today.h0(12).endOfMonth()
        dateRangeSelection.m(
            SelectionState(
                config = DateRangeConfig(
                    qsMinDate = minDate,
                    qsMaxDate = maxDate,
                    selectionType = SelectionType.DATE_RANGE_START,
                    false,
                    false,
                    dateRangePredicate = { date: jv1 ->
                        val current = jv1.Y()
                        val earliest = current.h0(-12).startOfMonth()
                        date <= current.h0(12).endOfMonth() &&
                            date >= earliest
                    },
                ),
                range = jv1.Y().let { now -> Pair(now.g0(-14), now) },
            ),
        )
        loadOrders()
    }

    /**
     * The unit comes from the first item of the first loaded order, then the user's preference,
     * and defaults to cubic yards.
     */
    override fun getVolumeUnit(): UnitOfMeasure {
        return reportState.successData()?.orders
            ?.firstOrNull()
            ?.items
            ?.firstOrNull()
            ?.product
            ?.volumeUnit
            ?: userRepository.observeUser().d()?.preferences?.volumeUnit
            ?: UnitOfMeasure.CUBIC_YARD
    }

    override fun getIsLoading(): LiveData<Boolean> {
        return loadingState
    }

    override fun loadOrders(showLoading: Boolean) {
        reportState.setLoading(showLoading)
        // Cancelling earlier children first means only the newest request can publish into
        // reportState. Their CancellationException results are skipped below instead of being
        // shown as errors.
        coroutineJob.cancelChildren()
        coroutineScope.launch {
            // With no range selected nothing is fetched, and the state stays as setLoading left
            // it.
            val (qsStart, qsEnd) = dateRangeSelection.d()?.range
                ?: return@launch

            val orders = orderRepository.fetchOrders(
                from = queryParamDateFormatter.format(queryParamDateFormatter.startOfDay(qsStart)),
                to = queryParamDateFormatter.format(queryParamDateFormatter.endOfDay(qsEnd)),
                sortOrder = "asc",
                offset = 99999.toInt(),
                includeLineItems = true,
                includeHistory = false,
            )
            if (orders !is ResourceSuccess) {
                // A missing site selection is shown as an empty, successful report with zero
                // counts, not as an error.
                if ((orders.errorOrNull() as? ErrorWithSite)?.errorType() == SiteErrorType.MISSING_SELECTED_SITES) {
                    reportState.setSuccess(
                        ReportState(
                            dateRange = Pair(qsStart, qsEnd),
                            ordersCompleted = "0",
                            volumeDelivered = "0",
                            orders = emptySet(),
                            sites = emptySet(),
                            paymentIds = emptySet(),
                        ),
                    )
                } else if (orders.errorOrNull() !is CancellationException) {
                    reportState.setError(orders.errorOrNull())
                }
                return@launch
            }
            val summaries = orders.data

            // An order counts as completed when at least one item has a positive delivered or
            // loaded quantity. A null quantity is treated as zero.
            val completedOrders = summaries
                .filter { order ->
                    order.items.any { item ->
                        (item.deliveredQuantity ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0 ||
                            (item.loadedQuantity ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0
                    }
                }

            // Sites are fetched one at a time, in order. The first failed fetch sets an error and
            // ends the whole load, so a partial report is never published.
            val sites = summaries
                .mapNotNull { order ->
                    order.siteId
                        ?.let {
                            val site = siteRepository.fetchSite(it).await()
                            if (site !is ResourceSuccess) {
                                if (site.errorOrNull() !is CancellationException) {
                                    reportState.setError(site.errorOrNull())
                                }
                                return@launch
                            }
                            site.data
                        }
                }

            (summaries
                .flatMap { it.items }
                .mapNotNull { it.deliveredQuantity }
                .sumOf { it }.let { volumeUtils.formatVolume(it, getVolumeUnit(), true) }).let { totalVolume ->
                ReportState(
                    dateRange = Pair(qsStart, qsEnd),
                    ordersCompleted = completedOrders.size.toString(),
                    volumeDelivered = totalVolume,
                    orders = completedOrders.toSet(),
                    sites = sites.toSet(),
                    paymentIds = summaries.map { it.id }.toSet(),
                )
            }.let {
                reportState.setSuccess(it)
            }
        }
    }

    override fun setSelectionMode(selectionMode: SelectionType) {
        dateRangeSelection.d()?.let {
            dateRangeSelection.setIfChanged(
                it.copy(config = it.config.copy(selectionType = selectionMode)),
            )
        }
    }

    override fun updateDateRangeLabels() {
        dateRangeLabels.setIfChanged(
            Pair(
                dateUtils.format(dateRangeSelection.d()?.range?.first),
                dateUtils.format(dateRangeSelection.d()?.range?.second),
            ),
        )
    }

    override fun getReportState(): LiveData<DataResource<ReportState>> {
        return reportState
    }

    override fun getDateRangeLabelsState(): LiveData<Pair<String, String>> {
        return dateRangeLabels
    }

    override fun onDateSelected(date: jv1, selectionType: SelectionType) {
        val currentSelectionState = dateRangeSelection.d()
            ?: return
        val (startDate, endDate) = currentSelectionState.range
            ?: return

        val (firstDate, lastDate) = when (selectionType) {
            SelectionType.DATE_RANGE_START -> date to endDate
            SelectionType.DATE_RANGE_END -> startDate to date
            else -> date to date
        }

        // A pick that lands past the other end swaps the ends, so the mode flips to keep the user
        // editing the same calendar boundary after the range is reordered.
        val nextConfig = if (firstDate > lastDate) {
            currentSelectionState
                .config
                .copy(
                    selectionType = if (selectionType == SelectionType.DATE_RANGE_START) {
                        SelectionType.DATE_RANGE_END
                    } else {
                        SelectionType.DATE_RANGE_START
                    },
                )
        } else {
            currentSelectionState
                .config
        }

        // Min and max keep the stored range ordered whichever end was picked.
        val selectionRange = Pair(
            minOf(firstDate, lastDate),
            maxOf(firstDate, lastDate),
        )

        // The selected range is sent as the event parameters, keyed by its start date with its end
        // date as the value.
        analyticsService.logEvent("report_range_selected", mapOf(selectionRange))

        // The range is limited to two months, measured from the end that is not being edited.
        when (nextConfig.selectionType) {
            SelectionType.DATE_RANGE_START -> {
                val minEndDate = selectionRange.first.h0(2)
                loadingState.m(selectionRange.second > minEndDate)
                selectionRange.copy(second = minOf(minEndDate, selectionRange.second))
            }
            SelectionType.DATE_RANGE_END -> {
                val maxStartDate = selectionRange.second.h0(-2)
                loadingState.m(selectionRange.first < maxStartDate)
                selectionRange.copy(first = maxOf(maxStartDate, selectionRange.first))
            }
            else -> selectionRange
        }.let {
            dateRangeSelection.m(SelectionState(nextConfig, it))
        }
    }

    override fun getDateRangeSelectionState(): LiveData<SelectionState> {
        return dateRangeSelection
    }

    override fun exportOrders(fileOrders: Set<Order>): LiveData<DataResource<ReportAccess>> {
        return reportRepository.requestReport(
            orderIds = fileOrders.map { it.id },
            format = ItemUnit.XLSX,
        )
    }

    override fun setLoading(loading: Boolean) {
        loadingState.setIfChanged(loading)
    }
}
