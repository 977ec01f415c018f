/*
 * Recreates a RemoteConnection from a parcel by reading the strong binder written into it, and
 * supplies typed arrays for the Parcelable machinery.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new RemoteConnection(binder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RemoteConnection[i];
    }
}
