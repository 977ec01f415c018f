package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class JobSiteChooserModel(
    private val siteRepository: SiteRepository,
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val liveDataFactory: LiveDataFactory
) : ViewModel(), JobSiteChooserContract {
    @JvmField
    val optimizedJobSites = liveDataFactory.resultSingle<List<SiteModel>>()

    /**
     * Loads the optimized job sites and keeps those that match the current user.
     */
    override fun loadOptimizedJobSites() {
        viewModelScope.launch {
            // Both requests run one after the other, and either can post loading.
            val siteResult: DataResource<List<SiteModel>> = siteRepository.fetchOptimizedSites {
                optimizedJobSites.postLoading()
            }
            val alternateSiteResult = companyRepository.fetchCompanies {
                optimizedJobSites.postLoading()
            }
            // Sites are posted only when both requests succeed; the company result itself is not
            // read.
            if (siteResult is ResourceSuccess && alternateSiteResult is ResourceSuccess) {
                val sites = ArrayList<SiteModel>()
                for (site in siteResult.value) {
                    if (CollectionExt.isSameId(
                            userRepository.getUserLiveData().value, site.customerId
                        )
                    ) {
                        sites.add(site)
                    }
                }
                optimizedJobSites.postResult(ResourceSuccess(sites))
            } else {
                // The site error takes precedence over the company error.
                val failureReason =
                    siteResult.errorOrNull() ?: alternateSiteResult.errorOrNull()
                optimizedJobSites.postResult(NetworkFailureResult(failureReason, null))
            }
        }
    }

    override fun loadSite(siteId: String): LiveData<DataResource<SiteModel>> {
        val siteResult = liveDataFactory.resultSingle<SiteModel>()
        viewModelScope.launch {
            // Only a cached result is posted; when there is none, the returned LiveData never gets
            // a value.
            siteRepository.fetchSite(siteId)?.let { siteResult.postResult(it) }
        }
        return siteResult
    }

    override fun getCompany(id: String) = companyRepository.companiesLiveData.findById(id)

    override fun getCurrentUser() = userRepository.getUserLiveData().value

    override fun observeOptimizedJobSites(): LiveData<DataResource<List<SiteModel>>> = optimizedJobSites
}
