/*
 * Binder proxy for the client telemetry service interface. w writes the interface token, a
 * presence flag and, when the data is non-null, the data itself, then sends transaction 1 one-way
 * (flag 1) with no reply parcel. The parcel is recycled even when transact throws.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TelemetryServiceProxy extends ue5 implements eg5 {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final void w(oe5 data) throws RemoteException {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(b);
        int i = lf5.a;
        if (data == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            data.writeToParcel(p, 0);
        }
        try {
            a.transact(1, p, null, 1);
        } finally {
            p.recycle();
        }
    }
}
