/*
 * Value object pairing a CalendarConfiguration, which must be non-null, with an optional range of
 * LocalDate values. equals and hashCode both use both fields, and a null range hashes as 0. The
 * static copy builds a new instance, and a bit mask chooses which fields come from the source
 * object.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

public final class AppCalendar {
	/**
	 * May be null; the constructor checks only the configuration, and hashCode treats a null range
	 * as 0.
	 */
	public final CellPair<LocalDate, LocalDate> dateRange;

    public final CalendarConfiguration calendarConfiguration;

	public AppCalendar(
            CalendarConfiguration calendarConfiguration,
            CellPair<LocalDate, LocalDate> dateRange
    ) {
        Intrinsics.checkNotNullParameter(calendarConfiguration, "calendarConfiguration");
        this.calendarConfiguration = calendarConfiguration;
        this.dateRange = dateRange;
	}

    /**
     * Bit 1 of i takes the configuration from appCalendar and bit 2 takes the range, overriding
     * the arguments passed. For example, i = 2 keeps the given configuration but reuses
     * appCalendar's range, and i = 3 yields an equal copy.
     */
    public static AppCalendar copy(AppCalendar appCalendar, CalendarConfiguration calendarConfiguration,
                                   CellPair dateRange, int i) {
        if ((i & 1) != 0) {
            calendarConfiguration = appCalendar.calendarConfiguration;
        }
        if ((i & 2) != 0) {
            dateRange = appCalendar.dateRange;
        }
        Intrinsics.checkNotNullParameter(calendarConfiguration, "calendarConfiguration");
        return new AppCalendar(calendarConfiguration, dateRange);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCalendar)) {
            return false;
        }
        AppCalendar appCalendar = (AppCalendar) obj;
        if (!Intrinsics.areEqual(this.calendarConfiguration, appCalendar.calendarConfiguration)) {
            return false;
        }
        return Intrinsics.areEqual(this.dateRange, appCalendar.dateRange);
    }

    @Override
    public int hashCode() {
        // The configuration hash times 31, plus the range hash; with a null range the result is
        // just configuration hash × 31.
        int hashCode = this.calendarConfiguration.hashCode() * 31;
        CellPair<LocalDate, LocalDate> cellPair = this.dateRange;
        return hashCode + (cellPair == null ? 0 : cellPair.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("AppCalendar(calendarConfiguration=")
                .append(this.calendarConfiguration)
                .append(", dateRange=")
                .append(this.dateRange)
                .append(')')
                .toString();
    }
}
