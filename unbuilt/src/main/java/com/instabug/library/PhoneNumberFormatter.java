package com.instabug.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatter {
    /**
     * Format type passed to the number util for every formatted output here.
     */
    public static final int FORMAT_TYPE = 2;
    public final PhoneNumberUtilImpl phoneNumberUtil;

    public PhoneNumberFormatter(PhoneNumberUtilImpl phoneNumberUtil) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        this.phoneNumberUtil = phoneNumberUtil;
    }

    /**
     * Returns the number in format type 2, or the raw input when parsing fails; ordinary spaces
     * become no-break spaces so the number stays on one line.
     */
    public final String formatNumber(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        try {
            // No default region is given, so only numbers carrying their own country code parse.
            PhoneNumberObject parsedPhoneNumber = phoneNumberUtil.parse(rawPhoneNumber, null);
            String d = phoneNumberUtil.format(parsedPhoneNumber, FORMAT_TYPE);
            rawPhoneNumber = d;
        } catch (PhoneParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to format it.");
        }
        Intrinsics.checkNotNullExpressionValue(rawPhoneNumber, "try {\n\t\t\t// The default \u2026.\")\n\t\t\trawPhoneNumber\n\t\t}");
        PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;
        return PhoneFormatter.SPACES_REGEX.replace(rawPhoneNumber, "\u00a0");
    }

    /**
     * Returns the formatted form after the last character typed, with separators normalised to
     * spaces; blank input gives an empty string.
     */
    public final String formatAsYouType(String rawPhoneNumber) {
        String str;
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        // Blank input skips formatting entirely.
        if (!(!StringUtils.isBlank(rawPhoneNumber))) {
            rawPhoneNumber = null;
        }
        if (rawPhoneNumber != null) {
            // May be null when the input has no parsable country code.
            String regionCode = getRegionCode(rawPhoneNumber);
            Objects.requireNonNull(phoneNumberUtil);
            PhoneInputFormatter inputFormatter = new PhoneInputFormatter(regionCode);
            char[] charArray = rawPhoneNumber.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            ArrayList arrayList = new ArrayList(charArray.length);
            // Feeds the characters one by one; the result for the last one is the formatted number
            for (char c : charArray) {
                inputFormatter.accruedInput.append(c);
                // A plus counts as valid only as the very first character.
                boolean isDigitOrLeadingPlus = Character.isDigit(c)
                        || (inputFormatter.accruedInput.length() == 1
                        && PhoneNumberUtilImpl.PLUS_CHARS_PATTERN.matcher(Character.toString(c)).matches());
                if (!isDigitOrLeadingPlus) {
                    // Any other character stops template formatting and keeps the raw text as
                    // typed.
                    inputFormatter.ableToFormat = false;
                    inputFormatter.inputHasFormatting = true;
                } else if (c == '+') {
                    inputFormatter.accruedInputWithoutFormatting.append(c);
                } else {
                    // Normalises any Unicode decimal digit to its ASCII form before storing it.
                    c = Character.forDigit(Character.digit(c, 10), 10);
                    inputFormatter.accruedInputWithoutFormatting.append(c);
                    inputFormatter.nationalNumber.append(c);
                }
                if (inputFormatter.ableToFormat) {
                    int length = inputFormatter.accruedInputWithoutFormatting.length();
                    // Up to two significant characters are echoed as typed.
                    if (length == 0 || length == 1 || length == 2) {
                        str = inputFormatter.accruedInput.toString();
                    } else if (length == 3 && !inputFormatter.attemptToExtractIdd()) {
                        inputFormatter.nationalPrefixExtracted = inputFormatter.removeNationalPrefixFromNationalNumber();
                        str = inputFormatter.attemptToChooseFormattingPattern();
                    } else {
                        if (length == 3) {
                            // An international prefix at length three means a country calling code
                            // comes next.
                            inputFormatter.isExpectingCountryCallingCode = true;
                        }
                        if (inputFormatter.isExpectingCountryCallingCode) {
                            if (inputFormatter.attemptToExtractCountryCallingCode()) {
                                inputFormatter.isExpectingCountryCallingCode = false;
                            }
                            str = inputFormatter.prefixBeforeNationalNumber + inputFormatter.nationalNumber.toString();
                        } else {
                            if (!(inputFormatter.possibleFormats.size() > 0)) {
                                str = inputFormatter.attemptToChooseFormattingPattern();
                            } else {
                                String tempNationalNumber = inputFormatter.inputDigitHelper(c);
                                String f = inputFormatter.attemptToFormatAccruedDigits();
                                if (f.length() > 0) {
                                    str = f;
                                } else {
                                    inputFormatter.narrowDownPossibleFormats(inputFormatter.nationalNumber.toString());
                                    // Tries a new template first, then appends to the current one,
                                    // and falls back to raw input once formatting is off.
                                    str = inputFormatter.maybeCreateNewTemplate() ? inputFormatter.inputAccruedNationalNumber() : inputFormatter.ableToFormat ? inputFormatter.appendNationalNumber(tempNationalNumber) : inputFormatter.accruedInput.toString();
                                }
                            }
                        }
                    }
                } else if (inputFormatter.inputHasFormatting) {
                    str = inputFormatter.accruedInput.toString();
                } else if (inputFormatter.attemptToExtractIdd()) {
                    if (inputFormatter.attemptToExtractCountryCallingCode()) {
                        str = inputFormatter.attemptToChoosePatternWithPrefixExtracted();
                    } else {
                        str = inputFormatter.accruedInput.toString();
                    }
                } else {
                    if (inputFormatter.nationalPrefixExtracted.length() > 0) {
                        inputFormatter.nationalNumber.insert(0, inputFormatter.nationalPrefixExtracted);
                        // Puts any removed national prefix back into the number before trying to
                        // extract it again.
                        inputFormatter.prefixBeforeNationalNumber.setLength(inputFormatter.prefixBeforeNationalNumber.lastIndexOf(inputFormatter.nationalPrefixExtracted));
                    }
                    if (!inputFormatter.nationalPrefixExtracted.equals(inputFormatter.removeNationalPrefixFromNationalNumber())) {
                        inputFormatter.prefixBeforeNationalNumber.append(' ');
                        str = inputFormatter.attemptToChoosePatternWithPrefixExtracted();
                    } else {
                        str = inputFormatter.accruedInput.toString();
                    }
                }
                arrayList.add(str);
            }
            String lastFormatted = (String) ListUtils.lastOrNull(arrayList);
            if (lastFormatted != null) {
                PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;

                return PhoneFormatter.SEPARATORS_REGEX.replace(lastFormatted, " ");
            }
        }
        return "";
    }

    /**
     * Returns the country calling code as text, or null if the input does not parse.
     */
    public final String getCountryCode(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String countryCode = null;
        try {
            PhoneNumberObject parsedPhoneNumber = phoneNumberUtil.parse(rawPhoneNumber, null);
            countryCode = String.valueOf(parsedPhoneNumber.countryCode);
        } catch (PhoneParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to get country code");
        }
        return countryCode;
    }

    /**
     * Returns the region's example number in format type 2 with separators turned to spaces, or
     * null for an unknown region, a missing example or a parse failure.
     */
    public final String getFormattedExample(String regionCode) {
        PhoneNumberObject invalidNumber;
        PhoneNumberUtilImpl phoneNumberUtilImpl = phoneNumberUtil;
        if (!phoneNumberUtilImpl.isValidRegionCode(regionCode)) {
            PhoneNumberUtilImpl.logger.log(Level.WARNING, "Invalid or unknown region code provided: " + regionCode);
            invalidNumber = null;
        } else {
            PhoneNumberObjectWrapper exampleDesc = phoneNumberUtilImpl.getNumberDescByType(phoneNumberUtilImpl.getMetadataForRegion(regionCode), 2);
            invalidNumber = null;
            try {
                if (exampleDesc.hasExampleNumber) {
                    invalidNumber = phoneNumberUtilImpl.parse(exampleDesc.exampleNumber, regionCode);
                }
            } catch (PhoneParseException e) {
                PhoneNumberUtilImpl.logger.log(Level.SEVERE, e.toString());
            }
        }
        if (invalidNumber != null) {
            String phoneNumberUtilImpl2 = phoneNumberUtil.format(invalidNumber, FORMAT_TYPE).toString();
            PhoneFormatter phoneFormatter = PhoneFormatter.INSTANCE;
            return PhoneFormatter.SEPARATORS_REGEX.replace(phoneNumberUtilImpl2, " ");
        }
        return null;
    }

    /**
     * Length in characters of the formatted example for the input's region, separators included,
     * as a likely full length; null if no region or example is found.
     */
    public final Integer getNumberLength(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String regionCode = getRegionCode(rawPhoneNumber);
        if (regionCode != null) {
            String formattedExample = getFormattedExample(regionCode);
            if (formattedExample != null) {
                return Integer.valueOf(formattedExample.length());
            }
        }
        return null;
    }

    /**
     * Several regions can share one calling code; only the first listed is returned, and null when
     * none are listed.
     */
    public final String getRegionCode(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        String countryCode = getCountryCode(rawPhoneNumber);
        if (countryCode != null) {
            Number parsedCode = NumberUtils.toIntOrNull(countryCode);
            if (parsedCode != null) {
                List<String> regionCodes = phoneNumberUtil.countryCodeToRegionCodeMap.get(parsedCode.intValue());
                List regionCodesForCountryCode = Collections.unmodifiableList(regionCodes == null ? new ArrayList<>(0) : regionCodes);
                Intrinsics.checkNotNullExpressionValue(regionCodesForCountryCode, "phoneNumberUtil.getRegio\u2026rCountryCode(countryCode)");
                return (String) ListUtils.firstOrNull(regionCodesForCountryCode);
            }
            return null;
        }
        return null;
    }

    /**
     * Input that fails to parse counts as invalid rather than throwing.
     */
    public final boolean isValidNumber(String rawPhoneNumber) {
        Intrinsics.checkNotNullParameter(rawPhoneNumber, "rawPhoneNumber");
        try {
            return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(rawPhoneNumber, null));
        } catch (PhoneParseException unused) {
            Logger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + ", it is invalid");
            return false;
        }
    }
}
