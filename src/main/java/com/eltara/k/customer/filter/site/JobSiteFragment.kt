package com.eltara.k.customer.filter.site

import com.eltara.k.customer.filter.base.FilterFragment

/** The filter screen's job-site tab: the user's company job sites, the chosen ones checked. */
class JobSiteFragment : FilterFragment()
