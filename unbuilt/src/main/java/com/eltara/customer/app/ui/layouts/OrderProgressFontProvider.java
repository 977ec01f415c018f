package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.instabug.library.t83;
import com.eltara.k.customer.standalone.R;

public final class OrderProgressFontProvider extends mr1 implements m91 {
    public final Context context;

    @Override
    public Object c() {
        // Resolved once on first access through the lazy holder in OrderProgress and reused for
        // every label drawn afterward.
        return t83.c(this.context, R.font.muli_extrabold);
    }

    public OrderProgressFontProvider(Context context) {
        super(0);
        this.context = context;
    }
}
