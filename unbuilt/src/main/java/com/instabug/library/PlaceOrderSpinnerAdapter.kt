/*
 * Spinner adapter that shows each PlaceOrderSpinnerItem's label in both the closed spinner and its
 * dropdown. The rows are the views ArrayAdapter inflates from place_order_spinner_item.
 */
package com.instabug.library

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.eltara.k.customer.standalone.R

class PlaceOrderSpinnerAdapter(
    val items: Array<PlaceOrderSpinnerItem>,
    context: Context,
): ArrayAdapter<PlaceOrderSpinnerItem>(context, R.layout.place_order_spinner_item, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the layout's root view to be a CheckedTextView, or it throws
        // ClassCastException. The text is replaced because ArrayAdapter would otherwise show the
        // item's toString().
        var checkedTextView: CheckedTextView = super.getDropDownView(position, convertView, parent) as CheckedTextView
        checkedTextView.text = this@PlaceOrderSpinnerAdapter.items[position].label
        return checkedTextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var textView: View = super.getView(position, convertView, parent)
        var checkedTextView: CheckedTextView = textView as CheckedTextView
        // Same label override as the dropdown, so the selected item shows its label too.
        checkedTextView.text = this@PlaceOrderSpinnerAdapter.items[position].label
        return textView
    }
}
