/*
 * Drives the overview fragment from MixFilterModel. d() starts a pre-search with the current
 * filters, wires the show-results button and collects catalogState for the view's lifetime,
 * rendering each value. On success every catalog key becomes a row with its chosen value, and a
 * tap hands that key's offered values to the model before navigating. c() empties the selection
 * and fetches again.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The mix filter overview's presenter (d52; written while MixFilterOverviewPresenter waits): the catalog's filter
 * attributes for the job site with the value chosen for each (MixFilterModel's pre-search, fetched with the chosen
 * filters); a tapped attribute opens the selection of its values, show results opens the mix chooser on the catalog's
 * mixes matching the filters, clear all drops the filters.
 */
class MixFilterOverviewActions(private val view: MixFilterOverviewFragment, private val model: MixFilterModel) : d52 {

    override fun d() {
        // Uses whatever filters the model holds at this moment, so choices already made on the
        // selection screen shape the counts.
        model.fetchMixCatalogAsync(model.jobSiteId, model.selectedFilters.value)
        view.getBinding().showResults.setOnClickListener {
            view.findNavController().navigate(R.id.action_filterOverviewFragment_to_mixChooserFragment, bundleOf("editOrderItem" to false))
        }
        // Collection runs in viewLifecycleOwner's scope, so it stops when the view is destroyed.
        view.viewLifecycleOwner.lifecycleScope.launch { model.catalogState.collect { show(it) } }
    }

    /**
     * The selection is cleared before the new fetch, so rows bound from its result read no chosen
     * values.
     */
    override fun c() {
        model.setSelectedFilters(null)
        model.fetchMixCatalogAsync(model.jobSiteId, null)
    }

    private fun show(state: DataResource<MixCatalogPreSearch>?) {
        val binding = view.getBinding()
        // A failure offers retry, which runs d() in full: a new fetch, a fresh click listener and
        // another collector. Null and any other state leave the screen unchanged.
        when (state) {
            is LoadingResult -> binding.loadingIndicator.showLoading()
            is NetworkFailureResult -> binding.loadingIndicator.showError(RetryCallback({ d(); Unit }, 0), true)
            is ResourceSuccess -> {
                binding.loadingIndicator.hideContainer()
                // Null keys, which Gson yields for enum names it doesn't know, are dropped. The
                // rest are sorted in the enum's declaration order, so rows always run STRENGTH,
                // CONSISTENCY, AGGREGATE_SIZE, EXPOSURE_CLASS whatever order the response used.
                val catalog = state.data.catalog.filterKeys { it != null }.toSortedMap()
                // A new layout manager and adapter on every success rebuild the list from scratch.
                binding.categories.layoutManager = LinearLayoutManager(view.context)
                binding.categories.adapter = Rows(catalog.entries.toList())
                // A productCount of 12 gives the button label followed by " (12)".
                binding.showResults.text = view.getString(R.string.kMCapp_genericMix_button_showResults) + " (${state.data.productCount})"
                // This is the only place the results row's visibility is set, so it stays visible
                // after the first success.
                binding.showResultsLayout.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private inner class Rows(val rows: List<Map.Entry<MixFilterKey, CatalogValue>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_mix_filter_category_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (key, value) = rows[position]
            holder.itemView.findViewById<TextView>(R.id.category)!!.setText(key.label)
            // Reads the model's selection when the row binds. A key without a chosen value shows
            // empty text.
            holder.itemView.findViewById<TextView>(R.id.selectedItem)!!.text = model.selectedFilters.value?.get(key).orEmpty()
            holder.itemView.setOnClickListener {
                // A null value list becomes empty, and the filter is stored before navigating so
                // the selection screen finds it in the model.
                model.setPreSearchFilter(PreSearchFilter(key, value.values.orEmpty()))
                view.findNavController().navigate(R.id.action_filterOverviewFragment_to_filterSelectionFragment)
            }
        }
    }
}
