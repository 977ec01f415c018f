/*
 * Holds the collaborators for an address search built on the Places client: a handler, a
 * geocoder-based address parser, a LiveData factory and a coroutine helper. All of them are
 * required to be non-null at construction. The class also keeps a fixed set of place fields and a
 * slot for an autocomplete task.
 */
package com.instabug.library;

import android.os.Handler;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesAddressSearch {

    public final PlacesClient placesClient;

    public final Handler handler;

    public final GeocoderAddressParser localAddressMapper;

    public final LiveDataFactory liveDataFactory;

    public final CoroutineHelper coroutineHelper;

    /**
     * This list is built once when the class loads and is shared by every instance. It holds the
     * name, address components and coordinates fields.
     */
    public static final List<Place.Field> PLACE_FIELDS = ListFactory.listOf(new Place.Field[]{Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG});

    /**
     * Starts null and is the only field that can be reassigned after construction.
     */
    public Task<FindAutocompletePredictionsResponse> autocompleteResponse;

    /**
     * Each check throws before any field is set if its argument is null.
     */
    public PlacesAddressSearch(PlacesClient placesClient, Handler handler, GeocoderAddressParser localAddressMapper, LiveDataFactory liveDataFactory, CoroutineHelper coroutineHelper) {
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(localAddressMapper, "localAddressMapper");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.placesClient = placesClient;
        this.handler = handler;
        this.localAddressMapper = localAddressMapper;
        this.liveDataFactory = liveDataFactory;
        this.coroutineHelper = coroutineHelper;
    }
}
