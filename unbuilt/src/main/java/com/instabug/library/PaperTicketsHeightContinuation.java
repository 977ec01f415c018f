/*
 * A coroutine step takes a Triple of a cart item, a map from items to Integer offsets and a float
 * position. It finds the item's index in the view's current cart list and sets a scroll offset on
 * the view. The offset is interpolated between the item's offset and that of its next or previous
 * neighbour. If the item or its own offset is missing, nothing is set.
 */
package com.instabug.library;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.common.payload.ticket.TicketsPresenter$observePaperTicketsHeight$2", f = "TicketsPresenter.kt", l = {}, m = "invokeSuspend")
public final class PaperTicketsHeightContinuation extends SuspendLambda implements Function2 {
    // Holds the incoming Triple; create and invoke set it before invokeSuspend reads it.
    public Object result;
    public final TicketsPresenter presenter;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same presenter, so one emission's value
        // never leaks into another.
        PaperTicketsHeightContinuation continuation2 = new PaperTicketsHeightContinuation(this.presenter, (Continuation) continuation);
        continuation2.result = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    public PaperTicketsHeightContinuation(TicketsPresenter ticketsPresenter, Continuation<? super PaperTicketsHeightContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = ticketsPresenter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Triple triple = (Triple) obj;
        Continuation continuation = (Continuation) obj2;
        PaperTicketsHeightContinuation continuation2 = new PaperTicketsHeightContinuation(this.presenter, continuation);
        continuation2.result = triple;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        CartItem cartItem;
        // Rethrows if the resumed value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        Triple triple = (Triple) this.result;
        CartItem cartItem2 = (CartItem) triple.first;
        Map map = (Map) triple.second;
        float floatValue = ((Number) triple.third).floatValue();
        List<CartItem> list = (List) this.presenter.view.getCartItemsFlow().getValue();
        Iterator<CartItem> it2 = list.iterator();
        int i3 = 0;
        // Linear search using null-safe equality; i stays -1 when no element matches.
        while (true) {
            if (!it2.hasNext()) {
                i3 = -1;
                i = -1;
                break;
            }
            CartItem next = it2.next();
            if (Intrinsics.areEqual(next, cartItem2)) {
                i = i3;
                break;
            }
            i3++;
        }
        Integer num = new Integer(i);
        int intValue = num.intValue();
        int i4 = -1;
        // The -1 sentinel becomes null, so an item absent from the current list ends the step
        // without touching the scroll offset.
        if (intValue == -1) {
            num = null;
        }
        if (num == null) {
            return Unit.INSTANCE;
        }
        int intValue2 = num.intValue();
        // A position above the index looks at the next item, and one at or below it looks at the
        // previous item; at exactly the index the fraction is 0, so the result is the item's own
        // offset.
        if (floatValue - ((float) intValue2) > 0.0f) {
            i4 = 1;
        }
        if (i4 > 0) {
            cartItem = ListUtils.getOrNull(list, intValue2 + 1);
            Integer num3 = (Integer) map.get(cartItem2);
            if (num3 == null) {
                return Unit.INSTANCE;
            }
            i2 = num3.intValue();
            Integer num2 = (Integer) map.get(cartItem);
            if (num2 == null) {
                // With no neighbour (past either end of the list) or no neighbour offset, the
                // offset snaps to the item's own value.
                this.presenter.view.setScrollOffset(i2);
                return Unit.INSTANCE;
            }
            i = num2.intValue();
        } else {
            cartItem = ListUtils.getOrNull(list, intValue2 - 1);
            Integer num4 = (Integer) map.get(cartItem2);
            if (num4 == null) {
                return Unit.INSTANCE;
            }
            i2 = num4.intValue();
            Integer num5 = (Integer) map.get(cartItem);
            if (num5 == null) {
                this.presenter.view.setScrollOffset(i2);
                return Unit.INSTANCE;
            }
            i = num5.intValue();
        }
        // Linear interpolation: index 2, position 2.25, own offset 100 and next 180 give 100 + 80
        // × 0.25 = 120, converted to int with roundToInt.
        this.presenter.view.setScrollOffset(CollectionBuilders.roundToInt(((float) i2) + (((float) (i - i2)) * Math.abs(floatValue - ((float) intValue2)))));
        return Unit.INSTANCE;
    }
}
