/*
 * Base for a zoned date-time built from three abstract parts: a local date-time, an offset and a
 * zone. Field reads, queries, epoch conversion, ordering, equality, hashing and text form are all
 * derived from these parts. ChronoField reads go to the local date-time, except INSTANT_SECONDS,
 * which comes from the epoch second, and OFFSET_SECONDS, which comes from the offset. Adjustments
 * and additions are passed back through the local date's chronology to rebuild a zoned value.
 */
package com.instabug.library;

public abstract class ZonedDateTimeBase<DateType extends DateBase> extends TemporalBase implements Comparable<ZonedDateTimeBase<?>> {
   public abstract LocalDateTimeBase<DateType> toLocalDateTime();

   public abstract ZoneOffset getOffset();

   public abstract ZoneId getZone();

   @Override
   public abstract ZonedDateTimeBase<DateType> with(TemporalField field, long newValue);

   @Override
   public ZonedDateTimeBase<DateType> with(TemporalAdjuster adjuster) {
      // The adjuster works on this object, and the local date's chronology converts its result
      // back to a zoned date-time.
      return this.toLocalDate().getChronology().toZonedDateTime(adjuster.adjustInto(this));
   }

   @Override
   public abstract ZonedDateTimeBase<DateType> plus2(long amount, TemporalUnit unit);

   public abstract ZonedDateTimeBase<DateType> withZoneSameInstant(ZoneId zone);

   public abstract ZonedDateTimeBase<DateType> withZoneSameLocal(ZoneId zone);

   @Override
   public ValueRange range(TemporalField field) {
      if (!(field instanceof ChronoField)) {
         return field.rangeFrom(this);
      } else {
         // The two instant-based fields use their own fixed range; every other ChronoField takes
         // the range the local date-time reports.
         return field != ChronoField.INSTANT_SECONDS && field != ChronoField.OFFSET_SECONDS ? toLocalDateTime().range(field) : field.range();
      }
   }

   @Override
   public int get(TemporalField field) {
      if (!(field instanceof ChronoField)) {
         return super.get(field);
      } else {
         switch ((ChronoField)field) {
            case INSTANT_SECONDS: {
               // Epoch seconds need not fit in an int, so get rejects INSTANT_SECONDS and getLong
               // must be used.
               throw new SimpleMessageException(StringUtils.format("Field too large for an int: ", field));
            }

            case OFFSET_SECONDS: {
               return this.getOffset().totalSeconds;
            }
         }

         return this.toLocalDateTime().get(field);
      }
   }

   @Override
   public long getLong(TemporalField field) {
      if (!(field instanceof ChronoField)) {
         return field.getFrom(this);
      } else {
         switch ((ChronoField)field) {
            case INSTANT_SECONDS: {
               // Other ChronoFields fall through to the local date-time.
               return this.toEpochSecond();
            }

            case OFFSET_SECONDS: {
               return this.getOffset().totalSeconds;
            }
         }

         return this.toLocalDateTime().getLong(field);
      }
   }

   @Override
   public <R> R query(TemporalQuery<R> query) {
      // Both zone queries answer with the zone, and precision is nanoseconds. LOCAL_DATE is
      // rebuilt from the epoch day.
      if (query != TemporalQueries.ZONE_ID && query != TemporalQueries.ZONE) {
         if (query == TemporalQueries.CHRONOLOGY) {
            return (R)this.toLocalDate().getChronology();
         } else if (query == TemporalQueries.PRECISION) {
            return (R)DateUnit.NANOS;
         } else if (query == TemporalQueries.OFFSET) {
            return (R)this.getOffset();
         } else if (query == TemporalQueries.LOCAL_DATE) {
            return (R)MeasureUnit.ofEpochDay(this.toLocalDate().toEpochDay());
         } else {
            return query == TemporalQueries.LOCAL_TIME ? (R)this.toLocalTime() : super.query(query);
         }
      } else {
         return (R)this.getZone();
      }
   }

   public Instant toInstant() {
      // Nanoseconds come from the local time, which the offset does not shift.
      return Instant.ofEpochSecond(this.toEpochSecond(), (long)this.toLocalTime().nano);
   }

   public long toEpochSecond() {
      long epochDay = this.toLocalDate().toEpochDay();
      // Local seconds are epochDay × 86400 plus the second of day, minus the offset. Epoch day 1
      // at 01:00 with offset +3600 gives 86400 + 3600 − 3600 = 86400.
      long secs = epochDay * 86400L + (long)this.toLocalTime().toSecondOfDay();
      secs -= (long)this.getOffset().totalSeconds;
      return secs;
   }

   public DateType toLocalDate() {
      return this.toLocalDateTime().getDate();
   }

   public FilterOption toLocalTime() {
      return this.toLocalDateTime().getTime();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof ZonedDateTimeBase) {
            // Equality follows compareTo, which returns 0 only when the instant, local date-time,
            // zone id and chronology all match, so the same instant in two zones is not equal.
            if (this.compareTo((ZonedDateTimeBase)obj) == 0) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // XORs the local date-time hash, the offset seconds and the zone hash rotated left by 3
      // bits.
      return this.toLocalDateTime().hashCode() ^ this.getOffset().totalSeconds ^ Integer.rotateLeft(this.getZone().hashCode(), 3);
   }

   @Override
   public String toString() {
      String str = this.toLocalDateTime().toString() + this.getOffset().id;
      // Text is the local date-time plus the offset id, followed by the zone in square brackets
      // when the zone is a different object from the offset.
      if (this.getOffset() != this.getZone()) {
         str = StringBuilderUtils.appendChar(str, '[').append(this.getZone().toString()).append(']').toString();
      }

      return str;
   }

   public boolean isBefore(ZonedDateTimeBase<?> other) {
      long thisEpochSec = this.toEpochSecond();
      long otherEpochSec = other.toEpochSecond();
      // Epoch seconds decide, and nanos break a tie. Unlike compareTo, zone and chronology are
      // ignored, so equal instants are neither before nor after each other.
      return thisEpochSec < otherEpochSec || thisEpochSec == otherEpochSec && this.toLocalTime().nano < ((ZonedDateTime) other).dateTime.time.nano;
   }

   public boolean isAfter(ZonedDateTimeBase<?> other) {
      long thisEpochSec = this.toEpochSecond();
      long otherEpochSec = other.toEpochSecond();
      return thisEpochSec > otherEpochSec || thisEpochSec == otherEpochSec && this.toLocalTime().nano > ((ZonedDateTime) other).dateTime.time.nano;
   }

   @Override
   public int compareTo(ZonedDateTimeBase<?> other) {
      // Orders by instant (epoch second, then nano), then by local date-time, zone id and
      // chronology, which keeps the ordering consistent with equals.
      int cmp = ListFactory.compare(this.toEpochSecond(), other.toEpochSecond());
      if (cmp == 0) {
         cmp = this.toLocalTime().nano - other.toLocalTime().nano;
         if (cmp == 0) {
            cmp = this.toLocalDateTime().compareTo(other.toLocalDateTime());
            if (cmp == 0) {
               cmp = this.getZone().getId().compareTo(other.getZone().getId());
               if (cmp == 0) {
                  cmp = this.toLocalDate().getChronology().compareTo(other.toLocalDate().getChronology());
               }
            }
         }
      }

      return cmp;
   }

   @Override
   public ZonedDateTimeBase<DateType> plus(long amountToAdd, TemporalUnit unit) {
      // The inherited plus result is passed through the local date's chronology to return a zoned
      // value.
      return this.toLocalDate().getChronology().toZonedDateTime(super.plus(amountToAdd, unit));
   }
}
