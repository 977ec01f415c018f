/*
 * Binder proxy for the remote fused location provider callback interface, identified by its
 * descriptor string.
 */
package com.instabug.library;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BaseBinderProxy implements ServiceCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
