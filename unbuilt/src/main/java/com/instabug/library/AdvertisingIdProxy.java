/*
 * Client-side Binder proxy for a remote advertising-ID service. Each call writes the service's
 * interface token into a request parcel, sends it through transact with a method code, and reads
 * the answer from the reply parcel, which the calling method then recycles.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder remote;

    public AdvertisingIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(1, obtain);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean requestBooleanFlag(boolean z) throws RemoteException {
        boolean result;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int flag = ParcelHelper.marker;
        obtain.writeInt(1);
        Parcel reply = transact(2, obtain);
        // A nonzero int read back from the reply gives true, and zero gives false.
        if (reply.readInt() != 0) {
            result = true;
        } else {
            result = false;
        }
        reply.recycle();
        return result;
    }

    /**
     * Sends the request synchronously with flags 0, recycles the request parcel in the finally
     * block, and returns the reply. readException rethrows an exception the remote side wrote, and
     * a RuntimeException recycles the reply before propagating.
     */
    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
