/*
 * Checks the job site and profile selections on the filter screen, then either closes the screen
 * or requests filtered data. Each selection list comes from the model's live data, falling back to
 * the user's saved preferences. The selected tab decides which missing selection is reported first
 * and which tab gets focus. A valid selection is packed into a FieldSelection; the request is sent
 * only when the model reports the filter as changed. On success the screen closes; on network
 * failure it stays open and shows the error.
 */
package com.instabug.library

import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltara.k.customer.filter.FilterActivity
import com.eltara.k.customer.standalone.R
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class ApplyFilterCoroutine(private val presenter: FilterTabPresenter) {

    suspend fun invokeSuspend() {
        val view = presenter.view
        val filterModelUser = presenter.model.getJobSites().value
        // Only a null value falls back to the saved preferences; a loaded but empty list stays
        // empty and later triggers the job site hint.
        var selectedJobsites = filterModelUser?.map { it.id }
        if (selectedJobsites == null) {
            selectedJobsites = presenter.model.getUserLiveData().value?.userPreferences?.siteIds.orEmpty()
        }

        val filterModelUser2 = presenter.model.getForemen().value
        var selectedProfiles = filterModelUser2?.map { it.id }
        if (selectedProfiles == null) {
            selectedProfiles = presenter.model.getUserLiveData().value?.userPreferences?.userIds.orEmpty()
        }

        // The marker id counts as a profile choice here, so a selection holding only the marker
        // passes the empty-profile check below.
        val unknownProfiles = selectedProfiles.contains("UNKNOWN_PROFILES_ID")

        // Tab 0 is treated as the pickup wizard tab; if the tab layout is not found, the result is
        // false and the profile-first branch runs.
        val pickUpWizardIsSelected = ((view as FilterActivity).findCachedViewById(R.id.filterTabs) as TabLayout?)
            ?.getTabAt(0)?.isSelected == true
        // Each tab needs at least one selection; otherwise a hint is shown and nothing is applied
        val condition1 = if (pickUpWizardIsSelected) {
            if (selectedJobsites.isEmpty()) {
                view.showSnackbarMessage(
                    presenter.resources.getString(R.string.kMCapp_visibleJobsites_snackbarText_selectOneJobsite)
                )
                true
            } else if (selectedProfiles.isEmpty() && !unknownProfiles) {
                // On tab 0 with job sites chosen but no profiles, the hint is shown and tab 1 is
                // opened so the missing choice is visible.
                view.showSnackbarMessage(
                    presenter.resources.getString(R.string.kMCapp_visibleJobsites_snackbarText_selectOneProfile)
                )
                ((view as FilterActivity).findCachedViewById(R.id.filterTabs) as TabLayout?)
                    ?.let { tabs -> tabs.getTabAt(1)?.let { tabs.selectTab(it, true) } }
                true
            } else {
                false
            }
        } else {
            // Off tab 0 the profile check comes first, and only a job site failure switches back
            // to tab 0.
            if (selectedProfiles.isEmpty() && !unknownProfiles) {
                view.showSnackbarMessage(
                    presenter.resources.getString(R.string.kMCapp_visibleJobsites_snackbarText_selectOneProfile)
                )
                true
            } else if (selectedJobsites.isEmpty()) {
                view.showSnackbarMessage(
                    presenter.resources.getString(R.string.kMCapp_visibleJobsites_snackbarText_selectOneJobsite)
                )
                ((view as FilterActivity).findCachedViewById(R.id.filterTabs) as TabLayout?)
                    ?.let { tabs -> tabs.getTabAt(0)?.let { tabs.selectTab(it, true) } }
                true
            } else {
                false
            }
        }

        if (!condition1) {
            presenter.analytics.b(FirebaseAnalytics.Event.SELECT_CONTENT, selectedJobsites.size.toLong(), null, null, null)

            // The marker is removed from the ids sent; its presence is carried by the boolean
            // third argument instead.
            val filteredProfileIds = selectedProfiles.filterNot {
                it == "UNKNOWN_PROFILES_ID"
            }
            // When all foremen are selected, the profile set is empty and the flag is false, even
            // if the marker was chosen; otherwise, for example, ids [a, UNKNOWN_PROFILES_ID] give
            // set {a} and flag true.
            val fields = FieldSelection(
                selectedJobsites.toSet(),
                (if (presenter.model.allForemenSelected()) {
                    emptyList()
                } else {
                    filteredProfileIds
                }).toSet(),
                !presenter.model.allForemenSelected() && unknownProfiles
            )

            // An unchanged filter closes the screen without a request or loading indicator.
            if (!presenter.model.isFilterChanged(fields)) {
                (view as FilterActivity).onBackPressed()
            } else {
                view.showLoading()
                val apiResult = presenter.model.requestFilteredData(fields)
                // Result types other than these two fall through with no action.
                when (apiResult) {
                    is ResourceSuccess -> {
                        presenter.model.onCancel()
                        view.hideLoading()
                        view.onBackPressed()
                    }
                    is NetworkFailureResult -> {
                        view.hideLoading()
                        view.handleLoadingError(apiResult.error)
                    }
                    else -> {}
                }
            }
        }
    }
}
