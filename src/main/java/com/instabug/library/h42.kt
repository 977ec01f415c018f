/*
 * Builds the mix chooser's list again from scratch on every call to items(). The inputs are the
 * form's site and chosen mix, the search query, and any catalog results. onCreate, the query
 * observer and the catalog collector all push that list to the view. The results field chooses the
 * source: null lists the site's own mixes, and non-null lists filtered catalog mixes. A tap either
 * sends the user into the filter flow or writes the mix into the form and leaves the chooser.
 */
package com.instabug.library

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The mix chooser's presenter (MixChooserFragment; written while MixChooserViewModel and MixSelectionPresenter wait):
 * the form's job site's active concrete mixes (its associated products, as MixChooserViewModel.loadProducts keeps
 * them) and the region's unknown mix, the order line's mix checked; a tapped mix becomes the order line's
 * ([m50.mix], as MixSelectionPresenter.openItem sets the item details) and the chooser goes back to the form. The
 * form's search toolbar query narrows the list to the names holding it (as MixChooserViewModel.filterProducts).
 * With a site that offers the general mix catalog the list starts with the general mix catalog's row (as MixChooserViewModel's list): it opens the
 * mix filter (MixSelectionPresenter.openItem), whose show results opens the chooser again over this one, then listing the
 * catalog's mixes matching the chosen filters ([catalog].loadProducts, as MixChooserViewModel.loadProductsFromMixCatalog).
 * A chosen mix closes the whole chooser graph.
 */
class h42(
    private val view: MixChooserFragment,
    private val form: m50,
    private val userRepository: UserRepository,
    private val host: o50,
    private val query: LiveData<String?>,
    private val filters: MixFilterModel,
    private val catalog: MixCatalogRepository,
) : SearchPresenter<MixListItem>, ItemActionCallback<MixListItem> {

    /** The catalog's mixes matching the filters (null: the chooser lists the site's mixes). */
    private var results: List<ItemApiObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A chooser directly under another chooser was opened from the filter's results, so it
        // lists catalog mixes instead of the site's.
        if (view.t0().previousBackStackEntry?.destination?.id == R.id.mixChooserFragment) {
            // Set to empty at once, so the screen shows an empty catalog list rather than the
            // site's mixes until the first success arrives.
            results = emptyList()
            view.viewLifecycleOwner.lifecycleScope.launch {
                // The collection is tied to the view's lifecycle. Loading and error emissions are
                // ignored, which leaves the previous results shown.
                catalog.loadProducts(filters.jobSiteId, filters.selectedFilters.value).collect {
                    if (it is ResourceSuccess) {
                        results = it.data
                        view.setItems(items())
                    }
                }
            }
        }
        view.setupLayoutManager()
        view.showItems(items())
        // LiveData delivers the current query when observing starts, so the list is also rebuilt
        // once right away.
        query.observe(view.viewLifecycleOwner) { view.setItems(items()) }
    }

    /**
     * Nothing is saved. After recreation, onCreate runs the back-stack check and the catalog load
     * again.
     */
    override fun onSaveInstanceState(outState: Bundle) = Unit

    /** The search action opens the form's search toolbar (back folds it); its query narrows the list by name. */
    override fun onSearchToolbarClicked() {
        host.x0(true)
    }

    /**
     * The order is the general catalog row, then the site's mixes, then the unknown mix. Each row
     * is kept when its lower-cased name contains the lower-cased query. For example, the query
     * "Ab" keeps "Slab 4000". An empty query keeps every row, because every string contains "".
     */
    fun items(): List<MixListItem> {
        val chosen = form.mix.value?.id
        val typed = query.value.orEmpty().lowercase()
        // In catalog mode the method returns early. Neither the general row nor the unknown row is
        // offered.
        results?.let { found ->
            return found.map { MixListItem(OrderItemDetails(it), it.description.orEmpty(), CatalogMode.DEFAULT, it.id == chosen) }
                .filter { it.details.name.orEmpty().lowercase().contains(typed) }
        }
        // Only products whose type is exactly "CONCRETE_MIX" and whose status is exactly "ACTIVE"
        // are listed. The comparison is case-sensitive.
        val mixes = form.g5().value?.products.orEmpty()
            .filter { it.type == "CONCRETE_MIX" && it.status == "ACTIVE" }
            .map { MixListItem(OrderItemDetails(it), it.description.orEmpty(), CatalogMode.DEFAULT, it.id == chosen) }
        // This row appears only when the site's generalMixCatalog flag is set. It is never shown
        // as checked.
        val general = form.g5().value?.takeIf { it.generalMixCatalog }?.let {
            MixListItem(OrderItemDetails(null, view.getString(R.string.kMCapp_genericMix_listElementTitle_generalMixCatalog), null),
                view.getString(R.string.kMCapp_genericMix_listElementsubtitle_dontSeeAMix), CatalogMode.MIX_CATALOG, false)
        }
        val region = userRepository.getUserMetadata()
        // The unknown row needs the region's defaultUnknownMixId. It is checked when that id is
        // the chosen mix.
        val unknown = region?.defaultUnknownMixId?.let {
            MixListItem(OrderItemDetails(it, view.getString(R.string.kMapp_tab_unknownMix), region.defaultProductItemUom),
                view.getString(R.string.kMapp_text_placedUnknownMixSecondaryInfo), CatalogMode.UNKNOWN, it == chosen)
        }
        // The query filter also applies to the general and unknown rows, so a search can hide
        // them.
        return (listOfNotNull(general) + mixes + listOfNotNull(unknown)).filter { it.details.name.orEmpty().lowercase().contains(typed) }
    }

    override fun onItemAction(item: MixListItem) {
        if (item.catalogMode == CatalogMode.MIX_CATALOG) {
            // The site id is stored before navigating, so the filter flow and the catalog load in
            // the next chooser use this site. It is an empty string when the form has no site.
            filters.jobSiteId = form.g5().value?.id.orEmpty()
            view.t0().navigate(R.id.action_mixChooserFragment_to_filterOverviewFragment, bundleOf("editOrderItem" to false))
            return
        }
        // The mix is written only when it differs, so picking the current mix again does not emit
        // it again.
        if (form.mix.value != item.details) form.mix.value = item.details
        // Pops inclusively up to mixChooserGraph. This also removes a stacked chooser and the
        // filter screens between the two choosers.
        view.t0().popBackStack(R.id.mixChooserGraph, true)
    }
}
