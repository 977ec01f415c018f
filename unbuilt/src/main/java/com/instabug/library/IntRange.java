/*
 * Closed integer range with step 1. Every empty range (first greater than last) is equal to every
 * other empty range and shares the hash -1. Otherwise ranges are compared by their ends, and the
 * hash is 31 times first plus last; for example, 1..3 hashes to 34.
 */
package com.instabug.library;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final IntRange Companion = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                // So 5..2 equals EMPTY (1..0), even though their bounds differ.
                return true;
            }
            IntRange intRange = (IntRange) other;
            if (this.first == intRange.first) {
                if (this.last == intRange.last) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, such as "1..0".
        return this.first + ".." + this.last;
    }
}
