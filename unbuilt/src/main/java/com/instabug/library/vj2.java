package com.instabug.library;

import java.util.ArrayList;
import java.util.Set;

public final class vj2 extends mr1 implements o91 {
    public final Set<ki2> r;

    @Override
    public Object l(Object obj) {
        zr2 value = (zr2) obj;
        hy4.i(value, "it");
        // Collects the q field of each ki2 into a set; the list is presized with 10 as the
        // fallback size.
        Iterable keys = this.r;
        ArrayList destination = new ArrayList<>(qu.j0(keys, 10));
        for (ki2 item : (Iterable<ki2>) keys) {
            destination.add(item.q);
        }

        Set setIds = uu.S0(destination);
        // The same id set is used for both slots of the copy, so they stay equal.
        return zr2.b(value, new fd3<>(setIds, null, 2), null, null, new fd3<>(setIds, null, 2), 6);
    }

    public vj2(Set<ki2> set) {
        super(1);
        this.r = set;
    }
}
