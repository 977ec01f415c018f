/*
 * Represents one calendar month, normalised to its first day, with the facts a month grid needs:
 * year, zero-based month, days in the month and in the week, and the weekday offset of day one.
 * Both factories, plusMonths and the Parcelable creator all build a calendar and pass it to the
 * constructor, so every instance is normalised the same way. Two months are equal when year and
 * month match, while ordering compares the underlying calendars.
 */
package com.instabug.library;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator<CalendarMonth>() {
        @Override
        public final CalendarMonth createFromParcel(Parcel parcel) {
            return CalendarMonth.fromYearMonth(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };
    public final Calendar calendar;
    public final int daysInMonth;
    public final int daysInWeek;
    public String label;
    public final int month;
    public final long timeInMillis;
    public final int year;

    /**
     * Sets the day of month to 1 on the caller's own calendar before copying, so the argument is
     * changed as a side effect. Every derived field then reads the copy.
     */
    public CalendarMonth(Calendar calendar) {
        calendar.set(5, 1);
        Calendar copy = CalendarUtils.dayCopy(calendar);
        this.calendar = copy;
        this.month = copy.get(2);
        this.year = copy.get(1);
        this.daysInWeek = copy.getMaximum(7);
        this.daysInMonth = copy.getActualMaximum(5);
        this.timeInMillis = copy.getTimeInMillis();
    }

    /**
     * month follows the Calendar convention, where 0 is the first month of the year.
     */
    public static CalendarMonth fromYearMonth(int year, int month) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.set(1, year);
        calendar.set(2, month);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth fromTimeInMillis(long timeInMillis) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    @Override
    public int compareTo(CalendarMonth other) {
        return this.calendar.compareTo(other.calendar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        if (this.month != calendarMonth.month || this.year != calendarMonth.year) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    /**
     * Example: day one falls on weekday 1 and the week starts on weekday 2, giving -1, which wraps
     * to 6 when daysInWeek is 7.
     */
    public int getFirstDayOffset() {
        int offset = this.calendar.get(7) - this.calendar.getFirstDayOfWeek();
        return offset < 0 ? offset + this.daysInWeek : offset;
    }

    /**
     * Formats once and caches the text in label, so later calls return the cached text even if
     * given a different context. The default time zone's offset at that instant is subtracted
     * before formatting.
     */
    public String getLabel(Context context) {
        if (this.label == null) {
            long timeInMillis = this.calendar.getTimeInMillis();
            this.label = DateUtils.formatDateTime(context, timeInMillis - TimeZone.getDefault().getOffset(timeInMillis), 36);
        }
        return this.label;
    }

    public CalendarMonth plusMonths(int i) {
        Calendar copy = CalendarUtils.dayCopy(this.calendar);
        copy.add(2, i);
        return new CalendarMonth(copy);
    }

    /**
     * Example: from year 5 month 10 to year 6 month 1 gives 12 + (1 - 10) = 3. The result is
     * negative when other is earlier.
     */
    public int monthsUntil(CalendarMonth other) {
        Calendar calendar = this.calendar;
        if (calendar instanceof GregorianCalendar) {
            return ((other.year - this.year) * 12) + (other.month - this.month);
        }
        throw new IllegalArgumentException("Only Gregorian calendars are supported.");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes year before month, matching the read order in CREATOR; changing one side without the
     * other swaps the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
    }
}
