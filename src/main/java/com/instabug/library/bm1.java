/*
 * l() counts the days from start to end, not including the end: day 1 to day 3 gives 2, and an end
 * before the start gives a negative count.
 */
package com.instabug.library;

import kotlin.Pair;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/** Date range helpers of the report screens. */
public final class bm1 {
    private bm1() {
    }

    /** The number of days from the range's start to its end. */
    public static long l(Pair<LocalDate, LocalDate> range) {
        return ChronoUnit.DAYS.between(range.getFirst(), range.getSecond());
    }
}
