/*
 * Client-side Binder proxy for a remote camera update factory. Each method writes its arguments
 * into a request Parcel, sends it through transactAndRead with its own transaction code, and turns
 * the strong binder in the reply into a CameraUpdate via CameraUpdate.Stub.asInterface. Remote
 * failures come out as RemoteException.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactory {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        // The descriptor string names the remote interface these calls are made against.
        super(iBinder,"com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final CameraUpdate newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = obtainParcel();
        // Write order is the wire format: the LatLng first and then the zoom float. The remote
        // side reads in this order, so reordering the writes breaks the call.
        ParcelUtils2.writeParcelable(data, latLng);
        data.writeFloat(zoom);
        // Codes 8 to 11 each pick one remote method, so each code must stay paired with the
        // argument layout written before it.
        Parcel reply = this.transactAndRead(9, data);
        CameraUpdate update = CameraUpdate.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, since a recycled Parcel must
        // not be read again.
        reply.recycle();
        return update;
    }

    @Override
    public final CameraUpdate newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils2.writeParcelable(data, latLngBounds);
        data.writeInt(padding);
        Parcel reply = this.transactAndRead(10, data);
        CameraUpdate update = CameraUpdate.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final CameraUpdate newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException {
        Parcel data = obtainParcel();
        // Bounds first, then width, height and padding as three ints, in that order.
        ParcelUtils2.writeParcelable(data, latLngBounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        Parcel reply = this.transactAndRead(11, data);
        CameraUpdate update = CameraUpdate.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final CameraUpdate newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils2.writeParcelable(data, latLng);
        // Sends only the LatLng, with no zoom or padding.
        Parcel reply = this.transactAndRead(8, data);
        CameraUpdate update = CameraUpdate.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
