/*
 * Parcelable that pairs a string with a second value. It is written in a framed object layout, and
 * its field ids must match the ones its CREATOR reads back.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthRequest extends ParcelableBase {
    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();

    public final String value;

    public final com.google.firebase.auth.a info;

    public AuthRequest(String value, com.google.firebase.auth.a info) {
        this.value = value;
        this.info = info;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int k = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        // The flags given to writeToParcel are passed on for the nested value.
        ParcelWriter.writeParcelable(parcel, 2, this.info, i, false);
        ParcelWriter.finishObjectHeader(parcel, k);
    }
}
