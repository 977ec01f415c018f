/*
 * Rebuilds a ResultHolder from a parcel by reading field headers until the end position obtained
 * from SafeParcelReader. The payload is taken from field 1, and the header of any other field goes
 * to a separate reader call and is not kept.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.s(parcel);
        // Stays null if no field 1 appears, so the holder gets a null payload; if field 1 appears
        // twice, the last one wins.
        ResultPayload payload = null;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            if ((65535 & readInt) != 1) {
                SafeParcelReader.r(parcel, readInt);
            } else {
                payload = SafeParcelReader.b(parcel, readInt, ResultPayload.CREATOR);
            }
        }
        SafeParcelReader.g(parcel, s);
        return new ResultHolder(payload);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of ResultHolder, the type that createFromParcel builds.
        return new ResultHolder[i];
    }
}
