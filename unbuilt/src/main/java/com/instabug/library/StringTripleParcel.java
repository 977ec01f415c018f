/*
 * Holds three strings. writeToParcel writes them through SafeParcelWriter as numbered fields 1, 2
 * and 3, passing the value returned by k to n after the fields. CREATOR is the static field that
 * Parcelable requires for rebuilding instances.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringTripleParcel> CREATOR = new StringTripleCreator();

    public final String firstValue;

    public final String secondValue;

    public final String thirdValue;

    public StringTripleParcel(String str, String str2, String str3) {
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.k(parcel, 20293);
        SafeParcelWriter.g(parcel, 1, this.firstValue, false);
        SafeParcelWriter.g(parcel, 2, this.secondValue, false);
        SafeParcelWriter.g(parcel, 3, this.thirdValue, false);
        SafeParcelWriter.n(parcel, header);
    }
}
