/*
 * Runs the order form's address step. n4 is its presenter, m4 routes the step's LiveData changes
 * to it by kind, f4 and g4 handle dialog buttons, and h4 runs work posted on the view. A typed
 * query opens the found-address list once in the fragment's child container and searches. A blank
 * query, or one equal to the chosen address's title, pops back to the map. Choosing an address
 * writes its title into the host's search and returns to the map.
 */
package com.instabug.library

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.eltara.customer.orders.create.address.list.AddressListFragment
import com.eltara.k.customer.orders.create.address.AddressChooserFragment
import com.eltara.k.customer.standalone.R

/**
 * The address step's presenter: the address being chosen lives in the shared model ([b], also the map's and the
 * list's); the step that opened it ([a]: the logistics step's model) holds the current one; the form's search
 * toolbar ([b]: the activity's presenter) searches: a query opens the list of found addresses over the map, a chosen
 * one goes back to the map.
 */
class n4(
    @JvmField val a: e4,
    model: dagger.Lazy<c4>,
    @JvmField val e: AddressChooserModel,
    @JvmField val f: StringResolver,
    private val host: n50,
    private val step: () -> k70,
) : d4 {
    /**
     * Resolved on first access, so the dagger.Lazy is only touched when b is first used; a
     * provider result that is not c4 throws ClassCastException.
     */
    val b: c4 by lazy { LazyAddressProvider(model).invoke() as c4 }

    /**
     * Every use casts a, so these methods throw ClassCastException unless the view is an
     * AddressChooserFragment.
     */
    private val fragment get() = a as AddressChooserFragment

    /**
     * Calls step on every use, so the current logistics step is read fresh instead of being
     * captured at construction.
     */
    fun a(): k70 = step()

    fun b(): n50 = host

    /** My location: looked up with the permission, else the permission is asked. */
    fun d() {
        // Request code 101 is what identifies this request in the fragment's permission result
        // callback.
        if (b.j()) b.i() else fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
    }

    /** Back from the list of found addresses to the map. */
    fun e() {
        // Popping only when the child back stack has entries makes this a no-op while the map is
        // shown, so repeated calls are harmless.
        if (fragment.childFragmentManager.backStackEntryCount > 0) fragment.childFragmentManager.popBackStack()
    }

    /** A query: the list of found addresses (opened once) searches it; an emptied query goes back to the map. */
    fun search(query: String?) {
        // showChosen writes the chosen title into the host's query, which observer kind 2 feeds
        // back here; matching that title returns to the map instead of searching for it again.
        if (query.isNullOrBlank() || query == b.K2().value?.title) return e()
        val manager = fragment.childFragmentManager
        // Checking the child fragments keeps later keystrokes from stacking another list and
        // another back stack entry.
        if (manager.fragments.none { it is AddressListFragment }) {
            manager.beginTransaction().replace(R.id.fragmentContainer, AddressListFragment()).addToBackStack(null).commit()
        }
        // The logistics step's g5 value is passed as read now and may be null.
        e.searchAddresses(query, step().g5().value)
    }

    /** A chosen address: the search shows it and the map comes back. */
    fun showChosen(address: AddressModel?) {
        if (address == null) return
        // Through n50.v this also sets the host's query, which loops back to search and stops at
        // the title check there.
        host.v(address.title)
        e()
    }

    fun leave() {
        // The discard button in f4 ends up here, leaving the step through the fragment's
        // NavController.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

/** The address step's observers: 0 found addresses, 1 my location, 2 the search query, 3 the chosen address. */
class m4(private val presenter: n4, private val kind: Int) : androidx.lifecycle.Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Only a network failure shows the offline text, as the host's subtitle; every other
            // result is ignored by this observer.
            0 -> (value as? NetworkFailureResult<*>)?.let { presenter.f.formatString(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline) }
                ?.let { presenter.b().I(it) }
            // A located point becomes an unnamed address, stamped with the current time and tied
            // to the logistics step's g5 id, and goes to b; any value other than a success is
            // ignored.
            1 -> (value as? ResourceSuccess<GeoPoint>)?.data?.let { presenter.b.G3(AddressModel(null, null, presenter.a().g5().value?.id,
                java.util.Date(), null, it.lat.toDouble(), it.lon.toDouble())) }
            // A value that is not a String throws ClassCastException; null passes through and
            // returns to the map.
            2 -> presenter.search(value as String?)
            else -> presenter.showChosen(value as AddressModel?)
        }
    }
}

/** The address step's dialog buttons: 0 the app's settings, 1 cancel (the step goes on without my location), 2 discard. */
class f4(private val fragment: AddressChooserFragment, private val kind: Int) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        when (kind) {
            // Opens the system's details page for this app, built from its package name.
            0 -> fragment.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", fragment.requireContext().packageName, null)))
            1 -> dialog?.dismiss()
            else -> (fragment.presenter as n4).leave()
        }
    }
}

/** Keep entering: the dialog closes. */
class g4 : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    companion object {
        /**
         * A single shared instance serves every dialog, since it holds no state and only
         * dismisses.
         */
        @JvmField val r = g4()
    }
}

/** Posted on the address step's view: 0 laid out (the map's padding under the search), 1 the enter transition over: the map. */
class h4(private val fragment: AddressChooserFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 1 shows the map; any other kind asks the view to lay out again, and the safe call
        // skips that when the view is gone.
        if (kind == 1) fragment.showMap() else fragment.view?.requestLayout()
    }
}
