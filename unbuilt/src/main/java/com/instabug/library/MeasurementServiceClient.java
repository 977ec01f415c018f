/*
 * Google Play services client that binds to the measurement service and turns the returned binder
 * into an IMeasurementService. The constructor gives BaseGmsClient the context, looper, a
 * ServiceConnector instance, GmsAvailability and the caller's connection callbacks. BaseGmsClient
 * then connects using the descriptor, start action and minimum APK version supplied by the
 * overrides below.
 */
package com.instabug.library;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends com.google.android.gms.common.internal.BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, ServiceConnector.getInstance(context), GmsAvailability.INSTANCE, 93, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        com.google.android.gms.measurement.internal.IMeasurementService service = null;
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        }
        // Returns the service object itself when it lives in the same process, so no proxy is
        // needed; otherwise calls go through IMeasurementServiceProxy over the binder.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof com.google.android.gms.measurement.internal.IMeasurementService) {
            service = (com.google.android.gms.measurement.internal.IMeasurementService) queryLocalInterface;
        } else {
            service = new com.google.android.gms.measurement.internal.IMeasurementServiceProxy(binder);
        }
        return service;
    }

    @Override
    public final String getServiceDescriptor() {
        // The same descriptor string is used for the local-interface lookup in
        // createServiceInterface.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}
