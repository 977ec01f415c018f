package com.eltara.k.customer.filter;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.filter.site.JobSiteFragment;

/**
 * Job-site tab used in the no-foreman tab set.
 */
public final class NoForemanListJobSiteTab extends mr1 implements m91 {
    public static final NoForemanListJobSiteTab INSTANCE = new NoForemanListJobSiteTab();

    public NoForemanListJobSiteTab() {
        super(0);
    }

    @Override
    public Object c() {
        // A new fragment is created on each call.
        return new JobSiteFragment();
    }
}
