package com.instabug.library

class CompanyRepository(
    private val companyService: CompanyService,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory
) {
    private val companiesLiveData = liveDataFactory.createMapLiveData<String, JobsiteChipData>()
    private val companiesResult = liveDataFactory.createResultLiveData()

    suspend fun fetchCompanies(beforeNetwork: () -> Unit): DataResource<List<JobsiteChipData>> {
        // While another fetch is in flight, this waits for its result and reuses the companies it
        // stored instead of calling the network again.
        if (companiesResult.isRefreshing()) {
            beforeNetwork()
            val networkResult = companiesResult.awaitValue()
            if (networkResult is ResourceSuccess<Unit>) {
                companiesLiveData.value?.let { companies ->
                    return ResourceSuccess(companies.values.mapNotNull { it.data })
                }
            }
        }

        // A cached result returns the stored companies without calling the network.
        if (companiesResult.hasCachedValue()) {
            companiesLiveData.value?.let { companies ->
                return ResourceSuccess(companies.values.mapNotNull { it.data })
            }
        }

        beforeNetwork()

        // Marking the result as loading makes later callers wait on this fetch.
        companiesResult.setLoading()

        val networkResult = companyService.getCompanies().executeForResult(coroutineHelper.ioDispatcher, "BUSINESS")

        val result = when(networkResult) {
            is ResourceSuccess -> {
                val companies = networkResult.data?.companies?.map { JobsiteChipData(it) }.orEmpty()
                companiesLiveData.setValueOf(companies.associateBy { it.key })
                ResourceSuccess(companies)
            }
            is NetworkFailureResult -> NetworkFailureResult(networkResult.throwable, networkResult.data?.let { data -> data.companies?.map { JobsiteChipData(it) }.orEmpty().also { companies -> companiesLiveData.setValueOf(companies.associateBy { it.key }) } })
            is ErrorResult -> ErrorResult(networkResult.data?.let { data -> data.companies?.map { JobsiteChipData(it) }.orEmpty().also { companies -> companiesLiveData.setValueOf(companies.associateBy { it.key }) } }, networkResult.throwable)
        }

        // The result is set after the companies are stored, so waiting callers read the new map.
        companiesResult.setResult(result.asUnit())

        return result
    }
}
