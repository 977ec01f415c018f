/*
 * Function that returns a new ForemanFragment on every call; the foreman tab list uses it as its
 * second tab.
 */
package com.eltara.k.customer.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.filter.foreman.ForemanFragment;

public final class ForemanTab extends Lambda implements Function0 {
    public static final ForemanTab INSTANCE = new ForemanTab();

    public ForemanTab() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ForemanFragment();
    }
}
