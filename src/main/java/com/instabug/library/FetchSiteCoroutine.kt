/*
 * Sends a site to a producer channel, either from the repository's site cache or from a new
 * network fetch. Without forceRefresh, a cached success is sent and the method returns. Otherwise
 * the entry is dropped, a loading signal is sent, and FetchSiteLaunchCoroutine runs in the
 * repository's scope. The join keeps this call suspended until that fetch has emitted.
 */
package com.instabug.library

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import com.instabug.library.ResourceSuccess

class FetchSiteCoroutine(
    private val repository: SiteRepository,
    private val siteId: String,
    private val forceRefresh: Boolean
) {
    suspend fun invokeSuspend(producerScope: ProducerScope<DataResource<SiteModel>>) {
        // Unless forceRefresh is set, a cached success is returned after a loading signal is
        // sent.
        if (!forceRefresh && repository.siteLiveDataCache.containsKey(siteId)) {
            producerScope.send(LoadingResult())
            val cached = repository.siteLiveDataCache[siteId]
            if (cached is ResourceSuccess) {
                emitIfOpen(producerScope, cached)
                return
            }
        }
        if (!forceRefresh) {
            val cached = repository.siteLiveDataCache[siteId]
            if (cached is ResourceSuccess) {
                emitIfOpen(producerScope, cached)
                return
            }
        }
        // A cached failure, or any entry when forceRefresh is set, is removed so the fetch stores
        // a fresh result.
        repository.siteLiveDataCache.remove(siteId)
        producerScope.send(LoadingResult())
        val scope = repository.coroutineHelper.scope()
        scope.launch {
            FetchSiteLaunchCoroutine(producerScope, repository, siteId).invokeSuspend()
        }.join()
    }
}
