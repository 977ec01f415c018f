/*
 * Zero-argument action for the name screen's Next button. It calls next on the fragment's
 * presenter and returns Unit; super(0) sets the Lambda's arity.
 */
package com.instabug.library;

import com.eltara.k.customer.registration.name.NameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The name screen's Next: on to the postal code. */
public final class u82 extends Lambda implements Function0 {
    public final NameFragment fragment;

    public u82(NameFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getPresenter().next();
        return Unit.INSTANCE;
    }
}
