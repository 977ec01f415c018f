/*
 * Map screen view model contract with setters for location, traffic, zoom and map type, value
 * streams for zoom, location, markers and map type, and readiness and settings queries.
 */
package com.instabug.library;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface TicketsViewModel extends CartContract {
    void setLocation(LatLng latLng);

    void setTrafficEnabled(boolean enabled);

    ValueHolder<Float> zoomStream();

    ValueHolder<DataResource<LatLng>> locationStream();

    MapSettings getMapSettings();

    boolean isReady();

    ValueHolder<DataResource<List<MapMarker>>> markersStream();

    void setZoom(float zoom);

    void setMapType(int mapType);

    ValueHolder<Integer> getMapType();
}
