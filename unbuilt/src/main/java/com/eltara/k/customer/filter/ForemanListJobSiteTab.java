package com.eltara.k.customer.filter;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.filter.site.JobSiteFragment;

/**
 * Job-site tab used in the foreman tab set.
 */
public final class ForemanListJobSiteTab extends mr1 implements m91 {
    public static final ForemanListJobSiteTab INSTANCE = new ForemanListJobSiteTab();

    public ForemanListJobSiteTab() {
        super(0);
    }

    @Override
    public Object c() {
        // A new fragment is created on each call.
        return new JobSiteFragment();
    }
}
