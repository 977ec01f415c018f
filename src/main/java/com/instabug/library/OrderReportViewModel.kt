/*
 * Builds an order report for a user-chosen date range and exposes it, along with the selection,
 * its labels and a loading flag, as LiveData. Construction seeds a default range of the last
 * fourteen days inside a window reaching twelve months either way, then loads at once. loadOrders
 * reads the current range, fetches orders, resolves each order's jobsite and posts either one
 * ReportOverview or one failure to reportState. Editing the selection does not itself start a
 * fetch, so loadOrders must be called again for a new range to be reported.
 */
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
import org.threeten.bp.LocalDate as jv1
import org.threeten.bp.temporal.TemporalAdjusters

class OrderReportViewModel(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val siteRepository: SiteRepository,
    private val reportRepository: ItemRepository,
    private val queryParamDateFormatter: QueryParamDateFormatter,
    private val dateUtils: AddressFormatter,
    private val volumeUtils: OrderItemHelper,
    private val analyticsService: ha0,
    apiErrorHelper: ApiErrorHelper,
    liveDataFactory: LiveDataFactory,
) : ViewModel(), OrderReportContract {
    /**
     * Separate job for report loads, so cancelChildren can stop earlier loads without touching
     * other work; being a SupervisorJob, one failing load does not cancel the job itself.
     */
    private val coroutineJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(viewModelScope.coroutineContext + coroutineJob)

    private val dateRangeSelection = liveDataFactory.stream<SelectionState>()
    private val reportState = liveDataFactory.resultStream<ReportOverview>()
    private val loadingState = liveDataFactory.stream<Boolean>()
    /**
     * Taken from the user LiveData; stays empty when there is no user or the user has no sites.
     */
    private lateinit var siteIds: List<String>

    private val dateRangeLabels = liveDataFactory.stream<Pair<String, String>>()

    init {
        siteIds = userRepository.getUserLiveData().value?.siteIds.orEmpty().map { it.id }
        // Keeps siteIds in step with later user updates, delivered through reportState as a
        // source.
        reportState.addSource(userRepository.getUserLiveData()) { user ->
            siteIds = user?.siteIds.orEmpty().map { it.id }
        }

        val today = jv1.now()
        // Example: with today as the 20th of a month, the window runs from the 1st of that month a
        // year earlier to the last day of the month a year ahead.
        val minDate = today.plusMonths(-12).withDayOfMonth(1)
        val maxDate = today.plusMonths(12).with(TemporalAdjusters.lastDayOfMonth())
        // The predicate recomputes the window from the current date on each call, so it can drift
        // from qsMinDate and qsMaxDate, which stay fixed at construction.
        dateRangeSelection.setValue(
            SelectionState(
                config = DateRangeConfig(
                    qsMinDate = minDate,
                    qsMaxDate = maxDate,
                    selectionType = SelectionType.DATE_RANGE_START,
                    dateRangePredicate = { date: jv1 ->
                        val current = jv1.now()
                        val earliest = current.plusMonths(-12).withDayOfMonth(1)
                        date <= current.plusMonths(12).with(TemporalAdjusters.lastDayOfMonth()) &&
                            date >= earliest
                    },
                ),
                range = jv1.now().let { now -> Pair(now.plusDays(-14), now) },
            ),
        )
        loadOrders()
    }

    /**
     * Takes the unit of the first item of the first completed order in the last posted report;
     * with no report, no orders or no items it falls back to cubic yards.
     */
    override fun getVolumeUnit(): UnitOfMeasure {
        return reportState.value?.value?.fileOrders
            ?.firstOrNull()
            ?.items
            ?.firstOrNull()
            ?.quantity
            ?.unit
            ?: UnitOfMeasure.CUBIC_YARD
    }

    override fun getIsLoading(): LiveData<Boolean> {
        return loadingState
    }

    override fun loadOrders(showLoading: Boolean) {
        setLoading(reportState, showLoading)
        // Cancels any load still running so an older fetch cannot post over a newer one.
        coroutineJob.cancelChildren()
        coroutineScope.launch {
            // With no range selected the load ends without posting anything.
            val (qsStart, qsEnd) = dateRangeSelection.value?.range
                ?: return@launch

            // The range is sent as whole days, from the start of qsStart to the end of qsEnd, with
            // no search text and a limit large enough to take every order in range.
            val orders = orderRepository.fetchOrders(
                createdRange = Pair(
                    queryParamDateFormatter.format(queryParamDateFormatter.startOfDay(qsStart)),
                    queryParamDateFormatter.format(queryParamDateFormatter.endOfDay(qsEnd)),
                ),
                search = "",
                limit = 99999,
            )
            if (orders !is ResourceSuccess) {
                // A missing-site-selection error is shown as an empty report with zero counts
                // rather than as a failure; cancellation posts nothing, and any other failure
                // posts NetworkFailureResult, using a bare Throwable when no error is attached.
                if ((orders.errorOrNull() as? ErrorWithSite)?.errorType() == SiteErrorType.MISSING_SELECTED_SITES) {
                    reportState.postResult(ResourceSuccess(ReportOverview(Pair(qsStart, qsEnd), "0", "0", emptySet(), emptySet(), emptySet())))
                } else if (orders.errorOrNull() !is CancellationException) {
                    reportState.postResult(NetworkFailureResult(orders.errorOrNull() ?: Throwable(), null))
                }
                return@launch
            }
            val summaries = orders.data

            // An order counts as completed when any item has a positive poured or batched
            // quantity; a null quantity counts as zero.
            val completedOrders = summaries
                .filter { order ->
                    order.items.any { item ->
                        (item.pouredQty ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0 ||
                            (item.batchedQty ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0
                    }
                }

            // Fetches sites one at a time, once per order that has a jobsite id, so orders sharing
            // a site repeat the fetch; the first failed fetch ends the whole load without posting
            // a report.
            val sites = summaries
                .mapNotNull { order ->
                    order.jobsiteId
                        ?.let {
                            val site = siteRepository.fetchSite(it)
                            if (site !is ResourceSuccess) {
                                if (site?.errorOrNull() !is CancellationException) {
                                    reportState.postResult(NetworkFailureResult(site?.errorOrNull() ?: Throwable(), null))
                                }
                                return@launch
                            }
                            Jobsite(site.data.id, site.data.name)
                        }
                }

            (summaries
                .flatMap { it.items }
                .mapNotNull { it.pouredQty }
                .sumOf { it }.let { volumeUtils.formatVolume(it, getVolumeUnit(), true) }).let { totalVolume ->
                ReportOverview(
                    Pair(qsStart, qsEnd),
                    completedOrders.size.toString(),
                    totalVolume,
                    completedOrders.toSet(),
                    sites.toSet(),
                    summaries.map { it.id }.toSet(),
                )
            }.let {
                // The count and the order set cover completed orders only, while total volume sums
                // poured quantity over every fetched order and the id set holds all of them; the
                // unit comes from the previously posted report, since getVolumeUnit reads it
                // before this result is posted.
                reportState.postResult(ResourceSuccess(it))
            }
        }
    }

    /**
     * Changes only which end of the range the next pick edits; the range itself is kept, and
     * nothing happens before a selection exists.
     */
    override fun setSelectionMode(selectionMode: SelectionType) {
        dateRangeSelection.value?.let {
            dateRangeSelection.setIfChanged(
                it.copy(config = it.config.copy(selectionType = selectionMode)),
            )
        }
    }

    /**
     * Formats both ends of the current range; with no range, null is passed to the formatter for
     * each end.
     */
    override fun updateDateRangeLabels() {
        dateRangeLabels.setIfChanged(
            Pair(
                dateUtils.format(dateRangeSelection.value?.range?.first),
                dateUtils.format(dateRangeSelection.value?.range?.second),
            ),
        )
    }

    override fun getReportState(): LiveData<DataResource<ReportOverview>> {
        return reportState
    }

    override fun getDateRangeLabelsState(): LiveData<Pair<String, String>> {
        return dateRangeLabels
    }

    /**
     * Ignored until both a selection and a range exist.
     */
    override fun onDateSelected(date: jv1, selectionType: SelectionType) {
        val currentSelectionState = dateRangeSelection.value
            ?: return
        val (startDate, endDate) = currentSelectionState.range
            ?: return

        // Editing the start keeps the end and vice versa; any other selection type makes a
        // single-day range.
        val (firstDate, lastDate) = when (selectionType) {
            SelectionType.DATE_RANGE_START -> date to endDate
            SelectionType.DATE_RANGE_END -> startDate to date
            else -> date to date
        }

        // Example: the range runs from the 5th to the 10th and the start is picked on the 12th;
        // the ends cross, so the range becomes the 10th to the 12th and the next pick edits the
        // end.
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

        val selectionRange = Pair(
            minOf(firstDate, lastDate),
            maxOf(firstDate, lastDate),
        )

        analyticsService.b("report_range_selected", null, selectionRange.first.toString(), selectionRange.second.toString(), null)

        // The range is limited to two months, measured from the end being edited; the other end moves.
        when (nextConfig.selectionType) {
            SelectionType.DATE_RANGE_START -> {
                // Example: start on the 1st, end three months later, start being edited;
                // minEndDate is two months after the 1st, so the end is pulled back to it and
                // loadingState is set to true.
                val minEndDate = selectionRange.first.plusMonths(2)
                loadingState.setValue(selectionRange.second > minEndDate)
                selectionRange.copy(second = minOf(minEndDate, selectionRange.second))
            }
            SelectionType.DATE_RANGE_END -> {
                val maxStartDate = selectionRange.second.plusMonths(-2)
                loadingState.setValue(selectionRange.first < maxStartDate)
                selectionRange.copy(first = maxOf(maxStartDate, selectionRange.first))
            }
            else -> selectionRange
        }.let {
            dateRangeSelection.setValue(SelectionState(nextConfig, it))
        }
    }

    override fun getDateRangeSelectionState(): LiveData<SelectionState> {
        return dateRangeSelection
    }

    /**
     * Sends the ids of the given orders in XLSX format; the returned LiveData comes straight from
     * the repository.
     */
    override fun exportOrders(fileOrders: Set<Order>): LiveData<DataResource<ReportAccess>> {
        return reportRepository.getReportLiveData(
            orderIDs = fileOrders.map { it.id },
            renderFormat = ExportFormat.XLSX,
        )
    }

    override fun setLoading(loading: Boolean) {
        loadingState.setIfChanged(loading)
    }
}
