/*
 * Gives the report screens one shared view model for date selection, range labels, order loading
 * and export. Each result comes back as LiveData.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/** What the report screens (overview, exportable files, poured volume) ask of the report view model. */
interface OrderReportContract {
    fun getVolumeUnit(): UnitOfMeasure
    fun getIsLoading(): LiveData<Boolean>
    /**
     * Callers that pass nothing get the loading state shown.
     */
    fun loadOrders(showLoading: Boolean = true)
    fun setSelectionMode(selectionMode: SelectionType)
    fun updateDateRangeLabels()
    fun getReportState(): LiveData<DataResource<ReportOverview>>
    fun getDateRangeLabelsState(): LiveData<Pair<String, String>>
    fun onDateSelected(date: LocalDate, selectionType: SelectionType)
    fun getDateRangeSelectionState(): LiveData<SelectionState>
    fun exportOrders(fileOrders: Set<Order>): LiveData<DataResource<ReportAccess>>
    fun setLoading(loading: Boolean)
}
