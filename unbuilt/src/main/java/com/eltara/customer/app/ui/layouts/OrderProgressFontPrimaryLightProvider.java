package com.eltara.customer.app.ui.layouts;

import android.content.Context;

import com.instabug.library.b20;
import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.standalone.R;

public final class OrderProgressFontPrimaryLightProvider extends mr1 implements m91 {
    public final Context context;

    @Override
    public Object c() {
        // Colour int is resolved once on first access and then cached by the lazy wrapper.
        return b20.getColor(this.context, R.color.fontPrimaryLight);
    }

    public OrderProgressFontPrimaryLightProvider(Context context) {
        super(0);
        this.context = context;
    }
}
