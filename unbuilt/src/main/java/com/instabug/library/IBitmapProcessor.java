/*
 * Binder interface that takes a bitmap and returns a remote object reference; each call may throw
 * RemoteException.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBitmapProcessor extends IInterface {
    RemoteObjectRef processBitmap(Bitmap bitmap) throws RemoteException;
}
