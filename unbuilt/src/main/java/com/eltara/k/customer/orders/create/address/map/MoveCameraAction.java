package com.eltara.k.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;
import com.instabug.library.hy4;
import com.instabug.library.l84;
import com.instabug.library.mr1;
import com.instabug.library.o91;
import com.instabug.library.w13;
import com.instabug.library.xc1;

/**
 * Moves the camera to the given point and zoom at once, with no animation, once the map exists.
 */
public final class MoveCameraAction extends mr1 implements o91 {
    public final LatLng coordinates;
    public final float zoom;

    @Override
    public Object l(Object o) {
        xc1 googleMap = (xc1) o;
        hy4.i(googleMap, "$this$awaitWhenCreated");
        // b() applies the camera update instantly.
        googleMap.b(w13.l(coordinates, zoom));
        return l84.a;
    }

    public MoveCameraAction(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }
}
