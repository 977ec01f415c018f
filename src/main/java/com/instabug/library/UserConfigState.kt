/*
 * Plain data class whose two derived values are recomputed on every read, so they always follow
 * the entered fields; for example, phone "12-34 5" gives formattedPhone "+12345".
 */
package com.instabug.library

/**
 * A person to add as a user, as the add-users screens hold them: from the phone's contacts (one per number:
 * [contactId], its phone number [phoneType]) or typed in; [givenName], [lastName] and [phone] as entered.
 */
data class UserConfigState(
    @JvmField val contactId: String,
    @JvmField val givenName: String,
    @JvmField val lastName: String,
    @JvmField val phoneType: Int,
    @JvmField val phone: String,
) {
    /** The number as the app sends and compares it: "+" and its digits. */
    val formattedPhone: String
        get() = "+" + phone.filter { it.isDigit() }

    /**
     * Joins the two names with one space and trims the ends, so a blank last name gives just the
     * given name.
     */
    fun displayName(): String = "$givenName $lastName".trim()
}
