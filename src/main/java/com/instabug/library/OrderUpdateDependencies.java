/*
 * Bundles the order cache, app helper and WorkManager that order-update code needs. It rejects a
 * null argument at construction.
 */
package com.instabug.library;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateDependencies {

    public final OrderRepository2 orderUpdateCache;

    public final AppHelper appHelper;

    public final WorkManager workManager;

    public OrderUpdateDependencies(
            OrderRepository2 orderUpdateCache,
            ObservableOrders observableOrders,
            AppHelper appHelper,
            WorkManager workManager
    ) {
        // Each check throws before any field is assigned, so an instance with missing parts is
        // never returned.
        Intrinsics.checkNotNullParameter(orderUpdateCache, "orderUpdateCache");
        Intrinsics.checkNotNullParameter(observableOrders, "observableOrders");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.orderUpdateCache = orderUpdateCache;
        this.appHelper = appHelper;
        this.workManager = workManager;
    }
}
