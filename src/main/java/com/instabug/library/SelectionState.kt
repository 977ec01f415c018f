package com.instabug.library

import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/** The report's date range and how its calendar picks dates. */
data class SelectionState(@JvmField val config: DateRangeConfig, @JvmField val range: Pair<LocalDate, LocalDate>?)

/** The calendar's bounds, which end a pick sets, and which days may be picked. */
data class DateRangeConfig(
    @JvmField val qsMinDate: LocalDate,
    @JvmField val qsMaxDate: LocalDate,
    @JvmField val selectionType: SelectionType,
    @JvmField val dateRangePredicate: (LocalDate) -> Boolean,
)
