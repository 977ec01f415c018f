package com.eltara.k.common.order.map;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.instabug.library.t83;
import com.eltara.k.customer.standalone.R;

/**
 * Supplies the label typeface shared by all three text paints.
 */
public final class FontLoader extends mr1 implements m91 {
    public final Context context;

    public FontLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object c() {
        // The extra-bold weight is used, so the stroke and fill glyphs match exactly.
        return t83.c(this.context, R.font.muli_extrabold);
    }
}
