/*
 * Rebuilds a LongPair from a parcel of tagged fields bounded by an object header.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = ParcelUtils.readObjectHeader(parcel);
        long left = 0;
        long right = 0;

        while (parcel.dataPosition() < length) {
            int key = parcel.readInt();
            // The low 16 bits of a key pick the field; unknown ids are skipped and absent fields
            // stay 0, so a parcel holding only field 2 yields LongPair(0, right).
            switch (key & 0xFFFF) {
                case 1:
                    left = ParcelUtils.readLongField(parcel, key);
                    break;
                case 2:
                    right = ParcelUtils.readLongField(parcel, key);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, key);
            }
        }

        ParcelUtils.finishObjectHeader(parcel, length);
        return new LongPair(left, right);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LongPair[size];
    }
}
