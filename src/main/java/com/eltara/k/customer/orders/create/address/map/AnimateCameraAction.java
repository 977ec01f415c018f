/*
 * Camera action used by AddressMapFragment.animateCameraTo. When ct1.a invokes it with the
 * GoogleMap, it animates the camera to the stored coordinates and zoom through
 * CameraUpdateFactory.newLatLngZoom and returns Unit.
 */
package com.eltara.k.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class AnimateCameraAction extends Lambda implements Function1 {
    public final LatLng coordinates;
    public final float zoom;

    @Override
    public Object invoke(Object o) {
        GoogleMap googleMap = (GoogleMap) o;
        // Throws when invoked with null instead of a map.
        Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoom));
        return Unit.INSTANCE;
    }

    public AnimateCameraAction(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }
}
