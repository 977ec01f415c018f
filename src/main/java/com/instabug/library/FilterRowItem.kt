/*
 * A list row model plus its binder: the binder inflates the filter row layout, and bind shows the
 * text and checked state and forwards clicks with the item.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.eltara.k.customer.standalone.R

/** A row of a filter tab (p61): a job site or profile, checked when chosen, or the select-all link. */
data class FilterRowItem(val id: String, val text: String, val checked: Boolean) : ListItem {
    /**
     * Rows match by id alone, so a row whose text or checked state changes counts as the same row,
     * updated.
     */
    override fun matches(other: ListItem) = other is FilterRowItem && other.id == id

    companion object {
        @JvmField
        val BINDER = object : ViewBinder<ListItem, Any?, ViewBinding> {
            override fun getInflater(): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = { inflater, parent, attach ->
                val row = inflater.inflate(R.layout.view_holder_filter_row, parent, attach)
                ViewBinding { row }
            }

            override fun getModelClass() = FilterRowItem::class.java

            override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
                // The layout's root must be a CheckedTextView or this cast fails.
                val row = binding.root as CheckedTextView
                item as FilterRowItem
                row.text = item.text
                row.isChecked = item.checked
                // A new listener on each bind carries the item just bound.
                row.setOnClickListener { (listener as p61).onRowClicked(item) }
            }
        }
    }
}
