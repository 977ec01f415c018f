package com.instabug.library;

import java.math.BigDecimal;

/**
 * Number whose value is kept as text and parsed anew on every conversion, so malformed text fails
 * only when a value is asked for.
 */
public final class StringNumber extends Number {

    private final String value;

    /**
     * String provided for string-based Number.
     */
    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        try {
            // Values outside int range fall through to long parsing and are then narrowed;
            // "3000000000" becomes -1294967296.
            return Integer.parseInt(value);
        } catch (NumberFormatException nfi) {
            // Integer.parseInt might not work since value might not be an int
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException nfe) {
                // in this case, if truly a number it is fractional or too big for a long,
                // so parse it as a BigDecimal
                return new BigDecimal(value).intValue();
            }
        }
    }

    /**
     * Returns the value of the specified number as a {@code long}.
     */
    @Override
    public long longValue() {
        try {
            // Fractional text such as "2.9" fails here and is truncated by BigDecimal to 2.
            return Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            // in this case, if truly a number it is fractional or too big for a long,
            // so parse it as a BigDecimal
            return new BigDecimal(value).longValue();
        }
    }

    /**
     * Returns the value of the specified number as a {@code float}.
     */
    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    /**
     * Returns the value of the specified number as a {@code double}.
     * This may involve rounding or truncation.
     */
    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    /**
     * Compare for equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        StringNumber other = (StringNumber) obj;
        // A null value throws here unless the other value is the same null reference.
        return (this.value == other.value) || (this.value.equals(other.value));
    }

    /**
     * Hash code.
     */
    @Override
    public int hashCode() {
        // A null value makes hashCode throw.
        return value.hashCode();
    }

    /**
     * Returns the string value provided.
     */
    public String toString() {
        return value;
    }
}
