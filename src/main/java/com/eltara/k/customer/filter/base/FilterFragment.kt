/*
 * Base class for the filter screen's list tabs. It inflates one shared layout holding a
 * RecyclerView and a loading indicator, calls its presenter once the view exists, and fills the
 * list when showItems is called. The presenter must be assigned before onViewCreated, because the
 * lateinit property throws if read first.
 */
package com.eltara.k.customer.filter.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.standalone.R
import com.instabug.library.FilterRowItem
import com.instabug.library.ListItem
import com.instabug.library.p61

/**
 * A tab of the filter screen (FilterActivity): a list of job sites or profiles to choose from, built by its
 * presenter [p61] from the filter model, with a loading indicator while the list loads.
 */
abstract class FilterFragment : BaseFragment() {
    lateinit var presenter: p61

    class Binding(private val rootView: View, @JvmField val recyclerView: RecyclerView, @JvmField val loadingIndicator: BackgroundLoadingIndicator) : ViewBinding {
        override fun getRoot() = rootView
    }

    val binding: Binding
        get() = requireView().let { Binding(it, it.findViewById<RecyclerView>(R.id.recyclerView)!!, it.findViewById<BackgroundLoadingIndicator>(R.id.loadingIndicator)!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.d()
    }

    /** Shows the rows, hiding the loading indicator. */
    fun showItems(items: List<ListItem>) {
        binding.loadingIndicator.hideContainer()
        val list = binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        if ((list.adapter as? CommonBindingListAdapter<p61>)?.updateItems(items) == null) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = CommonBindingListAdapter(items, presenter, viewLifecycleOwner, FilterRowItem.BINDER)
        }
    }
}
