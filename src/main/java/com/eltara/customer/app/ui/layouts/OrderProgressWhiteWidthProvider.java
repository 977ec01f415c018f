/*
 * Zero-argument function returning ExtensionKt.dpToPx(context, 1), boxed; OrderProgress caches it
 * lazily as the white part of its on-hold marker and adds it to the black part.
 */
package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.common.app.ExtensionKt;

public final class OrderProgressWhiteWidthProvider extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return ExtensionKt.dpToPx(this.context, 1);
    }

    public OrderProgressWhiteWidthProvider(Context context) {
        super(0);
        this.context = context;
    }
}
