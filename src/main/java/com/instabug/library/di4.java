/*
 * Holds the map fragment and, on every click, asks the fragment's current presenter to toggleZoom;
 * the clicked view itself is ignored.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;

/** The order map's map type toggle: switches between the satellite and the normal map. */
public final class di4 implements View.OnClickListener {
    private final OrderDetailsMapFragment fragment;

    public di4(OrderDetailsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getPresenter().toggleZoom();
    }
}
