/*
 * Diffing treats two calendar items as the same day when their timestamps match, whatever else
 * differs; selectable stays false until a builder sets it.
 */
package com.instabug.library

import org.threeten.bp.LocalDate

/** A day of a calendar list; [size] is its view type, as for [MonthHeaderItem]. */
abstract class CalendarListItem : SizedMatchable {
    /** Whether a tap picks the day: a day of its month that the calendar's configuration allows. */
    @JvmField var selectable = false

    abstract fun getTimestamp(): Long

    abstract fun getDate(): LocalDate

    abstract fun getTheme(): DayTheme

    override fun matches(other: ListItem) = other is CalendarListItem && other.getTimestamp() == getTimestamp()

    override fun size() = 8
}
