/*
 * Declares the list model's live elements, its search and selection calls, the row model they
 * carry, and a lookup of the region's default element.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/**
 * The elements-to-pour list's model (ElementsToPourModel; nowhere in the tree, written from it): the region's elements
 * as [PourElement]s for a query, and a tapped one made the order line's.
 */
interface ElementsToPourContract {
    /**
     * Emits a DataResource, so observers see loading, a failure or the list as the result.
     */
    val elements: LiveData<DataResource<List<PourElement>>>
    fun search(query: String?, site: Jobsite)
    fun toggleSelection(item: Any?, site: Jobsite)
}

/** A row of the elements-to-pour list: the element, its label, whether it is a recent one, chosen, the list's last. */
data class PourElement(
    val element: ElementsToPour,
    val label: String,
    val isRecent: Boolean,
    var isSelected: Boolean,
    var isLast: Boolean,
)

/** The region's active element: its default pour element (default_pour_element), if it offers it. */
fun OrderFlags.activeElement(): ElementsToPour? = pourElements.firstOrNull { it.id == defaultPourElementKey }
