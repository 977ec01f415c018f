/*
 * Parses strings into Integer, Float or BigDecimal and returns null instead of throwing when the
 * text does not form a number.
 */
package com.instabug.library;

import java.math.BigDecimal;

public class NumberParsers extends qt3 {
    /**
     * Builds the value as a negative number, so Integer.MIN_VALUE, which has no positive
     * counterpart, still fits; empty text, a lone sign or any non-digit gives null.
     */
    public static final Integer parseIntOrNull(String value) {
        y52.b(10);
        int length = value.length();
        int index = 0;
        if (length == 0) {
            return null;
        }
        int isNegative = 0;
        int result = 0;
        // A first character below '0' is read as a sign; limit is the most negative total allowed,
        // -Integer.MAX_VALUE for unsigned or plus-signed input.
        int firstCharComparison = Integer.compare(value.charAt(0), 48);
        int limit = -2147483647;
        if (firstCharComparison < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            char firstChar = value.charAt(0);
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = 1;
            } else if (firstChar != '+') {
                return null;
            }
        }
        // Start with the bound for the largest radix and narrow it to this radix on first need
        int limitBeforeMultiply = -59652323;
        while (index < length) {
            int digit = Character.digit((int) value.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            result *= 10;
            // Example: "2147483648" reaches -214748364 after nine digits, equal to the narrowed
            // bound limit / 10; then -2147483640 is below limit + 8 = -2147483639, so the result
            // is null. For "-2147483648" the limit is Integer.MIN_VALUE, the check passes and
            // MIN_VALUE is returned.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
            index++;
        }
        return isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static final Float parseFloatOrNull(String value) {
        Float valueOf = null;
        try {
            // Parsing is tried only when ue3.a.b accepts the text; a NumberFormatException still
            // yields null.
            if (ue3.a.b(value)) {
                valueOf = Float.valueOf(Float.parseFloat(value));
            }
        } catch (NumberFormatException unused) {
        }
        return valueOf;
    }

    public static final BigDecimal parseBigDecimalOrNull(String value) {
        BigDecimal bigDecimal = null;
        try {
            if (ue3.a.b(value)) {
                bigDecimal = new BigDecimal(value);
            }
        } catch (NumberFormatException unused) {
        }
        return bigDecimal;
    }
}
