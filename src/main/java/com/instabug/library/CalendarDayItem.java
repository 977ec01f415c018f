/*
 * Calendar list entry for one day, carrying its date, a DayTheme and a timestamp that the
 * overridden getters return unchanged.
 */
package com.instabug.library;

import org.threeten.bp.LocalDate;

public final class CalendarDayItem extends CalendarListItem {
    public final LocalDate date;
    /**
     * Holds the DayTheme passed to the constructor; getTheme returns it.
     */
    public final DayTheme navigator;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public final long timestamp;

    public CalendarDayItem(DayTheme theme, LocalDate date, long j) {
        super();
        this.navigator = theme;
        this.date = date;
        this.timestamp = j;
    }

    @Override
    public LocalDate getDate() {
        return this.date;
    }

    @Override
    public DayTheme getTheme() {
        return this.navigator;
    }
}
