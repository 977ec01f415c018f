/*
 * Builds a localized medium-style formatter on each call, so a change of the default locale
 * applies from the next call.
 */
package com.instabug.library

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/** Formats days for labels (the report's date fields) in the device's locale; no day gives an empty text. */
class AddressFormatter {
    fun format(date: LocalDate?): String =
        date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ?: ""
}
