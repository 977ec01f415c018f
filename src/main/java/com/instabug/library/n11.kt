/*
 * Drives FilterActivity's filter model as its LiveData values change. Each observer is bound to
 * one list by index and acts only while the list it fills is still null, so loads and first
 * choices happen once. The user's arrival starts the loads, and the arrival of job site or foreman
 * results seeds the chosen chips. h11 runs ApplyFilterCoroutine in the activity's lifecycle scope.
 */
package com.instabug.library

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.eltara.k.customer.standalone.R

/**
 * FilterActivity's observer of the filter model's lists ([index]: 0 the user, 1 the job sites, 2 the chosen job
 * sites, 3 the foremen, 4 the chosen foremen), which keeps them followed while the screen is shown. Once the user is
 * known, the job sites and (with the foreman tabs) the foremen load, so that both tabs' choices are known. When the job
 * sites (1) or the foremen (3) arrive and none is chosen yet, it chooses what the user's saved filter holds: its
 * sites (all when it names none), its profiles and the unknown profiles when it includes them (all when it names none).
 */
class n11(private val presenter: FilterTabPresenter, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val model = presenter.model
        // Nothing happens until the user's preferences are known; a later change on the same index
        // runs its branch again.
        val filter = model.getUserLiveData().value?.userPreferences ?: return
        // A null foremen result stands for loads not yet started, so a repeated user value does
        // not reload once foremen have arrived.
        if (index == 0 && model.getForemenResults().value == null) {
            model.loadJobSites()
            if (model.isEnabled()) model.loadForemen()
        } else if (index == 1 && model.getJobSites().value == null) {
            val sites = model.getJobSiteResults().value?.data ?: return
            // Example: saved siteIds {A, B} with results A, B, C keeps chips A and B; an empty
            // siteIds keeps all three. Every chip starts unselected.
            model.setJobSites(sites.filter { filter.siteIds.isEmpty() || it.id in filter.siteIds }
                .map { JobsiteChip(it.id, it.name.orEmpty(), false, 4) })
        } else if (index == 3 && model.getForemen().value == null) {
            val foremen = model.getForemenResults().value?.data ?: return
            // The unknown-profiles chip is always built, but the next line appends it, always
            // last, only when the filter includes unknown profiles or names no user.
            val unknown = JobsiteChip(p61.UNKNOWN_PROFILES_ID, presenter.resources.getString(R.string.kMCapp_visibleJobsites_chip_unknownProfiles), false, 4)
            model.setForemen(foremen.filter { filter.userIds.isEmpty() || it.userId in filter.userIds }
                .map { JobsiteChip(it.userId, it.displayName().orEmpty(), false, 4) } + listOfNotNull(unknown.takeIf { filter.includeUnknownProfiles || filter.userIds.isEmpty() }))
        }
    }
}

/** FilterActivity's apply button: sends the chosen filter (ApplyFilterCoroutine) while the screen lives. */
class h11(private val activity: com.eltara.k.customer.filter.FilterActivity) : () -> Unit {
    override fun invoke() {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so an apply still
        // running stops with the screen.
        activity.lifecycleScope.launch {
            ApplyFilterCoroutine(activity.presenter as FilterTabPresenter).invokeSuspend()
        }
    }
}
