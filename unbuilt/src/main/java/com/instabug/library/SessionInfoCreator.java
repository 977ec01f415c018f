/*
 * Writes and reads SessionInfo in a header-prefixed Parcel layout. Each field is preceded by a
 * header whose low 16 bits give its id: 2 name, 3 data, 4 origin, 5 time. Reading loops up to the
 * object's end and skips unknown ids, so fields may arrive in any order. Missing fields keep their
 * defaults of null or 0.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator implements Parcelable.Creator {
    public static void writeSessionInfo(SessionInfo sessionInfo, Parcel parcel, int i) {
        // k must be passed back to finishObjectHeader after the last field is written.
        int k = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, sessionInfo.name, false);
        ParcelWriter.writeParcelable(parcel, 3, sessionInfo.data, i, false);
        ParcelWriter.writeString(parcel, 4, sessionInfo.origin, false);
        long j = sessionInfo.time;
        // time has no helper, so a header for id 5 and a size of 8 bytes is written before the raw
        // long.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(j);
        ParcelWriter.finishObjectHeader(parcel, k);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // s is the end position of this object, and the loop stops there.
        int s = ParcelUtils.validateObjectHeader(parcel);
        String name = null;
        SessionData data = null;
        String origin = null;
        long time = 0L;
        // Fields are keyed by the low 16 bits of each header
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            int i = 65535 & readInt;
            if (i == 2) {
                name = ParcelUtils.createString(parcel, readInt);
            } else if (i == 3) {
                data = ParcelUtils.createParcelable(parcel, readInt, SessionData.CREATOR);
            } else if (i == 4) {
                origin = ParcelUtils.createString(parcel, readInt);
            } else if (i == 5) {
                time = ParcelUtils.readLong(parcel, readInt);
            } else {
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still reads.
                ParcelUtils.skipUnknownField(parcel, readInt);
            }
        }
        // Called with the same end position s once every field has been read.
        ParcelUtils.ensureAtEnd(parcel, s);
        return new SessionInfo(name, data, origin, time);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionInfo[i];
    }
}
