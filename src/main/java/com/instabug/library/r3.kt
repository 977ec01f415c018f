package com.instabug.library

import android.os.Bundle
import com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment

/**
 * The additive chooser's presenter (AdditiveChooserFragment; written while AdditiveChooserModel waits): the form's job
 * site's active additives, those the order line holds checked; a tapped additive is added to the order line's
 * additives ([m50.additives]) or, when it holds it already (by product), removed, and the list shows the change
 * (as AdditiveChooserModel.onAdditiveToggled).
 */
class r3(
    @JvmField val w: AdditiveChooserFragment,
    private val form: m50,
) : SearchPresenter<t3>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        w.setupLayoutManager()
        w.showItems(items())
    }

    fun items(): List<t3> {
        val chosen = form.additives.value.orEmpty().map { it.id }
        return form.g5().value?.products.orEmpty()
            .filter { it.type == "ADDITIVE" && it.status == "ACTIVE" }
            .map { t3(OrderItemDetails(it), it.description.orEmpty(), it.id in chosen) }
    }

    override fun onItemAction(item: t3) {
        val selected = form.additives.value.orEmpty()
        form.additives.value = selected.firstOrNull { it == item.product }?.let { selected - it } ?: (selected + item.product)
        w.setItems(items())
    }
}
