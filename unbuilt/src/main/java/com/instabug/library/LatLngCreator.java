/*
 * Rebuilds a LatLng from a parcel by walking the object's header-tagged fields up to the end
 * position that validateObjectHeader returns.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves its coordinate at 0.0.
        double latitude = 0.0;
        double longitude = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field: id 2 is latitude, id 3 is longitude,
            // and any other id is skipped.
            int fieldId = 65535 & header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    ParcelReader.checkFieldSize(parcel, header, 8);
                    longitude = parcel.readDouble();
                }
            } else {
                ParcelReader.checkFieldSize(parcel, header, 8);
                latitude = parcel.readDouble();
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
