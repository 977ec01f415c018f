/*
 * Serves product details for order items through a cold flow that tries three sources in turn.
 * Every answer goes into a keyed live cache shared by all callers. Only a cached success is
 * emitted as is; any other cached entry is passed over, so a failed or missing product is looked
 * up again on the next call.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The products (mixes, additives) the orders use, by item id, fetched from the REST API once. */
class ProductRepository(
    private val productService: ProductService,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) {
    /**
     * Keyed by item id and shared by all calls, so one fetched product serves every later request
     * for that id.
     */
    val productsLiveData = liveDataFactory.mappedSingles<String, OrderItemDetails>()

    /** One result: the cached product, else the [item] the order carries, else the server's for [site]. */
    fun getItemDetails(itemId: String, item: ItemApiObject?, site: SiteModel?): Flow<DataResource<OrderItemDetails>> = flow {
        val cached = productsLiveData[itemId]
        if (cached is ResourceSuccess) {
            emit(cached)
            return@flow
        }
        // An item that comes with the order is wrapped and cached without a request, so later
        // calls for the id are answered from the cache.
        if (item != null) {
            emit(productsLiveData.put(itemId, OrderItemDetails(item)))
            return@flow
        }
        // The call runs on the helper's IO dispatcher. A null site leaves out the jobsite_id query
        // parameter, and a failure is stored too, though the next call still fetches again.
        val result = productService.getItem(itemId, site?.id).executeForResult(coroutineHelper.ioDispatcher)
        emit(
            if (result is ResourceSuccess) productsLiveData.put(itemId, OrderItemDetails(result.data))
            else productsLiveData.putFailure(itemId, result.error)
        )
    }
}

/** The products part of the REST API (ProductRepository). */
interface ProductService {
    @GET("v1/items/{id}")
    fun getItem(@Path("id") id: String, @Query("jobsite_id") siteId: String?): Call<ItemApiObject>
}
