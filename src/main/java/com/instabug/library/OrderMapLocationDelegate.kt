/*
 * Handles the map screen's location callbacks. Every path starts with the same permission check,
 * which either zooms straight away or asks for the permission; the settings and resolution results
 * run that check again.
 */
package com.instabug.library

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

/**
 * The map screen's own location: the my-location button asks for fine location (request 101) and, once granted,
 * centres the map on the device's last known position.
 */
class OrderMapLocationDelegate(private val fragment: Fragment, private val view: OrderDetailsMapContract.View) : LifecycleDelegate {
    override fun onViewCreated() = Unit

    override fun onResume() = Unit

    override fun onMyLocationClicked() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted()
        } else {
            // The answer comes back to the fragment's permission result callback under request
            // code 101.
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
        }
    }

    override fun onLocationPermissionGranted() {
        val locations = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            // Takes the first enabled provider that has a cached fix and asks for no fresh one, so
            // a device with no cached position gives null.
            locations.getProviders(true).firstNotNullOfOrNull { locations.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            // A permission that is revoked between the check and the read ends up as no location.
            null
        }
        if (location == null) {
            Logger.verbose("UI", "No device location yet")
            return
        }
        view.zoomToLocation(LatLng(location.latitude, location.longitude), 17f)
    }

    override fun onLocationPermissionDenied() {
        Logger.verbose("UI", "Location permission denied")
    }

    override fun onLocationSettingsResult() = onMyLocationClicked()

    override fun onLocationResolutionResult() = onMyLocationClicked()
}
