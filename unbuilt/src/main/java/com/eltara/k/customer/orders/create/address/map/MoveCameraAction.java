package com.eltara.k.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.instabug.library.w13;
import com.instabug.library.xc1;

/**
 * Moves the camera to the given point and zoom at once, with no animation, once the map exists.
 */
public final class MoveCameraAction extends Lambda implements Function1 {
    public final LatLng coordinates;
    public final float zoom;

    @Override
    public Object invoke(Object o) {
        xc1 googleMap = (xc1) o;
        Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");
        // b() applies the camera update instantly.
        googleMap.b(w13.l(coordinates, zoom));
        return Unit.INSTANCE;
    }

    public MoveCameraAction(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }
}
