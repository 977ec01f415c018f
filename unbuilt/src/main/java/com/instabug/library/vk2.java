/*
 * Copies the map's current camera target (d().q) and zoom (d().r) to one of three receivers: an
 * order-details presenter, the zoom and target holders of an xk2, or a tickets map-header
 * presenter. Each constructor fixes the kind tag a and the receiver b. b() switches on a, casts b
 * back to that type and forwards the values. The map c is read when b() runs, so each call passes
 * the camera position current at that moment.
 */
package com.instabug.library;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class vk2 implements xc1.b {
    public final int a;
    /**
     * The receiver is typed as Object and its real type follows from a. The casts in b() hold only
     * because each constructor sets a and b together.
     */
    public final Object b;
    public final xc1 c;
    @Override
    public final void b() {
        // a picks the target: 0 order map, 1 xk2 owner, 2 tickets header, as set by the
        // constructors.
        switch (a) {
            case 0: {
                OrderDetailsMapFragment fragment = (OrderDetailsMapFragment)b;
                xc1 map = this.c;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "$this_awaitWhenCreated");
                // Passes the current camera target and zoom to the presenter.
                fragment.getPresenter().f(map.d().q, map.d().r);
                break;
            }
            case 1: {
                xk2 owner = (xk2)b;
                xc1 map = this.c;
                f82<Float> zoom = owner.q.v;
                ((Number)zoom.getValue()).floatValue();
                // Stores the current zoom in the owner's zoom holder before the target, replacing
                // any earlier value.
                zoom.setValue(map.d().r);
                f82<nu1<LatLng>> target = owner.q.u;
                nu1<LatLng> previous = target.getValue();
                LatLng position = map.d().q;
                Intrinsics.checkNotNullExpressionValue(position, "cameraPosition.target");
                // The target is wrapped before storing; the previous value is not used.
                target.setValue(new fd3<>(position, null, 2));
                break;
            }
            // Handles a == 2, the only value other than 0 and 1 that a constructor sets.
            default: {
                CustomerTicketsFragment fragment = (CustomerTicketsFragment)b;
                xc1 map = this.c;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "$this_awaitWhenCreated");
                kz1 presenter = fragment.getMapHeaderPresenter();
                LatLng position = map.d().q;
                float zoom = map.d().r;
                // The presenter is cast to pz1 so that its b field can receive the zoom and the
                // target.
                pz1 headerPresenter = (pz1)presenter;
                headerPresenter.b.a3(zoom);
                // The zoom is always applied, but the target only when it is non-null.
                if (position != null) {
                    headerPresenter.b.D0(position);
                }
            }
        }
    }
    public vk2(OrderDetailsMapFragment fragment, xc1 map) {
        this.a = 0;
        this.b = fragment;
        this.c = map;
    }
    public vk2(xk2 owner, xc1 map) {
        this.a = 1;
        this.b = owner;
        this.c = map;
    }
    public vk2(CustomerTicketsFragment fragment, xc1 map) {
        this.a = 2;
        this.b = fragment;
        this.c = map;
    }
}
