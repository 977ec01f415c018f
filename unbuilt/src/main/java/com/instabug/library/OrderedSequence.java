package com.instabug.library;

/**
 * Range over comparable values, with an emptiness test and an ordering check.
 */
public interface OrderedSequence<T extends Comparable<? super T>> extends ValueRange<T> {
    /**
     * Returns {@code true} if the range is empty (contains no values).
     */
    boolean isEmpty();

    /**
     * Checks whether the two given values are in order for this range.
     */
    boolean isOrdered(T a, T b);
}
