/*
 * Presents the address map, where an address is picked under a pin and confirmed. The address held
 * in b.K2() drives the screen: o5 observers route the zoom, location results, chosen address and
 * typed query into the presenter, while g5 buttons call confirm, myLocation and toggleMapType. j5
 * runs once the GoogleMap is ready, applies the form's stored map type and zoom, and writes the
 * zoom back each time the camera settles. The form is the shared store for map type (c2) and zoom
 * (h), so both outlive one map instance.
 */
package com.instabug.library

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.customer.orders.create.address.map.AddressMapFragment
import com.eltara.k.customer.standalone.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import java.util.Date

/**
 * The address map's presenter (AddressMapPresenter is its real-named form, written against another map screen): the
 * address being chosen ([b], shared with the chooser) under the pin, my location, the map type, and confirm, which
 * makes it the logistics step's delivery address ([step]) and goes back to the step.
 */
class p5(
    @JvmField val a: f5,
    @JvmField val b: c4,
    @JvmField val e: StringResolver,
    private val form: m50,
    private val host: n50,
    private val step: () -> k70,
) : e5 {
    /** True once the screen's observers are set. */
    @JvmField var m = false
    /** The screen's work (cancelled as it stops). */
    @JvmField var n: Job = Job()

    /**
     * Casts a on every access, so a must be an AddressMapFragment or any use throws
     * ClassCastException.
     */
    private val fragment get() = a as AddressMapFragment

    /**
     * Lets j5 reach the form's map type and zoom.
     */
    fun e(): m50 = form

    fun f(): n50 = host

    fun confirm() {
        // Without an address the tap does nothing; showAddress keeps the button disabled in that
        // case too.
        val address = b.K2().value ?: return
        // step is called at this moment, so the step current at confirm time receives the address.
        step().q1(address)
        // The form's too: the summary (whose address row opened the step) shows and sends it.
        form.t4().value = address
        // Leaves only after both the step and the form hold the address.
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    fun myLocation() {
        // When b.j() is false the permission is asked through the parent fragment with request
        // code 101, so the result goes to the parent's onRequestPermissionsResult; with no parent
        // nothing is asked.
        if (b.j()) b.i() else fragment.parentFragment?.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
    }

    /** Satellite (4) and plain map (1) in turn. */
    fun toggleMapType() {
        // Any stored value other than hybrid, including null, switches to hybrid.
        val type = if (form.c2().value == GoogleMap.MAP_TYPE_HYBRID) GoogleMap.MAP_TYPE_NORMAL else GoogleMap.MAP_TYPE_HYBRID
        // Stored in the form so j5 applies it again the next time the map is ready.
        form.c2().value = type
        ct1.a(fragment.googleMap, fragment.viewLifecycleOwner) { it.mapType = type }
        // The icon is ic_map_default while hybrid and ic_map_satellite otherwise.
        fragment.setMapToggleIcon(if (type == GoogleMap.MAP_TYPE_HYBRID) R.drawable.ic_map_default else R.drawable.ic_map_satellite)
    }

    /** The chosen address under the pin: its title and point; confirm only with one. */
    fun showAddress(address: AddressModel?) {
        // Once the view is gone the binding is null and nothing is shown.
        val binding = fragment.binding ?: return
        binding.h.text = address?.title.orEmpty()
        // Both coordinates or nothing: 52.1234567 and 4.5 give "52.12346, 4.50000"; the format
        // follows the default locale, so the decimal mark may be a comma.
        binding.g.text = if (address?.latitude != null && address.longitude != null) "%.5f, %.5f".format(address.latitude, address.longitude) else ""
        binding.c.isEnabled = address != null
        // Zoom falls back to 17 while the form has none; an address without coordinates leaves the
        // camera where it is.
        point(address)?.let { fragment.moveCameraTo(it, form.h().value ?: 17f) }
    }

    /** My location found: the pin goes there. */
    fun showLocation(result: DataResource<GeoPoint>?) {
        // Loading, failure and null results are ignored.
        val point = (result as? ResourceSuccess)?.data ?: return
        // The new address carries only the id from step().g5(), the current time and the point's
        // coordinates as doubles; every other field is null.
        b.G3(AddressModel(null, null, step().g5().value?.id, Date(), null, point.lat.toDouble(), point.lon.toDouble()))
        // Animates to the point, unlike the instant move used for a chosen address.
        fragment.animateCameraTo(point.toLatLng(), form.h().value ?: 17f)
    }

    /** A query typed over the map: confirm waits for an address found by it. */
    fun onQuery(query: String?) {
        // A blank query, or the chosen address's own title, leaves confirm as it is; the next
        // address through showAddress enables it again.
        if (!query.isNullOrBlank() && query != b.K2().value?.title) fragment.disableConfirmButton()
    }

    /**
     * Null unless both latitude and longitude are set.
     */
    fun point(address: AddressModel?): LatLng? =
        if (address?.latitude != null && address.longitude != null) LatLng(address.latitude!!, address.longitude!!) else null
}

/** The address map's observers: 0 the zoom, 1 my location, 2 the chosen address, 3 the search query. */
class o5(private val presenter: p5, private val kind: Int) : androidx.lifecycle.Observer<Any?> {
    /**
     * The value is cast per kind, so each observer must watch live data of the matching type, a
     * Float for kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // A zoom change re-centres on the chosen address at the new zoom; nothing moves
            // without one.
            0 -> presenter.point(presenter.b.K2().value)?.let { (presenter.a as AddressMapFragment).moveCameraTo(it, value as Float) }
            1 -> presenter.showLocation(value as DataResource<GeoPoint>?)
            2 -> presenter.showAddress(value as AddressModel?)
            else -> presenter.onQuery(value as String?)
        }
    }
}

/** The address map's buttons: 0 confirm, 1 my location, 2 and 3 the map type (3 once its icon has changed). */
class g5(private val fragment: AddressMapFragment, private val kind: Int) : android.view.View.OnClickListener {
    /**
     * The presenter is read at click time and must be a p5.
     */
    override fun onClick(view: android.view.View?) {
        val presenter = fragment.presenter as p5
        // Every kind other than 0 and 1 toggles the map type.
        when (kind) {
            0 -> presenter.confirm()
            1 -> presenter.myLocation()
            else -> presenter.toggleMapType()
        }
    }
}

/** The address map is ready: the form's map type, the chosen address, and the controls moved aside while the map moves. */
class j5(private val fragment: AddressMapFragment) : (GoogleMap) -> Unit {
    /**
     * Reads the presenter when the map arrives, so the fragment must already hold its p5.
     */
    override fun invoke(map: GoogleMap) {
        val presenter = fragment.presenter as p5
        // Hybrid is the fallback while the form holds no type.
        map.mapType = presenter.e().c2().value ?: GoogleMap.MAP_TYPE_HYBRID
        presenter.point(presenter.b.K2().value)?.let { fragment.moveCameraTo(it, presenter.e().h().value ?: 17f) }
        // The controls leave as soon as the camera starts moving and come back when it settles.
        map.setOnCameraMoveStartedListener { controls(true) }
        map.setOnCameraIdleListener {
            controls(false)
            // The settled zoom goes into the form, where showAddress, showLocation and o5's zoom
            // observer read it.
            presenter.e().h().value = map.cameraPosition.zoom
        }
    }

    /**
     * One flag for all three animators, so the button row, the map toggle and my location move
     * together.
     */
    private fun controls(out: Boolean) {
        AddressMapFragment.`access$getButtonLayoutAnimator$p`(fragment).f(out)
        AddressMapFragment.`access$getMapToggleAnimator$p`(fragment).f(out)
        AddressMapFragment.`access$getMyLocationAnimator$p`(fragment).f(out)
    }
}
