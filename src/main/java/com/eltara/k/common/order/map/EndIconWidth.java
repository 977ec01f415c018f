/*
 * Deferred end-piece width for TruckIcon: invoking it returns whatever ExtensionKt.dpToPx gives
 * for 5 with the captured context, and TruckIcon caches it in a lazy.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.common.app.ExtensionKt;

public final class EndIconWidth extends Lambda implements Function0 {
    public final Context context;

    public EndIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ExtensionKt.dpToPx(context, 5);
    }
}
