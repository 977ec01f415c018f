package com.eltara.k.common.order.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import com.google.android.gms.common.internal.i
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.instabug.library.ToolbarTitleProvider
import com.instabug.library.af1
import androidx.core.content.ContextCompat
import com.instabug.library.b81
import com.instabug.library.cp0
import com.instabug.library.ct1
import com.instabug.library.dt1
import com.instabug.library.ey5
import com.instabug.library.f7
import com.instabug.library.f82
import com.instabug.library.g6
import androidx.lifecycle.LifecycleOwner
import com.instabug.library.lb3
import com.instabug.library.ni3
import com.instabug.library.o7
import com.instabug.library.qt4
import com.instabug.library.qz1
import com.instabug.library.rk2
import com.instabug.library.sk2
import dagger.Lazy
import com.instabug.library.vk2
import com.instabug.library.w13
import com.instabug.library.xc1
import com.instabug.library.xr3
import com.instabug.library.z7
import com.instabug.library.zl0
import com.instabug.library.zo
import com.eltara.k.common.app.collectLatestWhenStarted
import com.eltara.k.common.app.dpToPx
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate
import com.eltara.k.customer.standalone.R
import javax.inject.Inject

class OrderDetailsMapFragment : SupportMapFragment(), af1, ToolbarTitleProvider, sk2 {

    @Inject
    lateinit var androidInjector: cp0<Any>

    @Inject
    lateinit var presenter: rk2

    var pendingCommand: Lazy<g6>? = null

    /*GoogleMap Control*/
    private val googleMap: zl0<xc1> by LifecycleFriendlyMapReferenceFromMapFragment(this, dt1(this))

    // Inflates the button overlay into the map view and binds its children
    private val binding: b81 by FragmentViewBindingDelegate<b81>(this) bind@{ view ->
        val group = view as ViewGroup
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // overlay root rather than the map container.
        val root = LayoutInflater.from(view.context)
            .inflate(R.layout.fragment_map_button_overlay, group, false)
        group.addView(root)
        // Tracks the ID of the first child not yet found, so the exception names the view that is
        // actually missing.
        var missingId = R.id.centerSite
        val centerSite = ey5.e(root, R.id.centerSite) as FloatingActionButton?
        if (centerSite != null) {
            missingId = R.id.mapToggle
            val mapToggle = ey5.e(root, R.id.mapToggle) as ShapeableImageView?
            if (mapToggle != null) {
                missingId = R.id.myLocation
                val myLocation = ey5.e(root, R.id.myLocation) as FloatingActionButton?
                if (myLocation != null) {
                    return@bind b81(root as ConstraintLayout, centerSite, mapToggle, myLocation)
                }
            }
        }
        // Reached only when one of the three overlay children is absent from the inflated layout;
        // fails fast rather than binding a partial overlay.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Starts empty, so the first collection just clears the map.
     */
    private val locationsFlow: f82<List<qz1>> = xr3.a(emptyList<qz1>())

    override val toolBarTitle: Int
        get() = R.string.kMCapp_mapOverview_appBar_title_map

    companion object {
        /**
         * Both values go into the arguments bundle under ORDER_ID and ORDER_ITEM_ID; the incident
         * lane ID defaults to an empty string rather than null.
         */
        fun newInstance(orderId: String?, initialIncidentLaneId: String? = "") =
            OrderDetailsMapFragment().apply {
                arguments = qt4.a(
                    Pair("ORDER_ID", orderId),
                    Pair("ORDER_ITEM_ID", initialIncidentLaneId),
                )
            }
    }

    override fun androidInjector(): f7<Any> = androidInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unknown request codes fall through without calling the presenter.
        when (requestCode) {
            101 -> presenter.j()
            102 -> presenter.c()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        o7.D(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            binding.c.apply {
                // The 4 dp value is converted to pixels before it is applied to one corner of the
                // toggle's shape.
                val elevation = it.dpToPx(4)
                val shapeBuilder = ni3.b(shapeAppearanceModel)
                shapeBuilder.d(0, elevation)
                shapeAppearanceModel = shapeBuilder.a()
            }
        }
        // Each new list clears the markers already on the map before adding the new ones, so
        // markers from a previous emission never linger; collection runs only while the view
        // lifecycle is started.
        viewLifecycleOwner.collectLatestWhenStarted(locationsFlow) { locations ->
            val element = googleMap.i0()
            context?.let { context ->
                element.c()
                locations.forEach { vehicleLocation ->
                    element.a(vehicleLocation.b(context))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, not only on the first creation.
        presenter.b()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.d()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 with fine location among the requested permissions is handled;
        // other results are ignored here.
        if (requestCode == 101 &&
            Manifest.permission.ACCESS_FINE_LOCATION in permissions
        ) {
            // Looks up the position of the fine-location entry, because the grant result for that
            // permission sits at the same index in grantResults.
            val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            when (grantResults[index]) {
                PermissionChecker.PERMISSION_GRANTED -> presenter.k()
                else -> presenter.a()
            }
        }
    }

    override fun F() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            val padding = resources.getDimensionPixelSize(R.dimen.padding)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.orderDetailMapHorizontalPadding)
            // Left and right get the same horizontal padding, the top gets none, and the bottom
            // gets the general padding value.
            map.k(horizontalPadding, 0, horizontalPadding, padding)
            map.e().l(false)
            map.g(false)
            map.i(vk2(this, map))
        }
        binding.d.setOnClick {
            presenter.i()
        }
        binding.b.setOnClick {
            presenter.h()
        }
    }

    override fun G1(location: LatLng, zoom: Float?) {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            if (zoom != null) {
                map.b(
                    w13.l(location, zoom)
                )
            } else {
                i.j(location, "latLng must not be null")
                val update = try {
                    zo(w13.p().o0(location), 0)
                } catch (e: RemoteException) {
                    // A RemoteException while building the update is rethrown wrapped, so it does
                    // not escape as a checked remote failure.
                    throw lb3(e)
                }
                map.b(
                    update
                )
            }
        }
    }

    override fun K1(lng: LatLng?, zoom: Float) {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.f(
                w13.l(lng, zoom)
            )
        }
    }

    override fun L(): LifecycleOwner = viewLifecycleOwner

    /**
     * Switches the map type and then shows the icon for the other mode, so the toggle always
     * displays the mode it will switch to.
     */
    override fun L1() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.h(4)
        }
        setMapToggleIcon(R.drawable.ic_map_default)
    }

    override fun M1() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.h(1)
        }
        setMapToggleIcon(R.drawable.ic_map_satellite)
    }

    private fun setMapToggleIcon(@DrawableRes icon: Int) {
        context?.let { context ->
            z7.d(binding.c, 140L) {
                ContextCompat.getDrawable(context, icon)?.let {
                    binding.c.setImageDrawable(it)
                }
                z7.c(binding.c, 140L, OrderMapClickBinder(this))
            }
        }
    }

}
