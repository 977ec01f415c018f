/*
 * Shows a list of map markers on a Google map and passes user actions and lifecycle events to an
 * injected presenter that drives it through the contract's View methods. Dagger injects the
 * presenter in onAttach, before any lifecycle method uses it. Once the view exists, the button
 * overlay is inflated into the map's own view, and each list pushed into locationsFlow is redrawn
 * as markers once the map is ready. Camera moves, map controls and map-type changes all reach the
 * map through the deferred googleMap together with the view lifecycle owner.
 */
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
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.instabug.library.ToolbarTitleProvider
import dagger.android.HasAndroidInjector
import androidx.core.content.ContextCompat
import dagger.android.DispatchingAndroidInjector
import com.instabug.library.ct1
import com.instabug.library.b81
import com.instabug.library.dt1
import androidx.viewbinding.ViewBindings
import dagger.android.AndroidInjector
import kotlinx.coroutines.flow.MutableStateFlow
import com.instabug.library.AlertDialogBuilderWrapper
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.shape.CornerFamily
import dagger.android.support.AndroidSupportInjection
import androidx.core.os.bundleOf
import com.instabug.library.MapMarker
import com.instabug.library.OrderDetailsMapContract
import dagger.Lazy
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Deferred
import com.instabug.library.z7
import com.eltara.k.common.app.collectLatestWhenStarted
import com.eltara.k.common.app.dpToPx
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate
import com.eltara.k.customer.standalone.R
import javax.inject.Inject

/**
 * Implementing HasAndroidInjector lets child fragments obtain their Dagger injector from this
 * fragment.
 */
class OrderDetailsMapFragment : SupportMapFragment(), HasAndroidInjector, ToolbarTitleProvider, OrderDetailsMapContract.View {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Set only by AndroidSupportInjection.inject in onAttach, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OrderDetailsMapContract.Presenter

    var pendingCommand: Lazy<AlertDialogBuilderWrapper>? = null

    /*GoogleMap Control*/
    private val googleMap: Deferred<GoogleMap> by LifecycleFriendlyMapReferenceFromMapFragment(this, dt1(this))

    // Inflates the button overlay into the map view and binds its children
    val binding: b81 by FragmentViewBindingDelegate<b81>(this) bind@{ view ->
        val group = view as ViewGroup
        // The overlay is inflated without attaching and then appended with addView, so it becomes
        // the last child of the map's view and draws over the map.
        val root = LayoutInflater.from(view.context)
            .inflate(R.layout.fragment_map_button_overlay, group, false)
        group.addView(root)
        // missingId always holds the id being looked up next, so the exception names the first
        // absent child; for example, if centerSite is found but mapToggle is not, it reports
        // R.id.mapToggle.
        var missingId = R.id.centerSite
        val centerSite = ViewBindings.findChildViewById<View>(root, R.id.centerSite) as FloatingActionButton?
        if (centerSite != null) {
            missingId = R.id.mapToggle
            val mapToggle = ViewBindings.findChildViewById<View>(root, R.id.mapToggle) as ShapeableImageView?
            if (mapToggle != null) {
                missingId = R.id.myLocation
                val myLocation = ViewBindings.findChildViewById<View>(root, R.id.myLocation) as FloatingActionButton?
                if (myLocation != null) {
                    // The overlay layout's root must be a ConstraintLayout, or this cast throws.
                    return@bind b81(root as ConstraintLayout, centerSite, mapToggle, myLocation)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Starts empty, and because a StateFlow ignores a value equal to its current one, pushing an
     * identical list triggers no redraw.
     */
    override val locationsFlow: MutableStateFlow<List<MapMarker>> = MutableStateFlow(emptyList<MapMarker>())

    override fun getToolBarTitle(): Int =
        R.string.kMCapp_mapOverview_appBar_title_map

    /**
     * toolBarTitle is the Kotlin property form of getToolBarTitle, so this resolves the same
     * string resource.
     */
    override fun getStringToolBarTitle(): String = getString(toolBarTitle)

    companion object {
        // orderId may be null, and initialIncidentLaneId defaults to an empty string; the values
        // are stored under the "ORDER_ID" and "ORDER_ITEM_ID" argument keys.
        fun newInstance(orderId: String?, initialIncidentLaneId: String? = "") =
            OrderDetailsMapFragment().apply {
                arguments = bundleOf(
                    Pair("ORDER_ID", orderId),
                    Pair("ORDER_ITEM_ID", initialIncidentLaneId),
                )
            }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 101 and 102 reach the presenter; any other result is handled by super
        // alone.
        when (requestCode) {
            101 -> presenter.onLocationSettingsResult()
            102 -> presenter.onLocationResolutionResult()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so the presenter exists before onViewCreated,
        // onViewStateRestored and onResume call it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no context, the corner styling is skipped.
        context?.let {
            binding.c.apply {
                // 4dp converted to pixels becomes the top-left corner radius, while the other
                // corners keep their current shape.
                val elevation = it.dpToPx(4)
                val shapeBuilder = shapeAppearanceModel.toBuilder()
                shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, elevation)
                shapeAppearanceModel = shapeBuilder.build()
            }
        }
        // For each emitted list, the collector waits for the map, removes every marker and adds
        // one per entry, so an empty list leaves the map bare.
        viewLifecycleOwner.collectLatestWhenStarted(locationsFlow) { locations ->
            val element = googleMap.await()
            context?.let { context ->
                element.clear()
                locations.forEach { vehicleLocation ->
                    element.addMarker(vehicleLocation.toMarkerOptions(context))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs after onViewCreated each time the view is created, so the
        // presenter is told only once the binding and viewLifecycleOwner can be used.
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is handled only for request code 101, and only when fine location was among
        // the permissions requested.
        if (requestCode == 101 &&
            Manifest.permission.ACCESS_FINE_LOCATION in permissions
        ) {
            // The grant result is read at the permission's own position; for the array [COARSE,
            // FINE], index is 1, so grantResults[1] decides.
            val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            when (grantResults[index]) {
                PermissionChecker.PERMISSION_GRANTED -> presenter.onLocationPermissionGranted()
                else -> presenter.onLocationPermissionDenied()
            }
        }
    }

    override fun setupMapControls() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            val padding = resources.getDimensionPixelSize(R.dimen.padding)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.orderDetailMapHorizontalPadding)
            // This pads the left and right sides by orderDetailMapHorizontalPadding and the bottom
            // by padding, with no top padding.
            map.setPadding(horizontalPadding, 0, horizontalPadding, padding)
            map.uiSettings.isMapToolbarEnabled = false
            map.isIndoorEnabled = false
            // The idle listener fires after every camera movement, including ones this class
            // makes, so the presenter receives the target and zoom after programmatic moves too.
            map.setOnCameraIdleListener { presenter.onCameraChanged(map.cameraPosition.target, map.cameraPosition.zoom) }
        }
        binding.d.setOnClick {
            presenter.onMyLocationClicked()
        }
        binding.b.setOnClick {
            presenter.centerOnOrder()
        }
    }

    /**
     * The camera jumps without animation; a null zoom keeps the current zoom level and changes
     * only the target.
     */
    override fun moveCamera(location: LatLng, zoom: Float?) {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            if (zoom != null) {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(location, zoom)
                )
            } else {
                Preconditions.checkNotNull(location, "latLng must not be null")
                // A RemoteException from the factory is rethrown as the unchecked
                // RuntimeRemoteException.
                val update = try {
                    CameraUpdateFactory.newLatLng(location)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                map.moveCamera(
                    update
                )
            }
        }
    }

    /**
     * Unlike moveCamera, this animates the camera and always sets the zoom.
     */
    override fun zoomToLocation(lng: LatLng, zoom: Float) {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(lng, zoom)
            )
        }
    }

    /**
     * Reading this while the fragment has no view throws IllegalStateException, as
     * viewLifecycleOwner does.
     */
    override val viewLifecycleOwnerNonNull: LifecycleOwner get() = viewLifecycleOwner

    override fun showSatelliteMap() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.mapType = 4
        }
        // The two map-type methods swap drawables: satellite mode sets ic_map_default, and normal
        // mode sets ic_map_satellite.
        setMapToggleIcon(R.drawable.ic_map_default)
    }

    override fun showNormalMap() {
        ct1.a(googleMap, viewLifecycleOwner) { map ->
            map.mapType = 1
        }
        setMapToggleIcon(R.drawable.ic_map_satellite)
    }

    private fun setMapToggleIcon(@DrawableRes icon: Int) {
        // Does nothing while detached, and if the drawable cannot be loaded, the current image
        // stays in place.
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
