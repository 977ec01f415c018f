/*
 * Receives map click transactions over a binder and forwards the decoded LatLng to the listener
 * held by the concrete subclass.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapClickListenerStub extends BinderStub implements MapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled; returning false leaves other codes to the caller.
        if (i != 1) {
            return false;
        }
        // A leading int of 0 means no position was sent, so the listener gets null. The cast
        // requires this to be a MapClickListenerImpl.
        int marker = ParcelUtils2.MARKER;
        ((MapClickListenerImpl) this).listener.onMapClick(parcel.readInt() == 0 ? null : (LatLng) LatLng.CREATOR.createFromParcel(parcel));
        parcel2.writeNoException();
        return true;
    }
}
