/*
 * Client-side binder proxy for the install-referrer service interface named in the constructor:
 * getInstallReferrer writes the argument bundle into a request parcel, sends transaction code 1
 * through transactAndRead, and reads a Bundle from the reply, which it recycles before returning.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends BinderProxyBase implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override // com.instabug.library.InstallReferrerService
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(1, data);
        Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
