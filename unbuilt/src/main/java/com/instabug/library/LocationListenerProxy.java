/*
 * Binder proxy built from an IBinder and the ILocationListener interface descriptor.
 */
package com.instabug.library;

import android.os.IBinder;

public final class LocationListenerProxy extends BinderProxy implements LocationListenerApi {

    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
