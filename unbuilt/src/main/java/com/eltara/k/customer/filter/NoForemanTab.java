package com.eltara.k.customer.filter;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.filter.foreman.NoForemanFragment;

/**
 * No-foreman tab in the no-foreman tab set.
 */
public final class NoForemanTab extends mr1 implements m91 {
    public static final NoForemanTab INSTANCE = new NoForemanTab();

    public NoForemanTab() {
        super(0);
    }

    @Override
    public Object c() {
        // A new fragment is created on each call.
        return new NoForemanFragment();
    }
}
