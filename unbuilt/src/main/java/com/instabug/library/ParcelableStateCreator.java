/*
 * Rebuilds a ParcelableAuthState from a tagged parcel. It reads field headers until the object's
 * end position: ids 1 and 2 are strings, id 3 is a nested CurrentOrdersFactory, and any other id
 * is skipped. A field missing from the parcel reaches the constructor as null.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        CurrentOrdersFactory currentOrdersFactory = null;
        String secondValue = null;
        String firstValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id. For example, a header of
            // 0x00050002 masks to id 2.
            int fieldId = 0xFFFF & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped rather than rejected, so parcels with extra
                        // fields still read.
                        ParcelUtils.skipUnknownField(parcel, header);
                        continue;
                    }
                    currentOrdersFactory = ParcelUtils.readParcelable(parcel, header, CurrentOrdersFactory.CREATOR);
                    continue;
                }
                secondValue = ParcelUtils.readString(parcel, header);
                continue;
            }
            // If an id appears twice, the later value overwrites the earlier one.
            firstValue = ParcelUtils.readString(parcel, header);
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelableAuthState(firstValue, secondValue, currentOrdersFactory);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableAuthState[size];
    }
}
