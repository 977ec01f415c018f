package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateDependencies {

    public final OrderUpdateCache orderUpdateCache;

    public final AppHelper appHelper;

    public final WorkManager workManager;

    /**
     * observableOrders is null-checked but not stored.
     */
    public OrderUpdateDependencies(
            OrderUpdateCache orderUpdateCache,
            ObservableOrders observableOrders,
            AppHelper appHelper,
            WorkManager workManager
    ) {
        // Every dependency is required; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(orderUpdateCache, "orderUpdateCache");
        Intrinsics.checkNotNullParameter(observableOrders, "observableOrders");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.orderUpdateCache = orderUpdateCache;
        this.appHelper = appHelper;
        this.workManager = workManager;
    }
}
