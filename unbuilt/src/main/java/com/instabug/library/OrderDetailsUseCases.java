package com.instabug.library;

/**
 * Groups four use cases for the order details screen; every one must be non-null.
 */
public final class OrderDetailsUseCases {

    public final SyncData fetchOrderItemPayloadsUseCase;
    public final SyncOptions fetchVehicleUseCase;
    public final SyncStore fetchOrderUseCase;
    public final SyncConfig fetchPlantUseCase;

    /**
     * Each argument is checked before any field is set, so a null aborts construction and no
     * instance exists half-filled.
     */
    public OrderDetailsUseCases(SyncData fetchAndObserveOrderItemPayloadsUseCase,
    SyncOptions fetchAndObserveVehicleUseCase,
    SyncStore fetchAndObserveOrderUseCase,
    SyncConfig fetchAndObservePlantUseCase) { super();
        Checks.checkParameter(fetchAndObserveOrderItemPayloadsUseCase, "fetchAndObserveOrderItemPayloadsUseCase");
        Checks.checkParameter(fetchAndObserveVehicleUseCase, "fetchAndObserveVehicleUseCase");
        Checks.checkParameter(fetchAndObserveOrderUseCase, "fetchAndObserveOrderUseCase");
        Checks.checkParameter(fetchAndObservePlantUseCase, "fetchAndObservePlantUseCase");
        this.fetchOrderItemPayloadsUseCase = fetchAndObserveOrderItemPayloadsUseCase;
        this.fetchVehicleUseCase = fetchAndObserveVehicleUseCase;
        this.fetchOrderUseCase = fetchAndObserveOrderUseCase;
        this.fetchPlantUseCase = fetchAndObservePlantUseCase;
    }


}
