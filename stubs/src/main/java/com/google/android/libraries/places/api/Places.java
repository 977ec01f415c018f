// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served: the members the
// order form's address search calls. Its client asks the app's REST stand-in (the "api.base.url" setting) for the
// places it keeps (GET places/autocomplete, GET places/{id}); nothing is answered from here.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        // Needs no Places.initialize first, unlike the SDK, which throws without it.
        return new PlacesClient(System.getProperty("api.base.url", "https://terminal.service.example/api/"));
    }
}
