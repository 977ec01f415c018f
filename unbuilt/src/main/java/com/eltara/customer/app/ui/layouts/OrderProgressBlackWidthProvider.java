package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

public final class OrderProgressBlackWidthProvider extends mr1 implements m91 {
    public final Context context;

    @Override
    public Object c() {
        // Black part of the on-hold marker, 4 dp in pixels for this context.
        return ExtensionKt.dpToPx(this.context, 4);
    }

    public OrderProgressBlackWidthProvider(Context context) {
        super(0);
        this.context = context;
    }
}
