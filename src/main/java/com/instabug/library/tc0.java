/*
 * Callback that receives the tickets screen's GoogleMap once it is ready. It sets the normal map
 * type and turns off the map toolbar, so tapping a marker offers no shortcut to a maps app. It
 * returns Unit, as Function1 requires.
 */
package com.instabug.library;

import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets up the tickets screen's map once it is ready: a plain map, moved only by the screen. */
public final class tc0 implements Function1<GoogleMap, Unit> {
    private final CustomerTicketsFragment fragment;

    public tc0(CustomerTicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(GoogleMap map) {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setMapToolbarEnabled(false);
        return Unit.INSTANCE;
    }
}
