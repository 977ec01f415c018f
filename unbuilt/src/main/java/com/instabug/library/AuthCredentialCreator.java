/*
 * Rebuilds an object from a parcel by reading numbered fields up to the end position given by the
 * header. Fields 1, 2, 4, 6 and 7 are strings, fields 3 and 5 are booleans, and any other id is
 * skipped. Fields that never appear stay null or false.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthCredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header give the field number.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, s);
        // The arguments follow field-number order, 1 through 7, so the booleans from fields 3 and
        // 5 sit third and fifth.
        return new com.google.firebase.auth.a(str, str2, z2, str3, z, str4, str5);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new com.google.firebase.auth.a[i];
    }
}
