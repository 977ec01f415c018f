/*
 * Abstract base for dates in one calendar system that reduces every date-unit addition to three
 * abstract steps: plusDays, plusMonths and plusYears. Both plus and plusLocalDate route through
 * plusUnit, and until converts the end point into this chronology before measuring.
 */
package com.instabug.library;

import org.threeten.bp.jdk8.Jdk8Methods;

import java.io.Serializable;

public abstract class ChronoDateImpl<D extends ChronoLocalDate> extends ChronoLocalDate implements Serializable {
    @Override
    public ChronoLocalDateTime<?> atTime(LocalTime time) {
        return new ChronoLocalDateTimeImpl<>(this, time);
    }

    @Override
    public Temporal plus(long amount, TemporalUnit unit) {
        return plusUnit(amount, unit);
    }

    @Override
    public ChronoLocalDate plusLocalDate(long amount, TemporalUnit unit) {
        return plusUnit(amount, unit);
    }

    public ChronoDateImpl<D> plusUnit(long amount, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            ChronoUnit chronoUnit = (ChronoUnit) unit;
            // Larger units scale down with overflow-checked multiplication: 3 WEEKS becomes
            // plusDays(21) and 2 CENTURIES becomes plusYears(200); an overflowing product throws
            // ArithmeticException, and units such as HOURS throw DateTimeException.
            switch (chronoUnit) {
                case DAYS:
                    return plusDays(amount);
                case WEEKS:
                    return plusDays(Jdk8Methods.safeMultiply(amount, 7));
                case MONTHS:
                    return plusMonths(amount);
                case YEARS:
                    return plusYears(amount);
                case DECADES:
                    return plusYears(Jdk8Methods.safeMultiply(amount, 10));
                case CENTURIES:
                    return plusYears(Jdk8Methods.safeMultiply(amount, 100));
                case MILLENNIA:
                    return plusYears(Jdk8Methods.safeMultiply(amount, 1000));
                default:
                    throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
            }
        } else {
            // Units outside ChronoUnit add themselves via addTo; ensureChronoLocalDate then checks
            // that the result belongs to this chronology.
            return (ChronoDateImpl) getChronology().ensureChronoLocalDate(unit.addTo(this, amount));
        }
    }

    public abstract ChronoDateImpl<D> plusYears(long amount);

    public abstract ChronoDateImpl<D> plusMonths(long amount);

    public abstract ChronoDateImpl<D> plusDays(long amount);

    @Override
    public long until(Temporal end, TemporalUnit unit) {
        // Converting the end first makes both sides dates in the same chronology before any unit
        // measures between them.
        ChronoLocalDate d = getChronology().date(end);
        if (unit instanceof ChronoUnit) {
            return MeasureUnit.from(this).until(d, unit);
        }
        return unit.between(this, d);
    }
}
