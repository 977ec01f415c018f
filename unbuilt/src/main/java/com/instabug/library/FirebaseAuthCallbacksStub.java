/*
 * Binder proxy for the IFirebaseAuthCallbacks interface. Each method takes a Parcel from r(),
 * writes its arguments in declared order (strings with Parcel.writeString, other objects through
 * yu5.b) and passes the parcel to p with a fixed transaction code. Every method uses a different
 * code, covering 1 through 15, and the receiving side selects the call by that code. Changing a
 * code or the order of writes breaks compatibility with the other end.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class FirebaseAuthCallbacksStub extends tg5 implements yt6 {
    public FirebaseAuthCallbacksStub(IBinder iBinder) {
        // The interface descriptor string is passed to the base class together with the binder.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    public final void A(com.google.firebase.auth.a authResult) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, authResult);
        p(10, parcel);
    }

    @Override
    public final void F(Status status, com.google.firebase.auth.a authResult) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, status);
        // Parcels are read back in write order, so status must stay ahead of the auth result.
        yu5.b(parcel, authResult);
        p(12, parcel);
    }

    @Override
    public final void H(zw6 authRequest, tw6 authCallback) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, authRequest);
        // The request is written before the callback, and the receiver reads them in that order.
        yu5.b(parcel, authCallback);
        p(2, parcel);
    }

    @Override
    public final void J(ao6 userInfoResult) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, userInfoResult);
        p(15, parcel);
    }

    @Override
    public final void R0(Status status) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, status);
        p(5, parcel);
    }

    @Override
    public final void T(String value) throws RemoteException {
        Parcel parcel = r();
        // A plain string is written directly instead of through yu5.b; the same holds for codes 9
        // and 11.
        parcel.writeString(value);
        p(8, parcel);
    }

    @Override
    public final void X0(String value) throws RemoteException {
        Parcel parcel = r();
        parcel.writeString(value);
        p(11, parcel);
    }

    @Override
    public final void Y(qx6 recaptchaRequest) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, recaptchaRequest);
        p(4, parcel);
    }

    @Override
    public final void Y0(pn6 safetyNetRequest) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, safetyNetRequest);
        p(14, parcel);
    }

    @Override
    public final void d1(aw6 emailLinkRequest) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, emailLinkRequest);
        p(3, parcel);
    }

    @Override
    public final void f() throws RemoteException {
        // Callbacks without arguments still send an empty parcel, here with code 6; codes 7 and 13
        // work the same way.
        p(6, r());
    }

    @Override
    public final void i() throws RemoteException {
        p(13, r());
    }

    @Override
    public final void m() throws RemoteException {
        p(7, r());
    }

    @Override
    public final void n(String value) throws RemoteException {
        Parcel parcel = r();
        parcel.writeString(value);
        p(9, parcel);
    }

    @Override
    public final void s(zw6 authRequest) throws RemoteException {
        Parcel parcel = r();
        yu5.b(parcel, authRequest);
        p(1, parcel);
    }
}
