/*
 * Names each filter tab: the tab list depends on whether the model is enabled, and each tab's key
 * picks its label from the resources.
 */
package com.instabug.library

import android.content.res.Resources
import com.eltara.k.customer.filter.FilterActivity
import com.eltara.k.customer.standalone.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The filter screen's presenter contract (FilterActivity): it names the tabs. */
interface k11 : TabLayoutMediator.TabConfigurationStrategy

/** The filter screen (FilterActivity). */
interface l11

/**
 * The presenter of the filter screen ([view], FilterActivity; p11 in its recovered form): the tabs over the filter
 * [model], the texts from [resources], and the apply action (ApplyFilterCoroutine) that sends the chosen job sites and
 * profiles as the user's filter.
 */
class FilterTabPresenter(
    @JvmField val model: CompanyJobSiteFilterModel,
    @JvmField val view: l11,
    @JvmField val resources: Resources,
    @JvmField val analytics: ha0,
) : k11 {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes whichever list the model's current state selects, so both lists
        // must cover every tab position the mediator asks for.
        val pages = if (model.isEnabled()) FilterActivity.foremanTabs else FilterActivity.noForemanTabs
        // Any key other than JOB_SITE or FOREMAN gets the profiles label.
        tab.text = resources.getString(when (pages[position].a) {
            "JOB_SITE" -> R.string.kMCapp_visibleJobsites_tab_jobsites
            "FOREMAN" -> R.string.kMCapp_visibleJobsites_tab_foremen
            else -> R.string.kMCapp_visibleJobsites_tab_profiles
        })
    }
}
