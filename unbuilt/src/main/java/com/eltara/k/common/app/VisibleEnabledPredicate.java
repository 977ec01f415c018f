package com.eltara.k.common.app;

import android.view.View;

import com.instabug.library.mr1;
import com.instabug.library.o91;

// Accepts views that are visible and enabled.
public final class VisibleEnabledPredicate extends mr1 implements o91 {
    /**
     * The predicate holds no state, so one shared instance serves every call.
     */
    public static final VisibleEnabledPredicate INSTANCE = new VisibleEnabledPredicate();

    public VisibleEnabledPredicate() {
        super(1);
    }

    @Override
    public Object l(Object obj) {
        View it = (View) obj;
        // 0 is View.VISIBLE, so INVISIBLE and GONE views are rejected, as are disabled ones.
        return Boolean.valueOf(it.getVisibility() == 0 && it.isEnabled());
    }
}
