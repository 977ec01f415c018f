/*
 * Binder interface for a remote service that answers a boolean flag query and returns an
 * identifier string; both calls can throw RemoteException.
 */
package com.instabug.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    boolean checkFlag(boolean value) throws RemoteException;

    String getId() throws RemoteException;
}
