/*
 * Function that maps a zr2 value to the result of zr2.b. It collects the q field of each item in
 * the fixed ki2 set into a set, wraps that set in fd3 twice, and passes both wrappers to zr2.b
 * together with the input.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class vj2 extends Lambda implements Function1 {
    public final Set<ki2> r;

    @Override
    public Object invoke(Object obj) {
        zr2 value = (zr2) obj;
        // A null argument is rejected here with an exception that names the parameter "it".
        Intrinsics.checkNotNullParameter(value, "it");
        Iterable keys = this.r;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (ki2 item : (Iterable<ki2>) keys) {
            destination.add(item.q);
        }

        Set setIds = uu.S0(destination);
        return zr2.b(value, new fd3<>(setIds, null, 2), null, null, new fd3<>(setIds, null, 2), 6);
    }

    public vj2(Set<ki2> set) {
        super(1);
        this.r = set;
    }
}
