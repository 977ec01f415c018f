/*
 * Deferred color lookup: invoking it resolves fontPrimaryDark from the context's resources with a
 * null theme, returning a boxed int that TruckIcon unwraps as a Number for its dark text fill.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import com.eltara.k.customer.standalone.R;

public final class FontPrimaryDarkColor extends Lambda implements Function0 {
    public final Context context;

    public FontPrimaryDarkColor(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ResourcesCompat.getColor(this.context.getResources(), R.color.fontPrimaryDark, null);
    }
}
