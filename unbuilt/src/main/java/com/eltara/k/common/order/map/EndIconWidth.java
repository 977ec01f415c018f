package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

/**
 * Supplies the end cap width used for both the end bounds and the measured width.
 */
public final class EndIconWidth extends mr1 implements m91 {
    public final Context context;

    public EndIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // 5dp converted to pixels for the current display density.
        return ExtensionKt.dpToPx(context, 5);
    }
}
