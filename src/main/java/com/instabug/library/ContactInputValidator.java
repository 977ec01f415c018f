/*
 * Validates and prepares the given-name, last-name and phone contact fields. validate returns a
 * localized error through StringResolver, or null when the value passes. getInputFilters supplies
 * Android InputFilters that limit typing, and getDisplayValue gives the text shown for a contact's
 * stored value. Names only need to be non-empty. A phone number must also pass
 * PhoneNumberFormatter's validity check and parse as a type counted as mobile. Each method throws
 * NoWhenBranchMatchedException for any other field.
 */
package com.instabug.library;

import android.text.InputFilter;

import com.google.i18n.phonenumbers.NumberParseException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContactInputValidator {

    public final StringResolver strings;
    public final PhoneNumberFormatter phoneUtil;
    public final List<InputFilter> inputFilters;

    public ContactInputValidator(final StringResolver strings,
            final PhoneNumberFormatter phoneUtil) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
        this.phoneUtil = phoneUtil;
        // Both name fields share this one list: NameInputFilters.DEFAULT_FILTER followed by a
        // 100-character LengthFilter.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = NameInputFilters.DEFAULT_FILTER;
        filters[1] = new InputFilter.LengthFilter(100);
        inputFilters = CollectionsKt.listOf(filters);
    }

    public final String validate(final ContactInputField inputField, final String value) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(value, "value");
        // Keeps only digits and prefixes '+', so "(49) 170-12" becomes "+4917012". The validity
        // check and the parser see this form, not the raw text.
        String phoneNumber = Intrinsics.stringPlus("+", value.replaceAll("[^0-9]", ""));
        String message = null;
        Integer errorRes = null;
        switch (inputField) {
            case GIVEN_NAME:
                // Only an empty value is an error, so whitespace-only text passes.
                if (value.length() == 0) {
                    errorRes = com.eltara.k.customer.standalone.R.string.kMCapp_addUsers_error_firstName;
                }
                break;
            case LAST_NAME:
                if (value.length() == 0) {
                    errorRes = com.eltara.k.customer.standalone.R.string.kMCapp_addUsers_error_lastName;
                }
                break;
            case PHONE:
                if (value.length() == 0) {
                    errorRes = com.eltara.k.customer.standalone.R.string.kMCapp_addUsers_error_phone;
                } else if (value.length() > 0 && !this.phoneUtil.isValidNumber(phoneNumber)) {
                    errorRes = com.eltara.k.customer.standalone.R.string.kMCapp_addUsers_error_phone_invalid;
                } else if (value.length() > 0) {
                    boolean isMobile = true;
                    int numberType = 3;
                    // The parse uses a null default region, so the leading '+' and country code
                    // must identify the region. A NumberParseException is logged and counted as
                    // not mobile, which yields the landline error.
                    try {
                        numberType = phoneUtil.phoneNumberUtil.getNumberType(phoneUtil.phoneNumberUtil.parse(phoneNumber, null)).ordinal();
                        // any number type other than 1 or 2 is treated as a landline
                        if (numberType != 1 && numberType != 2) {
                            isMobile = false;
                        }
                    } catch (NumberParseException e) {
                        Logger.debug("UI", "Failed to parse phone number: " + phoneNumber + ", it is invalid");
                        isMobile = false;
                    }
                    if (!isMobile) {
                        errorRes = com.eltara.k.customer.standalone.R.string.kMCapp_addUsers_error_landline;
                    }
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Only a set resource id is resolved, so a passing value returns null rather than an empty
        // string.
        if (errorRes != null) {
            int resId = errorRes.intValue();
            message = strings.formatString(resId);
        }
        return message;
    }

    public final List<InputFilter> getInputFilters(
            final ContactInputField inputField,
            final UserConfigState contact
    ) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        // contact must be non-null even for name fields, which never read it.
        Intrinsics.checkNotNullParameter(contact, "contact");
        List<InputFilter> filters = null;
        switch (inputField) {
            case GIVEN_NAME:
                filters = inputFilters;
                break;
            case LAST_NAME:
                filters = inputFilters;
                break;
            case PHONE:
                // Phone input is capped at one less than the length from getNumberLength, or at 14
                // when that returns null. For a reported length of 12 the filter allows 11
                // characters.
                Integer numberLength = phoneUtil.getNumberLength(contact.phone);
                filters = CollectionsKt.listOf(new InputFilter.LengthFilter(
                        (numberLength == null ? 15 : numberLength.intValue()) - 1));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return filters;
    }

    public final String getDisplayValue(final ContactInputField inputField, final UserConfigState contact) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(contact, "contact");
        String displayValue = null;
        switch (inputField) {
            case GIVEN_NAME:
                displayValue = contact.givenName;
                break;
            case LAST_NAME:
                displayValue = contact.lastName;
                break;
            case PHONE:
                // Formats the stored phone with formatAsYouType, then removes every '+', so the
                // shown text never carries a plus sign.
                displayValue = StringsKt.replace(phoneUtil.formatAsYouType(contact.phone), "+", "", false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return displayValue;
    }
}
