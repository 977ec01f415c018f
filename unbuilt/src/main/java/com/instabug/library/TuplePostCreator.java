/*
 * Rebuilds a ParcelableResult from a parcel with header-delimited fields. It reads the end
 * position, then loops over the fields: field 1 is the name and field 2 is a CurrentOrdersFactory,
 * and other fields are skipped.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class TuplePostCreator implements Parcelable.Creator {

    @NotNull
    @Override
    public final Object createFromParcel(@NotNull Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        String name = null;
        CurrentOrdersFactory factory = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits give the field id; for example, header 0x00040002 yields 2.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                name = ParcelUtils.readString(parcel, header);
            } else if (fieldId == 2) {
                factory = (CurrentOrdersFactory) ParcelUtils.readParcelable(parcel, header, CurrentOrdersFactory.CREATOR);
            } else {
                ParcelUtils.skipUnknownField(parcel, header);
            }
        }

        ParcelUtils.finishHeader(parcel, end);
        // Fields absent from the parcel stay null.
        return new ParcelableResult(name, factory);
    }

    @NotNull
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
