/*
 * Function that returns a new JobSiteFragment on every call; the foreman tab list uses it as its
 * job-site tab factory.
 */
package com.eltara.k.customer.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.filter.site.JobSiteFragment;

public final class ForemanListJobSiteTab extends Lambda implements Function0 {
    public static final ForemanListJobSiteTab INSTANCE = new ForemanListJobSiteTab();

    public ForemanListJobSiteTab() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new JobSiteFragment();
    }
}
