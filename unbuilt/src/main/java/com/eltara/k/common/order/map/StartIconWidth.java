package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

/**
 * Supplies the start cap width, which is also the x offset of the tiles and the text.
 */
public final class StartIconWidth extends mr1 implements m91 {
    public final Context context;

    public StartIconWidth(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // 16dp in pixels, which also shifts where the text is centred.
        return ExtensionKt.dpToPx(this.context, 16);
    }
}
