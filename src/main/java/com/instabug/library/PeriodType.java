/*
 * Defines three date granularities as singleton subclasses, each reached through its INSTANCE
 * field and used alike through five abstract methods. For a date, each one picks a start date
 * inside a start-end range and formats a period label and a title through DateUtils. It also
 * checks whether a start date is not earlier than the present year, week or day, and maps the date
 * to the day its period begins. Week boundaries and week numbers come from WeekFields of the
 * default Locale, so the same input can give other days or numbers under other locale settings.
 */
package com.instabug.library;

import kotlin.sequences.SequencesKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.sequences.Sequence;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.Year;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.WeekFields;

public abstract class PeriodType {

    /**
     * Takes an unused marker so subclasses can call super(null); the base class holds no state.
     */
    public PeriodType(DefaultConstructorMarker marker) {
    }

    public abstract LocalDate resolveStartDate(LocalDate date, LocalDate startDate, LocalDate endDate);

    public abstract String formatPeriod(DateUtils dateUtils, LocalDate date, LocalDate startDate, LocalDate endDate);

    public abstract String formatTitle(DateUtils dateUtils, LocalDate date);

    public abstract boolean isStartNotBeforeToday(LocalDate localStartDate);

    public abstract LocalDate startOfPeriod(LocalDate date);

    public static final class YEAR_PERIOD extends PeriodType {
        public static final PeriodType.YEAR_PERIOD INSTANCE = new PeriodType.YEAR_PERIOD();

        public YEAR_PERIOD() {
            super(null);
        }

        /**
         * Ignores the range and returns the first day of the date's year, or null for a null date;
         * startDate and endDate must still be non-null or the checks throw.
         */
        @Override
        public LocalDate resolveStartDate(LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            // first day of the year
            return date == null ? null : LocalDate.ofYearDay(Year.from(date).getValue(), 1);
        }

        /**
         * Passes the full range through to DateUtils.formatMonth.
         */
        @Override
        public String formatPeriod(DateUtils dateUtils, LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            return dateUtils.formatMonth(date, startDate, endDate);
        }

        /**
         * Formats only the four-digit year; a null date gives an empty string.
         */
        @Override
        public String formatTitle(DateUtils dateUtils, LocalDate date) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            if (date != null) {
                String title = date.format(DateTimeFormatter.ofPattern("yyyy"));
                if (title != null) {
                    return title;
                }
            }
            return "";
        }

        /**
         * Compares years only, so every day of the current year passes, including days already
         * past.
         */
        @Override
        public boolean isStartNotBeforeToday(LocalDate localStartDate) {
            Intrinsics.checkNotNullParameter(localStartDate, "localStartDate");
            return localStartDate.getYear() >= LocalDate.now().getYear();
        }

        /**
         * Returns the first day of the date's month, keeping its year, or null for a null date.
         */
        @Override
        public LocalDate startOfPeriod(LocalDate date) {
            LocalDate firstOfMonth;
            if (date == null) {
                firstOfMonth = null;
            } else {
                YearMonth yearMonth = YearMonth.from(date);
                firstOfMonth = LocalDate.of(yearMonth.getYear(), yearMonth.getMonth(), 1);
            }
            return firstOfMonth;
        }
    }

    public static final class MONTH_PERIOD extends PeriodType {
        public static final PeriodType.MONTH_PERIOD INSTANCE = new PeriodType.MONTH_PERIOD();

        public MONTH_PERIOD() {
            super(null);
        }

        /**
         * Clamps the startOfWeek date and the seventh weekday of the date's week into the range,
         * walks every day between them, and returns the first day of the month holding most of
         * those days. For example, a week with three days in one month and four in the next
         * returns the first of the next month. If clamping leaves three days in each, the earlier
         * month wins.
         */
        @Override
        public LocalDate resolveStartDate(LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            // clamp the week of the given date to the requested range
            if (date == null) {
                // For a null date both bounds become null, generateSequence with a null seed is
                // empty, and the result is null.
                startDate = null;
            } else {
                LocalDate weekStart = DateExtensions.startOfWeek(date);
                // Keeps the later of the week start and startDate.
                if (weekStart.compareTo(startDate) >= 0) {
                    startDate = weekStart;
                }
            }
            if (date == null) {
                endDate = null;
            } else {
                LocalDate weekEnd = date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L);
                Intrinsics.checkNotNullExpressionValue(weekEnd, "with(WeekFields.of(Local\u2026efault()).dayOfWeek(), 7)");
                // Keeps the earlier of the week end and endDate.
                if (weekEnd.compareTo(endDate) <= 0) {
                    endDate = weekEnd;
                }
            }
            // The seed itself is the first day, so at least one day is counted even when the
            // clamped start lies after the clamped end.
            Period step = Period.ofDays(1);
            ObjectRef<LocalDate> current = new ObjectRef<>();
            current.element = startDate;
            Sequence days = SequencesKt.generateSequence(startDate, new NextDay(current, step, endDate));
            // count the days of the clamped week per month
            Map<YearMonth, Object> daysPerMonth = new LinkedHashMap<>();
            for (Iterator dayIterator = days.iterator(); dayIterator.hasNext();) {
                LocalDate day = (LocalDate) dayIterator.next();
                Intrinsics.checkNotNullParameter(day, "it");
                YearMonth dayMonth = YearMonth.from(day);
                Object counter = daysPerMonth.get(dayMonth);
                // The first day of a month gets a fresh counter; later days of that month reuse
                // it.
                if (counter == null && !daysPerMonth.containsKey(dayMonth)) {
                    counter = new IntRef();
                }
                IntRef count = (IntRef) counter;
                count.element++;
                daysPerMonth.put(dayMonth, count);
            }
            // Replaces each IntRef with its plain int count, so the loop below can read every
            // value as a Number.
            for (Map.Entry<YearMonth, Object> entry : daysPerMonth.entrySet()) {
                entry.setValue(((IntRef) entry.getValue()).element);
            }
            // pick the month holding most of the days
            Iterator<Map.Entry<YearMonth, Object>> entries = daysPerMonth.entrySet().iterator();
            Map.Entry<YearMonth, Object> busiest;
            if (!entries.hasNext()) {
                busiest = null;
            } else {
                busiest = entries.next();
                if (entries.hasNext()) {
                    int maxCount = ((Number) busiest.getValue()).intValue();
                    do {
                        Map.Entry<YearMonth, Object> candidate = entries.next();
                        int candidateCount = ((Number) candidate.getValue()).intValue();
                        // A strict comparison keeps the earlier month when counts are equal.
                        if (maxCount < candidateCount) {
                            busiest = candidate;
                            maxCount = candidateCount;
                        }
                    } while (entries.hasNext());
                }
            }
            YearMonth month;
            if (busiest == null) {
                month = null;
            } else {
                month = busiest.getKey();
            }
            if (month == null) {
                if (date == null) {
                    month = null;
                } else {
                    month = YearMonth.from(date);
                }
            }
            return month != null ? LocalDate.of(month.getYear(), month.getMonth(), 1) : null;
        }

        /**
         * Shows the locale week number when the range starts on or before the date and ends
         * strictly after the seventh weekday of its week. Otherwise it shows the overlap of that
         * week with the range as two formatted dates joined by an en dash. A range ending exactly
         * on the week's last day therefore gets dates, not a week number.
         */
        @Override
        public String formatPeriod(DateUtils dateUtils, LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            if (date != null) {
                LocalDate weekEnd = date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L);
                String label;
                if (!startDate.isAfter(date) && endDate.isAfter(weekEnd)) {
                    label = dateUtils.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_pouredVolume_text_calendarWeek,
                            date.get(WeekFields.of(Locale.getDefault()).weekOfYear()));
                } else {
                    // week only partly inside the range: show the clamped dates
                    LocalDate from = java.util.Collections.max(java.util.Arrays.asList(new LocalDate[]{date, startDate}));
                    LocalDate to = java.util.Collections.min(java.util.Arrays.asList(new LocalDate[]{weekEnd, endDate}));
                    label = dateUtils.formatDate(from) + " \u2013 " + dateUtils.formatDate(to);
                }
                if (label != null) {
                    return label;
                }
            }
            // A null date, or a null label from formatString, yields an empty string.
            return "";
        }

        /**
         * Formats the date's month without a range, passing null for both bounds.
         */
        @Override
        public String formatTitle(DateUtils dateUtils, LocalDate date) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            return dateUtils.formatMonth(date, null, null);
        }

        /**
         * True when the start is on or after the startOfWeek date of today.
         */
        @Override
        public boolean isStartNotBeforeToday(LocalDate localStartDate) {
            Intrinsics.checkNotNullParameter(localStartDate, "localStartDate");
            return localStartDate.compareTo(DateExtensions.startOfWeek(LocalDate.now())) >= 0;
        }

        /**
         * Maps the date to its startOfWeek date, or null for a null date.
         */
        @Override
        public LocalDate startOfPeriod(LocalDate date) {
            return date == null ? null : DateExtensions.startOfWeek(date);
        }

        /**
         * Yields the day after the current one while it is not after the end date.
         */
        private static final class NextDay extends Lambda implements Function1 {
            /**
             * Keeps its own cursor instead of using the value passed to invoke; the cursor starts
             * equal to the sequence seed, so both advance together, one step per call.
             */
            private final ObjectRef<LocalDate> current;
            private final Period step;
            private final LocalDate endDate;

            NextDay(ObjectRef<LocalDate> current, Period step, LocalDate endDate) {
                super(1);
                this.current = current;
                this.step = step;
                this.endDate = endDate;
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((LocalDate) o, "it");
                LocalDate previous = current.element;
                // Advances the cursor by one day. The new day is returned while it is not after
                // endDate; a null return ends the sequence, so the last day yielded is endDate or
                // the seed.
                current.element = previous == null ? null : previous.plus(step);
                LocalDate next = current.element;
                return next != null && !next.isAfter(endDate) ? next : null;
            }
        }
    }

    public static final class WEEK_PERIOD extends PeriodType {
        public static final PeriodType.WEEK_PERIOD INSTANCE = new PeriodType.WEEK_PERIOD();

        public WEEK_PERIOD() {
            super(null);
        }

        /**
         * Ignores the range and moves the date to the first day of its locale week, for example
         * back to the Monday on or before it where weeks start on Monday; null stays null.
         */
        @Override
        public LocalDate resolveStartDate(LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            // first day of the week
            return date == null ? null : date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
        }

        /**
         * Formats just the date through DateUtils.formatDate; the range is only null-checked.
         */
        @Override
        public String formatPeriod(DateUtils dateUtils, LocalDate date, LocalDate startDate, LocalDate endDate) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            return dateUtils.formatDate(date);
        }

        /**
         * Gives an empty string for a null date and the current-week text when the date equals the
         * startOfWeek date of today. Any other date gets the calendar-week text with its locale
         * week-of-year number.
         */
        @Override
        public String formatTitle(DateUtils dateUtils, LocalDate date) {
            Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
            return date == null ? ""
                    : Intrinsics.areEqual(DateExtensions.startOfWeek(LocalDate.now()), date)
                    ? dateUtils.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_pouredVolume_text_currentWeek)
                    : dateUtils.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_pouredVolume_text_calendarWeek,
                    Integer.valueOf(date.get(WeekFields.of(Locale.getDefault()).weekOfYear())));
        }

        /**
         * Compares the full date against today, so only today and later dates pass.
         */
        @Override
        public boolean isStartNotBeforeToday(LocalDate localStartDate) {
            Intrinsics.checkNotNullParameter(localStartDate, "localStartDate");
            return localStartDate.compareTo(LocalDate.now()) >= 0;
        }

        /**
         * Returns the date unchanged, so null stays null.
         */
        @Override
        public LocalDate startOfPeriod(LocalDate date) {
            return date;
        }
    }
}
