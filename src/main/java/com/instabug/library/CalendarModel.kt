/*
 * One LiveData of AppCalendar is replaced whole by each call. The orders list sets its days, a tap
 * changes only the picked range, and show builds the order form's calendar.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/**
 * The order calendar's state, one per orders screen (its activity's view model), shared by the order list and
 * its calendar: the days that have orders are the ones a tap can pick, and the picked day.
 */
class CalendarModel : ViewModel() {
    private val calendar = MutableLiveData<AppCalendar>()

    fun getCalendar(): LiveData<AppCalendar> = calendar

    /** The listed orders' days; the calendar spans their months and today's, one day at a time. */
    fun setSelectableDays(days: Set<LocalDate>) {
        // Adding today keeps the set non-empty, so min and max always exist, and the span always
        // reaches the current month: orders in March with today in May span March 1 to May 31.
        val shown = days + LocalDate.now()
        val end = shown.max()
        val config = CalendarConfiguration(shown.min().withDayOfMonth(1), end.withDayOfMonth(end.lengthOfMonth()),
            SelectionType.SINGLE_DAY, false, false) { it in days }
        // The configuration changes, a day already picked stays picked.
        calendar.value = calendar.value?.let { AppCalendar.copy(it, config, null, 2) } ?: AppCalendar(config, null)
    }

    /** A single day is kept as a one-day range; nothing happens before the calendar is configured. */
    fun selectDate(date: LocalDate, type: SelectionType) {
        calendar.value = calendar.value?.let { AppCalendar.copy(it, null, CellPair(date, date), 1) }
    }

    /** The order form's calendar: the logistics step's days ([a9]: from its first to its last orderable day) and chosen day. */
    fun show(state: a9) {
        calendar.value = AppCalendar(CalendarConfiguration(state.a.min, state.a.max, state.a.selectionType, false, state.a.enhanced,
            state.a.isSelectableDate), state.b?.let { CellPair(it.first, it.second) })
    }
}
