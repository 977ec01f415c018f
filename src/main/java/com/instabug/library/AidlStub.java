/*
 * Abstract Binder base that also implements AdvertisingIdInterface and IInterface, with interface
 * version 0.
 */
package com.instabug.library;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStub extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int INTERFACE_VERSION = 0;
}
