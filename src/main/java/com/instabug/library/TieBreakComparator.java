/*
 * Wraps a comparator so that ties fall back to comparing Order ids, which gives a fixed order
 * whenever the ids differ.
 */
package com.instabug.library;

import java.util.Comparator;

public final class TieBreakComparator<T> implements Comparator {
    public final Comparator comparator;

    @Override
    public final int compare(Object o, Object o1) {
        // Elements are cast to Order only on a tie, so a non-Order pair fails only when the
        // wrapped comparator returns 0.
        int compare = comparator.compare(o, o1);
        // Equal entries are ordered by their id, highest first
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((Order) o1).id, ((Order) o).id) : compare;
    }

    public TieBreakComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
