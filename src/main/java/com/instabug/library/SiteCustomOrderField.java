/*
 * Immutable value type holding a required label, an optional hint and a mandatory flag. It has
 * value equality and Parcelable support, so it can be passed in Bundles and Intents. writeToParcel
 * and CREATOR must keep the same field order: label, then hint, then the flag as an int.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class SiteCustomOrderField implements Parcelable {
    public static final Parcelable.Creator<SiteCustomOrderField> CREATOR = new Parcelable.Creator<SiteCustomOrderField>() {
        @Override
        public SiteCustomOrderField createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in the order writeToParcel writes them, and any nonzero int counts as
            // true. A null label read back fails the constructor's null check.
            return new SiteCustomOrderField(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public SiteCustomOrderField[] newArray(int i) {
            return new SiteCustomOrderField[i];
        }
    };
    public final String label;
    public final String hint;
    public final boolean isMandatory;

    /**
     * Only the label is checked for null; a null hint is allowed and handled by equals, hashCode
     * and toString.
     */
    public SiteCustomOrderField(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.hint = str2;
        this.isMandatory = z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteCustomOrderField)) {
            return false;
        }
        SiteCustomOrderField siteCustomOrderField = (SiteCustomOrderField) obj;
        return Intrinsics.areEqual(this.label, siteCustomOrderField.label) && Intrinsics.areEqual(this.hint, siteCustomOrderField.hint) && this.isMandatory == siteCustomOrderField.isMandatory;
    }

    @Override
    public int hashCode() {
        // Uses a multiplier of 31. A null hint adds 0 and the flag adds 1 or 0. For example, label
        // hash h with a null hint and a mandatory flag gives (h*31)*31+1.
        int hashCode2 = this.label.hashCode() * 31;
        String str = this.hint;
        return ((hashCode2 + (str == null ? 0 : str.hashCode())) * 31) + (this.isMandatory ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("SiteCustomOrderField(label=").append(this.label)
                .append(", hint=").append((Object) this.hint)
                .append(", isMandatory=").append(this.isMandatory).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.label);
        parcel.writeString(this.hint);
        // The boolean is written as 1 or 0 because the creator reads it back as an int.
        parcel.writeInt(this.isMandatory ? 1 : 0);
    }
}
