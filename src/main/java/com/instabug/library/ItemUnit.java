/*
 * Immutable quantity made of a BigDecimal value, an optional UnitOfMeasure and an exact flag,
 * which can be passed through an Android Parcel. writeToParcel and
 * ItemUnitCreator.createFromParcel must keep the same field order: value as a Serializable, then a
 * 0/1 int saying whether a unit follows, then the unit's enum name, then exact as a 0/1 int.
 * equals and hashCode both use all three fields.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class ItemUnit implements ItemQuantity, Parcelable {
    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ItemUnit> CREATOR = new ItemUnitCreator();
    public final BigDecimal value;
    public final UnitOfMeasure unit;
    public final boolean exact;

    public ItemUnit(BigDecimal value, UnitOfMeasure unit, boolean exact) {
        // value must not be null; unit may be null, which is why parcels carry a presence flag for
        // it.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.unit = unit;
        this.exact = exact;
    }

    @Override
    public UnitOfMeasure getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ItemUnit)) {
                return false;
            } else {
                ItemUnit that = (ItemUnit)other;
                // BigDecimal equality also compares scale, so 1.0 and 1.00 give different
                // ItemUnits.
                if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (this.unit != that.unit) {
                    return false;
                } else {
                    return this.exact == that.exact;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public BigDecimal getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int result = this.value.hashCode();
        // A null unit hashes as 0; e.g. with unit null and exact true the result is
        // value.hashCode()*961 + 1.
        result = result * 31 + (this.unit == null ? 0 : this.unit.hashCode());
        return result * 31 + (this.exact ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderItemVolume(value=").append(this.value).append(", unit=").append(this.unit).append(", exact=").append(this.exact).append(')').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeSerializable(this.value);
        // The enum name is written rather than its ordinal, so reordering UnitOfMeasure constants
        // keeps parcels readable, but renaming one makes valueOf throw on read.
        if (this.unit == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(this.unit.name());
        }

        dest.writeInt((int)(this.exact ? 1 : 0));
    }

    private static final class ItemUnitCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which matches the write order; a presence
            // int of 0 skips the string read and yields a null unit.
            return new ItemUnit((BigDecimal)parcel.readSerializable(), parcel.readInt() == 0 ? null : UnitOfMeasure.valueOf(parcel.readString()), (boolean)(parcel.readInt() != 0));
        }

        @Override
        public Object[] newArray(int size) {
            return new ItemUnit[size];
        }
    }
}
