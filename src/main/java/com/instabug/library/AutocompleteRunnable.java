/*
 * Asks the Places client for address autocomplete predictions for one query, restricted to one
 * country. run copies the constructor arguments, checks that presenter, liveData, query and
 * country are non-null, and builds a request with the ADDRESS type filter. It stores the returned
 * task on the presenter's autocompleteResponse field, then attaches a PredictionsCompleteListener
 * that carries the presenter, session token and LiveData. sessionToken is not null-checked, so it
 * may reach the listener as null.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteRunnable implements Runnable {
    public final PlacesAddressSearch presenter;
    public final MutableLiveData liveData;
    public final String query;
    public final String sessionToken;
    public final String country;

    public AutocompleteRunnable(PlacesAddressSearch presenter, MutableLiveData liveData, String query, String sessionToken, String country) {
        this.presenter = presenter;
        this.liveData = liveData;
        this.query = query;
        this.sessionToken = sessionToken;
        this.country = country;
    }

    @Override
    public final void run() {
        PlacesAddressSearch presenter = this.presenter;
        MutableLiveData liveData = this.liveData;
        String query = this.query;
        String sessionToken = this.sessionToken;
        String country = this.country;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$liveData");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(country, "$country");
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setCountry(country)
                .setQuery(query).setTypeFilter(TypeFilter.ADDRESS).build();
        Task<FindAutocompletePredictionsResponse> task = presenter.placesClient.findAutocompletePredictions(request);
        // The task is stored on the presenter before the listener is attached, so the presenter
        // holds the latest request even if no task came back.
        presenter.autocompleteResponse = task;
        if (task != null) {
            task.addOnCompleteListener(new PredictionsCompleteListener(presenter, sessionToken, liveData));
        }
    }
}
