/*
 * Lists address search results and hands a tapped one back to the chooser model.
 * AddressListPresenter drives the fragment: it clears the list, keeps the host's search toolbar
 * open, remembers the host's latest query, and maps each value of model.e to a loading, empty,
 * filled or retry state. The presenter is also the adapter's row callback, so it must be set
 * before the lazy adapter is built.
 */
package com.eltara.customer.orders.create.address.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltara.k.customer.orders.create.api.SearchFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.AddressChooserModel
import com.instabug.library.BaseViewHolder
import com.instabug.library.LoadingResult
import com.instabug.library.ItemActionCallback
import com.instabug.library.ResourceSuccess
import com.instabug.library.SearchPresenter
import com.instabug.library.SimpleListAdapter
import com.instabug.library.n50
import com.instabug.library.z4

/**
 * The address step's list of found addresses (nowhere in the tree: written from AddressChooserFragment, which shows
 * it over the map while a query is typed): a search list (SearchFragment) of the recent and found addresses.
 */
class AddressListFragment : SearchFragment<z4, AddressListFragment.Holder>() {
    /**
     * A lateinit read before assignment throws, and the lazy adapter captures this value on its
     * first use.
     */
    lateinit var presenter: AddressListPresenter

    private val adapter by lazy { Adapter(presenter) }

    override fun getAdapter(): SimpleListAdapter<z4, Holder> = adapter

    override fun getPresenter(): SearchPresenter<z4> = presenter

    override fun updateItems(items: List<z4>) {
        adapter.updateList(items)
    }

    override fun isToolbarAnimated(): Boolean = false

    class Adapter(callback: ItemActionCallback<z4>) : SimpleListAdapter<z4, Holder>(emptyList(), callback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_address_search_result, parent, false))
    }

    class Holder(view: View) : BaseViewHolder<z4>(view) {
        override fun bind(item: z4, callback: ItemActionCallback<z4>) {
            itemView.findViewById<TextView>(R.id.addressTitle)!!.text = item.text
            itemView.findViewById<TextView>(R.id.addressSubtitle)!!.text = item.secondary
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener { callback.onItemAction(item) }
        }
    }
}

/** The list's presenter: the model's found addresses as rows (loading, none, failed with retry); a tapped one is chosen. */
class AddressListPresenter(
    private val view: AddressListFragment,
    private val model: AddressChooserModel,
    private val host: n50,
) : SearchPresenter<z4>, ItemActionCallback<z4> {
    /**
     * Null until the host sends a query, and while it is null the retry action does nothing.
     */
    private var query: String? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        view.setupLayoutManager()
        view.showItems(emptyList())
        // The search toolbar stays open over the list (the map closes it as it stops).
        view.view?.post { host.n5(true) }
        host.h0().observe(view.lifecycleOwner) { query = it }
        // Any value other than null, loading or success shows the retry state, whose action
        // searches again with the last query and model.site.
        model.e.observe(view.lifecycleOwner) { found ->
            when (found) {
                null -> Unit
                is LoadingResult -> view.hideLoadingIndicator()
                is ResourceSuccess -> {
                    view.resetLoadingIndicator()
                    view.setItems(found.data)
                    // A success with zero addresses shows the empty state rather than a blank
                    // list.
                    if (found.data.isEmpty()) view.showEmptyState(false) else view.hideEmptyState()
                }
                else -> view.showLoading { query?.let { model.searchAddresses(it, model.site) } }
            }
        }
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) = Unit

    override fun onSearchToolbarClicked() = host.n5(true)

    override fun onItemAction(item: z4) {
        // Only a ResourceSuccess from X2 reaches G3, and other results are dropped.
        model.X2(item).observe(view.lifecycleOwner) { if (it is ResourceSuccess) model.G3(it.data) }
    }
}
