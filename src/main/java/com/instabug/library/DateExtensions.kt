package com.instabug.library

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/** Dates as the report periods count them. */
object DateExtensions {
    /** The first day of the date's week in the default locale (Monday or Sunday). */
    @JvmStatic
    fun startOfWeek(date: LocalDate): LocalDate = date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L)
}
