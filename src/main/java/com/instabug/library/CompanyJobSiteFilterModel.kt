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
) : ViewModel(), DataRepository {

    /**
     * Seeded with the repository's current user so readers see it before the first change, then
     * kept in step through the dispatcher.
     */
    private val userLiveData: MediatorLiveData<User> = liveDataFactory.stream<User>().apply {
        postValueInternal(userRepository.userLiveData.value)
        addSource(userRepository.userLiveData, ObserverDispatcher(this@CompanyJobSiteFilterModel))
    }
    private val jobSites: MutableLiveData<List<JobsiteChip>?> = liveDataFactory.single()
    private val foremen: MutableLiveData<List<JobsiteChip>?> = liveDataFactory.single()
    private val jobSiteResults: MediatorLiveData<DataResource<List<SiteModel>>?> = liveDataFactory.resultStream()
    private val foremenResults: MediatorLiveData<DataResource<List<User>>?> = liveDataFactory.resultStream()
    override val tagItems: LiveData<List<Tag?>?> = notificationRepository.inAppNotificationDao.getTags()
    override val labelItems: LiveData<List<Label?>?> = notificationRepository.inAppNotificationDao.getLabels()
    override val categoryItems: LiveData<List<Category?>?> = notificationRepository.inAppNotificationDao.getCategories()
    override val statusItems: LiveData<List<Status2?>?> = notificationRepository.inAppNotificationDao.getStatuses()

    override val isUserActive: Boolean
        get() = userRepository.syncFlagLiveData.value == true

    override suspend fun requestFilteredData(selection: FieldSelection): DataResource<UserAccount> {
        return userRepository.updateCustomerFilters(
            selection.selectedSiteIds.toList(),
            selection.selectedUserIds.toList(),
            selection.includeUnknownProfiles
        )
    }

    override fun loadJobSites() {
        viewModelScope.launch {
            // Nothing to load without a user.
            userLiveData.value
                ?: return@launch

            // The two fetches run one after the other, and either one may put jobSiteResults into
            // loading.
            val jobSitesResponse = siteRepository.fetchOptimizedSites { jobSiteResults.showLoading() }
            val companiesResponse = companyRepository.fetchCompanies { jobSiteResults.showLoading() }

            // Both calls must succeed, yet only the site list is emitted.
            if (jobSitesResponse is ResourceSuccess && companiesResponse is ResourceSuccess) {
                emitValue(jobSiteResults, jobSitesResponse.value)
                return@launch
            }

            // The site error takes precedence; the companies error is used when the site result
            // carries none.
            jobSiteResults.emitError(jobSitesResponse.error ?: companiesResponse.error)
        }
    }

    override fun loadForemen() {
        viewModelScope.launch {
            // Loading is posted before the suspending fetch so observers see it while the call is
            // pending.
            foremenResults.setLoading()
            foremenResults.postValueInternal(userRepository.fetchForemen())
        }
    }

    override fun isFilterChanged(selection: FieldSelection): Boolean {
        // With no user or no saved preferences this is null, so any selection counts as changed.
        val currentFilters = userRepository.userLiveData.value?.userPreferences?.toFieldSelection()
        return selection != currentFilters
    }

    override fun onCancel() {
        orderCollectionHelper.invalidateDataSources()
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getUserLiveData(): LiveData<User> {
        return userLiveData
    }

    override fun getJobSiteResults(): LiveData<DataResource<List<SiteModel>>?> {
        return jobSiteResults
    }

    override fun getJobSites(): LiveData<List<JobsiteChip>?> {
        return jobSites
    }

    override fun setJobSites(list: List<JobsiteChip>?) {
        jobSites.postValueInternal(list)
    }

    override fun addJobSite(chip: JobsiteChip) {
        // On a null list this posts null again, so chips can be added only after setJobSites or
        // clearJobSites has set a list.
        jobSites.postValueInternal(jobSites.value?.appendItem(chip))
    }

    override fun removeJobSite(jobSiteId: String) {
        jobSites.postValueInternal(jobSites.value?.filter { it.id != jobSiteId })
    }

    override fun clearJobSites() {
        jobSites.postValueInternal(emptyList())
    }

    override fun allJobSitesSelected(): Boolean {
        // True only when the chip count equals the loaded site count; false with no chip list or
        // no loaded data.
        return jobSites.value?.let { it.size == getDataOrNull(jobSiteResults)?.size } ?: false
    }

    override fun getForemenResults(): LiveData<DataResource<List<User>>?> {
        return foremenResults
    }

    override fun getForemen(): LiveData<List<JobsiteChip>?> {
        return foremen
    }

    override fun setForemen(list: List<JobsiteChip>?) {
        foremen.postValueInternal(list)
    }

    override fun addForeman(chip: JobsiteChip) {
        foremen.postValueInternal(foremen.value?.appendItem(chip))
    }

    override fun removeForeman(foremanId: String) {
        foremen.postValueInternal(foremen.value?.filter { it.id != foremanId })
    }

    override fun clearForemen() {
        foremen.postValueInternal(emptyList())
    }

    override fun allForemenSelected(): Boolean {
        // The chip list must hold one more entry than the fetched foremen, e.g. 4 chips against 3
        // results; false while either side is missing.
        return foremen.value?.let { it.size == getDataOrNull(foremenResults)?.size?.plus(1) } ?: false
    }

    override fun getCompanyItem(s: String): SiteKey? {
        return companyRepository.companiesLiveData.findCompanyItem(s)
    }
}
