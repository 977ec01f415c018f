/*
 * Shows the values of one filter attribute, toggles the tapped value in the model's selected
 * filters, and goes back. The rows are built once from the model's current preSearchFilter and do
 * not follow later changes. A null filter leaves the list empty.
 */
package com.eltara.k.customer.orders.create.item.mix.catalog.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.MixFilterModel

/**
 * The mix filter's selection screen (the graph's filterSelectionFragment; nowhere in the tree, written): the values of
 * the attribute tapped on the overview (MixFilterModel's pre-search filter). A tapped value becomes that attribute's
 * filter, the value already chosen is taken off (as MixFilterSelectionPresenter.selectItem does), and the screen goes
 * back to the overview.
 */
class MixFilterSelectionFragment : BaseFragment() {
    lateinit var model: MixFilterModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mix_filter_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = model.preSearchFilter.value ?: return
        val list = view.findViewById<LinearLayout>(R.id.filterValues)!!
        for (value in filter.values) {
            val row = layoutInflater.inflate(R.layout.view_holder_mix_filter_value, list, false) as TextView
            row.text = value
            // Marked selected when the value stored for this filter's key equals this row's value.
            row.isSelected = model.selectedFilters.value?.get(filter.key) == value
            row.setOnClickListener {
                val filters = model.selectedFilters.value.orEmpty()
                // Keying by attribute keeps at most one value per attribute. For example, with
                // strength set to C30, tapping C30 removes the key and tapping C25 replaces it.
                model.setSelectedFilters(if (filters[filter.key] == value) filters - filter.key else filters + (filter.key to value))
                findNavController().popBackStack()
            }
            list.addView(row)
        }
    }
}
