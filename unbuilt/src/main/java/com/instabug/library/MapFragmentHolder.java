/*
 * Creates the map delegate for a Fragment once an Activity and a callback are both set and no map
 * exists yet. setCallback triggers the attempt, and activity is a public field that is assigned
 * from outside. After the delegate reaches the callback, every PendingCallback in the list is
 * handed to map and the list is emptied.
 */
package com.instabug.library;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapsInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapFragmentHolder extends AbstractHolder<MapWrapper> {
    public BoundedType<MapWrapper> callback;
    public final Fragment fragment;
    public final List<PendingCallback> pendingCallbacks = new ArrayList<>();
    public Activity activity = null;

    public MapFragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setCallback(BoundedType<MapWrapper> boundedType) {
        this.callback = boundedType;
        initializeMap();
    }

    public final void initializeMap() {
        // Returns early while activity or callback is null or a map already exists; because the
        // method is public, it can be retried later.
        if (this.activity == null || this.callback == null || this.map != null) {
            return;
        }
        try {
            MapsInitializer.initialize(this.activity);
            MapsCreator creator = MapsCreatorFactory.create(this.activity, null);
            FragmentDelegate delegate = creator.newMapFragmentDelegate(new ObjectHandle<>(this.activity));
            // A null delegate returns early and leaves pendingCallbacks queued for a later
            // attempt.
            if (delegate == null) {
                return;
            }
            ((DelegateCallback) this.callback).onDelegateCreated(new MapWrapper(this.fragment, delegate));
            Iterator<PendingCallback> it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                this.map.addMapCallback(it.next());
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            // Binder failures are rethrown wrapped in RemoteCallException.
            throw new RemoteCallException(e);
        } catch (ServicesUnavailableException unused) {
            // Services unavailable: the map stays uninitialized
        }
    }
}
