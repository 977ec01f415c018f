/*
 * Produces local date-times in a zone taken from an injected Provider, shifts them by whole months
 * and seconds, and formats them as ISO local date-time strings.
 */
package com.instabug.library;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeHelper {
    public final Provider<ZoneId> zoneId;

    public DateRangeHelper(Provider<ZoneId> provider) {
        Intrinsics.checkNotNullParameter(provider, "zoneId");
        this.zoneId = provider;
    }

    public final LocalDateTime currentDateTime() {
        // The zone is read from the provider on every call, not cached, so a new zone applies to
        // the next call.
        ZoneId zoneId2 = this.zoneId.get();
        MeasureUnit defaultValue = MeasureUnit.DEFAULT;
        CollectionBuilders.requireNonNull(zoneId2, "zone");
        return MeasureUnit.now(new Clock.SystemClock(zoneId2)).toLocalDateTime();
    }

    /**
     * Moves the current date-time back one second, for example 10:00:00 becomes 09:59:59; no
     * truncation to a month boundary happens here.
     */
    public final LocalDateTime currentMonthStart() {
        LocalDateTime currentDateTime = currentDateTime();
        // one second earlier
        return currentDateTime.plusWithOverflow(currentDateTime.date, 0L, 0L, 1L, 0L, -1);
    }

    /**
     * Adds one month, then subtracts one second, so 12:00:00 becomes 11:59:59 on the following
     * month's date.
     */
    public final LocalDateTime endOfMonth(MeasureUnit measureUnit) {
        Intrinsics.checkNotNullParameter(measureUnit, "dateTime");
        LocalDateTime nextMonth = measureUnit.plusMonths(1L).toLocalDateTime();
        // one second before the same moment a month later
        return nextMonth.plusWithOverflow(nextMonth.date, 0L, 0L, 1L, 0L, -1);
    }

    public final String formatIso(LocalDateTime localDateTime) {
        String formatted = localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        Intrinsics.checkNotNullExpressionValue(formatted, "localDateTime.format(Dat\u2026tter.ISO_LOCAL_DATE_TIME)");
        return formatted;
    }

    /**
     * Keeps the time of day unchanged and only converts to a local date-time.
     */
    public final LocalDateTime startOfDay(MeasureUnit measureUnit) {
        Intrinsics.checkNotNullParameter(measureUnit, "dateTime");
        return measureUnit.toLocalDateTime();
    }
}
