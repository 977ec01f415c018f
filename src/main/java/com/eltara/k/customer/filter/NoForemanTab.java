/*
 * Function that returns a new NoForemanFragment on every call; the no-foreman tab list uses it as
 * its second tab.
 */
package com.eltara.k.customer.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.filter.foreman.NoForemanFragment;

public final class NoForemanTab extends Lambda implements Function0 {
    public static final NoForemanTab INSTANCE = new NoForemanTab();

    public NoForemanTab() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new NoForemanFragment();
    }
}
