/*
 * Parcelable creator that rebuilds a StringPairData from tagged parcel fields: two strings and a
 * boolean. Unknown ids are skipped.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        boolean z = false;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The low 16 bits give the field id. Id 1 is the first string, 2 the second string and
            // 3 the boolean, and anything else is skipped.
            int i = 65535 & readInt;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        z = ParcelReader.readBoolean(parcel, readInt);
                    }
                } else {
                    str2 = ParcelReader.readString(parcel, readInt);
                }
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureEnd(parcel, s);
        // Absent fields stay null or false.
        return new StringPairData(str, str2, z);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPairData[i];
    }
}
