/*
 * Provides a Binder that is also its own IInterface. It registers itself under the descriptor
 * given to the constructor, and it sends incoming transactions to handleTransaction, checking the
 * interface token first for ordinary call codes.
 */
package com.instabug.library;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // Registering this object as the local interface lets queryLocalInterface with the same
        // descriptor return it directly inside the same process.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is 0x00FFFFFF, the last user call code. User codes must carry this interface's
        // descriptor, which enforceInterface checks. Higher system codes go to Binder's own
        // handling first and reach handleTransaction only if that returns false.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }
}
