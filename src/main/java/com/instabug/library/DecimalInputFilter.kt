/*
 * Checks each edit against the whole text it would produce, not just the typed characters.
 */
package com.instabug.library

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Refuses an edit that would leave the input with more than [integerDigits] whole digits or [fractionDigits] digits
 * after the locale's decimal separator (or '.'); none at all when [fractionDigits] is 0 (UnitFormatter's inputs).
 */
class DecimalInputFilter(locale: Locale, private val integerDigits: Int, private val fractionDigits: Int) : InputFilter {
    private val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // With integerDigits 3 and fractionDigits 2, typing 5 after "12.34" yields "12.345", whose
        // fraction part has 3 digits, so the edit is refused.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val parts = result.split(separator, '.')
        val fits = parts.size <= (if (fractionDigits > 0) 2 else 1) &&
            parts[0].length <= integerDigits && (parts.size < 2 || parts[1].length <= fractionDigits)
        // Null keeps the edit as typed; an empty string drops it.
        return if (fits) null else ""
    }
}
