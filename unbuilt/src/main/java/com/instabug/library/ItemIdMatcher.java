/*
 * One-argument predicate that returns true when an OrderNotification's id equals the id of the
 * captured PayloadApiObject; Intrinsics.areEqual also treats two null ids as equal.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdMatcher extends Lambda implements Function1 {
    public final PayloadApiObject store;

    public ItemIdMatcher(PayloadApiObject payloadApiObject) {
        super(1);
        this.store = payloadApiObject;
    }

    @Override
    public Object invoke(Object o) {
        OrderNotification it = (OrderNotification) o;
        // A null notification throws at once instead of being treated as a mismatch.
        Intrinsics.checkNotNullParameter(it, "");
        return Intrinsics.areEqual(it.id, this.store.getId());
    }
}
