/*
 * Works as a property getter: reading it returns a Deferred map tied to the fragment's current
 * view, and each new view gets a new MapView and a new deferred. A lifecycle observer relays the
 * view's events to the MapView. It completes the deferred from getMapAsync and cancels it on
 * destroy, so awaiters such as ct1 stop waiting.
 */
package com.instabug.library;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * The map of a MapView in the fragment's view ([mapView] finds it): the view's MapView follows the view's lifecycle, and the
 * map completes when the MapView hands it over.
 */
public final class et1 extends at1 {
    private final Fragment fragment;
    private final Function0<? extends MapView> mapView;
    private LifecycleOwner owner;
    private CompletableDeferred<GoogleMap> map;

    public et1(Fragment fragment, Function0<? extends MapView> mapView) {
        this.fragment = fragment;
        this.mapView = mapView;
    }

    @Override
    public Deferred<GoogleMap> a(Fragment thisRef, KProperty<?> property) {
        // Throws when the fragment has no view, so this may be read only between the view's
        // creation and its destruction.
        LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
        // The same view reuses its deferred; a recreated view has a new owner, so the old deferred
        // stays bound to the dead view.
        if (map == null || owner != viewOwner) {
            owner = viewOwner;
            CompletableDeferred<GoogleMap> deferred = CompletableDeferredKt.CompletableDeferred(null);
            map = deferred;
            MapView view = mapView.invoke();
            // An observer added late still receives the missed events up to the current state, so
            // onCreate runs even when the view was created earlier.
            viewOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner o) {
                    view.onCreate(null);
                    view.getMapAsync(deferred::complete);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner o) {
                    view.onStart();
                }

                @Override
                public void onResume(@NonNull LifecycleOwner o) {
                    view.onResume();
                }

                @Override
                public void onPause(@NonNull LifecycleOwner o) {
                    view.onPause();
                }

                @Override
                public void onStop(@NonNull LifecycleOwner o) {
                    view.onStop();
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner o) {
                    view.onDestroy();
                    // Cancelling after the map has arrived changes nothing; cancelling before then
                    // ends the waiters instead of leaving them hanging.
                    deferred.cancel(null);
                }
            });
        }
        return map;
    }
}
