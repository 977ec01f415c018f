/*
 * Keeps location-listener, device-orientation and location-callback transports in three maps keyed
 * by listener keys, and sends requests to the service reached through the broker. registerCallback
 * adds or reuses one transport per key and sends a request for it. removeAllListeners sends a
 * removal request for every stored transport and empties the maps, and disableMockMode turns mock
 * mode off. Each map is locked on itself while it is read or changed.
 */
package com.instabug.library;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class ClientRegistry {
    public final LocationServiceBroker broker;
    /**
     * Starts false; disableMockMode does nothing while it stays false.
     */
    public boolean mockModeEnabled = false;
    public final Map<com.google.android.gms.common.api.internal.d.a<Object>, LocationListenerTransport> locationListeners = new HashMap<>();
    public final Map<com.google.android.gms.common.api.internal.d.a, DeviceOrientationTransport> deviceOrientationListeners = new HashMap<>();
    public final Map<com.google.android.gms.common.api.internal.d.a<LocationResultCallback>, LocationCallbackTransport> locationCallbacks = new HashMap<>();

    public ClientRegistry(Context context, LocationServiceBroker broker) {
        this.broker = broker;
    }

    public final void registerCallback(ResolutionInfo resolutionInfo, com.google.android.gms.common.api.internal.d<LocationResultCallback> listenerHolder, CallbackBinder callbackBinder) throws RemoteException {
        LocationCallbackTransport transport;
        // The connection check runs before any map change, so a failure here leaves the registry
        // untouched.
        this.broker.client.checkConnected();
        com.google.android.gms.common.api.internal.d.a<LocationResultCallback> key = listenerHolder.c;
        // A holder without a key registers nothing and sends no request; the method just returns.
        if (key == null) {
            transport = null;
        } else {
            synchronized (this.locationCallbacks) {
                LocationCallbackTransport existing = this.locationCallbacks.get(key);
                // Reusing the stored transport means a second registration with the same key sends
                // the same transport object again instead of a new one.
                transport = existing == null ? new LocationCallbackTransport(listenerHolder) : existing;
                this.locationCallbacks.put(key, transport);
            }
        }
        if (transport == null) {
            return;
        }
        this.broker.getService().updateLocation(new ResolutionData(1, resolutionInfo, null, null, transport, (IBinder) callbackBinder));
    }

    public final void removeAllListeners() throws RemoteException {
        synchronized (this.locationListeners) {
            // If a removal call throws RemoteException partway through, the exception leaves the
            // loop, this map is not cleared, and the maps after it are not visited.
            for (LocationListenerTransport listener : this.locationListeners.values()) {
                if (listener != null) {
                    this.broker.getService().updateLocation(new ResolutionData(2, null, listener, null, null, null));
                }
            }
            this.locationListeners.clear();
        }
        synchronized (this.locationCallbacks) {
            for (LocationCallbackTransport callback : this.locationCallbacks.values()) {
                if (callback != null) {
                    this.broker.getService().updateLocation(ResolutionData.removal(callback, null));
                }
            }
            this.locationCallbacks.clear();
        }
        synchronized (this.deviceOrientationListeners) {
            for (DeviceOrientationTransport listener : this.deviceOrientationListeners.values()) {
                if (listener != null) {
                    this.broker.getService().updateDeviceOrientation(new OrientationRequestData(2, null, listener, null));
                }
            }
            this.deviceOrientationListeners.clear();
        }
    }

    public final void disableMockMode() throws RemoteException {
        // The flag is cleared only after setMockMode returns, so if that call throws, the flag
        // stays true and a later call tries again.
        if (this.mockModeEnabled) {
            this.broker.client.checkConnected();
            this.broker.getService().setMockMode(false);
            this.mockModeEnabled = false;
        }
    }
}
