/*
 * Holds a vehicle service, a coroutine helper and a live-data factory, and exposes a mutable
 * live-data map from string keys to vehicle data resources that the factory supplies at
 * construction.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleViewModel {

    public final VehicleApi vehicleService;

    public final CoroutineHelper coroutineHelper;

    public final LiveDataFactory liveDataFactory;

    public final MutableLiveData<Map<String, DataResource<Vehicle>>> vehicleLiveData;

    public VehicleViewModel(
        VehicleApi vehicleService,
        CoroutineHelper coroutineHelper,
        LiveDataFactory liveDataFactory
    ) {
        // A null dependency throws here with its parameter name, before any field is set or the
        // factory is called.
        Intrinsics.checkNotNullParameter(vehicleService, "vehicleService");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.vehicleService = vehicleService;
        this.coroutineHelper = coroutineHelper;
        this.liveDataFactory = liveDataFactory;
        liveDataFactory.stream();
        this.vehicleLiveData = liveDataFactory.mappedSingles();
        liveDataFactory.mappedSingles();
    }
}
