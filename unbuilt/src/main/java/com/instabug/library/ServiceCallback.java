/*
 * A Binder callback for a remote service: one method delivers a ServiceResult and the other
 * signals completion.
 */
package com.instabug.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
   void onCompleted() throws RemoteException;

   void onResultReceived(ServiceResult result) throws RemoteException;
}
