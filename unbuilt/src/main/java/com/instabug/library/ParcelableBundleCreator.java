/*
 * Rebuilds a ParcelableBundleData from a field-tagged parcel: the header gives the end position,
 * each field header's id selects the reader, and checkEnd is called once the loop reaches that
 * end.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        ParcelableItem[] items = null;
        ParcelableConfig config = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The id is the low 16 bits; for example header 196611 (0x30003) gives field 3, and
            // the whole header goes on to the reader call.
            int fieldId = header & 65535;
            if (fieldId == 1) {
                bundle = ParcelReader.readBundle(parcel, header);
            } else if (fieldId == 2) {
                items = ParcelReader.readTypedArray(parcel, header, ParcelableItem.CREATOR);
            } else if (fieldId == 3) {
                number = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                config = ParcelReader.readParcelable(parcel, header, ParcelableConfig.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableBundleData(bundle, items, number, config);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Holds size null slots, as the Parcelable.Creator contract expects.
        return new ParcelableBundleData[size];
    }
}
