/*
 * Rebuilds a LocationAvailability from a Parcel in the safe-parcel layout. After reading the
 * object header, it reads tagged fields until the recorded end, storing each known field id into a
 * local and skipping any other id. It then checks the end position and calls the constructor.
 * Fields absent from the parcel keep their defaults: status code 1000, both status ints 1, time 0
 * and a null entry array.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        long elapsedTime = 0;
        LocationStatusEntry[] statusEntries = null;
        int statusCode = 1000;
        int firstStatus = 1;
        int secondStatus = 1;
        // Looping up to end, not over a fixed field count, lets fields come in any order and lets
        // unknown ids be skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    firstStatus = ParcelUtils.readInt(parcel, header);
                    continue;
                case 2:
                    secondStatus = ParcelUtils.readInt(parcel, header);
                    continue;
                case 3:
                    elapsedTime = ParcelUtils.readLong(parcel, header);
                    continue;
                case 4:
                    statusCode = ParcelUtils.readInt(parcel, header);
                    continue;
                case 5:
                    statusEntries = ParcelUtils.createTypedArray(parcel, header, LocationStatusEntry.CREATOR);
                    continue;
                default:
                    // Unknown ids are passed over instead of failing, so a parcel carrying extra
                    // fields still parses.
                    ParcelUtils.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // Constructor order differs from read order: statusCode (field 4) goes first, then fields
        // 1 and 2, then the time and the entries.
        return new LocationAvailability(statusCode, firstStatus, secondStatus, elapsedTime, statusEntries);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array factory for typed-array unparcelling; the new array holds i null slots.
        return new LocationAvailability[i];
    }
}
