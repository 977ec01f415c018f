/*
 * Deferred icon height: invoking it truncates ExtensionKt.dpToPx for 26 to an int, which TruckIcon
 * uses as its measured height and as every drawable's bottom edge.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.common.app.ExtensionKt;

public final class IconHeight extends Lambda implements Function0 {
    public final Context context;

    public IconHeight(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return (int) ExtensionKt.dpToPx(this.context, 26);
    }
}
