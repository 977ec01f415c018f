/*
 * Holds nine optional values as an immutable Parcelable value object with value-based equals,
 * hashCode and toString: seven Timestamp fields and two TrackingSource fields. writeToParcel and
 * CREATOR must stay in step. The seven timestamps go through writeSerializable and
 * readSerializable in one fixed order, and then each TrackingSource is written as an int presence
 * flag, followed by its name only when present. Adding or reordering a field means changing both
 * sides; otherwise reading a parcel assigns values to the wrong fields or fails on a cast.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadEvent implements Parcelable {

    /**
     * Creator that Parcelable requires; the raw Creator is cast to the typed one.
     */
    public static final Creator<PayloadEvent> CREATOR = (Creator)(new Creator() {
        public PayloadEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Rebuilds an event by reading the parcel in exactly the order writeToParcel wrote it.
            // Java evaluates arguments left to right, so the seven readSerializable calls fill the
            // seven timestamp parameters in turn. For each quality, a flag of 0 yields null
            // without reading a string; any other flag reads the name and resolves it with
            // TrackingSource.valueOf.
            return new PayloadEvent((Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), (Timestamp)parcel.readSerializable(), parcel.readInt() == 0 ? null : TrackingSource.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : TrackingSource.valueOf(parcel.readString()));
        }

        // Returns an array whose slots are all null.
        public PayloadEvent[] newArray(int size) {
            return new PayloadEvent[size];
        }
    });
    public final Timestamp batchStartTime;

    public final Timestamp batchEndTime;

    public final Timestamp departureTime;

    public final Timestamp arrivalTime;

    public final Timestamp pouringStartTime;

    public final Timestamp pouringFinishTime;

    public final Timestamp washingTime;

    public final TrackingSource departureTimeQuality;

    public final TrackingSource arrivalTimeQuality;

    public String toString() {
        return "PayloadEvent(batchStartTime=" + this.batchStartTime + ", batchEndTime=" + this.batchEndTime + ", departureTime=" + this.departureTime + ", arrivalTime=" + this.arrivalTime + ", pouringStartTime=" + this.pouringStartTime + ", pouringFinishTime=" + this.pouringFinishTime + ", washingTime=" + this.washingTime + ", departureTimeQuality=" + this.departureTimeQuality + ", arrivalTimeQuality=" + this.arrivalTimeQuality + ')';
    }

    /**
     * Combines the nine fields with the multiply-by-31 scheme, in the same order that equals
     * compares them, and counts a null field as 0. For example, if only batchStartTime is set,
     * with hash 1, it is multiplied by 31 eight times to give 31^8, which wraps around in int
     * arithmetic. If only arrivalTimeQuality is set, the result is just its hash.
     */
    public int hashCode() {
        int result = (this.batchStartTime == null ? 0 : ((Object)this.batchStartTime).hashCode()) * 31;
        Timestamp time = this.batchEndTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        time = this.departureTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        time = this.arrivalTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        time = this.pouringStartTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        time = this.pouringFinishTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        time = this.washingTime;
        result = (result + (time == null ? 0 : ((Object)time).hashCode())) * 31;
        TrackingSource quality = this.departureTimeQuality;
        int partial = (result + (quality == null ? 0 : ((Object)quality).hashCode())) * 31;
        quality = this.arrivalTimeQuality;
        return partial + (quality == null ? 0 : ((Object)quality).hashCode());
    }

    /**
     * Returns true only when every field matches. Timestamps are paired first by null-ness and
     * then by Intrinsics.areEqual, which calls equals, while the two qualities are compared by
     * reference with ==. The labelled blocks are only early exits: a timestamp mismatch breaks out
     * of label104 and a quality mismatch out of label100, and both reach return false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PayloadEvent)) {
            return false;
        } else {
            Timestamp first;
            PayloadEvent that;
            Timestamp second;
            label100: {
                label104: {
                    that = (PayloadEvent)other;
                    first = this.batchStartTime;
                    second = ((PayloadEvent)that).batchStartTime;
                    // Two nulls count as equal; a null on one side only is a mismatch.
                    if (first == null) {
                        if (second != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)first, (Object)second)) {
                        break label104;
                    }

                    first = this.batchEndTime;
                    second = ((PayloadEvent)that).batchEndTime;
                    if (first == null) {
                        if (second != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)first, (Object)second)) {
                        break label104;
                    }

                    second = this.departureTime;
                    first = ((PayloadEvent)that).departureTime;
                    if (second == null) {
                        if (first != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)second, (Object)first)) {
                        break label104;
                    }

                    second = this.arrivalTime;
                    first = ((PayloadEvent)that).arrivalTime;
                    if (second == null) {
                        if (first != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)second, (Object)first)) {
                        break label104;
                    }

                    second = this.pouringStartTime;
                    first = ((PayloadEvent)that).pouringStartTime;
                    if (second == null) {
                        if (first != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)second, (Object)first)) {
                        break label104;
                    }

                    second = this.pouringFinishTime;
                    first = ((PayloadEvent)that).pouringFinishTime;
                    if (second == null) {
                        if (first != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)second, (Object)first)) {
                        break label104;
                    }

                    second = this.washingTime;
                    first = ((PayloadEvent)that).washingTime;
                    if (second == null) {
                        if (first != null) {
                            break label104;
                        }
                    } else if (!Intrinsics.areEqual((Object)second, (Object)first)) {
                        break label104;
                    }

                    // The departure quality decides between the final arrival-quality check and
                    // returning false.
                    if (this.departureTimeQuality == ((PayloadEvent)that).departureTimeQuality) {
                        return this.arrivalTimeQuality == ((PayloadEvent)that).arrivalTimeQuality;
                    }
                    break label100;
                }

                return false;
            }

            return false;
        }
    }

    public PayloadEvent(Timestamp batchStartTime, Timestamp batchEndTime, Timestamp departureTime, Timestamp arrivalTime, Timestamp pouringStartTime, Timestamp pouringFinishTime, Timestamp washingTime, TrackingSource departureTimeQuality, TrackingSource arrivalTimeQuality) {
        this.batchStartTime = batchStartTime;
        this.batchEndTime = batchEndTime;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.pouringStartTime = pouringStartTime;
        this.pouringFinishTime = pouringFinishTime;
        this.washingTime = washingTime;
        this.departureTimeQuality = departureTimeQuality;
        this.arrivalTimeQuality = arrivalTimeQuality;
    }

    /**
     * Creates an event with all nine fields null; its hashCode is 0 and it equals any other
     * all-null event.
     */
    public PayloadEvent() {
        this((Timestamp)null, (Timestamp)null, (Timestamp)null, (Timestamp)null, (Timestamp)null, (Timestamp)null, (Timestamp)null, (TrackingSource)null, (TrackingSource)null);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcelled data.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Throws if out is null. Writes the seven timestamps first, each through writeSerializable
     * even when null, then a 0 or 1 flag per quality, followed by its name only for 1; CREATOR
     * reads back in exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.batchStartTime);
        out.writeSerializable(this.batchEndTime);
        out.writeSerializable(this.departureTime);
        out.writeSerializable(this.arrivalTime);
        out.writeSerializable(this.pouringStartTime);
        out.writeSerializable(this.pouringFinishTime);
        out.writeSerializable(this.washingTime);
        if (this.departureTimeQuality == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.departureTimeQuality.name());
        }

        if (this.arrivalTimeQuality == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.arrivalTimeQuality.name());
        }

    }
}
