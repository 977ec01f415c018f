package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

/**
 * Supplies the tile width; the text area is always rounded up to a multiple of it.
 */
public final class MiddleIconWidth extends mr1 implements m91 {
    public final Context context;

    public MiddleIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // 8dp in pixels. Smaller tiles mean less padding is added around the text.
        return ExtensionKt.dpToPx(this.context, 8);
    }
}
