package com.instabug.library

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment
import com.eltara.k.customer.standalone.R

/**
 * The mix chooser's presenter (MixChooserFragment; written while MixChooserViewModel and MixSelectionPresenter wait):
 * the form's job site's active concrete mixes (its associated products, as MixChooserViewModel.loadProducts keeps
 * them) and the region's unknown mix, the order line's mix checked; a tapped mix becomes the order line's
 * ([m50.mix], as MixSelectionPresenter.openItem sets the item details) and the chooser goes back to the form. The
 * form's search toolbar query narrows the list to the names holding it (as MixChooserViewModel.filterProducts).
 */
class h42(
    private val view: MixChooserFragment,
    private val form: m50,
    private val userRepository: UserRepository,
    private val host: o50,
    private val query: LiveData<String?>,
) : SearchPresenter<MixListItem>, ItemActionCallback<MixListItem> {

    override fun onCreate(savedInstanceState: Bundle?) {
        view.setupLayoutManager()
        view.showItems(items())
        query.observe(view.viewLifecycleOwner) { view.setItems(items()) }
    }

    override fun onSaveInstanceState(outState: Bundle) = Unit

    /** The search action opens the form's search toolbar (back folds it); its query narrows the list by name. */
    override fun onSearchToolbarClicked() {
        host.x0(true)
    }

    fun items(): List<MixListItem> {
        val chosen = form.mix.value?.id
        val mixes = form.g5().value?.products.orEmpty()
            .filter { it.type == "CONCRETE_MIX" && it.status == "ACTIVE" }
            .map { MixListItem(OrderItemDetails(it), it.description.orEmpty(), CatalogMode.DEFAULT, it.id == chosen) }
        val region = userRepository.getUserMetadata()
        val unknown = region?.defaultUnknownMixId?.let {
            MixListItem(OrderItemDetails(it, view.getString(R.string.kMapp_tab_unknownMix), region.defaultProductItemUom),
                view.getString(R.string.kMapp_text_placedUnknownMixSecondaryInfo), CatalogMode.UNKNOWN, it == chosen)
        }
        val typed = query.value.orEmpty().lowercase()
        return (mixes + listOfNotNull(unknown)).filter { it.details.name.orEmpty().lowercase().contains(typed) }
    }

    override fun onItemAction(item: MixListItem) {
        if (form.mix.value != item.details) form.mix.value = item.details
        view.t0().navigateUp()
    }
}
