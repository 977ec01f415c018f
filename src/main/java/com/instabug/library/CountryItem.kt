/*
 * Defines the countries of sign-in and builds each one's flag from its ISO code.
 */
package com.instabug.library

/**
 * A country of the sign-in screen: its code and flag (i30/l53 of the phone number screen, Country
 * of the country picker).
 */
data class CountryItem(@JvmField val countryCode: CountryCode, val flag: String)

/** Countries the phone number screen offers; OTHER means the number is typed with its calling code. */
enum class CountryCode(val isoCode: String?) {
    DE("DE"), AT("AT"), CH("CH"), NL("NL"), BE("BE"), FR("FR"), PL("PL"), GB("GB"), US("US"), OTHER(null)
}

/**
 * flagOf offsets each letter from regional indicator A (0x1F1E6): "DE" gives U+1F1E9 and U+1F1EA.
 * It expects uppercase A to Z.
 */
object CountryCatalog {
    /** The ISO code's two regional-indicator letters, which show as the country's flag. */
    private fun flagOf(isoCode: String) = isoCode.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

    /**
     * OTHER is dropped first because its isoCode is null and the !! would throw; the rest keep
     * enum order, starting with DE.
     */
    @JvmField
    val countries: List<CountryItem> = CountryCode.entries.filter { it != CountryCode.OTHER }.map { CountryItem(it, flagOf(it.isoCode!!)) }

    @JvmField
    val unknownCountry = CountryItem(CountryCode.OTHER, "+")
}
