/*
 * Keeps the screen's inputs as state flows, so observers see every change. fullPhoneNumber treats
 * a null calling code as empty; for example, a null code and "4412" give "+4412".
 */
package com.instabug.library

import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.ZonedDateTime

/** What the phone number screen holds: the chosen country, its calling code, the typed number. */
class SignInModel {
    /**
     * The catalog's first country is the initial choice; first() throws if the catalog is empty.
     */
    val country = MutableStateFlow(CountryCatalog.countries.first())
    val countryCode = MutableStateFlow<String?>(null)
    val phoneNumber = MutableStateFlow("")

    /** When the activation code was last requested. */
    var codeRequestedAt: ZonedDateTime? = null

    /** The number with its calling code ("+49170..."); for OTHER the typed text carries the code. */
    fun fullPhoneNumber(): String = "+" + (countryCode.value ?: "") + phoneNumber.value
}
