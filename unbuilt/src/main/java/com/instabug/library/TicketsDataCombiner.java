/*
 * Joins three loading results (a vehicle list, a jobsite list and an order) into one result
 * holding a TicketData for each ticket payload. invoke stores the three inputs on a new instance
 * and runs invokeSuspend at once, which returns without suspending. Any failure produces a
 * failure. Otherwise a successful order produces a success, with each payload linked to its
 * vehicle and jobsite by id. In every other case the result is loading. Vehicles and jobsites do
 * not have to be successes: their data is read through getData, and when it is absent the links
 * are null.
 */
package com.instabug.library;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.instabug.library.DataResource;

@DebugMetadata(c = "com.eltara.k.customer.payloads.details.pages.FetchObserveOrderItemTicketsDataUseCaseKt$combineTicketsDataResults$1", f = "FetchObserveOrderItemTicketsDataUseCase.kt", l = {}, m = "invokeSuspend")
public final class TicketsDataCombiner extends ContinuationImpl implements QuadFunction<DataResource<? extends List<? extends Vehicle>>, DataResource<? extends List<? extends Jobsite>>, DataResource<? extends Order>, Continuation<? super DataResource<? extends List<? extends TicketData>>>, Object> {
    // L$0, L$1 and L$2 carry the vehicle, jobsite and order results from invoke into
    // invokeSuspend.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    // Fixed when the combiner is built; the success list follows their order and length, with one
    // TicketData each.
    public final List<Payload> payloads;

    public TicketsDataCombiner(List<Payload> list, Continuation<? super TicketsDataCombiner> continuation) {
        super((Continuation) continuation);
        this.payloads = list;
    }

    @Override
    public Object invoke(DataResource<? extends List<? extends Vehicle>> apiResult, DataResource<? extends List<? extends Jobsite>> apiResult2, DataResource<? extends Order> apiResult3, Continuation<? super DataResource<? extends List<? extends TicketData>>> continuation) {
        // A fresh instance holds each call's arguments, so one combiner can be invoked again
        // without sharing state.
        TicketsDataCombiner ticketsDataCombiner = new TicketsDataCombiner(this.payloads, (Continuation) continuation);
        ticketsDataCombiner.L$0 = apiResult;
        ticketsDataCombiner.L$1 = apiResult2;
        ticketsDataCombiner.L$2 = apiResult3;
        return ticketsDataCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DataResource result;
        // Rethrows if the resumed value carries a failure; the value itself is not used.
        Ranges.throwOnFailure(obj);
        DataResource apiResult = (DataResource) this.L$0;
        DataResource apiResult2 = (DataResource) this.L$1;
        DataResource apiResult3 = (DataResource) this.L$2;
        // Failures win in a fixed order: vehicles first, then jobsites, then the summary. Only the
        // first failure's error is passed on.
        if (apiResult instanceof NetworkFailureResult) {
            result = new NetworkFailureResult<>(((NetworkFailureResult) apiResult).error, null, 2);
        } else if (apiResult2 instanceof NetworkFailureResult) {
            // Example: vehicles loaded, jobsites failed and the order still loading gives the
            // jobsites' error, not a loading result.
            result = new NetworkFailureResult<>(((NetworkFailureResult) apiResult2).error, null, 2);
        } else if (apiResult3 instanceof NetworkFailureResult) {
            result = new NetworkFailureResult<>(((NetworkFailureResult) apiResult3).error, null, 2);
        } else if (apiResult3 instanceof ResourceSuccess) {
            List<Payload> list = this.payloads;
            // The list is sized to the payload count up front; the 10 is only used when the
            // payloads are not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Payload payload : list) {
                Object obj2 = null;
                Vehicle vehicle = null;
                // Null vehicle data or no matching id gives a null vehicle. With duplicate ids the
                // first match is used.
                List list2 = (List) apiResult.getData();
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Vehicle vehicle2 = (Vehicle) it.next();
                        // areEqual is null-safe, so a payload with a null vehicleId matches the
                        // first vehicle whose id is also null.
                        if (Intrinsics.areEqual(vehicle2.id, payload.vehicleId)) {
                            vehicle = vehicle2;
                            break;
                        }
                    }
                }
                // Every ticket shares the same summary value.
                Order orderSummaryState = (Order) ((ResourceSuccess) apiResult3).value;
                // The jobsite lookup works like the vehicle one: null data or no matching id
                // leaves the jobsite null, and the first match wins.
                List list3 = (List) apiResult2.getData();
                if (list3 != null) {
                    Iterator it2 = list3.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Jobsite jobsite = (Jobsite) it2.next();
                        if (Intrinsics.areEqual(jobsite.id, payload.jobsiteId)) {
                            obj2 = jobsite;
                            break;
                        }
                    }
                }
                arrayList.add(new TicketData(payload, vehicle, orderSummaryState, (Jobsite) obj2));
            }
            result = new ResourceSuccess<>(arrayList, null, 2);
        } else {
            // Reached when nothing failed but the order is not a success, for example while it is
            // still loading, even if vehicles and jobsites have already loaded.
            result = new LoadingResult<>(null, null, 3);
        }
        return result;
    }
}
