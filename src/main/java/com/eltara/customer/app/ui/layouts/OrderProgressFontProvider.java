/*
 * Zero-argument function that loads the muli_extrabold font resource through ResourcesCompat for
 * the stored context; OrderProgress caches the result lazily as the typeface of its labels.
 */
package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import com.eltara.k.customer.standalone.R;

public final class OrderProgressFontProvider extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return ResourcesCompat.getFont(this.context, R.font.muli_extrabold);
    }

    public OrderProgressFontProvider(Context context) {
        super(0);
        this.context = context;
    }
}
