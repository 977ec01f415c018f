/*
 * Fetches the company list and caches it as a map by id, so concurrent and later callers reuse one
 * request instead of each hitting the network. companiesResult tracks whether a fetch is loading
 * or has finished, and companiesLiveData holds the companies it produced. A call waits on an
 * in-flight fetch, else serves a cached success, else runs beforeNetwork, marks loading, calls the
 * service, posts the map and then the outcome.
 */
package com.instabug.library

class CompanyRepository(
    private val companyService: CompanyService,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory
) {
    internal val companiesLiveData = liveDataFactory.mappedSingles<String, JobsiteChipData>()
    private val companiesResult = liveDataFactory.resultSingle<Unit>()

    suspend fun fetchCompanies(beforeNetwork: () -> Unit): DataResource<List<JobsiteChipData>> {
        // While another call's fetch is in flight, wait for its result; if it failed or no map is
        // cached, fall through and fetch again, calling beforeNetwork a second time.
        if (companiesResult.isLoading()) {
            beforeNetwork()
            val networkResult = companiesResult.awaitResult()
            if (networkResult is ResourceSuccess) {
                companiesLiveData.value?.let { companies ->
                    return ResourceSuccess(companies.values.mapNotNull { it.data })
                }
            }
        }

        // A finished successful fetch is served from the cached map without a request.
        if (companiesResult.value is ResourceSuccess) {
            companiesLiveData.value?.let { companies ->
                return ResourceSuccess(companies.values.mapNotNull { it.data })
            }
        }

        beforeNetwork()

        // Marking loading before the request sends concurrent callers down the waiting path above.
        companiesResult.postLoading()

        val networkResult = companyService.getCompanies().executeForResult(coroutineHelper.ioDispatcher)

        val result = when(networkResult) {
            is ResourceSuccess -> {
                val companies = networkResult.data?.companies.orEmpty()
                // associateBy keeps only the last company for a duplicate id.
                companiesLiveData.postMap(companies.associateBy { it.id })
                ResourceSuccess(companies)
            }
            is NetworkFailureResult -> NetworkFailureResult(networkResult.error, networkResult.data?.let { data -> data.companies.orEmpty().also { companies -> companiesLiveData.postMap(companies.associateBy { it.id }) } })
            is LoadingResult -> LoadingResult(networkResult.data?.let { data -> data.companies.orEmpty().also { companies -> companiesLiveData.postMap(companies.associateBy { it.id }) } }, networkResult.error)
        }

        // Only the outcome is stored here, as Unit; the data itself lives in companiesLiveData.
        companiesResult.postResult(result.asUnit())

        return result
    }
}
