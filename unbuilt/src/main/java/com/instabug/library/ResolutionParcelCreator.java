/*
 * Parcelable creator that rebuilds a ResolutionData from tagged parcel fields. The fields are an
 * int, a nested ResolutionInfo, three binders and a PendingIntent. Unknown field ids are skipped,
 * and the end position is checked after the loop.
 */
package com.instabug.library;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolutionParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readHeader(parcel);
        ResolutionInfo resolutionInfo = null;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        // Field 1 defaults to 1, not 0, when it is absent.
        int i = 1;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // Nested parcelables are read with their own CREATOR, so the header decides
                    // how much data they take.
                    resolutionInfo = ParcelReader.readParcelable(parcel, readInt, ResolutionInfo.CREATOR);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 4:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 6:
                    iBinder3 = ParcelReader.readBinder(parcel, readInt);
                    break;
                default:
                    // Ids other than 1 to 6 are skipped without failing.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, s);
        // Arguments follow the field ids 1 to 6 in order.
        return new ResolutionData(i, resolutionInfo, iBinder, pendingIntent, iBinder2, iBinder3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResolutionData[i];
    }
}
