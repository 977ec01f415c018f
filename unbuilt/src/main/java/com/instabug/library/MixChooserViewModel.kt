/*
 * Backs a mix chooser screen by loading a job site's concrete mix products into an observable set
 * and building grouped product categories for display. loadProducts and loadProductsFromMixCatalog
 * run in viewModelScope, skip loading results, and publish either success or error to
 * productsState. filterProducts swaps a DAO search source on the mediator. The inner listener then
 * rebuilds the category list each time that source emits, reading the currently selected product.
 * onCategorySelected stores the category and reruns the filter with the last query.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.eltara.k.common.app.addIfNotNull
import java.util.Locale
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class MixChooserViewModel(
    private val recentApprovedProductDao: RecentApprovedProductDao,
    private val productUtils: LocationTracker,
    private val productRepository: ProductRepository,
    private val regionService: RegionService,
    private val userRepository: UserRepository,
    private val mixCatalogRepository: MixCatalogRepository,
    private val strings: StringResolver,
    coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) : ViewModel(), MixChooser {

    /**
     * This flag is only changed through setLoading and read through isLoading.
     */
    private var loading = false
    /**
     * The listener reads this when it builds the default category, so a change from
     * setSelectedProduct shows on the next source emission.
     */
    private var selectedProduct: OrderDetails? = null
    private var selectedCategory: ProductCategory? = null

    private val productsLiveData: MediatorLiveData<DataResource<List<ProductCategory>>> =
        liveDataFactory.createMediator()

    private val productsState: MutableObservable<DataResource<Set<OrderDetails>>> =
        MutableLiveData(null)

    private var searchQuery: String? = null
    private var recentSource: LiveData<List<RecentApprovedProduct>>? = null
    /**
     * Computed on first use in loadProducts and reused after that.
     */
    private val defaultProduct = lazy { productUtils.defaultProduct() }

    init {
        // The DAO refresh starts once at construction, in the scope that the helper supplies.
        coroutineHelper.scope().launch {
            recentApprovedProductDao.refresh()
        }
    }

    override fun setLoading(value: Boolean) {
        loading = value
    }

    override fun getProductsLiveData() = productsLiveData

    fun getCurrentUser() = userRepository.getUserLiveData().value

    override fun loadProductsFromMixCatalog(
        jobSiteId: String,
        selectedFilters: Map<FilterKey, String>,
    ) {
        viewModelScope.launch {
            // firstOrNull skips each loading result and clears productsState as it goes, then
            // returns the first non-loading result. If the flow ends with only loading results,
            // the coroutine suspends until it is cancelled and publishes nothing. Results other
            // than success or network failure leave the state unchanged.
            when (val res = mixCatalogRepository.loadProducts(jobSiteId, selectedFilters)
                .firstOrNull {
                    if (it is LoadingResult) {
                        it()
                        it.message()
                        productsState.clear()
                    }
                    it !is LoadingResult
                } ?: awaitCancellation()
            ) {
                is ResourceSuccess -> productsState.setSuccess(res.data)
                is NetworkFailureResult -> productsState.setError(res.error)
                else -> Unit
            }
        }
    }

    override fun getProducts() = productsState

    override fun filterProducts(text: String?, site: SiteModel?) {
        // Without a site nothing happens, and the previous source stays attached.
        site ?: return

        // A null text is treated as an empty query, and the stored query is reused by
        // onCategorySelected.
        val lowerQuery = text?.lowercase(Locale.getDefault()) ?: ""
        searchQuery = lowerQuery

        // Each call replaces the previous source on the mediator. The listener holds the site and
        // query that were current when it was created.
        recentSource?.let { productsLiveData.removeSource(it) }
        // The query is wrapped in % on both sides, so "rock" becomes "%rock%".
        val source = recentApprovedProductDao.searchByName(
            orgId = site.id,
            query = "%$lowerQuery%",
        )
        recentSource = source
        productsLiveData.addSource(
            source,
            RecentProductsChangeListener(
                site = site,
                query = lowerQuery,
            )
        )
    }

    override fun isLoading() = loading

    override fun onCategorySelected(selected: Any?, site: SiteModel?) {
        // A mix catalog category counts as no selected category.
        val category = selected as ProductCategory?
        selectedCategory = when {
            category == null -> null
            category.type == CategoryType.MIX_CATALOG -> null
            else -> category
        }
        // Reruns the filter with the last query, so a new listener is attached for the given site.
        filterProducts(searchQuery, site)
    }

    override fun setSelectedProduct(selected: OrderDetails?) {
        selectedProduct = selected
    }

    override fun loadProducts(jobSite: SiteModel) {
        viewModelScope.launch {

            // Only active concrete mixes from the site's items form the base set.
            val baseProducts = jobSite.items
                .filter {
                    it.product?.type == ProductType.CONCRETE_MIX &&
                            it.product?.status == ProductStatus.ACTIVE
                }
                .mapNotNull { it.product }
                .toSet()

            // The site's default product id takes precedence over the region default. A product
            // already among the site's items is used directly; otherwise it is fetched.
            val selectedProduct = when (
                val id = jobSite.defaultProductId ?: regionService.defaultProductId()
            ) {
                null -> null
                else -> jobSite.items.firstOrNull { it.product?.id == id }?.product
                    ?: when (val res = productRepository.fetchProduct(id, null, null)
                        .firstOrNull {
                            if (it is LoadingResult) {
                                it()
                                it.message()
                                productsState.clear()
                            }
                            it !is LoadingResult
                        } ?: awaitCancellation()
                    ) {
                        is NetworkFailureResult -> {
                            productsState.setError(res.error)
                            // On a fetch failure the error is published and no product set is
                            // built.
                            return@launch
                        }
                        else -> res()
                    }
            }

            // A set drops a default or selected product that equals one already among the base
            // products.
            val products = buildSet {
                addAll(baseProducts)
                addIfNotNull(defaultProduct.value)
                // This is the product resolved above in this coroutine, not the field set by
                // setSelectedProduct.
                addIfNotNull(selectedProduct)
            }

            productsState.setSuccess(products)
        }
    }

    /**
     * Rebuilds the whole category list from scratch on every DAO emission, using the site and
     * query captured when filterProducts created it.
     */
    private inner class RecentProductsChangeListener(
        private val site: SiteModel,
        private val query: String?,
    ) : androidx.lifecycle.Observer<List<RecentApprovedProduct>> {
        override fun onChanged(dbProducts: List<RecentApprovedProduct>?) {
            val all = mutableListOf<ProductCategory>()

            // Core mixes go into the favorites category
            val coreMixes = site.items.filter {
                it.product?.isCoreMix == true &&
                        it.product?.status == ProductStatus.ACTIVE
            }
                .mapNotNull { it.product }
                .sortedBy { query?.let { q -> RankingService.getScore(it.name, q) } }

            // The core mix favorites category is added only when at least one core mix exists.
            // With a null query every sort key is null, and the stable sort keeps the site's
            // order.
            if (coreMixes.isNotEmpty()) {
                all.add(
                    ProductCategory(
                        id = ProductCategory.FAVORITES_ID,
                        name = strings.getString("commonFavorites"),
                        items = coreMixes,
                    )
                )
            }
            // All the other active concrete mixes
            val mixes = site.items.filter {
                // Core mixes are excluded here so they do not appear in two categories.
                it.product?.type == ProductType.CONCRETE_MIX &&
                        it.product?.status == ProductStatus.ACTIVE &&
                        it.product?.isCoreMix != true
            }
                .mapNotNull { it.product }
                .sortedBy { query?.let { q -> RankingService.getScore(it.name, q) } }

            // With a query, a mix is kept only if RankingService accepts its name, and the kept
            // mixes are then ordered by score. The accepting stages are rebuilt for each product.
            val mixesFiltered = query?.let { query ->
                // Implementing ranking of results here
                mixes
                    // filtering based off words
                    .filter { fileName ->
                        val queryInTargetStringState = RankingService
                            .getInputExecutorStages(queryList = listOf(query))
                        // do we accept this word?
                        return@filter RankingService.isAcceptable(
                            fileName.name,
                            queryInTargetStringState
                        )
                    }
                    .sortedBy { product ->
                        RankingService.getScore(product.name, query)
                    }
            }

            // Recent products form another category under the favorites id. Together with the
            // branch below, exactly one such category is added per emission, and it is empty when
            // the DAO gives null or no rows.
            if (dbProducts?.isNotEmpty() == true) {

                all.add(
                    ProductCategory(
                        id = ProductCategory.FAVORITES_ID,
                        name = strings.getString("commonFavorites"),
                        items = dbProducts.map { it.product },
                    )
                )
            }

            if (dbProducts == null || dbProducts.isEmpty()) {

                all.add(
                    ProductCategory(
                        id = ProductCategory.FAVORITES_ID,
                        name = strings.getString("commonFavorites"),
                        items = listOf()
                    )
                )
            }
            // Reads the field at emission time, so the default category follows the latest
            // selection.
            val defaultProduct = selectedProduct?.let {
                ProductCategory(
                    id = ProductCategory.DEFAULT_ID,
                    name = strings.getString("commonDefault"),
                    items = listOf(it),
                )
            }
            if (defaultProduct != null) {
                all.add(defaultProduct)
            }

            // The mixes category is left out when there is no query or no mix passes the filter.
            if (mixesFiltered != null) {
                if (mixesFiltered.isNotEmpty()) {
                    all.add(
                        ProductCategory(
                            id = ProductCategory.MIXES_ID,
                            name = strings.getString("commonMixes"),
                            items = mixesFiltered,
                        )
                    )
                }

            }

            // Replaces the mediator's value with the full list, so each emission overwrites the
            // previous categories.
            productsLiveData.value = DataResource.success(all)
        }
    }
}
