/*
 * Rebuilds a ParceledEntry from a parcel of tagged fields. Ids 1 to 3 are strings and id 4 is a
 * long. A field that is missing keeps its default of null or 0L.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position marks the end of this object's data and bounds the read loop.
        int end = ParcelUtils.validateObjectHeader(parcel);
        long longValue = 0L;
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field. The whole header goes to the
            // reader helpers.
            switch (65535 & header) {
                case 1:
                    first = ParcelUtils.createString(parcel, header);
                    break;
                case 2:
                    second = ParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    third = ParcelUtils.createString(parcel, header);
                    break;
                case 4:
                    longValue = ParcelUtils.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not break
                    // reading.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // The constructor takes three strings, then the long, in field-id order.
        return new ParceledEntry(first, second, third, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls with the requested length.
        return new ParceledEntry[i];
    }
}
