/*
 * Task listener that turns a location task's failure, cancellation or success into an update of
 * one MutableLiveData. kind, fixed at construction, picks the branch in each callback, though most
 * branches behave alike. Only kind 0 tolerates a null target on failure, and it also logs. Only
 * kind 3 stores a LatLng rather than a GeoPoint on success.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import android.location.Location;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResultCallback implements FailureListener, CanceledListener, SuccessListener {
    public final int kind;
    /**
     * Target for every result; only the kind 0 failure branch allows it to be null.
     */
    public final MutableLiveData callback;

    /**
     * The switch has only a default case, so every kind stores the target the same way.
     */
    public LocationResultCallback(MutableLiveData mutableLiveValue, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.callback = mutableLiveValue;
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        switch (kind) {
            case 0: {
                MutableLiveData liveValue = this.callback;
                Intrinsics.checkNotNullParameter(exc, "exception");
                // With a null target the error is dropped, but it is still logged under the
                // BUSINESS tag below.
                if (liveValue != null) {
                    LiveDataResultKt.setError(liveValue, exc, false, 2);
                }
                Logger.errorWithThrowable("BUSINESS", exc);
                return;
            }
            case 1: {
                MutableLiveData liveValue = this.callback;
                // Kinds other than 0 reject a null target through checkNotNullParameter before
                // setting the error.
                Intrinsics.checkNotNullParameter(liveValue, "");
                Intrinsics.checkNotNullParameter(exc, "exception");
                LiveDataResultKt.setError(liveValue, exc, false, 2);
                return;
            }
            default: {
                MutableLiveData liveValue = this.callback;
                Intrinsics.checkNotNullParameter(liveValue, "");
                Intrinsics.checkNotNullParameter(exc, "exception");
                LiveDataResultKt.setError(liveValue, exc, false, 2);
                return;
            }
        }
    }

    @Override
    public void onCanceled() {
        switch (kind) {
            case 2: {
                MutableLiveData liveValue = this.callback;
                Intrinsics.checkNotNullParameter(liveValue, "");
                // Cancellation is reported as an error with no exception, the same way for every
                // kind.
                LiveDataResultKt.setError(liveValue, null, false, 2);
                return;
            }
            default: {
                MutableLiveData liveValue = this.callback;
                Intrinsics.checkNotNullParameter(liveValue, "");
                LiveDataResultKt.setError(liveValue, null, false, 2);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 3: {
                MutableLiveData liveValue = this.callback;
                Location location = (Location) result;
                Intrinsics.checkNotNullParameter(liveValue, "");
                // A null location leaves the value untouched.
                if (location != null) {
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    GeoPoint geoPoint;
                    if (latitude != null && longitude != null) {
                        // Coordinates are cast from double to float before the GeoPoint is built.
                        geoPoint = new GeoPoint((float) latitude.doubleValue(), (float) longitude.doubleValue());
                    } else {
                        geoPoint = null;
                    }
                    // kind 3 stores the GeoPoint converted by toLatLng, while other kinds store
                    // the GeoPoint itself, so observers must expect the type that matches their
                    // kind.
                    LiveDataResultKt.setValue(liveValue, geoPoint != null ? geoPoint.toLatLng() : null);
                }
                return;
            }
            default: {
                MutableLiveData liveValue = this.callback;
                Location location = (Location) result;
                Intrinsics.checkNotNullParameter(liveValue, "");
                if (location != null) {
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    GeoPoint geoPoint = null;
                    if (latitude != null && longitude != null) {
                        geoPoint = new GeoPoint((float) latitude.doubleValue(), (float) longitude.doubleValue());
                    }
                    LiveDataResultKt.setValue(liveValue, geoPoint);
                }
                return;
            }
        }
    }
}
