package com.eltara.k.common.order.map;

import com.instabug.library.di4;
import com.instabug.library.l84;
import com.instabug.library.m91;
import com.instabug.library.mr1;

/**
 * Attaches the map image click handling to the given fragment when c() runs.
 */
public final class OrderMapClickBinder extends mr1 implements m91 {
    public final OrderDetailsMapFragment fragment;

    public OrderMapClickBinder(OrderDetailsMapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        // Each call replaces any earlier listener on the binding's imageView, so repeat calls are
        // harmless.
        this.fragment.getBinding2()
                .imageView.setOnClickListener(new di4(this.fragment));
        return l84.a;
    }
}
