/*
 * Immutable holder grouping four order-detail dependencies, a SyncData, SyncOptions, SyncStore and
 * SyncConfig, so they can be passed around as one object.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsUseCases {

    public final SyncData fetchOrderItemPayloadsUseCase;
    public final SyncOptions fetchVehicleUseCase;
    public final SyncStore fetchOrderUseCase;
    public final SyncConfig fetchPlantUseCase;

    public OrderDetailsUseCases(SyncData fetchAndObserveOrderItemPayloadsUseCase,
    SyncOptions fetchAndObserveVehicleUseCase,
    SyncStore fetchAndObserveOrderUseCase,
    SyncConfig fetchAndObservePlantUseCase) { super();
        // Every argument is checked before any field is set; Intrinsics.checkNotNullParameter
        // throws on null and names the parameter, so no instance is built holding a null
        // dependency.
        Intrinsics.checkNotNullParameter(fetchAndObserveOrderItemPayloadsUseCase, "fetchAndObserveOrderItemPayloadsUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveVehicleUseCase, "fetchAndObserveVehicleUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveOrderUseCase, "fetchAndObserveOrderUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObservePlantUseCase, "fetchAndObservePlantUseCase");
        this.fetchOrderItemPayloadsUseCase = fetchAndObserveOrderItemPayloadsUseCase;
        this.fetchVehicleUseCase = fetchAndObserveVehicleUseCase;
        this.fetchOrderUseCase = fetchAndObserveOrderUseCase;
        this.fetchPlantUseCase = fetchAndObservePlantUseCase;
    }


}
