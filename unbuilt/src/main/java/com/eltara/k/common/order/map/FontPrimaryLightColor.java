package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.b20;
import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.standalone.R;

/**
 * Supplies the light colour shared by the outline paint and the delivered-state fill.
 */
public final class FontPrimaryLightColor extends mr1 implements m91 {
    public final Context context;

    public FontPrimaryLightColor(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // Returned as a packed colour int, and TruckIcon reads it through Number.intValue.
        return b20.getColor(this.context, R.color.fontPrimaryLight);
    }
}
