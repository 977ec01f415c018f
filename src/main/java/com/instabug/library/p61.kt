/*
 * Drives a filter tab listing either job sites or foremen, fixed by sites; every branch picks the
 * site or foreman call of the model by that flag. d sets three k61 observers on the view's
 * lifecycle and starts the load; j rebuilds the rows from the user, the results and the chosen
 * list; onRowClicked edits the chosen list in the model.
 */
package com.instabug.library

import com.eltara.k.customer.filter.base.FilterFragment
import com.eltara.k.customer.standalone.R

/**
 * The presenter of a filter tab ([b], FilterFragment): the job sites ([sites]) or the foremen of the filter model,
 * each row checked when chosen, under a select / deselect all row; [d] tells a retry what to offer (k61). A tapped
 * row (un)chooses its site or profile in the model, which FilterActivity's apply action sends.
 */
class p61(
    @JvmField val b: FilterFragment,
    private val model: CompanyJobSiteFilterModel,
    @JvmField val d: NetworkStateHelper,
    private val strings: StringResolver,
    private val sites: Boolean,
) {
    /**
     * Needs the fragment's view, since viewLifecycleOwner exists only while it does; the observers
     * stop with the view.
     */
    fun d() {
        val owner = b.viewLifecycleOwner
        model.getUserLiveData().observe(owner, k61(this, 0))
        (if (sites) model.getJobSiteResults() else model.getForemenResults()).observe(owner, k61(this, 1))
        (if (sites) model.getJobSites() else model.getForemen()).observe(owner, k61(this, 2))
        load()
    }

    /**
     * Also run by the retry actions n61 and o61.
     */
    fun load() = if (sites) model.loadJobSites() else model.loadForemen()

    /** The rows shown: all the sites or profiles (the unknown profiles last), once they and the choice are known. */
    private fun options(): List<JobsiteChip>? {
        // Null until both the user and the results are known.
        val user = model.getUserLiveData().value ?: return null
        // The unknown profiles row is appended to the foremen only; a site without a name gets
        // empty text.
        return if (sites) model.getJobSiteResults().value?.data?.map { JobsiteChip(it.id, it.name.orEmpty(), false, 4) }
        else model.getForemenResults().value?.data?.map { JobsiteChip(it.userId, JobsiteChipMapper.buildDisplayName(it, strings, user), false, 4) }
            ?.plus(unknownProfiles())
    }

    /**
     * Its fixed id lets onRowClicked find it among the options like any other row.
     */
    private fun unknownProfiles() = JobsiteChip(UNKNOWN_PROFILES_ID, strings.formatString(R.string.kMCapp_visibleJobsites_chip_unknownProfiles), false, 4)

    private fun allSelected() = if (sites) model.allJobSitesSelected() else model.allForemenSelected()

    /**
     * Three sites with two chosen give a select-all row and three rows, two of them checked;
     * nothing shows until both lists are known.
     */
    fun j() {
        val options = options() ?: return
        val chosen = (if (sites) model.getJobSites() else model.getForemen()).value?.map { it.id }?.toSet() ?: return
        val link = strings.formatString(if (allSelected()) R.string.kMCapp_visibleJobsites_textLink_deselectAll else R.string.kMCapp_visibleJobsites_textLink_selectAll)
        // The all row is never checked; only its text tells which action it takes.
        b.showItems(listOf(FilterRowItem(ALL_ID, link, false)) + options.map { FilterRowItem(it.id, it.text, it.id in chosen) })
    }

    /** The select-all row chooses every row, or none when all are chosen; another row toggles its own choice. */
    fun onRowClicked(item: FilterRowItem) {
        // Taps before the options exist are ignored.
        val options = options() ?: return
        // The all row is tested first; checked is the state from the last j, and an added id must
        // be among the current options.
        when {
            item.id == ALL_ID && allSelected() -> if (sites) model.clearJobSites() else model.clearForemen()
            item.id == ALL_ID -> if (sites) model.setJobSites(options) else model.setForemen(options)
            item.checked -> if (sites) model.removeJobSite(item.id) else model.removeForeman(item.id)
            else -> options.first { it.id == item.id }.let { if (sites) model.addJobSite(it) else model.addForeman(it) }
        }
    }

    /**
     * Marker ids for the special rows; a real site or profile with one of these ids would be taken
     * for that row.
     */
    companion object {
        const val ALL_ID = "ALL_SELECTED_ID"
        const val UNKNOWN_PROFILES_ID = "UNKNOWN_PROFILES_ID"
    }
}

/** Retry actions of a filter tab's error view (k61): load the list again. */
class n61(private val owner: p61) : Runnable {
    override fun run() = owner.load()
}

/**
 * Same retry as n61.
 */
class o61(private val owner: p61) : Runnable {
    override fun run() = owner.load()
}
