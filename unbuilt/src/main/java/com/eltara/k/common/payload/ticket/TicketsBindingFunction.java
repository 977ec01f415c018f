package com.eltara.k.common.payload.ticket;

import android.view.View;

import com.instabug.library.hy4;
import com.instabug.library.o91;
import com.instabug.library.qa1;
import com.instabug.library.zt2;

/**
 * Turns the inflated information view into its binding; INSTANCE is shared, as it holds no state.
 */
public final class TicketsBindingFunction extends qa1 implements o91 {
    public static final TicketsBindingFunction INSTANCE = new TicketsBindingFunction();

    public TicketsBindingFunction() {
        super(1, zt2.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
    }

    @Override
    public Object l(Object obj) {
        View view = (View) obj;
        hy4.i(view, "p0");
        return zt2.b(view);
    }
}
