/*
 * Wraps the two mix catalog POST calls in cold flows. Each collection first emits a LoadingResult.
 * It then builds the request body, runs the Retrofit Call through executeForResult on the helper's
 * IO dispatcher and emits what comes back. Both endpoints take the same body, so the counts and
 * the product search see the same job site and filters.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The general mix catalog (MixFilterModel, the mix chooser's catalog results): the pre-search (the values each filter
 * attribute still offers and how many mixes match) and the mixes matching the chosen filters, for a job site. Each
 * flow emits loading (LoadingResult), then the answer or the failure.
 */
class MixCatalogRepository(private val api: MixCatalogService, private val coroutineHelper: CoroutineHelper) {

    /**
     * Nothing is sent until the flow is collected. Each collection creates and sends a fresh Call.
     */
    fun fetchMixCatalog(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?): Flow<DataResource<MixCatalogPreSearch>> = flow {
        emit(LoadingResult())
        emit(api.preSearch(request(jobSiteId, selectedFilters)).executeForResult(coroutineHelper.ioDispatcher))
    }

    fun loadProducts(jobSiteId: String, selectedFilters: Map<MixFilterKey, String>?): Flow<DataResource<List<ItemApiObject>>> = flow {
        emit(LoadingResult())
        emit(api.search(request(jobSiteId, selectedFilters)).executeForResult(coroutineHelper.ioDispatcher))
    }

    /**
     * A null map sends an empty filter list. Each entry becomes one ProductFilter, so a map of
     * STRENGTH to "C25" sends one filter keyed STRENGTH.
     */
    private fun request(jobSiteId: String, filters: Map<MixFilterKey, String>?) =
        MixCatalogPreSearchRequest(jobSiteId, filters.orEmpty().map { ProductFilter(it.key, it.value) })
}

/** The mix catalog part of the REST API (MixCatalogRepository; RetrofitServiceProvider creates it). */
interface MixCatalogService {
    @POST("v1/mix_catalog/pre_search")
    fun preSearch(@Body request: MixCatalogPreSearchRequest): Call<MixCatalogPreSearch>

    @POST("v1/mix_catalog/search")
    fun search(@Body request: MixCatalogPreSearchRequest): Call<List<ItemApiObject>>
}
