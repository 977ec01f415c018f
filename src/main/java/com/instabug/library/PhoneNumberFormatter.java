/*
 * Formats, inspects and validates phone numbers with libphonenumber. Every parse passes no default
 * region, so only numbers in international form with a leading plus parse; the rest are logged and
 * take a fallback. getRegionCode builds on getCountryCode, and getNumberLength chains
 * getRegionCode with getFormattedExample, so one parse failure gives null along that chain. Full
 * numbers get no-break spaces through PhoneFormatter.SPACES_REGEX, while as-you-type and example
 * output get plain spaces through SEPARATORS_REGEX.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatter {
    public static final int FORMAT_TYPE = 2;
    public final PhoneNumberUtil phoneNumberUtil;

    public PhoneNumberFormatter(PhoneNumberUtil phoneNumberUtil) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        this.phoneNumberUtil = phoneNumberUtil;
    }

    public final String formatNumber(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        try {
            // On success the raw input is replaced by its international form. On failure the input
            // is kept as typed, so the method still returns a string.
            Phonenumber.PhoneNumber parsedPhoneNumber = phoneNumberUtil.parse(rawPhoneNumber, null);
            String d = phoneNumberUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            rawPhoneNumber = d;
        } catch (NumberParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to format it.");
        }
        Intrinsics.checkNotNullExpressionValue(rawPhoneNumber, "try {\n\t\t\t// The default \u2026.\")\n\t\t\trawPhoneNumber\n\t\t}");
        PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;
        // Matches of SPACES_REGEX become no-break spaces, which keeps the number from wrapping
        // across lines when it is shown.
        return PhoneFormatter.SPACES_REGEX.replace(rawPhoneNumber, "\u00a0");
    }

    public final String formatAsYouType(String rawPhoneNumber) {
        String str;
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        // Blank input, whether empty or only whitespace, skips formatting and yields an empty
        // string.
        if (StringsKt.isBlank(rawPhoneNumber)) {
            rawPhoneNumber = null;
        }
        if (rawPhoneNumber != null) {
            // The region comes from a full parse of the same input, so input without a leading
            // plus gives a null region here.
            String regionCode = getRegionCode(rawPhoneNumber);
            AsYouTypeFormatter inputFormatter = phoneNumberUtil.getAsYouTypeFormatter(regionCode);
            char[] charArray = rawPhoneNumber.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            ArrayList arrayList = new ArrayList(charArray.length);
            // Feeds the characters one by one; the result for the last one is the formatted number
            for (char c : charArray) {
                // The formatter keeps state between calls and returns the whole number formatted
                // so far, so each entry supersedes the one before it.
                str = inputFormatter.inputDigit(c);
                arrayList.add(str);
            }
            // The list holds one entry per character of non-blank input, so it is not empty at
            // this point.
            String lastFormatted = (String) kotlin.collections.CollectionsKt.lastOrNull((java.util.List) arrayList);
            if (lastFormatted != null) {
                PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;

                // Matches of SEPARATORS_REGEX in the formatter's output are replaced with plain
                // spaces.
                return PhoneFormatter.SEPARATORS_REGEX.replace(lastFormatted, " ");
            }
        }
        return "";
    }

    public final String getCountryCode(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String countryCode = null;
        try {
            Phonenumber.PhoneNumber parsedPhoneNumber = phoneNumberUtil.parse(rawPhoneNumber, null);
            // Stores the numeric calling code as text, so "+442079460958" gives "44". A parse
            // failure leaves null.
            countryCode = String.valueOf(parsedPhoneNumber.getCountryCode());
        } catch (NumberParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to get country code");
        }
        return countryCode;
    }

    public final String getFormattedExample(String regionCode) {
        Phonenumber.PhoneNumber invalidNumber;
        // Uses the library's sample mobile number for the region. The library returns null when it
        // has no such sample for that region.
        invalidNumber = phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
        if (invalidNumber != null) {
            String phoneNumberUtilImpl2 = phoneNumberUtil.format(invalidNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).toString();
            PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;
            return PhoneFormatter.SEPARATORS_REGEX.replace(phoneNumberUtilImpl2, " ");
        }
        return null;
    }

    public final Integer getNumberLength(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String regionCode = getRegionCode(rawPhoneNumber);
        if (regionCode != null) {
            String formattedExample = getFormattedExample(regionCode);
            if (formattedExample != null) {
                // The length counts every character of the formatted sample, including the plus
                // sign and spaces, not just the digits.
                return Integer.valueOf(formattedExample.length());
            }
        }
        return null;
    }

    public final String getRegionCode(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String countryCode = getCountryCode(rawPhoneNumber);
        if (countryCode != null) {
            // Turns the code from getCountryCode back into an int; a null from a failed parse ends
            // with a null region.
            Number parsedCode = StringsKt.toIntOrNull(countryCode);
            if (parsedCode != null) {
                List regionCodesForCountryCode = phoneNumberUtil.getRegionCodesForCountryCode(parsedCode.intValue());
                Intrinsics.checkNotNullExpressionValue(regionCodesForCountryCode, "phoneNumberUtil.getRegio\u2026rCountryCode(countryCode)");
                // Several regions can share a calling code (1 covers the US, Canada and others),
                // and only the first region in the library's list is taken. An unknown code gives
                // an empty list, and so null.
                return (String) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) regionCodesForCountryCode);
            }
            return null;
        }
        return null;
    }

    public final boolean isValidNumber(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        try {
            // A number that parses can still fail the validity check, which matches it against the
            // region's numbering rules.
            return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(rawPhoneNumber, null));
        } catch (NumberParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + ", it is invalid");
            // An unparseable number is reported as invalid rather than throwing.
            return false;
        }
    }
}
