package com.instabug.library

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberFormatterTest {
    private val formatter = PhoneNumberFormatter(PhoneNumberUtil.getInstance())

    @Test
    fun readsTheCountryOfANumberWithItsCallingCode() {
        assertEquals("49", formatter.getCountryCode("+4915112345678"))
        assertEquals("DE", formatter.getRegionCode("+4915112345678"))
        assertTrue(formatter.isValidNumber("+4915112345678"))
    }

    @Test
    fun unparsableInputIsInvalidAndHasNoCountry() {
        assertFalse(formatter.isValidNumber("015112345678"))
        assertNull(formatter.getCountryCode("015112345678"))
        assertEquals("015112345678", formatter.formatNumber("015112345678"))
    }
}
