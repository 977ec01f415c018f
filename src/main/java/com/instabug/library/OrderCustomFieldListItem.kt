/*
 * Models one editable custom order field as a list item, and its companion provides the view
 * factory and view holder that render it. The companion claims every OrderCustomFieldListItem,
 * gives the custom order field layout and builds the holder. The holder's bind then fills the
 * label and edit text from the item and wires later edits to the presenter passed in as binding.
 */
package com.instabug.library

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.eltara.k.common.app.setImeActionHandler
import com.eltara.k.common.app.ui.layouts.RSMAppCompatEditText
import com.eltara.k.customer.standalone.R

data class OrderCustomFieldListItem(
    val label: String,
    val optionalText: String?,
    var input: String,
    val filters: List<InputFilter>,
    val fieldHint: String
) : ListItem {
    /**
     * Only the label is compared, so items that differ only in input, hint or filters still match.
     */
    override fun matches(other: ListItem): Boolean =
        other is OrderCustomFieldListItem && other.label == label

    companion object : ItemViewFactory<OrderCustomFieldListItem, OrderFieldsPresenter> {
        override fun canHandle(item: ListItem) = item is OrderCustomFieldListItem

        override fun getLayoutId() = R.layout.view_holder_custom_order_field

        override fun createViewHolder(itemView: View): BaseViewHolder<OrderCustomFieldListItem> =
            OrderCustomFieldViewHolder(
                itemView
            )

        class OrderCustomFieldViewHolder(itemView: View) :
            BaseViewHolder<OrderCustomFieldListItem>(itemView) {

            override fun bind(item: OrderCustomFieldListItem, binding: Any?, isLastItem: Boolean) {
                val itemIn = item as OrderCustomFieldListItem
                // The cast is unchecked, so bind must receive an OrderFieldsPresenter as binding
                // or it throws ClassCastException.
                val itemAdapter = binding as OrderFieldsPresenter

                // When optionalText is null, the label is shown on its own.
                val labelAndOptional = itemIn.optionalText?.let {
                    zx3.a(
                        itemIn.label,
                        "   ",
                        it,
                        R.color.fontPrimaryLight,
                        R.color.disabledText,
                        R.font.muli_extrabold,
                        R.font.muli_extrabold,
                        1.0f,
                        itemView.context
                    )
                } ?: itemIn.label

                // update label and optional text
                itemView.findViewById<TextView?>(R.id.orderCustomFieldLabelAndOptional)
                    ?.apply { text = labelAndOptional }

                // update input
                itemView.findViewById<RSMAppCompatEditText?>(R.id.orderCustomFieldInput)
                    ?.apply {
                        // Watchers left from an earlier bind are removed first, so that updateText
                        // below and later edits don't reach the item this holder showed before.
                        textWatchers.forEach { tw -> removeTextChangedListener(tw) }
                        textWatchers = emptyList()
                        updateText(itemIn.input)
                        hint = itemIn.fieldHint
                        filters = itemIn.filters.toTypedArray()
                        addTextChangedListener(ItemTextWatcher(itemAdapter, itemIn))
                        setImeActionHandler()
                    }
            }
        }
    }
}
