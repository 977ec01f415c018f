package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.common.app.ExtensionKt;

/**
 * Supplies the marker height, which is also the measured view height and the drawable bottom edge.
 */
public final class IconHeight extends mr1 implements m91 {
    public final Context context;

    public IconHeight(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // Truncated to int because Rect bounds and setMeasuredDimension take whole pixels.
        return (int) ExtensionKt.dpToPx(this.context, 26);
    }
}
