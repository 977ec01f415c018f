/*
 * Holds two strings. writeToParcel writes them through SafeParcelWriter as numbered fields 1 and
 * 2, passing the value returned by k to n after the fields. CREATOR is the static field that
 * Parcelable requires for rebuilding instances.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairCreator();
    public final String firstValue;
    public final String secondValue;

    public StringPairParcel(String str, String str2) {
        this.firstValue = str;
        this.secondValue = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.k(parcel, 20293);
        SafeParcelWriter.g(parcel, 1, this.firstValue, false);
        SafeParcelWriter.g(parcel, 2, this.secondValue, false);
        SafeParcelWriter.n(parcel, header);
    }
}
