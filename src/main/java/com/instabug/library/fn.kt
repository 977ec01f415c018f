package com.instabug.library

import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/** The days a calendar offers: its first and last month's days, how days are chosen, and which may be. */
data class fn(
    @JvmField val min: LocalDate?,
    @JvmField val max: LocalDate?,
    @JvmField val selectionType: SelectionType,
    @JvmField val allowPast: Boolean,
    @JvmField val enhanced: Boolean,
    @JvmField val subText: String?,
    @JvmField val isSelectableDate: (LocalDate) -> Boolean,
)
