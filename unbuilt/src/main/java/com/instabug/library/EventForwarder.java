/*
 * Adapter that passes each measurement event to a handler proxy and catches the proxy's
 * RemoteException instead of letting it reach the caller.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwarder implements MeasurementEventListener {
    public final AppMeasurementDynamiteService service;
    public final EventHandlerProxy handler;

    public EventForwarder(AppMeasurementDynamiteService service, EventHandlerProxy handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            this.handler.onEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // When service.a is non-null, the exception goes to d().i.b with a fixed message; when
            // it is null, the failure is dropped and onEvent returns normally.
            com.google.android.gms.measurement.internal.l measurement = this.service.a;
            if (measurement != null) {
                measurement.d().i.b("Event listener threw exception", e);
            }
        }
    }
}
