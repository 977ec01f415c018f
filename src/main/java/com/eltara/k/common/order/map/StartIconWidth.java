/*
 * Deferred start-piece width: invoking it returns ExtensionKt.dpToPx for 16, the x offset at which
 * TruckIcon's tiled text area begins.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.common.app.ExtensionKt;

public final class StartIconWidth extends Lambda implements Function0 {
    public final Context context;

    public StartIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ExtensionKt.dpToPx(this.context, 16);
    }
}
