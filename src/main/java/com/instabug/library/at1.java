/*
 * Turns a fragment property into an awaitable map. Kotlin's getValue forwards unchanged to a(),
 * which subclasses implement, so the property yields a Deferred that readers await.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Deferred;

/**
 * A fragment's Google map, as a property read with [a]: the map of the fragment's current view, completed once the map is
 * ready, and a new one for each new view.
 */
public abstract class at1 implements ReadOnlyProperty<Fragment, Deferred<GoogleMap>> {
    public abstract Deferred<GoogleMap> a(Fragment thisRef, KProperty<?> property);

    @Override
    public Deferred<GoogleMap> getValue(Fragment thisRef, KProperty<?> property) {
        return a(thisRef, property);
    }
}
