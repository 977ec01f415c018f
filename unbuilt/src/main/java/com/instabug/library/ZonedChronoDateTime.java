package com.instabug.library;

import org.threeten.bp.jdk8.Jdk8Methods;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;

/**
 * A date-time in a calendar system together with its offset and time-zone.
 */
public final class ZonedChronoDateTime<D extends ChronoDate> extends ZonedDateTimeBase<D>
        implements Serializable {

    /**
     * The local date-time.
     */
    public final ChronoDateTimeImpl<D> dateTime;
    /**
     * The offset from UTC.
     */
    public final FixedOffset offset;
    /**
     * The time-zone.
     */
    public final TimeZoneId zone;

    /**
     * Resolves a local date-time in a zone, using the preferred offset when it is valid.
     * In a gap the date-time is moved later by the length of the gap; otherwise the
     * first valid offset is used.
     *
     * @param localDateTime  the local date-time, not null
     * @param zone           the time-zone, not null
     * @param preferredOffset  the zone offset, null if no preference
     * @return the zoned date-time instance, not null
     */
    public static <R extends ChronoDate> ZonedDateTimeBase<R> ofLocal(ChronoDateTimeImpl<R> localDateTime, TimeZoneId zone, FixedOffset preferredOffset) {
        Jdk8Methods.requireNonNull(localDateTime, "localDateTime");
        Jdk8Methods.requireNonNull(zone, "zone");
        // A fixed offset has exactly one offset, so no rule lookup is needed.
        if (zone instanceof FixedOffset) {
            return new ZonedChronoDateTime<R>(localDateTime, (FixedOffset) zone, zone);
        }
        OffsetRules rules = zone.getRules();
        IsoDateTime isoLDT = IsoDateTime.from(localDateTime);
        List<FixedOffset> validOffsets = rules.getValidOffsets(isoLDT);
        FixedOffset offset;
        // One valid offset is the normal case; zero means a gap, and more than one means an
        // overlap.
        if (validOffsets.size() == 1) {
            offset = validOffsets.get(0);
        } else if (validOffsets.size() == 0) {
            ZoneTransition trans = rules.getTransition(isoLDT);
            // In a gap, the local time moves forward by the gap length. For example, a gap from
            // +01:00 to +02:00 adds 3600 seconds.
            long gapSeconds = TimeSpan.ofSeconds(trans.offsetAfter.totalSeconds - trans.offsetBefore.totalSeconds).seconds;
            localDateTime = localDateTime.plusWithOverflow(localDateTime.date, 0L, 0L, gapSeconds, 0L);
            offset = trans.offsetAfter;
        } else {
            // In an overlap, the earlier offset is kept if it is still valid; otherwise the first
            // valid offset is used.
            if (preferredOffset != null && validOffsets.contains(preferredOffset)) {
                offset = preferredOffset;
            } else {
                offset = validOffsets.get(0);
            }
        }
        Jdk8Methods.requireNonNull(offset, "offset");
        return new ZonedChronoDateTime<R>(localDateTime, offset, zone);
    }

    /**
     * Obtains an instance from an instant using the specified time-zone.
     * <p>
     * The local date-time is obtained from the offset and zone.
     *
     * @param factory  the calendar system used to build the local date-time, not null
     * @param instant  the instant, not null
     * @param zone  the zone, not null
     * @return the zoned date-time instance, not null
     */
    public static <R extends ChronoDate> ZonedChronoDateTime<R> ofInstant(CalendarSystem factory, InstantValue instant, TimeZoneId zone) {
        FixedOffset offset = zone.getRules().getOffset(instant);
        Jdk8Methods.requireNonNull(offset, "offset");
        Object instantPosition = factory.localDateTime(IsoDateTime.ofEpochSecond(instant.seconds, instant.nanos, (FixedOffset) offset));
        return new ZonedChronoDateTime<>((ChronoDateTimeImpl<R>) instantPosition, offset, zone);
    }

    public ZonedChronoDateTime(ChronoDateTimeImpl<D> dateTime, FixedOffset offset, TimeZoneId zone) {
        Jdk8Methods.requireNonNull(dateTime, "dateTime");
        this.dateTime = dateTime;
        this.offset = offset;
        this.zone = zone;
    }

    /**
     * Instances are only restored through the serialization delegate.
     */
    private Object readResolve() throws ObjectStreamException {
        // Deserializing this class directly always fails; only the delegate rebuilds instances.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        // Serialized through a delegate tagged with type 13.
        return new SerializedForm((byte) 13, this);
    }

    //-----------------------------------------------------------------------
    @Override
    public ChronoDateTimeBase<D> toLocalDateTime() {
        return dateTime;
    }

    @Override
    public FixedOffset getOffset() {
        return offset;
    }

    @Override
    public TimeZoneId getZone() {
        return zone;
    }

    @Override
    public ZonedDateTimeBase<D> withZoneSameLocal(TimeZoneId zone) {
        // Keeps the local time and passes the current offset as the preferred one, so a time in an
        // overlap stays stable.
        return ofLocal(dateTime, zone, offset);
    }

    @Override
    public ZonedDateTimeBase<D> withZoneSameInstant(TimeZoneId zone) {
        Jdk8Methods.requireNonNull(zone, "zone");
        ZonedChronoDateTime<D> zdt = this;
        // The same zone returns this; otherwise the instant is converted into the new zone.
        return this.zone.equals(zone) ? zdt : ofInstant(toLocalDate().getChronology(), dateTime.toInstant(offset), zone);
    }

    //-----------------------------------------------------------------------
    @Override
    public boolean isSupported(TemporalFieldSpec field) {
        return (field instanceof DateTimeField || (field != null && field.isSupportedBy(this)));
    }

    @Override
    public ZonedDateTimeBase<D> with(TemporalFieldSpec field, long newValue) {
        if (field instanceof DateTimeField) {
            DateTimeField f = (DateTimeField) field;
            switch (f) {
                // Setting instant seconds adds the difference to the current epoch second.
                case INSTANT_SECONDS: return plus(newValue - toEpochSecond(), DateTimeUnit.SECONDS);
                case OFFSET_SECONDS: {
                    // Changing the offset keeps the local time, then resolves the instant in the
                    // zone again, so the resulting offset may differ.
                    FixedOffset offset = FixedOffset.ofTotalSeconds(f.checkValidInt(newValue));
                    return ofInstant(toLocalDate().getChronology(), dateTime.toInstant(offset), zone);
                }
            }
            return ofLocal(dateTime.with(field, newValue), zone, offset);
        }
        return toLocalDate().getChronology().ensureZonedDateTime(field.adjustInto(this, newValue));
    }

    //-----------------------------------------------------------------------
    @Override
    public ZonedDateTimeBase<D> plus(long amountToAdd, TemporalUnitSpec unit) {
        if (unit instanceof DateTimeUnit) {
            ChronoDateTimeBase added = dateTime.plus(amountToAdd, unit);
            return toLocalDate().getChronology().ensureZonedDateTime(added.adjustInto(this));
        }
        return toLocalDate().getChronology().ensureZonedDateTime(unit.addTo(this, amountToAdd));
    }

    //-------------------------------------------------------------------------
    @Override
    public long until(TemporalValue endExclusive, TemporalUnitSpec unit) {
        ZonedDateTimeBase<D> end = toLocalDate().getChronology().zonedDateTime(endExclusive);
        if (unit instanceof DateTimeUnit) {
            // Both ends are moved to this offset so the local date-times can be compared directly.
            end = end.withZoneSameInstant(offset);
            return dateTime.until(end.toLocalDateTime(), unit);
        }
        return unit.between(this, end);
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this date-time is equal to another zoned date-time.
     * Two values are equal when {@code compareTo} returns zero; other types return false.
     *
     * @param obj  the object to check, null returns false
     * @return true if this is equal to the other date-time
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZonedDateTimeBase) {
            // Equality compares through compareTo with any ZonedDateTimeBase.
            return compareTo((ZonedDateTimeBase<?>) obj) == 0;
        }
        return false;
    }

    /**
     * A hash code for this date-time.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        return toLocalDateTime().hashCode() ^ getOffset().totalSeconds ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    //-----------------------------------------------------------------------
    /**
     * Outputs this date-time as the local date-time followed by the offset id,
     * and the zone in brackets when it differs from the offset.
     *
     * @return a string representation of this date-time, not null
     */
    @Override
    public String toString() {
        String str = dateTime.toString() + offset.id;
        // This compares references; a zone that is the same object as the offset prints no
        // bracket.
        if (offset != zone) {
            str += "[" + zone.toString() + "]";
        }
        return str;
    }

}
