/*
 * Backs an additive picker in which search results come from the recent-additive DAO as LiveData
 * fed into one mediator that getResults exposes. Each search swaps the mediator's single source.
 * Toggling an additive updates the selection, pushes the selected products to the order item model
 * and reruns the last search. reloadAdditives rebuilds the active and selected lists from the
 * selected site and the order item's products.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.Locale
import kotlinx.coroutines.launch
import com.instabug.library.DataResource

class AdditiveChooserModel(
    private val createOrderModel: CreateOrderModel,
    private val createOrderItemModel: CreateOrderItemModel,
    private val recentAdditiveDao: RecentAdditiveDao,
    coroutineHelper: CoroutineHelper
) : ViewModel(), AdditiveChooser {

    private var lastQuery: String? = null
    private var recentSource: LiveData<*>? = null
    private val results = MediatorLiveData<DataResource<List<AdditiveItem>>>()
    private var activeAdditives = emptyList<OrderItemDetails>()
    private val selectedAdditives = mutableListOf<SelectableAdditive>()

    init {
        coroutineHelper.scope().launch {
            recentAdditiveDao.loadRecent()
        }
    }

    override fun getResults(): LiveData<DataResource<List<AdditiveItem>>> = results

    override fun searchAdditives(query: String?, site: SiteModel?) {
        // A null query becomes an empty keyword, giving the pattern "%%"; "Sand" becomes "%sand%".
        val keyword = query?.lowercase(Locale.getDefault()).orEmpty()
        // A null site returns before lastQuery changes or the old source is removed, so the
        // previous results stay in place.
        site ?: return
        lastQuery = keyword

        // Each search replaces the source added by the previous search.
        recentSource?.let { results.removeSource(it) }
        val source = recentAdditiveDao.searchRecent(site.id, "%$keyword%")
        recentSource = source
        results.addSource(
            source,
            PostalCodeFactory(this, keyword)
        )
    }

    override fun onAdditiveToggled(additive: Any?, site: SiteModel?) {
        // A non-null value that is not an AdditiveItem throws ClassCastException here; null passes
        // the cast and is skipped by the check below.
        additive as AdditiveItem?
        if (additive is SelectableAdditive) {
            // Entries are matched by product equality, so toggling the same product twice adds it
            // and then removes it.
            val selectedAdditive = selectedAdditives.firstOrNull { it.product == additive.product }
            selectedAdditive?.let {
                selectedAdditives.remove(it)
            } ?: run {
                selectedAdditives.add(additive)
            }
            createOrderItemModel.setAdditives(selectedAdditives.mapNotNull { it.product })
            // lastQuery is already lowercased, so rerunning it produces the same pattern.
            searchAdditives(lastQuery, site)
        }
    }

    override fun reloadAdditives() {
        // With no selected site, both lists keep their previous contents.
        createOrderModel.selectedSite.value?.let { site ->
            activeAdditives = site.items
                .mapNotNull { it.product }
                .filter { it.type == ItemType.ADDITIVE && it.status == ItemStatus.ACTIVE }

            selectedAdditives.clear()
            // If the order item has no products value, the selection stays empty after the clear;
            // blank names and descriptions become "--".
            createOrderItemModel.products().value?.mapTo(selectedAdditives) {
                SelectableAdditive(
                    if (TextChecks.isBlank(it.name)) "--" else it.name,
                    if (TextChecks.isBlank(it.description)) "--" else it.description,
                    it,
                    DisplayMode.DEFAULT,
                    false,
                    false,
                    true
                )
            }
        }
    }
}
