/*
 * A Kotlin no-argument function object that returns, on every invoke, the SupportMapFragment given
 * to its constructor.
 */
package com.instabug.library;

import com.google.android.gms.maps.SupportMapFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFragmentItem extends Lambda implements Function0 {
    public final SupportMapFragment mapFragment;

    @Override
    public Object invoke() {
        return mapFragment;
    }

    public MapFragmentItem(SupportMapFragment supportMapFragment) {
        // Arity 0 matches Function0.
        super(0);
        mapFragment = supportMapFragment;
    }
}
