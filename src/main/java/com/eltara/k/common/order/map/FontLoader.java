/*
 * Deferred font lookup: invoking it asks ResourcesCompat for the muli_extrabold font through the
 * captured context, and TruckIcon caches the result for all three of its text paints.
 */
package com.eltara.k.common.order.map;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import com.eltara.k.customer.standalone.R;

public final class FontLoader extends Lambda implements Function0 {
    public final Context context;

    public FontLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return ResourcesCompat.getFont(this.context, R.font.muli_extrabold);
    }
}
