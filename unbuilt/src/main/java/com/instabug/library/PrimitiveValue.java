/*
 * Wraps exactly one non-null Number, String or Boolean and converts it to the other forms on
 * demand. Equality is by meaning: integral numbers compare by long value, other numbers by double
 * value with NaN equal to NaN, and anything else with equals. hashCode follows the same branches.
 */
package com.instabug.library;

import java.math.BigInteger;
import java.util.Objects;

public final class PrimitiveValue extends NumberLike {
    public final Object value;

    public PrimitiveValue(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public PrimitiveValue(String value) {
        this.value = Objects.requireNonNull(value);
    }

    public PrimitiveValue(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Non-Boolean values are parsed from their string form, so only "true" in any case gives true.
     */
    public boolean asBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return Boolean.parseBoolean(asString());
    }

    /**
     * A string is wrapped in a LazyNumber. A number is returned as stored. A Boolean value makes
     * this cast throw.
     */
    public Number asNumber() {
        if (value instanceof String) {
            return new LazyNumber((String) value);
        } else {
            return (Number) value;
        }
    }

    public String asString() {
        if (value instanceof Number) {
            return asNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count. A digit string is never integral.
     */
    public static boolean isIntegral(PrimitiveValue obj) {
        if (obj.value instanceof Number) {
            Number num = (Number) obj.value;
            return num instanceof BigInteger || num instanceof Long || num instanceof Integer || num instanceof Short || num instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PrimitiveValue other = (PrimitiveValue) obj;
        if (value == null) {
            return other.value == null;
        } else if (isIntegral(this) && isIntegral(other)) {
            return asNumber().longValue() == other.asNumber().longValue();
        } else if (value instanceof Number && other.value instanceof Number) {
            double a = asNumber().doubleValue();
            double b = other.asNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    /**
     * Integral values hash their long value folded to 32 bits, so Integer 5 and Long 5 share a
     * hash. Other numbers hash their double bits the same way.
     */
    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long hash;
        if (isIntegral(this)) {
            hash = asNumber().longValue();
        } else if (value instanceof Number) {
            hash = Double.doubleToLongBits(asNumber().doubleValue());
        } else {
            return value.hashCode();
        }
        return (int) (hash ^ hash >>> 32);
    }
}
