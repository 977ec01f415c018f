/*
 * A view model for a job-site and foreman filter screen. It mirrors the repository's user, loads
 * job sites and foremen into result streams that carry a loading state, and keeps the chosen chips
 * in two separate lists. The same selection is checked against the user's saved preferences and
 * can then be saved through the user repository. Loading and saving run on the view model's scope
 * or in the caller's coroutine.
 */
package com.instabug.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class CompanyJobSiteFilterModel(
    private val userRepository: UserRepository,
    private val siteRepository: SiteRepository,
    private val companyRepository: CompanyRepository,
    private val orderCollectionHelper: OrderCollectionHelper,
    private val enabled: Boolean,
    notificationRepository: NotificationRepository,
    liveDataFactory: LiveDataFactory
) : ViewModel() {

    /**
     * Seeding with the repository's current value makes the user readable straight away, before
     * any observer attaches and the mediator starts receiving updates.
     */
    private val userLiveData: MediatorLiveData<User> = liveDataFactory.stream<User>().apply {
        value = userRepository.getUserLiveData().value
        addSource(userRepository.getUserLiveData()) { value = it }
    }
    private val jobSites: MutableLiveData<List<JobsiteChip>?> = liveDataFactory.single()
    private val foremen: MutableLiveData<List<JobsiteChip>?> = liveDataFactory.single()
    private val jobSiteResults: MediatorLiveData<DataResource<List<SiteModel>>> = liveDataFactory.resultStream()
    private val foremenResults: MediatorLiveData<DataResource<List<User>>> = liveDataFactory.resultStream()

    /**
     * A null sync flag counts as inactive; only an explicit true returns true.
     */
    val isUserActive: Boolean
        get() = userRepository.getSyncFlagLiveData().value == true

    /**
     * Sets are turned into lists for the repository call, and its result is returned unchanged,
     * null included.
     */
    suspend fun requestFilteredData(selection: FieldSelection): DataResource<UserAccount>? {
        return userRepository.updateCustomerFilters(
            selection.selectedSiteIds.toList(),
            selection.selectedUserIds.toList(),
            selection.includeUnknownProfiles
        )
    }

    fun loadJobSites() {
        viewModelScope.launch {
            // Nothing to load without a user.
            userLiveData.value
                ?: return@launch

            // The two fetches run one after another, and either may post a loading state through
            // its callback.
            val jobSitesResponse = siteRepository.fetchOptimizedSites { jobSiteResults.postLoading() }
            val companiesResponse = companyRepository.fetchCompanies { jobSiteResults.postLoading() }

            // The companies response only gates success; only the job-site response is posted.
            if (jobSitesResponse is ResourceSuccess && companiesResponse is ResourceSuccess) {
                jobSiteResults.postResult(jobSitesResponse)
                return@launch
            }

            // The job-site error takes priority. For example, if sites succeed but companies fail,
            // the companies error is posted with no data.
            jobSiteResults.postResult(NetworkFailureResult<List<SiteModel>>(jobSitesResponse.error ?: companiesResponse.error, null))
        }
    }

    fun loadForemen() {
        viewModelScope.launch {
            // Loading is posted before the suspending fetch, so observers see progress while it
            // runs.
            foremenResults.postLoading()
            foremenResults.postResult(userRepository.fetchForemen())
        }
    }

    fun isFilterChanged(selection: FieldSelection): Boolean {
        // With no user or no preferences this is null, so any selection counts as changed.
        val currentFilters = userRepository.getUserLiveData().value?.userPreferences?.let { FieldSelection(it.siteIds.toSet(), it.userIds.toSet(), it.includeUnknownProfiles) }
        return selection != currentFilters
    }

    fun onCancel() {
        orderCollectionHelper.invalidateDataSources()
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getUserLiveData(): LiveData<User> {
        return userLiveData
    }

    fun getJobSiteResults(): LiveData<DataResource<List<SiteModel>>> {
        return jobSiteResults
    }

    fun getJobSites(): LiveData<List<JobsiteChip>?> {
        return jobSites
    }

    fun setJobSites(list: List<JobsiteChip>?) {
        jobSites.postValue(list)
    }

    fun addJobSite(chip: JobsiteChip) {
        // If the list is still null, plus yields null and nothing is added until setJobSites or
        // clearJobSites supplies a list.
        jobSites.postValue(jobSites.value?.plus(chip))
    }

    fun removeJobSite(jobSiteId: String) {
        jobSites.postValue(jobSites.value?.filter { it.id != jobSiteId })
    }

    fun clearJobSites() {
        jobSites.postValue(emptyList())
    }

    fun allJobSitesSelected(): Boolean {
        // Only counts are compared. For example, 3 chips against 3 loaded sites gives true, and a
        // null list or null result data gives false.
        return jobSites.value?.let { it.size == jobSiteResults.value?.data?.size } ?: false
    }

    fun getForemenResults(): LiveData<DataResource<List<User>>> {
        return foremenResults
    }

    fun getForemen(): LiveData<List<JobsiteChip>?> {
        return foremen
    }

    fun setForemen(list: List<JobsiteChip>?) {
        foremen.postValue(list)
    }

    fun addForeman(chip: JobsiteChip) {
        foremen.postValue(foremen.value?.plus(chip))
    }

    fun removeForeman(foremanId: String) {
        foremen.postValue(foremen.value?.filter { it.id != foremanId })
    }

    fun clearForemen() {
        foremen.postValue(emptyList())
    }

    fun allForemenSelected(): Boolean {
        // This is true only when the chips outnumber the fetched foremen by exactly one; for
        // example, 4 fetched foremen need 5 chips.
        return foremen.value?.let { it.size == foremenResults.value?.data?.size?.plus(1) } ?: false
    }

    /**
     * Looks the id up in the repository's companies live data.
     */
    fun getCompanyItem(s: String): JobsiteChipData? {
        return companyRepository.companiesLiveData.findById(s)
    }
}
