/*
 * Deferred click setup: invoking it installs a listener built around the given fragment on a
 * member of that fragment's binding and returns Unit, and nothing is attached until invoke is
 * called.
 */
package com.eltara.k.common.order.map;

import com.instabug.library.di4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderMapClickBinder extends Lambda implements Function0 {
    public final OrderDetailsMapFragment fragment;

    public OrderMapClickBinder(OrderDetailsMapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getBinding()
                .c.setOnClickListener(new di4(this.fragment));
        return Unit.INSTANCE;
    }
}
