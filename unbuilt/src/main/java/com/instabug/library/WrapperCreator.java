/*
 * Rebuilds a ParcelWrapper from a parcel: field 1 is read as a WrappedEntry through its CREATOR,
 * and all other fields are skipped. If field 1 appears more than once, the last one wins; if it is
 * absent, the wrapper gets null.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class WrapperCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        WrappedEntry entry = null;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            if ((65535 & readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                entry = ParcelReader.readParcelable(parcel, readInt, WrappedEntry.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, s);
        return new ParcelWrapper(entry);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelWrapper[i];
    }
}
