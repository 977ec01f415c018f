/*
 * Reads the system clock in milliseconds and checks whether strictly more than interval has passed
 * since a moment; for example, since 1000 and interval 500 is true only from 1501.
 */
package com.instabug.library.util;

/** The SDK's clock. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean hasXHoursPassed(long since, long interval) {
        return currentTimeMillis() - since > interval;
    }
}
