/*
 * Wraps a continuation so that resuming it runs with a context value swapped in and restored
 * afterwards. The constructor adds h84.q to the context when it is absent. p0 first restores any
 * pending save held in t and u, then resumes the delegate after swapping values with ny3.c.
 */
package com.instabug.library;

public final class g84<T> extends te3<T> {
    public Object u;
    public r20 t;

    public g84(r20 context, i20<? super T> continuation) {
        super(context.get(h84.q) == null ? context.plus(h84.q) : context, continuation);
    }

    @Override
    public void p0(Object object) {
        g84 completion = null;
        r20 savedContext = this.t;
        if (savedContext != null) {
            ny3.a(savedContext, this.u);
            this.u = null;
            this.t = null;
        }
        Object state = y52.k(object, this.s);
        i20<T> delegate = this.s;
        r20 context = delegate.getContext();
        Object oldValue = ny3.c(context, null);
        if (oldValue != ny3.a_4) {
            completion = s20.b(delegate, context, oldValue);
        }
        try {
            delegate.h(state);
        } finally {
            // Restores the old value when no completion was found, or when t0 reports and clears a
            // save still pending on that completion.
            if (completion == null || completion.t0()) {
                ny3.a(context, oldValue);
            }
        }
    }

    public final boolean t0() {
        if (this.t == null) {
            return false;
        }
        this.t = null;
        this.u = null;
        return true;
    }
}
