package com.eltara.k.customer.filter.foreman

import com.eltara.k.customer.filter.base.FilterFragment

/** The filter screen's foreman tab: the company's foremen and the unknown profiles, the chosen ones checked. */
open class ForemanFragment : FilterFragment()
