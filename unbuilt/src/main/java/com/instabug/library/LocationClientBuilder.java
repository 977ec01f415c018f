/*
 * Builds the location services API client for the API builder, passing the two callbacks and the
 * settings through along with the fixed name locationServices.
 */
package com.instabug.library;

import android.content.Context;
import android.os.Looper;

public final class LocationClientBuilder extends GoogleApi.ClientBuilder {
    @Override
    public final GoogleApi.ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, CompatTypes.CompatCallback compatCallback, CompatTypes.CompatObserver compatObserver) {
        // The options object must be NoOptions, or the cast throws ClassCastException before any
        // client is created.
        GoogleApi.ApiOptions.NoOptions noOptions = (GoogleApi.ApiOptions.NoOptions) obj;
        return new LocationServicesClient(context, looper, compatCallback, compatObserver, "locationServices", clientSettings);
    }
}
