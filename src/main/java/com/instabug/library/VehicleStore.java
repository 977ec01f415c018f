/*
 * Restores the saved vehicle id from shared preferences at construction and exposes it as
 * LiveData, keeping the preferences manager and the vehicle service for later use. Construction
 * fails at once with Kotlin's null-parameter exception if any argument is null.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleStore {
    public final PreferencesManager preferences;
    public final MutableLiveData<String> vehicleIdFlow;
    public final CallbackMarker vehicleService;

    public VehicleStore(PreferencesManager preferencesManager,
                        PayloadRepository payloadRepository, CallbackMarker ownVehicleService, QueryParamDateFormatter queryParamDateFormatter,
                        CoroutineHelper coroutineHelper) {
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(payloadRepository, "payloadRepository");
        Intrinsics.checkNotNullParameter(ownVehicleService, "ownVehicleService");
        Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.preferences = preferencesManager;
        this.vehicleService = ownVehicleService;
        MutableLiveData<String> flowValid2;
        // The stored value is JSON text, so a saved "\"V12\"" becomes V12; a missing key yields
        // null, Gson returns null for null input, and the LiveData then starts out empty.
        String value = preferencesManager.sharedPreferences.getString("vehicle_id", null);
        Object jsonConversion = preferencesManager.gson.fromJson(value, String.class);
        if (jsonConversion == null) {
            jsonConversion = null;
        }
        flowValid2 = new MutableLiveData<>((String) jsonConversion);
        this.vehicleIdFlow = flowValid2;
    }
}
