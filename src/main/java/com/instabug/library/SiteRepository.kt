/*
 * Loads job sites from SiteService and keeps them in LiveData holders made by the factory.
 * fetchOptimizedSites is the shared path. It joins a load that is already running, reuses a cached
 * success, or else marks loading, calls the service on the IO dispatcher and stores the converted
 * result. fetchSites with REMOTE first clears that cache on the main thread. fetchSite reads
 * single sites from siteLiveDataCache.
 */
package com.instabug.library

import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

class SiteRepository(
    internal val companyRepository: CompanyRepository,
    internal val siteService: SiteService,
    internal val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory
) {
    internal val siteLiveDataCache = liveDataFactory.mappedSingles<String, SiteModel>()
    private val optimizedSitesLiveData = liveDataFactory.resultSingle<List<SiteModel>>()

    /** The site from the cache or the server: a loading signal, then the result. */
    fun getSite(siteId: String, forceRefresh: Boolean): Flow<DataResource<SiteModel>> = channelFlow {
        FetchSiteCoroutine(this@SiteRepository, siteId, forceRefresh).invokeSuspend(this)
    }

    /** REMOTE asks the server again even when the sites are cached. */
    suspend fun fetchSites(policy: FetchPolicy): DataResource<List<SiteModel>> {
        if (policy == FetchPolicy.REMOTE && !optimizedSitesLiveData.isLoading())
            // Clearing on Dispatchers.Main.immediate sets the value before fetchOptimizedSites
            // reads it, so the cached success is bypassed; a load already running is joined
            // instead of cleared.
            withContext(Dispatchers.Main.immediate) { optimizedSitesLiveData.value = null }
        return fetchOptimizedSites {}
    }

    suspend fun fetchSite(siteId: String, forceRefresh: Boolean = false): DataResource<SiteModel>? =
        siteLiveDataCache.value?.get(siteId)?.takeUnless { forceRefresh }

    suspend fun fetchOptimizedSites(onLoading: () -> Unit): DataResource<List<SiteModel>> {
        // Another caller is already loading: wait for its result.
        if (optimizedSitesLiveData.isLoading()) {
            onLoading()
            val pending = optimizedSitesLiveData.awaitResult()
            // If the awaited load did not succeed, execution falls through and issues the request
            // again itself.
            if (pending is ResourceSuccess)
                return pending
        }

        val current = optimizedSitesLiveData.value
        if (current is ResourceSuccess)
            return current

        optimizedSitesLiveData.postLoading()
        onLoading()

        val sites: DataResource<SiteListResponse> =
            siteService.getOptimizedSites().executeForResult(coroutineHelper.ioDispatcher)
        // Each result kind is mapped to SiteModel lists; a missing sites field becomes an empty
        // list, and failure or loading results keep any partial data.
        val result = when (sites) {
            is ResourceSuccess -> ResourceSuccess(sites.value.sites?.map { SiteModel.from(it) } ?: emptyList())
            is NetworkFailureResult -> NetworkFailureResult(
                sites.error,
                sites.dataOrNull()?.let { data -> data.sites?.map { SiteModel.from(it) } ?: emptyList() })
            is LoadingResult -> LoadingResult(
                sites.dataOrNull()?.let { data -> data.sites?.map { SiteModel.from(it) } ?: emptyList() },
                sites.errorOrNull())
        }

        optimizedSitesLiveData.postResult(result)
        return result
    }

}
