/*
 * Presents the additive chooser: items derives the rows from the form on every call, and both a
 * query change and a tap redraw through it. The selection lives in the form's additives, so
 * nothing is saved with the instance state.
 */
package com.instabug.library

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment

/**
 * The additive chooser's presenter (AdditiveChooserFragment; written while AdditiveChooserModel waits): the form's job
 * site's active additives, those the order line holds checked; a tapped additive is added to the order line's
 * additives ([m50.additives]) or, when it holds it already (by product), removed, and the list shows the change
 * (as AdditiveChooserModel.onAdditiveToggled). The form's search toolbar query narrows the list to the names holding it
 * (as AdditiveChooserModel.searchAdditives).
 */
class r3(
    @JvmField val w: AdditiveChooserFragment,
    private val form: m50,
    private val host: o50,
    private val query: LiveData<String?>,
) : SearchPresenter<t3>, ItemActionCallback<t3> {

    override fun onCreate(savedInstanceState: Bundle?) {
        w.setupLayoutManager()
        w.showItems(items())
        // Observed for the view's lifetime; showItems draws the first list, setItems every later
        // one.
        query.observe(w.viewLifecycleOwner) { w.setItems(items()) }
    }

    override fun onSaveInstanceState(outState: Bundle) = Unit

    /** The search action opens the form's search toolbar (back folds it); its query narrows the list by name. */
    override fun onSearchToolbarClicked() {
        host.x0(true)
    }

    fun items(): List<t3> {
        val chosen = form.additives.value.orEmpty().map { it.id }
        // An empty query matches every name; "FIB" and "fib" both match "Fibre".
        val typed = query.value.orEmpty().lowercase()
        return form.g5().value?.products.orEmpty()
            .filter { it.type == "ADDITIVE" && it.status == "ACTIVE" && it.name.orEmpty().lowercase().contains(typed) }
            .map { t3(OrderItemDetails(it), it.description.orEmpty(), it.id in chosen) }
    }

    override fun onItemAction(item: t3) {
        val selected = form.additives.value.orEmpty()
        // An equal entry is removed, otherwise the product is appended: [A, B] with B tapped gives
        // [A], with C tapped [A, B, C].
        form.additives.value = selected.firstOrNull { it == item.product }?.let { selected - it } ?: (selected + item.product)
        w.setItems(items())
    }
}
