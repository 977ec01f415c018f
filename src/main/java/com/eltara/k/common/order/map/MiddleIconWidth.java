/*
 * Deferred tile width: invoking it returns ExtensionKt.dpToPx for 8, the unit TruckIcon rounds its
 * text area up to and repeats the middle drawable by.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.common.app.ExtensionKt;

public final class MiddleIconWidth extends Lambda implements Function0 {
    public final Context context;

    public MiddleIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ExtensionKt.dpToPx(this.context, 8);
    }
}
