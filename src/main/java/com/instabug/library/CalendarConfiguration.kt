package com.instabug.library

import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/**
 * What a calendar shows: the days from [start] to [end] (either missing: none), how a tap selects
 * ([selectionType]), whether a range is chosen ([rangeSelected]: the calendar then offers a new order),
 * whether the days are sorted by date, and which days can be picked ([isDayAvailable]).
 */
data class CalendarConfiguration(
    @JvmField val start: LocalDate?,
    @JvmField val end: LocalDate?,
    @JvmField val selectionType: SelectionType,
    @JvmField val rangeSelected: Boolean,
    @JvmField val sortDays: Boolean,
    @JvmField val isDayAvailable: (LocalDate) -> Boolean
)
