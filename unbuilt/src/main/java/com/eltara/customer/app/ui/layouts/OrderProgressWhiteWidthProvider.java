package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

public final class OrderProgressWhiteWidthProvider extends mr1 implements m91 {
    public final Context context;

    @Override
    public Object c() {
        // White part of the on-hold marker, 1 dp in pixels for this context.
        return ExtensionKt.dpToPx(this.context, 1);
    }

    public OrderProgressWhiteWidthProvider(Context context) {
        super(0);
        this.context = context;
    }
}
