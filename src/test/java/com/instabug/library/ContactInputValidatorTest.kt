/*
 * Checks the add-users field checks in ContactInputValidator. Names must not be empty, and a phone
 * number must be present, valid and a mobile number. The string resolver reads real app strings,
 * so expected errors are compared as the text a user sees, and phone numbers go through a
 * formatter built on libphonenumber's shared instance.
 */
package com.instabug.library

import com.eltara.k.customer.standalone.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A typed user's fields as the add-users form checks them: names required; a phone number valid and a mobile one. */
@RunWith(RobolectricTestRunner::class)
class ContactInputValidatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val validator = ContactInputValidator(object : StringResolver {
        // Returns the id itself; only formatString reads the app's resources, and the errors
        // compared below are that resource text.
        override fun getString(id: String) = id
        override fun formatString(id: Int, vararg args: Any?) = app.getString(id)
    }, PhoneNumberFormatter(PhoneNumberUtil.getInstance()))

    @Test
    fun aPhoneNumberMustBeAValidMobileNumber() {
        assertEquals(app.getString(R.string.kMCapp_addUsers_error_phone), validator.validate(ContactInputField.PHONE, ""))
        // A short number without a country code counts as invalid, not as missing.
        assertEquals(app.getString(R.string.kMCapp_addUsers_error_phone_invalid), validator.validate(ContactInputField.PHONE, "41 79 12"))
        // A valid fixed-line number is rejected as a landline.
        assertEquals(app.getString(R.string.kMCapp_addUsers_error_landline), validator.validate(ContactInputField.PHONE, "+41 44 668 18 00"))
        // Spaces, parentheses and hyphens around a valid mobile number are accepted, so the result
        // is null.
        assertNull(validator.validate(ContactInputField.PHONE, "+41 (79) 123-45-67"))
    }

    @Test
    fun namesMustNotBeEmpty() {
        assertEquals(app.getString(R.string.kMCapp_addUsers_error_firstName), validator.validate(ContactInputField.GIVEN_NAME, ""))
        assertEquals(app.getString(R.string.kMCapp_addUsers_error_lastName), validator.validate(ContactInputField.LAST_NAME, ""))
        assertNull(validator.validate(ContactInputField.GIVEN_NAME, "Ana"))
    }
}
