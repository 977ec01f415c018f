/*
 * Holds nine nullable timing values for one event, seven Timestamps and two TrackingSource values,
 * and the @SerializedName annotations give Gson a snake_case JSON key for each. A new object
 * starts with every field null and is filled through the setters or by Gson. No method checks
 * values or how they relate to each other. equals and hashCode cover all nine fields in the same
 * order, so objects with equal contents compare equal and hash alike.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EventTimings {
    /**
     * Gson takes the JSON key from the annotation string, not the field name, so renaming a field
     * keeps the wire format while editing the string changes it.
     */
    @SerializedName("arrival_time")
    private Timestamp arrival_time;
    @SerializedName("arrival_time_quality")
    private TrackingSource arrival_time_quality;
    @SerializedName("batch_end_time")
    private Timestamp batch_end_time;
    @SerializedName("batch_start_time")
    private Timestamp batch_start_time;
    @SerializedName("departure_time")
    private Timestamp departure_time;
    @SerializedName("departure_time_quality")
    private TrackingSource departure_time_quality;
    @SerializedName("pouring_finish_time")
    private Timestamp pouring_finish_time;
    @SerializedName("pouring_start_time")
    private Timestamp pouring_start_time;
    @SerializedName("wash_time")
    private Timestamp wash_time;

    /**
     * Gives a no-argument way to build an instance, which Gson can use when deserializing; any
     * values must then come from the setters or from Gson's field writes.
     */
    public EventTimings() {
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    public final Timestamp getBatch_start_time() {
        return this.batch_start_time;
    }

    /**
     * Setters accept null and any value, and nothing enforces an order such as arrival after
     * departure or finish after start.
     */
    public final void setArrival_time(Timestamp timestamp) {
        this.arrival_time = timestamp;
    }

    public final void setArrival_time_quality(TrackingSource trackingSource) {
        this.arrival_time_quality = trackingSource;
    }

    public final void setBatch_end_time(Timestamp timestamp) {
        this.batch_end_time = timestamp;
    }

    public final void setBatch_start_time(Timestamp timestamp) {
        this.batch_start_time = timestamp;
    }

    public final void setDeparture_time(Timestamp timestamp) {
        this.departure_time = timestamp;
    }

    public final void setDeparture_time_quality(TrackingSource trackingSource) {
        this.departure_time_quality = trackingSource;
    }

    public final void setPouring_finish_time(Timestamp timestamp) {
        this.pouring_finish_time = timestamp;
    }

    public final void setPouring_start_time(Timestamp timestamp) {
        this.pouring_start_time = timestamp;
    }

    public final void setWash_time(Timestamp timestamp) {
        this.wash_time = timestamp;
    }

    /**
     * The seven Timestamps are compared with Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals, while the two TrackingSource values are compared with ==, that
     * is by identity.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object that is not an EventTimings gives false.
        if (obj instanceof EventTimings) {
            EventTimings eventTimings = (EventTimings) obj;
            if (Intrinsics.areEqual(this.batch_start_time, eventTimings.batch_start_time) && Intrinsics.areEqual(this.batch_end_time, eventTimings.batch_end_time) && Intrinsics.areEqual(this.departure_time, eventTimings.departure_time) && Intrinsics.areEqual(this.arrival_time, eventTimings.arrival_time) && Intrinsics.areEqual(this.pouring_start_time, eventTimings.pouring_start_time) && Intrinsics.areEqual(this.pouring_finish_time, eventTimings.pouring_finish_time) && Intrinsics.areEqual(this.wash_time, eventTimings.wash_time) && this.departure_time_quality == eventTimings.departure_time_quality && this.arrival_time_quality == eventTimings.arrival_time_quality) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order as equals, using 0 for null;
        // an all-null object hashes to 0, and one with only batch_start_time set to hash h gives h
        // times 31 to the eighth power, wrapping on int overflow.
        int hashCode = (((((((((((((((this.batch_start_time == null ? 0 : this.batch_start_time.hashCode()) * 31) + (this.batch_end_time == null ? 0 : this.batch_end_time.hashCode())) * 31) + (this.departure_time == null ? 0 : this.departure_time.hashCode())) * 31) + (this.arrival_time == null ? 0 : this.arrival_time.hashCode())) * 31) + (this.pouring_start_time == null ? 0 : this.pouring_start_time.hashCode())) * 31) + (this.pouring_finish_time == null ? 0 : this.pouring_finish_time.hashCode())) * 31) + (this.wash_time == null ? 0 : this.wash_time.hashCode())) * 31) + (this.departure_time_quality == null ? 0 : this.departure_time_quality.hashCode())) * 31;
        TrackingSource trackingSource = this.arrival_time_quality;
        return hashCode + (trackingSource == null ? 0 : trackingSource.hashCode());
    }

    public String toString() {
        // The output starts with the label PayloadEventApiObject rather than the class name and
        // lists the fields in the equals order, printing null for unset ones.
        return "PayloadEventApiObject(batch_start_time=" + this.batch_start_time + ", batch_end_time=" + this.batch_end_time + ", departure_time=" + this.departure_time + ", arrival_time=" + this.arrival_time + ", pouring_start_time=" + this.pouring_start_time + ", pouring_finish_time=" + this.pouring_finish_time + ", wash_time=" + this.wash_time + ", departure_time_quality=" + this.departure_time_quality + ", arrival_time_quality=" + this.arrival_time_quality + ')';
    }

    public final Timestamp getArrival_time() {
        return this.arrival_time;
    }

    public final TrackingSource getArrival_time_quality() {
        return this.arrival_time_quality;
    }

    public final Timestamp getBatch_end_time() {
        return this.batch_end_time;
    }

    public final Timestamp getDeparture_time() {
        return this.departure_time;
    }

    public final TrackingSource getDeparture_time_quality() {
        return this.departure_time_quality;
    }

    public final Timestamp getPouring_finish_time() {
        return this.pouring_finish_time;
    }

    public final Timestamp getPouring_start_time() {
        return this.pouring_start_time;
    }

    public final Timestamp getWash_time() {
        return this.wash_time;
    }

    // The arguments are not stored; every field starts out null.
    public EventTimings(Timestamp timestamp, Timestamp timestamp2, Timestamp timestamp3, Timestamp timestamp4, Timestamp timestamp5, Timestamp timestamp6, Timestamp timestamp7, TrackingSource trackingSource, TrackingSource trackingSource2, int i) {
    }
}
