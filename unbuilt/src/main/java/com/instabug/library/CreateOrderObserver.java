/*
 * Turns values emitted for an order-summary screen into presenter and view actions, with the
 * integer type fixed at construction picking the branch in onChanged. Types 0 and 1 unpack a
 * DataResource into success, network-failure or loading handling: they show results or dialogs,
 * log analytics events and rebuild summary items. Every other type discards the value and calls
 * rebuildSummaryItems(false). Both fields are set once and read on each onChanged call. The
 * presenter's view is cast to CreateOrderSummaryFragment on the success and failure paths, so it
 * must be that fragment when such values arrive.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import java.util.List;
import java.util.Map;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer per screen input, chosen by type: 0 rescheduling, 1 placing, others refresh.
 */
public final class CreateOrderObserver implements Observer {
    /**
     * Selects the onChanged branch; any value other than 0 to 7, negatives included, reaches the
     * default branch.
     */
    public final int type;
    /**
     * Supplies the analytics, view and rebuild method that each branch uses; it is never
     * reassigned after construction.
     */
    public final CreateOrderSummaryPresenter fragmentHost;

    public CreateOrderObserver(
            CreateOrderSummaryPresenter createOrderSummaryPresenter,
            int i
    ) {
        // Every type stores the presenter the same way.
        this.type = i;
        // The switch holds only a default, so every int is accepted and stored without checks.
        switch (i) {
            default:
                this.fragmentHost = createOrderSummaryPresenter;
                return;
        }
    }

    /**
     * Each branch casts the value before any check, so a value of the wrong class for this type
     * throws ClassCastException, while null passes the cast.
     */
    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        CreateOrderSummaryPresenter createOrderSummaryPresenter = this.fragmentHost;
        switch (i2) {
            case 0:
                DataResource dataResource = (DataResource) obj;
                // The Kotlin runtime check throws if the stored presenter is null, so such an
                // observer fails here before touching the view.
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                // A DataResource that is none of the three handled subclasses falls through every
                // test and has no effect.
                if (dataResource != null) {
                    if (dataResource instanceof ResourceSuccess) {
                        ResourceSuccess resourceSuccess = (ResourceSuccess) dataResource;
                        // Only tracked statuses are logged as a reschedule, but every success is
                        // shown.
                        if (CreateOrderSummaryPresenter.TRACKED_STATUSES.contains(
                                ((ChangeRequestPayload) resourceSuccess.value).status)) {
                            // The static logger receives the presenter's analytics object as its
                            // first argument.
                            Analytics.logEvent(createOrderSummaryPresenter.analytics,
                                        "order_rescheduled",
                                        null, null, null, null, 30);
                        }
                        // The view receives a new ResourceSuccess holding only the payload's
                        // status, not the whole ChangeRequestPayload.
                        ResourceSuccess<OrderStatus> statusResult = new ResourceSuccess<>(
                                ((ChangeRequestPayload) resourceSuccess.value).status,
                                null, 2
                        );
                        ((CreateOrderSummaryFragment) createOrderSummaryPresenter.view).showResult(statusResult);
                    } else if (dataResource instanceof NetworkFailureResult) {
                        NetworkFailureResult failureResult = (NetworkFailureResult) dataResource;
                        // A 500 HttpError, or any throwable that is not an HttpError, takes the
                        // else branch; only code 422 goes to showResult.
                        Throwable th2 = failureResult.error;
                        // A 422 response is passed on to the view as a result instead of an error dialog.
                        if ((th2 instanceof HttpError) && ((HttpError) th2).code == 422) {
                            // The same throwable is wrapped again with null as the second
                            // argument; this branch does not hide the loading dialog.
                            NetworkFailureResult errorResult = new NetworkFailureResult<>(th2, null);
                            ((CreateOrderSummaryFragment) createOrderSummaryPresenter.view).showResult(errorResult);
                        } else {
                            // Hiding the loading dialog first means it is gone before the error
                            // dialog appears.
                            createOrderSummaryPresenter.view.hideLoadingDialog();
                            ((CreateOrderSummaryFragment) createOrderSummaryPresenter.view)
                                    .showInputNetworkErrorDialog(failureResult.error);
                            // true is passed after a failure; plain input changes pass false.
                            createOrderSummaryPresenter.rebuildSummaryItems(true);
                        }
                    } else if (dataResource instanceof LoadingResult) {
                        // LoadingResult here shows the loading dialog.
                        createOrderSummaryPresenter.view.showLoadingDialog();
                    }
                }
                return;
            case 1:
                DataResource dataResource2 = (DataResource) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                // A null value is ignored.
                if (dataResource2 != null) {
                    if (dataResource2 instanceof ResourceSuccess) {
                        // getData() may return null; the placedAt and date checks that follow skip
                        // only the analytics event, not the placed-order action.
                        Order orderSummaryState = (Order) dataResource2.getData();
                        if (orderSummaryState != null) {
                            OrderDateTime placedAt = orderSummaryState.placedAt;
                            if (placedAt != null) {
                                MeasureUnit placedDate = placedAt.date;
                                if (placedDate != null) {
                                    // The event carries the DAYS count from
                                    // MeasureUnit.today().until(placedDate) and the order model's
                                    // tracking label.
                                    Analytics analytics = createOrderSummaryPresenter.analytics;
                                    // The last argument is 6 here but 30 above.
                                    Analytics.logEvent(
                                            analytics,
                                            "order_placed",
                                            null,
                                            null,
                                            MeasureUnit.today().until(
                                                    placedDate,
                                                    DateUnit.DAYS
                                            ),
                                            createOrderSummaryPresenter.getOrderModel().getTrackingLabel(),
                                            6
                                    );
                                }
                            }
                        }
                        // Runs after success even when no summary state or date is present.
                        ViewFinder.lifecycleScope(((CreateOrderSummaryFragment) createOrderSummaryPresenter.view).L()).j(
                                new OrderPlacedAction(
                                        createOrderSummaryPresenter,
                                        orderSummaryState,
                                        null
                                )
                        );
                    } else if (dataResource2 instanceof NetworkFailureResult) {
                        // A failed placement hides loading, shows the error and rebuilds the
                        // summary.
                        Logger.verbose("UI", "Error in placing the order");
                        // Unlike type 0, there is no 422 test here: every network failure gets the
                        // error dialog and a rebuild.
                        createOrderSummaryPresenter.view.hideLoadingDialog();
                        ((CreateOrderSummaryFragment) createOrderSummaryPresenter.view)
                                .showInputNetworkErrorDialog(dataResource2.getError());
                        // The rebuild happens after the error dialog is requested, matching the
                        // order used for type 0.
                        createOrderSummaryPresenter.rebuildSummaryItems(true);
                    } else if (dataResource2 instanceof LoadingResult) {
                        // Loading only shows the dialog; hiding it is left to the failure path.
                        createOrderSummaryPresenter.view.showLoadingDialog();
                    }
                }
                return;
            case 2:
                // Types 2 to 8 ignore the value and only rebuild the summary.
                Jobsite jobsite = (Jobsite) obj;
                // The cast above only enforces the value's class; the value itself is never read.
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            case 3:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            case 4:
                AddressModel addressModel = (AddressModel) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            case 5:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            case 6:
                MeasureUnit measureUnit = (MeasureUnit) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            case 7:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
            default:
                // Type 8 and any other unmatched type land here, so a value that is not a Map
                // throws before the rebuild runs.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(createOrderSummaryPresenter, "this$0");
                // Like types 2 to 7, this passes false and makes no view or analytics calls.
                createOrderSummaryPresenter.rebuildSummaryItems(false);
                return;
        }
    }
}
