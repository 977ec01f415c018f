/*
 * Immutable value holder for one payload header's icon resources, text colour, stroke width and
 * display strings. The constructor rejects null for load, totalLoad, truckNumber and
 * payloadPosition, while both Integer ids, eta and notification may be null. equals, hashCode and
 * toString cover all eleven fields. equals and hashCode must keep agreeing so the object works as
 * a key in hash-based collections.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadHeader {

    /**
     * Null checks run before any field is set, so a failing call leaves no partly built object.
     * The four checked strings are exactly the ones hashCode later hashes without a null guard.
     */
    public PayloadHeader(int loadIconRes, Integer loadIconBackgroundRes, Integer loadIconBackgroundColorRes, int loadVolumeTextColorRes, float loadVolumeStrokeWidthDp, String load, String totalLoad, String truckNumber, String eta, String notification, String payloadPosition) {
        Intrinsics.checkNotNullParameter(load, "load");
        Intrinsics.checkNotNullParameter(totalLoad, "totalLoad");
        Intrinsics.checkNotNullParameter(truckNumber, "truckNumber");
        Intrinsics.checkNotNullParameter(payloadPosition, "payloadPosition");
        this.loadIconRes = loadIconRes;
        this.loadIconBackgroundRes = loadIconBackgroundRes;
        this.loadIconBackgroundColorRes = loadIconBackgroundColorRes;
        this.loadVolumeTextColorRes = loadVolumeTextColorRes;
        this.loadVolumeStrokeWidthDp = loadVolumeStrokeWidthDp;
        this.load = load;
        this.totalLoad = totalLoad;
        this.truckNumber = truckNumber;
        this.eta = eta;
        this.notification = notification;
        this.payloadPosition = payloadPosition;
    }

    
    public final int loadIconRes;
    
    /**
     * Nullable resource id; in equals null is equal only to null, and it hashes as 0.
     */
    public final Integer loadIconBackgroundRes;
    
    public final Integer loadIconBackgroundColorRes;
    
    public final int loadVolumeTextColorRes;
    
    public final float loadVolumeStrokeWidthDp;
    
    public final String load;
    
    public final String totalLoad;
    
    public final String truckNumber;
    
    public final String eta;
    
    public final String notification;
    
    public final String payloadPosition;

    /**
     * Prints fields in declaration order; null values appear as the text null.
     */
    @Override
    public String toString() {
        return "PayloadHeader(loadIconRes="
                + loadIconRes
                + ", loadIconBackgroundRes="
                + loadIconBackgroundRes
                + ", loadIconBackgroundColorRes="
                + loadIconBackgroundColorRes
                + ", loadVolumeTextColorRes="
                + loadVolumeTextColorRes
                + ", loadVolumeStrokeWidthDp="
                + loadVolumeStrokeWidthDp
                + ", load="
                + load
                + ", totalLoad="
                + totalLoad
                + ", truckNumber="
                + truckNumber
                + ", eta="
                + eta
                + ", notification="
                + notification
                + ", payloadPosition="
                + payloadPosition
                + ')';
    }

    /**
     * Compares int fields inline and the rest through Intrinsics.areEqual, which treats two nulls
     * as equal and otherwise calls equals; returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayloadHeader)) {
            return false;
        }
        PayloadHeader that = (PayloadHeader) other;
        if (this.loadIconRes != that.loadIconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadIconBackgroundRes, that.loadIconBackgroundRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadIconBackgroundColorRes, that.loadIconBackgroundColorRes)) {
            return false;
        }
        if (this.loadVolumeTextColorRes != that.loadVolumeTextColorRes) {
            return false;
        }
        // The casts box both floats so Float.equals is used, which compares bit patterns: NaN
        // equals NaN but 0.0f and -0.0f differ, matching floatToIntBits in hashCode.
        if (!Intrinsics.areEqual((Object) this.loadVolumeStrokeWidthDp, (Object) that.loadVolumeStrokeWidthDp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.load, that.load)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalLoad, that.totalLoad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.truckNumber, that.truckNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eta, that.eta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notification, that.notification)) {
            return false;
        }
        return Intrinsics.areEqual(this.payloadPosition, that.payloadPosition);
    }

    /**
     * Folds each field with multiplier 31, starting from loadIconRes. Reordering or dropping a
     * field changes every hash, and any field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        int result = loadIconRes;
        result = 31
                * result
                + (loadIconBackgroundRes == null
                ? 0
                : loadIconBackgroundRes.hashCode());
        result = 31
                * result
                + (loadIconBackgroundColorRes == null
                ? 0
                : loadIconBackgroundColorRes.hashCode());
        result = 31 * result + loadVolumeTextColorRes;
        result = 31 * result + Float.floatToIntBits(loadVolumeStrokeWidthDp);
        result = 31 * result + load.hashCode();
        result = 31 * result + totalLoad.hashCode();
        result = 31 * result + truckNumber.hashCode();
        result = 31 * result + (eta == null ? 0 : eta.hashCode());
        // Only eta, notification and the two Integer ids are null-guarded here.
        result = 31 * result + (notification == null ? 0 : notification.hashCode());
        return 31 * result + payloadPosition.hashCode();
    }
}
