package com.eltara.k.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.instabug.library.w13;
import com.instabug.library.xc1;

/**
 * Animates the camera to the given point and zoom once the map is created. The move is smooth,
 * unlike MoveCameraAction.
 */
public final class AnimateCameraAction extends Lambda implements Function1 {
    public final LatLng coordinates;
    public final float zoom;

    @Override
    public Object invoke(Object o) {
        xc1 googleMap = (xc1) o;
        Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");
        // f() runs the animated camera update.
        googleMap.f(w13.l(coordinates, zoom));
        return Unit.INSTANCE;
    }

    public AnimateCameraAction(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }
}
