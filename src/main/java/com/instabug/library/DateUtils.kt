/*
 * Turns dates into default-locale period labels; formatMonth falls back to a range of two
 * formatDate labels when the range cuts the month.
 */
package com.instabug.library

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

/** The report periods' labels ([PeriodType]): a day, and a month (clamped to a range when one is given). */
class DateUtils(@JvmField val strings: StringResolver) {
    fun formatDate(date: LocalDate?): String =
        date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())).orEmpty()

    /** The month's name and year; with a range, only the days of the month inside it count ("3 – 14 Dec 2026"). */
    fun formatMonth(date: LocalDate?, startDate: LocalDate?, endDate: LocalDate?): String {
        date ?: return ""
        val month = date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        if (startDate == null || endDate == null) return month
        // Clamps the month to the range: for a December date with a range of 20 Nov to 5 Jan,
        // first is 1 Dec and last is 31 Dec, so the plain month title is returned.
        val first = maxOf(date.withDayOfMonth(1), startDate)
        val last = minOf(date.withDayOfMonth(date.lengthOfMonth()), endDate)
        return if (first == date.withDayOfMonth(1) && last.dayOfMonth == date.lengthOfMonth()) month
        else formatDate(first) + " \u2013 " + formatDate(last)
    }
}
