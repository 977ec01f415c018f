/*
 * Backs the token screen. The typed token lives only in an in-memory flow that starts empty. The
 * recipient and the signed-on number go to preferences under separate keys, so saving credentials
 * leaves the recipient in place.
 */
package com.instabug.library

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The token screen's model (AuthTokenStore): the typed token in memory, the number being signed in
 * and the signed-on credentials in preferences.
 */
class SignInTokenStore(private val preferences: SharedPreferences) : AuthTokenStore {
    private val token = MutableStateFlow("")

    override fun getToken(): MutableStateFlow<String> = token

    override fun getRecipient() = DeviceValidation(
        preferences.getString("recipient_country_code", "").orEmpty(),
        preferences.getString("recipient_phone_number", "").orEmpty())

    /** The phone number screen sets the number the token is texted to. */
    fun setRecipient(countryCode: String, phoneNumber: String) = preferences.edit()
        .putString("recipient_country_code", countryCode).putString("recipient_phone_number", phoneNumber).apply()

    override fun saveCredentials(countryCode: String, phoneNumber: String) = preferences.edit()
        .putString("country_code", countryCode).putString("phone_number", phoneNumber).apply()

    /**
     * True unless the stored value is exactly "true", so a missing key also needs the agreements.
     */
    override fun needsLegalAgreements() = preferences.getString("accepted_terms_and_conditions", null) != "true"
}
