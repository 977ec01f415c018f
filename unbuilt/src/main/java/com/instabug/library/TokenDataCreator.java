/*
 * Rebuilds a ParcelableTokenData from a field-tagged parcel: field 1 is a string, 2 a binder, 3
 * and 4 two booleans, read in any order until the end position from the header.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String value = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits give the field id; the whole header is passed on to the reader
            // calls.
            int fieldId = header & 65535;
            if (fieldId == 1) {
                value = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                binder = ParcelReader.readBinder(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                secondFlag = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableTokenData(value, binder, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableTokenData[size];
    }
}
