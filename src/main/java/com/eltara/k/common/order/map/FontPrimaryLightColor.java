/*
 * Deferred color lookup: invoking it resolves fontPrimaryLight through ContextCompat, and
 * TruckIcon uses the result for the text outline and for the fill once delivered.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.standalone.R;

public final class FontPrimaryLightColor extends Lambda implements Function0 {
    public final Context context;

    public FontPrimaryLightColor(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ContextCompat.getColor(this.context, R.color.fontPrimaryLight);
    }
}
