/*
 * An immutable value of three truck-notification flags: q for on-its-way notifications, r for only
 * the first truck, s for every truck. It travels as a Parcelable, written and read as three ints
 * in q, r, s order. It compares by value through matching equals and hashCode. The static a builds
 * a changed copy from a source and a keep-mask.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Truck en route notification settings: whether to show notifications at all,
 * for the first truck and for every truck.
 */
public final class OrderDeliveryFlags implements Parcelable {
    /**
     * Android finds the Creator through this public static field by its name. The local class is
     * instantiated once, in the static initializer.
     */
    public static final Parcelable.Creator<OrderDeliveryFlags> CREATOR;
    public final boolean q;
    public final boolean r;
    public final boolean s;

    static {
        final class a implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Reads q, r, s in the same order writeToParcel writes them; reordering either
                // side swaps fields.
                return new OrderDeliveryFlags(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                // Only sizes an array for the framework; its slots start out null.
                return new OrderDeliveryFlags[size];
            }
        }
        CREATOR = new a();
    }

    public OrderDeliveryFlags(boolean q, boolean r, boolean s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }

    // Copies the settings; each bit of mask keeps the source's value for that field.
    public static OrderDeliveryFlags a(OrderDeliveryFlags source, boolean showNotifications, boolean firstTruck, boolean everyTruck, int mask) {
        // Bit 1 keeps q, bit 2 keeps r, bit 4 keeps s. Mask 5 keeps showNotifications and
        // everyTruck and takes firstTruck from the argument; mask 0 uses all three arguments.
        boolean newShowNotifications = (mask & 1) != 0 ? source.q : showNotifications;
        boolean newFirstTruck = (mask & 2) != 0 ? source.r : firstTruck;
        boolean newEveryTruck = (mask & 4) != 0 ? source.s : everyTruck;
        return new OrderDeliveryFlags(newShowNotifications, newFirstTruck, newEveryTruck);
    }

    @Override
    public int describeContents() {
        // Nothing but plain ints is written, so there are no content flags to report.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDeliveryFlags)) {
            return false;
        }
        OrderDeliveryFlags other = (OrderDeliveryFlags) o;
        // Compares flag by flag, so any two instances built from (true, false, true) are equal.
        if (q != other.q) {
            return false;
        }
        if (r != other.r) {
            return false;
        }
        return this.s == other.s;
    }

    @Override
    public int hashCode() {
        int showValue = this.q ? 1 : 0;
        // Each flag counts as 1 or 0; all true gives (1*31+1)*31+1 = 993.
        int hash = (showValue != 0 ? 1 : showValue) * 31;
        int firstValue = this.r ? 1 : 0;
        int combined = (hash + (firstValue != 0 ? 1 : firstValue)) * 31;
        int everyValue = this.s ? 1 : 0;
        // Each flag adds only 1 or 0 at its own weight, so the eight combinations get eight
        // different hashes. For example, (true, false, true) gives (31+0)*31+1 = 962.
        return combined + (everyValue == 0 ? everyValue : 1);
    }

    @Override
    public String toString() {
        // For (true, false, true) this prints
        // TruckEnRouteNotificationSettings(showNotifications=true, firstTruck=false,
        // everyTruck=true).
        return new StringBuilder("TruckEnRouteNotificationSettings(showNotifications=").append(q).append(", firstTruck=")
                .append(r).append(", everyTruck=").append(s).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag goes out as 1 or 0, and createFromParcel reads any non-zero int back as true.
        out.writeInt(q ? 1 : 0);
        out.writeInt(r ? 1 : 0);
        out.writeInt(s ? 1 : 0);
    }

    /** Whether "truck on its way" notifications are on (q). */
    public boolean getOnItsWay() {
        return q;
    }

    /** Only for the first truck (r). */
    public boolean getOnlyFirstTruck() {
        return r;
    }

    /** For every truck (s). */
    public boolean getEverySingleTruck() {
        return s;
    }
}
