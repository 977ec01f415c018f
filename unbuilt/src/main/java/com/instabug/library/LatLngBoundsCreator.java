/*
 * A Parcelable creator that rebuilds a LatLngBounds from a parcel. It scans tagged fields up to
 * the end offset taken from the header, reads field 2 as the southwest corner and field 3 as the
 * northeast corner, and skips any other id.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of each header carry the field id, and the full header goes on to
            // the read or skip call. A corner that never appears stays null, and a repeated id
            // keeps the last value read.
            final int fieldId = 0xFFFF & header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    latLng2 = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                }
            } else {
                latLng = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LatLngBounds(latLng, latLng2);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new LatLngBounds[n];
    }
}
