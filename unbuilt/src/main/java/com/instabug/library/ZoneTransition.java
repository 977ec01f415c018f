/*
 * Describes a change of time-zone offset: the local date-time in the earlier offset, plus the
 * offsets before and after. When the offset grows the change is a gap; otherwise it is an overlap.
 * Ordering follows the instant of the change, equality covers all three fields, and serialization
 * goes through a SerializationProxy.
 */
package com.instabug.library;

import org.threeten.bp.jdk8.Jdk8Methods;

import java.io.Serializable;

public final class ZoneTransition implements Comparable, Serializable {
   public final DateTime localDateTime;
   public final UtcOffset offsetBefore;
   public final UtcOffset offsetAfter;

   public ZoneTransition(DateTime dt, UtcOffset offsetBefore, UtcOffset offsetAfter) {
      this.localDateTime = dt;
      this.offsetBefore = offsetBefore;
      this.offsetAfter = offsetAfter;
   }

   private Object writeReplace() {
      return new SerializationProxy((byte)2, this);
   }

   public DateTime getLocalDateTimeAfter() {
      // Shifts by the difference between the offsets. For example, at 02:00 going from +01:00 to
      // +02:00 gives 03:00, and at 03:00 going from +02:00 to +01:00 gives 02:00.
      return this.localDateTime.plusSeconds(this.offsetAfter.totalSeconds - this.offsetBefore.totalSeconds);
   }

   public boolean isGap() {
      return this.offsetAfter.totalSeconds > this.offsetBefore.totalSeconds;
   }

   @Override
   public int compareTo(Object other) {
      ZoneTransition transition = (ZoneTransition)other;
      // Both transitions are turned into instants with their own before-offsets, so equal local
      // times in different zones sort by real time.
      Timestamp instant = this.localDateTime.toTimestamp(this.offsetBefore);
      Timestamp otherInstant = transition.localDateTime.toTimestamp(transition.offsetBefore);
      int result = Jdk8Methods.compareLongs(instant.seconds, otherInstant.seconds);
      // Nanos stay within 0 to 999,999,999, so subtracting them cannot overflow.
      return result == 0 ? instant.nanos - otherInstant.nanos : result;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(other instanceof ZoneTransition) {
         ZoneTransition transition = (ZoneTransition)other;
         return this.localDateTime.equals(transition.localDateTime) && this.offsetBefore.equals(transition.offsetBefore) && this.offsetAfter.equals(transition.offsetAfter);
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Rotating the after-offset by 16 bits keeps swapped offsets apart; for example, 3600 before
      // and 7200 after hashes differently from 7200 before and 3600 after.
      return this.localDateTime.hashCode() ^ this.offsetBefore.totalSeconds ^ Integer.rotateLeft(this.offsetAfter.totalSeconds, 16);
   }

   @Override
   public String toString() {
      return "Transition[" + (this.isGap()?"Gap":"Overlap") + " at " + this.localDateTime + this.offsetBefore + " to " + this.offsetAfter + ']';
   }

   public ZoneTransition(long epochSecond, UtcOffset offsetBefore, UtcOffset offsetAfter) {
      // The local date-time is derived from the epoch second in the before-offset, with zero
      // nanos.
      this.localDateTime = DateTime.ofEpochSecond(epochSecond, 0, offsetBefore);
      this.offsetBefore = offsetBefore;
      this.offsetAfter = offsetAfter;
   }
}
