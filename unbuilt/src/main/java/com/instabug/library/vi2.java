/*
 * Wraps a Runnable as a suspendable block that takes a scope and a continuation. r builds a fresh
 * instance bound to the given continuation and carrying the same runnable. k and t each run the
 * runnable and return Unit.
 */
package com.instabug.library;

import kotlin.Unit;

@hj0(c = "com.eltara.k.customer.orders.OrderCollectionHelper$1$1", f = "OrderCollectionHelper.kt", l = {}, m = "invokeSuspend")
public final class vi2 extends hv3 implements ca1 {
    public final Runnable u;

    @Override
    public Object k(Object scope, Object continuation) {
        new vi2(this.u, (i20) continuation);
        Unit unit = Unit.INSTANCE;
        bm1.t(unit);
        this.u.run();
        return unit;
    }

    @Override
    public final i20<Unit> r(Object value, i20<?> continuation) {
        return (i20<Unit>) (i20) new vi2(this.u, (i20) continuation);
    }

    @Override
    public final Object t(Object result) {
        // Rethrows a failure carried in the result before running, so the runnable only runs on a
        // normal resume.
        bm1.t(result);
        this.u.run();
        return Unit.INSTANCE;
    }

    // Passes 2 and the continuation to the superclass. The runnable is the only state that each
    // copy carries.
    public vi2(Runnable runnable, i20<? super vi2> continuation) {
        super(2, (i20) continuation);
        this.u = runnable;
    }
}
