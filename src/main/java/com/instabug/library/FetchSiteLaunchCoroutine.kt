/*
 * Fetches one site over the network and stores the outcome in the repository's caches before
 * emitting it. The blocking call runs in the IO context. On success, the site's company (if it has
 * one) is cached by its id and SiteModel.from of the response is cached. On failure, the error is
 * stored with putFailure.
 */
package com.instabug.library

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import com.instabug.library.ResourceSuccess

class FetchSiteLaunchCoroutine(
    private val producerScope: ProducerScope<DataResource<SiteModel>>,
    private val repository: SiteRepository,
    private val siteId: String
) {
    suspend fun invokeSuspend() {

        val siteCall = repository.siteService.fetch(siteId)
        val networkSiteResource = withContext(repository.coroutineHelper.ioContext()) {
            ExecuteForResultCoroutine(siteCall).run()
        }
        // The emitted value is whatever the cache put or putFailure returns, not the raw network
        // result.
        val cachedSite: DataResource<SiteModel> = if (networkSiteResource is ResourceSuccess) {
                val company  = networkSiteResource.value.company

                if (company != null) {
                    repository.companyRepository.companiesLiveData.put(company.id, company)
                }
                repository.siteLiveDataCache.put(siteId, SiteModel.from(networkSiteResource.value))
            } else repository.siteLiveDataCache.putFailure(
                    siteId,
                    networkSiteResource.error
            )
        emitIfOpen(producerScope, cachedSite)
    }
}
