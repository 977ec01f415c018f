/*
 * Computes the order calendar's bounds from today's date. d gives the first day that can be
 * ordered and c the last, twelve months on minus one day. e clamps a preselected day into that
 * window, and b widens a start and a month count to whole calendar months. a gives the localized
 * contract-start explanation only when that start lies after today.
 */
package com.instabug.library

import com.eltara.k.customer.standalone.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The order form's calendar days: orders are taken from today (or the job site's contract start, when later)
 * up to the end of the coming twelve months.
 */
class mn(private val strings: StringResolver) {
    /** The explanation shown when the site's contract starts after today; null otherwise. */
    fun a(site: SiteModel?, user: User?): String? =
        site?.contractStart?.takeIf { it.isAfter(LocalDate.now()) }?.let {
            strings.formatString(R.string.common_text_startingDateOfContractExplanation,
                it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
        }

    /** The calendar's months: from [start]'s month to the month [months] months on from today. */
    fun b(start: LocalDate, months: Int): Pair<LocalDate, LocalDate> {
        // Example: with today on the 15th and months = 12, end is the 14th of the same month a
        // year on, and the next line widens it to that month's last day.
        val end = LocalDate.now().plusMonths(months.toLong()).minusDays(1)
        return start.withDayOfMonth(1) to end.withDayOfMonth(end.lengthOfMonth())
    }

    /** The last day orders are taken for. */
    fun c(): LocalDate = LocalDate.now().plusMonths(12).minusDays(1)

    /** The first day orders are taken for: today, or the site's contract start when later. */
    fun d(site: SiteModel?, user: User?): LocalDate {
        val today = LocalDate.now()
        val start = site?.contractStart
        return if (start != null && start.isAfter(today)) start else today
    }

    /** The day preselected for [date] (ISO text; none: the first day), null when the site takes no orders within the months. */
    fun e(site: SiteModel?, user: User?, date: String?): LocalDate? {
        val first = d(site, user)
        // A contract start later than c() leaves no day to order, so the result is null whatever
        // date holds.
        if (first.isAfter(c())) return null
        // Only the first ten characters are parsed, so a value with a time after its yyyy-MM-dd
        // part reads as just the date; text that is not a valid date throws
        // DateTimeParseException.
        val chosen = date?.let { LocalDate.parse(it.take(10)) } ?: return first
        // A saved day earlier than first is raised to first, while a later day is kept as given,
        // even past c().
        return if (chosen.isBefore(first)) first else chosen
    }
}
