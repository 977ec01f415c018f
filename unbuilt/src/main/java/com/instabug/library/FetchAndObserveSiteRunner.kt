package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector

class FetchAndObserveSiteRunner(
    private val useCase: FetchAndObserveSiteUseCase,
    private val siteKey: String
) {
    /**
     * Fetches the site, emitting an error result for every error seen before the first other result.
     * A network failure is passed on; a success is followed by the cached updates for [siteKey].
     * Suspends forever if the fetch yields nothing but errors.
     */
    suspend operator fun invoke(collector: FlowCollector<DataResource<Jobsite>>) {
        // Each error before the first other result emits a new LoadingResult without its value or
        // error.
        val optimizedResource = useCase
            .siteRepository
            .fetchOptimizedSites(siteKey)
            .firstMatching { v ->
                if (v is LoadingResult) {
                    v.value
                    v.error
                    collector.emit(LoadingResult())
                }
                v !is LoadingResult
            } ?: awaitCancellation()

        // Any other result type emits nothing, and the call returns.
        when (optimizedResource) {
            is NetworkFailureResult -> collector.emit(NetworkFailureResult(optimizedResource.error, null))
            is ResourceSuccess -> {
                val site = optimizedResource.value
                // Cache updates are observed only after a successful fetch. Each site from the
                // cache goes downstream as ResourceSuccess.
                MappedSiteFlow(
                    useCase
                        .siteRepository
                        .siteLiveDataCache
                        .asFlow(),
                    siteKey
                )
                    .withPayload(site)
                    .conflatedFlow()
                    .collect(TicketResultCollector(collector))
            }
        }
    }
}
