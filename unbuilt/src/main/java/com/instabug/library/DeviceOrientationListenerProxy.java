/*
 * Ties an IBinder to the DeviceOrientationListener interface through BinderProxy, passing a fixed
 * interface descriptor string.
 */
package com.instabug.library;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BinderProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
