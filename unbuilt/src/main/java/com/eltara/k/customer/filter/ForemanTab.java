package com.eltara.k.customer.filter;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.filter.foreman.ForemanFragment;

/**
 * Foreman tab in the foreman tab set.
 */
public final class ForemanTab extends mr1 implements m91 {
    public static final ForemanTab INSTANCE = new ForemanTab();

    public ForemanTab() {
        super(0);
    }

    @Override
    public Object c() {
        // A new fragment is created on each call.
        return new ForemanFragment();
    }
}
