/*
 * Contract for a map's location controls: compass and tracking toggles, a zoom query, an
 * availability check, and LiveData that streams location results wrapped in DataResource.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

public interface MapLocationController {

    public void setCompassEnabled(boolean enabled);
    public boolean isCompassEnabled();
    public boolean isZoomEnabled();
    public void setTracking(boolean isVisible);
    public boolean isTracking();
    public void stopTracking();
    public LiveData<DataResource<LatLng>> getLocationState();
    public boolean isLocationAvailable();
}
