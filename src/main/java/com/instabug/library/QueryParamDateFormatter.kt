/*
 * Builds inclusive day bounds in one zone, the system zone by default, and prints them as ISO
 * strings that carry the offset.
 */
package com.instabug.library

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** Turns a picked day into the date-time bounds the REST API takes as query parameters (ISO, with offset). */
class QueryParamDateFormatter(private val zoneId: ZoneId = ZoneId.systemDefault()) {
    fun startOfDay(date: LocalDate): ZonedDateTime = date.atStartOfDay(zoneId)

    /**
     * Ends one millisecond before the next midnight, for example 23:59:59.999 in the zone.
     * Starting from the next day's start also copes with days that are not 24 hours long.
     */
    fun endOfDay(date: LocalDate): ZonedDateTime = date.plusDays(1).atStartOfDay(zoneId).minusNanos(1000000)

    fun format(dateTime: ZonedDateTime): String = dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
