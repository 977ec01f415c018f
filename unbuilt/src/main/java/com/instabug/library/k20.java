/*
 * Abstract base that stores a context r and a cached object s. getContext throws if r is null. u()
 * passes s to the context's l20 element and then replaces s with ox.q.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public abstract class k20 extends gh {

    public final r20 r;
    public transient i20<Object> s;

    public k20(i20<Object> completion, r20 context) {
        super(completion);
        this.r = context;
    }

    public k20(i20<Object> completion) {
        // With a null completion the context is null, so any later getContext call fails its
        // not-null check.
        this(completion, completion == null ? null : completion.getContext());
    }

    @Override
    public r20 getContext() {
        r20 context = this.r;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void u() {
        i20<Object> intercepted = this.s;
        // Nothing is passed to l20 when s is unset or refers to this object itself. s is reset to
        // ox.q in every case.
        if (intercepted != null && intercepted != this) {
            r20 context = getContext();
            int d = l20.d;
            r20.b element = context.get(l20.a.q);
            Intrinsics.checkNotNull(element);
            ((l20) element).d0(intercepted);
        }
        this.s = ox.q;
    }
}
