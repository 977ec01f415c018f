/*
 * Coroutine lambda with two arguments that reacts to each DataResource it receives for a
 * CustomerPaperTicketPresenter. invoke and create each build a fresh instance holding the received
 * value in resultState. invoke then runs invokeSuspend on that copy right away. Only a success
 * resource whose ticket status passes StatusChecks.isUpdatable leads to work. In that case the
 * presenter's scope is cancelled and an update is launched with the ticket and its two lists.
 */
package com.instabug.library;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketPresenter$observeForPayloadHeader$2", f = "CustomerPaperTicketPresenter.kt", l = {}, m = "invokeSuspend")
public final class PayloadHeaderCollector extends SuspendLambda implements Function2 {
    // The value handed to invoke or create, read back by invokeSuspend.
    public Object resultState;

    public final CustomerPaperTicketPresenter presenter;


    @Override
    public Object invoke(Object datapoints, Object continuation) {
        DataResource datapoint = (DataResource) datapoints;
        Continuation continuation2 = (Continuation) continuation;
        // A new instance per call keeps each received value out of this instance's state.
        PayloadHeaderCollector paperTicketPresenterCollector = new PayloadHeaderCollector(this.presenter, continuation2);
        paperTicketPresenterCollector.resultState = datapoint;
        Unit unit = Unit.INSTANCE;
        paperTicketPresenterCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        DataResource resource = (DataResource) this.resultState;
        CustomerPaperTicketPresenter presenter = this.presenter;
        if (resource instanceof ResourceSuccess) {
            // A success must carry a ValueTriple of a PaperTicket and two lists; any other shape
            // fails these casts.
            ValueTriple triple = (ValueTriple) ((ResourceSuccess) resource).data;
            PaperTicket ticketItem = (PaperTicket) triple.first;
            List list = (List) triple.second;
            List list2 = (List) triple.third;
            // Other statuses, and any resource that is not a success, return without touching the
            // presenter.
            if (StatusChecks.isUpdatable(ticketItem.status)) {
                // The presenter's scope is cancelled before the update is launched with the same
                // presenter.
                JobUtils.cancel(presenter.scope, null, 1, null);
                CustomerPaperTicketPresenter.launchUpdate(presenter, ticketItem, list, list2);
            }
        }
        return Unit.INSTANCE;
    }

    public PayloadHeaderCollector(CustomerPaperTicketPresenter paperTicketPresenter, Continuation<? super PayloadHeaderCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = paperTicketPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PayloadHeaderCollector paperTicketPresenterCollector = new PayloadHeaderCollector(this.presenter, (Continuation) continuation);
        paperTicketPresenterCollector.resultState = obj;
        return (Continuation<Unit>) (Continuation) paperTicketPresenterCollector;
    }
}
