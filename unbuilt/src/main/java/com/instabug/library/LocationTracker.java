/*
 * Publishes device-location state to observers as a ViewModel behind the MapLocationController
 * contract, through one LiveData of DataResource<LatLng>. stopTracking starts a lookup: it marks
 * the state loading and checks the fine-location permission. It then either runs a
 * location-settings check whose listeners write into the same LiveData, or publishes a permission
 * error. Two boolean flags are plain state, each written and read by its own pair of controller
 * methods.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker extends ViewModel implements MapLocationController {

    /**
     * Used for the fine-location permission checks in stopTracking and isTracking.
     */
    public final Context context;
    public final FusedLocationClient fusedLocationClient;
    /**
     * Runs the settings check that comes before each location request.
     */
    public final SettingsClient settingsClient;

    /**
     * Written by setTracking and returned by isLocationAvailable; nothing else here touches it.
     */
    public boolean requesting;

    /**
     * Written by setCompassEnabled and returned by isZoomEnabled, so callers must pair those two
     * methods.
     */
    public boolean paused;

    /**
     * Starts empty, so observers see a null value until stopTracking first marks it loading.
     */
    public final MutableLiveData<DataResource<LatLng>> locationData = new MutableLiveData<>();

    public LocationTracker(
            Context context,
            FusedLocationClient fusedLocationClient,
            SettingsClient settingsClient
    ) {

        // Throws on any null argument and names the parameter, so these fields are never null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fusedLocationClient, "fusedLocationClient");
        Intrinsics.checkNotNullParameter(settingsClient, "settingsClient");

        this.context = context;
        this.fusedLocationClient = fusedLocationClient;
        this.settingsClient = settingsClient;
    }

    @Override
    public LiveData getLocationState() {
        return locationData;
    }

    @Override
    public boolean isLocationAvailable() {
        return requesting;
    }

    @Override
    public void setTracking(boolean requesting) {
        this.requesting = requesting;
    }

    @Override
    public void stopTracking() {
        // Returns early while an earlier lookup is still loading, so repeated calls don't start a
        // second settings check or attach duplicate listeners.
        if (LiveDataResultKt.isLoading(locationData)) return;

        // Set before the permission check, so both the request branch and the error branch replace
        // this loading value.
        LiveDataResultKt.setLoading(locationData, false, 1);

        boolean hasPermission = ContextCompatUtils.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
            MutableLiveData<DataResource<LatLng>> mutableLiveData = locationData;
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.H(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.F(100L);
            locationRequest.G(1);

            ArrayList<LocationRequest> arrayList = new ArrayList<>();
            arrayList.add(locationRequest);

            // Verify the device location settings before the location is requested
            Task<SettingsResponse> task = settingsClient.checkSettings(new SettingsRequest(arrayList, false, false, null));
            // The success listener gets this tracker, the same request and the live data.
            PlaceDetailsListener onSuccessListener = new PlaceDetailsListener(this, locationRequest, mutableLiveData);

            // Throws ClassCastException if checkSettings returns a Task that is not a
            // LocationTask.
            LocationTask locationTask = (LocationTask) task;
            // All three listeners run on this shared executor.
            Executor executor = ExecutorProvider.executor;
            locationTask.addOnSuccessListener(executor, onSuccessListener);

            // Failure and completion use the same callback type over the same live data and differ
            // only in the mode number, 1 or 2.
            LocationResultCallback onFailureListener = new LocationResultCallback(mutableLiveData, 1);
            locationTask.addOnFailureListener(executor, onFailureListener);

            LocationResultCallback onCompleteListener = new LocationResultCallback(mutableLiveData, 2);
            locationTask.addOnCompleteListener(executor, onCompleteListener);
        } else {
            // No request is made without permission; the loading state becomes an error whose
            // message is NO_LOCATION_PERMISSION_KEY.
            LiveDataResultKt.setError(locationData, new Throwable("NO_LOCATION_PERMISSION_KEY"), false, 2);
        }
    }

    @Override
    public boolean isTracking() {
        // This is the same permission check that stopTracking makes; the requesting flag plays no
        // part in it.
        return ContextCompatUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isCompassEnabled() {
        // True only when the latest resource holds a LatLng; a missing value or a resource with
        // null data gives false.
        DataResource<LatLng> resource = locationData.getValue();
        LatLng data = resource == null ? null : (LatLng) resource.getData();
        return data != null;
    }

    @Override
    public boolean isZoomEnabled() {
        return paused;
    }

    @Override
    public void setCompassEnabled(boolean paused) {
        this.paused = paused;
    }
}
