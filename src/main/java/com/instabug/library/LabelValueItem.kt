/*
 * Shows one ticket label and value pair as a list row. The item supplies row identity through
 * matches. Binder tells the list which item class it serves and inflates view_holder_ticket_value
 * into the hand-written Binding. On each bind it copies both strings into that binding's two text
 * views.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.eltara.k.common.payload.ui.list.TicketListItem
import com.eltara.k.customer.standalone.R

/** A labelled value of a paper ticket (ticket number, truck, volumes, slump). */
data class LabelValueItem(val label: String, val value: String) : TicketListItem {
    /**
     * Rows match by label alone, so two items with the same label and different values count as
     * one row whose content changed.
     */
    override fun matches(other: ListItem) = other is LabelValueItem && other.label == label

    class Binding(private val root: View) : ViewBinding {
        /**
         * The !! makes a layout without either id fail at inflation with a NullPointerException
         * rather than on the first bind.
         */
        val label: TextView = root.findViewById(R.id.ticketValueLabel)!!
        val value: TextView = root.findViewById(R.id.ticketValue)!!
        override fun getRoot() = root
    }

    object Binder : ViewBinder<ListItem, Any?, ViewBinding> {
        /**
         * Every row gets its own inflated view, and attach is passed straight to inflate.
         */
        override fun getInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> = { inflater, parent, attach ->
            Binding(inflater.inflate(R.layout.view_holder_ticket_value, parent, attach))
        }

        override fun getModelClass(): Class<out ListItem> = LabelValueItem::class.java

        /**
         * The casts assume the list hands this binder only bindings it inflated and items of the
         * class named by getModelClass; anything else throws ClassCastException.
         */
        override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
            binding as Binding
            item as LabelValueItem
            binding.label.text = item.label
            binding.value.text = item.value
        }
    }
}
