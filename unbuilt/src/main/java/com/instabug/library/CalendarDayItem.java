package com.instabug.library;

/**
 * Day cell in the calendar list with its theme and timestamp.
 */
public final class CalendarDayItem extends CalendarListItem {
    public final DateCell date;
    public final DayTheme navigator;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Fixed at construction, so getTimestamp always returns the constructor value.
     */
    public final long timestamp;

    public CalendarDayItem(DayTheme theme, DateCell date, long j) {
        super();
        this.navigator = theme;
        this.date = date;
        this.timestamp = j;
    }

    @Override
    public DateCell getDate() {
        return this.date;
    }

    @Override
    public DayTheme getTheme() {
        return this.navigator;
    }
}
