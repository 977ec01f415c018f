/*
 * Zero-argument function that resolves the fontPrimaryLight colour through ContextCompat and
 * returns it boxed; OrderProgress caches it lazily as the light label colour in
 * applyPrimaryTextStyle.
 */
package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.standalone.R;

public final class OrderProgressFontPrimaryLightProvider extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return ContextCompat.getColor(this.context, R.color.fontPrimaryLight);
    }

    public OrderProgressFontPrimaryLightProvider(Context context) {
        super(0);
        this.context = context;
    }
}
