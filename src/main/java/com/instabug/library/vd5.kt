/*
 * Checks and input helpers for the order form, each a static method that Java code can call.
 */
package com.instabug.library

/** Checks the order form makes of its values. */
object vd5 {
    /** True when a signed-in user has this job site id to order for (the last site ordered for). */
    @JvmStatic
    fun l(user: User?, siteId: String?): Boolean = user != null && !siteId.isNullOrBlank()

    /** True when the delivery address has no place to deliver to (none, or all its lines empty). */
    @JvmStatic
    fun m(location: LocationInfo?): Boolean =
        location == null || listOf(location.line1, location.city, location.zipcode).all { it.isNullOrBlank() }

    /** The item step's number inputs: digits, and the locale's decimal or grouping separator (and '.') or a space as allowed. */
    @JvmStatic
    fun f(decimal: Boolean, grouping: Boolean, space: Boolean): android.text.method.KeyListener {
        // The separators come from the default locale's symbols, so a German locale allows ',' as
        // the decimal separator and '.' for grouping.
        val symbols = java.text.DecimalFormatSymbols.getInstance()
        val accepted = StringBuilder("0123456789")
        if (decimal) accepted.append(symbols.decimalSeparator)
        if (grouping) accepted.append(symbols.groupingSeparator)
        // '.' is added whenever either separator is, so a typed dot is accepted even where the
        // locale uses a comma.
        if (decimal || grouping) accepted.append('.')
        if (space) accepted.append(' ')
        // DigitsKeyListener accepts only these characters; with all three flags false, only digits
        // go through.
        return android.text.method.DigitsKeyListener.getInstance(accepted.toString())
    }

    /** A region's pour method as the item step lists it: its name (its value when it has none). */
    @JvmStatic
    fun x(mode: PouringMode, strings: StringResolver): String = mode.name ?: mode.value.orEmpty()
}
